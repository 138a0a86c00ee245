/*
 * Base screen for the app's activities. Setting the content view looks up the toolbar; initView
 * then finds the title, back and menu views and wires their clicks to overridable hooks. The right
 * menu click can be gated by an AuthorityBean, and without a bean it is always allowed. onCreate
 * makes the status bar translucent and registers the activity on the event bus, and onDestroy
 * unregisters it. Toolbar and view fields stay null until setContentView and initView have run.
 * Setters that use them without a null check will then throw, while setTitle and applyTextAndIcon
 * quietly skip.
 */
package com.jalvidor.user.view.activity.base;

import android.annotation.TargetApi;
import android.content.pm.ActivityInfo;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.LayoutRes;
import android.support.annotation.Nullable;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.velmelin.baselib.Log;
import com.velmelin.baselib.SystemTool;
import com.velmelin.baselib.ToastUtils;
import com.velmelin.baselib.event.ABEventBusManager;
import com.velmelin.baselib.mvvm.AbstractViewModel;
import com.velmelin.baselib.mvvm.IView;
import com.velmelin.baselib.mvvm.base.BaseLibActivity;
import com.jalvidor.common.R;
import com.jalvidor.common.application.CommonApp;
import com.jalvidor.common.authority.AuthorityBean;
import com.jalvidor.common.view.widget.SystemBarTintManager;
import com.jalvidor.common.view.widget.statusbar.StatusBarFontHelper;

import org.greenrobot.eventbus.Subscribe;

/**
 * 父activity
 */
public abstract class BaseActivity<T extends IView, RM extends AbstractViewModel<T>>
        extends BaseLibActivity<T, RM> {
    /**
     * 设置监听节点
     */
    protected TextView btnMenu;
    protected TextView titleText;
    protected Toolbar toolbar;
    TextView btnBack;
    TextView btnMenuAdd;
    LinearLayout llBtnBack;
    LinearLayout llMenu;
    LinearLayout llMenuAdd;
    View bottomLine;
    private static final int REQUEST_CODE = 1001;
    /**
     * 右侧菜单权限Bean
     */
    AuthorityBean authorityBean;
    private final int bootFlag = 1;

    public void setMenuAuthorityBean(AuthorityBean authorityBean) {
        this.authorityBean = authorityBean;
    }

    protected AuthorityBean getAuthorityBean() {
        return authorityBean;
    }

    /**
     * 此方法必须在 tellmeLayout()执行后方可调用
     * 设置全透明的toolbar
     *
     * @param title
     */
    public void setToolbarTransparent(String title) {
        // Needs toolbar, bottomLine, titleText and btnMenu to be found already; any still null
        // throws here.
        setTitle(title);
        toolbar.setBackgroundColor(getResources().getColor(R.color.transparent));
        toolbar.setNavigationIcon(R.mipmap.toolbar_back_white);
        bottomLine.setVisibility(View.GONE);
        titleText.setTextColor(getResources().getColor(R.color.bg_white));
        btnMenu.setTextColor(getResources().getColor(R.color.bg_white));
    }

    /**
     * 此方法必须在 tellmeLayout()执行后方可调用
     */
    public void setToolbarTransparent() {
        setToolbarTransparent("");
    }

    /**
     * 此方法必须在 tellmeLayout()执行后方可调用
     * 修改Toolbar背景颜色，参数为颜色资源id
     */
    public void setToolBarBgColor(int color) {
        toolbar.setBackgroundColor(getResources().getColor(color));
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        // Requested before super.onCreate, since window features must be requested before any
        // content is set on the window.
        getWindow().requestFeature(Window.FEATURE_CONTENT_TRANSITIONS);
        super.onCreate(savedInstanceState);
        // Registers on the event bus and stores the flag that onDestroy checks before
        // unregistering.
        setIsRegistYDEvent(true);
        initStatusBar();
    }

    private void initStatusBar() {
        // 针对4.4以上的版本使用SystemTin来调节状态栏
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            //透明状态栏
            setTranslucentStatus(true);
        }
        SystemBarTintManager tintManager = new SystemBarTintManager(activity);
        // 启用状态栏着色
        tintManager.setStatusBarTintEnabled(true);
        // 设置状态栏的颜色
        tintManager.setStatusBarTintResource(R.color.transparent);
    }

    @TargetApi(19)
    private void setTranslucentStatus(boolean on) {
        Window win = activity.getWindow();
        WindowManager.LayoutParams winParams = win.getAttributes();
        final int bits = WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS;
        if (on) {
            // OR sets only the translucent-status bit, and AND with its complement clears only
            // that bit; other window flags are preserved.
            winParams.flags |= bits;
        } else {
            winParams.flags &= ~bits;
        }
        // The modified params take effect only once written back with setAttributes.
        win.setAttributes(winParams);
    }


    /**
     * 是否注册事件分发
     */
    @Subscribe
    public void setIsRegistYDEvent(boolean isRegistYDEvent) {
        // Kept so that onDestroy unregisters only an activity that was registered.
        this.registYDEvent = isRegistYDEvent;
        if (isRegistYDEvent) {
            ABEventBusManager.instance.registEvent(this);
        }
    }

    private boolean registYDEvent;

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Pairs with the registration made in setIsRegistYDEvent.
        if (registYDEvent) {
            ABEventBusManager.instance.unRegistEvent(this);

        }
    }

    public void setBottomLineVisible(int visible) {
        bottomLine.setVisibility(visible);
    }

    public void setBottomLineRes(int color) {
        bottomLine.setBackgroundColor(color);
    }

    @Override
    public void setTitle(int titleId) {
        // Quietly does nothing before initView has found the title view.
        if (titleText != null) {
            titleText.setText(titleId);
        }
    }

    /**
     * 设置标题名
     *
     * @param title
     */
    public void setTitle(String title) {
        if (titleText != null) {
            titleText.setText(title);
        }
    }

    /**
     * 设置标题字体颜色
     *
     * @param colorResId
     */
    public void setTitleColors(int colorResId) {
        titleText.setTextColor(getResources().getColor(colorResId));
    }

    /**
     * 设置右侧字体颜色
     *
     * @param colorResId
     */
    public void setRightColors(int colorResId) {
        btnMenu.setTextColor(getResources().getColor(colorResId));
    }

    /**
     * 设置左侧字体颜色
     *
     * @param colorResId
     */
    public void setLeftColors(int colorResId) {
        btnBack.setTextColor(getResources().getColor(colorResId));
    }

    /**
     * Hands logout to the shared application object; subclasses may replace this.
     */
    @Override
    public void tokenVerifyFailed() {
        ((CommonApp) CommonApp.getInstance()).logout(this);
    }

    /**
     * 设置标题
     *
     * @param title   标题
     * @param imgRes  图标
     * @param padding 与文字的填充
     */
    public void setTitleRes(String title, int imgRes, int padding) {
        applyTextAndIcon(titleText, title, imgRes, padding);
    }

    /**
     * 设置左侧按钮
     *
     * @param title   标题
     * @param imgRes  图标
     * @param padding 与文字的填充
     */
    public void setLeftRes(String title, int imgRes, int padding) {
        applyTextAndIcon(btnBack, title, imgRes, padding);
    }

    /**
     * 设置menu
     *
     * @param title   标题
     * @param imgRes  图标
     * @param padding 与文字的填充
     */
    public void setRightRes(String title, int imgRes, int padding) {
        applyTextAndIcon(btnMenu, title, imgRes, padding);
    }

    /**
     * 设置menu
     *
     * @param title   标题
     * @param imgRes  图标
     * @param padding 与文字的填充
     */
    public void setRightRes(String title, int imgRes, int padding, boolean enabled) {
        if (btnMenu != null) {
            btnMenu.setEnabled(enabled);
        }
        if (llMenu != null) {
            llMenu.setEnabled(enabled);
        }
        applyTextAndIcon(btnMenu, title, imgRes, padding);
    }

    /**
     * 设置右方添加图标
     *
     * @param title   标题
     * @param imgRes  图标
     * @param padding 与文字的填充
     */
    public void setRightAddRes(String title, int imgRes, int padding) {
        applyTextAndIcon(btnMenuAdd, title, imgRes, padding);
    }

    public void setRightAddRes(String title, int imgRes, int padding, boolean enabled) {
        if (btnMenuAdd != null) {
            btnMenuAdd.setEnabled(enabled);
        }
        if (llMenuAdd != null) {
            llMenuAdd.setEnabled(enabled);
        }
        applyTextAndIcon(btnMenuAdd, title, imgRes, padding);
    }

    // 设置右侧字体颜色
    public void setRightTextColor(int color) {
        btnMenu.setTextColor(getResources().getColor(color));
    }


    /**
     * 应用图标标题
     *
     * @param textView 标题组件
     * @param title    标题
     * @param imgRes   图标资源
     * @param padding  标题和icon的默认边距
     */
    private void applyTextAndIcon(TextView textView, String title, int imgRes, int padding) {
        if (textView != null) {
            // The view is hidden only when there is neither text nor icon; either one alone makes
            // it visible.
            if (TextUtils.isEmpty(title) && imgRes == 0) {
                textView.setVisibility(View.GONE);
            } else {
                textView.setVisibility(View.VISIBLE);
            }
            Log.d("toolbar", "rightimage");
            textView.setText("" + title);

            Drawable drawable = null;
            try {
                // An id of 0 or any missing resource throws here. The exception is printed and
                // caught, drawable stays null, and any old icon is then cleared below.
                drawable = getResources().getDrawable(imgRes);
            } catch (Exception e) {
                e.printStackTrace();
            }
            if (drawable == null) {
                textView.setCompoundDrawables(null, null, null, null);
                return;
            }
            // The padding shrinks the icon on each side. For example, padding 4 on a 24x24
            // drawable gives bounds (4,4,20,20), a 16x16 icon.
            drawable.setBounds(padding, padding, (drawable.getIntrinsicWidth() - padding),
                    (drawable.getIntrinsicHeight() - padding));
            // The icon is placed to the right of the text only.
            textView.setCompoundDrawables(null, null, drawable, null);
        }
    }

    /**
     * 设置标题和按钮是否显示
     *
     * @param showTitle 标题是否显示
     * @param showBtn   按钮是否显示
     */
    public void setTitleBtnVisibility(int showTitle, int showBtn) {
        titleText.setVisibility(showTitle);
        btnMenu.setVisibility(showBtn);
    }

    /**
     * 左方按钮点击事件
     */
    public void leftBtnClick() {
        // Goes back first, then hides any soft keyboard.
        onBackPressed();
        SystemTool.hideKeyboardSafe(context);
    }

    /**
     * 右方按钮点击事件
     */
    public void rightClick() {
        // Subclasses that override this should call super so the keyboard is still hidden.
        SystemTool.hideKeyboardSafe(context);
    }

    /**
     * 右方添加图标点击事件
     */
    public void rightAddClick() {

    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        // Locks every screen using this base to portrait.
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        titleText = (TextView) findViewById(R.id.toolbar_title);
        btnBack = (TextView) findViewById(R.id.btn_back);
        btnMenu = (TextView) findViewById(R.id.toolbar_right);
        btnMenuAdd = (TextView) findViewById(R.id.tv_menu_add);
        llBtnBack = (LinearLayout) findViewById(R.id.ll_btn_back);
        llMenu = (LinearLayout) findViewById(R.id.ll_menu);
        llMenuAdd = (LinearLayout) findViewById(R.id.ll_menu_add);
        bottomLine = findViewById(R.id.line_bottom);

        // toolbar comes from initToolbar, which runs inside setContentView, so here it is non-null
        // only if the layout has baseToolbar.
        if (toolbar != null) {
            toolbar.setNavigationOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    leftBtnClick();
                }
            });
            toolbar.setTitle("");
        }

        if (titleText != null) {
            titleText.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    titleClick();
                }
            });
        }

        if (btnMenu != null) {
            btnMenu.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // With no AuthorityBean set, the click always goes through. With a bean
                    // lacking permission, a no_auth toast is shown and rightClick is not called.
                    if (getAuthorityBean() != null) {
                        if (getAuthorityBean().isHasAuth()) {
                            rightClick();
                        } else {
                            ToastUtils.showCustomMessage(getResources().getString(R.string.no_auth));
                        }
                    } else {
                        rightClick();
                    }

                }
            });
        }
        if (btnMenuAdd != null) {
            btnMenuAdd.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    rightAddClick();
                }
            });
        }

    }

    public void titleClick() {

    }


    @Override
    public void setContentView(@LayoutRes int layoutResID) {
        // Runs the parent first so the layout exists before initToolbar looks up baseToolbar.
        super.setContentView(layoutResID);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            WindowManager.LayoutParams localLayoutParams1 = getWindow().getAttributes();
            // OR-ing keeps the existing window flags and adds the translucent-status bit to the
            // returned attributes object.
            localLayoutParams1.flags = (WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS | localLayoutParams1.flags);
        }
        initToolbar();
    }

    private void initToolbar() {
        toolbar = (Toolbar) findViewById(R.id.baseToolbar);
        if (toolbar != null) {
            toolbar.setTitle("");
            // The title is cleared before it becomes the action bar, so only the custom titleText
            // shows a title.
            setSupportActionBar(toolbar);
        }

    }

    public void setLeftImg(int iconRes) {
        toolbar.setNavigationIcon(getResources().getDrawable(iconRes));
    }


    protected void setUserDefinedTitle(View view, Toolbar.LayoutParams params) {
        // Does nothing when there is no view or no toolbar.
        if (view == null || toolbar == null) {
            return;
        }
        // The custom view replaces the standard title: the title view is hidden, the new view is
        // centered, and it defaults to wrap_content in both dimensions.
        titleText.setVisibility(View.GONE);
        if (params == null) {
            params = new Toolbar.LayoutParams(Toolbar.LayoutParams.WRAP_CONTENT, Toolbar.LayoutParams.WRAP_CONTENT);
        }
        params.gravity = Gravity.CENTER;
        toolbar.addView(view, params);
    }

    protected void gotoGuide() {
        ((CommonApp) CommonApp.getInstance()).getGuideUtils().startUtils(this, getClass().getSimpleName());
    }

    @Override
    public void onStart() {
        super.onStart();
        // Called on every start, not only the first.
        gotoGuide();
    }

    @Override
    protected void onResume() {
        // An exception from super.onResume is printed and swallowed, so the status bar mode below
        // is still applied.
        try {
            super.onResume();

        } catch (Exception e) {
            e.printStackTrace();
        }
        StatusBarFontHelper.setStatusBarMode(this, true);
    }

    @Override
    protected void onPause() {
        super.onPause();
    }
}
