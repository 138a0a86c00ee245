/*
 * Shows the signed-in user's profile and sends edits to other screens. setMyInfoNetData copies a
 * MyInfoBean into the bound views. The row clicks read the view model's bean to seed the edit
 * screens, so both depend on the same loaded profile. An event bus message with what 1002, or a
 * tap on the error view, asks the view model to fetch the profile again. Each row click first
 * checks the login state and sends a signed-out user to the login screen instead.
 */
package com.jalvidor.user.view.activity;

import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.app.ActivityOptionsCompat;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.velmelin.baselib.event.ABEvent;
import com.velmelin.baselib.mvvm.IView;
import com.velmelin.baselib.widget.viewloading.VaryConfig;
import com.velmelin.baselib.widget.viewloading.VaryConfigBuilder;
import com.jalvidor.common.net.NetCommon;
import com.jalvidor.user.R;
import com.jalvidor.user.application.MyApplication;
import com.jalvidor.user.bean.MyInfoBean;
import com.jalvidor.user.view.activity.base.BaseActivity;
import com.jalvidor.user.viewmodel.GMyInfoVM;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class GMyInfoActivity extends BaseActivity<GMyInfoActivity, GMyInfoVM> implements View.OnClickListener, IView {

    @Bind(R.id.tvMyInfoName)
    TextView tvMyInfoName;
    @Bind(R.id.tvMyInfoRoleName)
    TextView tvMyInfoRoleName;
    @Bind(R.id.tvMyInfoPhone)
    TextView tvMyInfoPhone;
    @Bind(R.id.tvMyInfoAddress)
    TextView tvMyInfoAddress;
    @Bind(R.id.tvShare)
    TextView tvShare;
    @Bind(R.id.tv_idCard)
    TextView tv_idCard;
    @Bind(R.id.ivHead)
    ImageView ivHead;
    @Bind(R.id.ivLogo)
    ImageView ivLogo;
    @Bind(R.id.ll_parent)
    LinearLayout llParent;
    @Bind(R.id.rl_head)
    RelativeLayout rl_head;
    @Bind(R.id.rl_userName)
    RelativeLayout rl_userName;
    @Bind(R.id.rl_idCard)
    RelativeLayout rl_idCard;

    /**
     * The layout must contain every id that GMyInfoActivity$$ViewBinder requires, or binding
     * throws.
     */
    @Override
    protected int tellMeLayout() {
        return R.layout.activity_gmyinfo;

    }

    @Override
    public Class<GMyInfoVM> getViewModelClass() {
        return GMyInfoVM.class;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        super.initView(savedInstanceState);
        setTitle("个人资料");
    }

    /**
     * Each text view shows its bean field exactly as returned. The avatar goes through the
     * circular loader and the logo through the plain one, and each call passes one placeholder
     * resource in both image slots.
     */
    public void setMyInfoNetData(MyInfoBean myInfoBean) {

        tvMyInfoName.setText(myInfoBean.getRealname());
        tvMyInfoRoleName.setText(myInfoBean.getRole_name());
        tvMyInfoPhone.setText(myInfoBean.getPhone());
        tvMyInfoAddress.setText(myInfoBean.getAddress());
        tv_idCard.setText(myInfoBean.getId_card());
        NetCommon.imageCircleLoader(this, myInfoBean.getAvatar(), ivHead, R.mipmap.default_icon, R.mipmap.default_icon);
        NetCommon.imageLoader(this, myInfoBean.getLogo(), ivLogo, R.mipmap.default_company_logo, R.mipmap.default_company_logo);
    }

    /**
     * No extras are read; all data on this screen comes from the view model.
     */
    @Override
    protected void getBundleExtras(@NonNull Bundle extras) {

    }

    /**
     * The root container llParent is returned as the status target for the base class.
     */
    @Override
    protected View getStatusTargetView() {
        return llParent;
    }

    @Override
    @OnClick({R.id.rl_head, R.id.rl_userName, R.id.rl_idCard})
    public void onClick(View view) {
        // A signed-out user gets local data cleared and the login screen opened, and no edit
        // screen is started.
        if (!NetCommon.isLogin()) {
            MyApplication.logoutClearData();
            readyGo(GLoginMsgActivity.class);
        } else {
            switch (view.getId()) {
                case R.id.rl_head:
                    // Uses ivHead as the shared element, with the transition name taken from
                    // R.string.picture, so the avatar animates into the next screen.
                    ActivityOptionsCompat optionsCompat = ActivityOptionsCompat.
                            makeSceneTransitionAnimation(this, ivHead, getResources().getString(R.string.picture));
                    Bundle bundle = new Bundle();
                    // Reads the view model's bean, so the profile must have loaded before the row
                    // is tapped.
                    bundle.putString("HEADURL", getViewModel().bean.getAvatar());
                    // From API 16 the activity starts with the animation options bundle; older
                    // devices fall back to readyGo with the same extras and no animation.
                    if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.JELLY_BEAN) {// android 4.1之前没有这个api
                        Intent intent = new Intent(this, ZChangeUserHeadActivity.class);
                        if (null != bundle) {
                            intent.putExtras(bundle);
                        }
                        startActivity(intent, optionsCompat.toBundle());
                    } else {
                        readyGo(ZChangeUserHeadActivity.class, bundle);
                    }
                    break;
                case R.id.rl_userName:
                    // The name row and the ID row both open ZChangeUserInfoActivity. ISUSERNAME
                    // true selects name editing.
                    Bundle bundle2 = new Bundle();
                    bundle2.putString("USERNAME", getViewModel().bean.getRealname());
                    bundle2.putBoolean("ISUSERNAME", true);
                    readyGo(ZChangeUserInfoActivity.class, bundle2);
                    break;
                case R.id.rl_idCard:
                    // ISUSERNAME false selects ID editing; the real name is passed along with the
                    // ID number.
                    Bundle bundle3 = new Bundle();
                    bundle3.putString("IDNUMBER", getViewModel().bean.getId_card());
                    bundle3.putString("USERNAME", getViewModel().bean.getRealname());
                    bundle3.putBoolean("ISUSERNAME", false);
                    readyGo(ZChangeUserInfoActivity.class, bundle3);
                    break;
                default:
                    break;
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onABEventMain(ABEvent event) {
        // Only event code 1002 triggers a reload; every other event is ignored. The handler runs
        // on the main thread, so it may touch the UI.
        if (event.whatEquals(1002)) {
            getViewModel().getMyInfoData();
        }
    }

    @Override
    protected VaryConfig tellMeVaryConfig() {
        // Hides the empty-state button, and makes a tap on the error view retry the same profile
        // fetch.
        return new VaryConfigBuilder()
                .setEmptyBtnVisible(View.GONE)
                .setErrorClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        getViewModel().getMyInfoData();
                    }
                }).createVaryConfig();
    }
}
