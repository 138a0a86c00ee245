/*
 * Runs the launch screen: when the view is set up it asks for phone-state, coarse-location and
 * storage permissions through HiPermission. When the permission dialog closes or finishes, it
 * initializes the application's OkHttp client and posts a message delayed by 1.5 seconds. That
 * message makes delayHandler ask the view model for the HTML URL and then call jumpActivity.
 * jumpActivity sends a first launch to the guide and later launches to the main or SMS login
 * screen. onDestroy drops any pending message so no jump starts once the screen is gone.
 */
package com.jalvidor.user.view.activity;

import android.Manifest;
import android.annotation.TargetApi;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.NonNull;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import com.velmelin.baselib.ActivityManager;
import com.velmelin.baselib.Log;
import com.velmelin.baselib.SPUtils;
import com.velmelin.baselib.mvvm.IView;
import com.jalvidor.common.net.NetCommon;
import com.jalvidor.common.permissions.HiPermission;
import com.jalvidor.common.permissions.PermissionCallback;
import com.jalvidor.common.permissions.PermissionItem;
import com.jalvidor.common.view.widget.SystemBarTintManager;
import com.jalvidor.user.R;
import com.jalvidor.user.application.MyApplication;
import com.jalvidor.user.view.activity.base.BaseActivity;
import com.jalvidor.user.viewmodel.GLoadingVM;

import java.util.ArrayList;
import java.util.List;

/**
 * APP运行后的第一个启动页(splash)
 *             2-1：申请权限后初始化OKHttp
 *             2-2: 延时1.5秒进行页面跳转,判别是否第一次打开
 *             2-3:判别是否登录
 */
public class GLoadingActivity extends BaseActivity<GLoadingActivity, GLoadingVM> implements IView {
    /**
     * Any message fetches the HTML URL through the view model and then routes away; the permission
     * callbacks post it with a 1500 ms delay.
     */
    private Handler delayHandler =new Handler(){
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            getViewModel().getHtmlUrl();
            jumpActivity();

        }
    };

    @Override
    protected int tellMeLayout() {
        return R.layout.activity_gloading;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        super.initView(savedInstanceState);
        // Routing depends on this call, because the delayed jump is scheduled only from the
        // permission callbacks; without it the screen never leaves.
        requestPermissions();
    }

    private void initStatusBar() {
        if (Build.VERSION.SDK_INT >= 19) {
            setTranslucentStatus(true);
        }
        SystemBarTintManager tintManager = new SystemBarTintManager(activity);
        tintManager.setStatusBarTintEnabled(true);
        tintManager.setStatusBarTintResource(R.color.transparent);
    }

    @TargetApi(19)
    private void setTranslucentStatus(boolean on) {
        Window win = activity.getWindow();
        WindowManager.LayoutParams winParams = win.getAttributes();
        final int bits = WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS;
        if (on) {
            winParams.flags |= bits;
        } else {
            winParams.flags &= ~bits;
        }
        win.setAttributes(winParams);
    }

    /**
     * 控制页面跳转
     * 是否 第一次打开 ISFIRSTOPENAPP，如果是true，跳转到 GuideActivity，
     * 如果是false，继续判别是否登陆，如果是，跳到主页（MainActivity），否则，跳到短信登陆页（GLoginMsgActivity）
     */
    public void jumpActivity() {
        // A missing key defaults to true, so a fresh install counts as a first open. The flag is
        // written false before the guide starts so that later launches take the else branch.
        if ((Boolean) SPUtils.get("ISFIRSTOPENAPP", true)) {
            SPUtils.put("ISFIRSTOPENAPP", false);
            startActivity(new Intent(this, GuideActivity.class));
            ActivityManager.getAppManager().finishActivity();
        } else {
            // Passes any push_bean extra this screen received on to the next screen; when the key
            // is absent the extra is null.
            Intent intent = new Intent(this, getMyReadyGo());
            intent.putExtra("push_bean", getIntent().getSerializableExtra("push_bean"));
            Log.i("ww==","PUSH_BEAN:"+getIntent().getSerializableExtra("push_bean"));
            startActivity(intent);
            ActivityManager.getAppManager().finishActivity();
        }
    }

    /**
     * Picks the target from NetCommon.isLogin: MainActivity when logged in, GLoginMsgActivity
     * otherwise.
     */
    public Class getMyReadyGo() {
       return NetCommon.isLogin()?MainActivity.class:GLoginMsgActivity.class;
    }


    @Override
    public Class<GLoadingVM> getViewModelClass() {
        return GLoadingVM.class;
    }

    @Override
    protected void getBundleExtras(@NonNull Bundle extras) {

    }

    /**
     * Builds the three permissions requested at launch, each paired with the label handed to
     * HiPermission.
     */
    private List<PermissionItem> initToolbar() {
        List<PermissionItem> permissionItems = new ArrayList<PermissionItem>();

        permissionItems.add(new PermissionItem(Manifest.permission.READ_PHONE_STATE, " READ_PHONE权限"));
        permissionItems.add(new PermissionItem(Manifest.permission.ACCESS_COARSE_LOCATION, " 定位权限"));
        permissionItems.add(new PermissionItem(Manifest.permission.READ_EXTERNAL_STORAGE, " SD卡权限"));

        return permissionItems;
    }
    /**
     * 请求权限
     */
    private void requestPermissions() {
        // 创建权限申请单
        final HiPermission hiPermission = HiPermission.create(this);

        // 设置权限申请
        hiPermission.setPermissions(initToolbar());
        // 设置申请 回调
        hiPermission.checkMutiPermission(new PermissionCallback() {
            @Override
            public void onClose() {
                Log.d("zheng", "onClose");

                // Both outcomes of the phone-state check take the same steps, so closing the
                // dialog always initializes OkHttp and schedules the jump.
                if (HiPermission.checkPermission(context, Manifest.permission.READ_PHONE_STATE)) {
                    ((MyApplication) MyApplication.getInstance()).initOKHttp();
                    delayHandler.sendEmptyMessageDelayed(0, 1500);
                } else {
                    ((MyApplication) MyApplication.getInstance()).initOKHttp();
                    delayHandler.sendEmptyMessageDelayed(0, 1500);
                }

            }

            @Override
            public void onFinish() {
                Log.d("zheng", "onFinish");
                //初始化OkHttpClient，用于网络请求
                ((MyApplication)MyApplication.getInstance()).initOKHttp();
                // Uses the same 1500 ms delay as onClose, so the splash stays up at least that
                // long after permissions are handled.
                delayHandler.sendEmptyMessageDelayed(0,1500);
            }

            @Override
            public void onDeny(String permission, int position) {
                Log.d("zheng", "onDeny");
            }

            @Override
            public void onGuarantee(String permission, int position) {
                Log.d("zheng", "onGuarantee");
            }
        });

    }

    @Override
    protected View getStatusTargetView() {
        return null;
    }
    @Override
    public void onDestroy() {
        super.onDestroy();
        //移除未处理的延时消息
        delayHandler.removeCallbacksAndMessages(null);
        // Pending messages are removed before the handler is dropped, so a queued jump cannot
        // start activities after this screen is destroyed.
        delayHandler = null;
    }
}
