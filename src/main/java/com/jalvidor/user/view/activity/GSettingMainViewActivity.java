/*
 * A title-only settings screen on the shared BaseActivity pattern. tellMeLayout names the layout,
 * getViewModelClass names GSettingMainViewVM, and initView runs the base setup before it sets the
 * title "设置". No extras are read and no status-bar view is offered.
 */
package com.jalvidor.user.view.activity;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.view.View;

import com.velmelin.baselib.mvvm.IView;
import com.jalvidor.user.R;
import com.jalvidor.user.view.activity.base.BaseActivity;
import com.jalvidor.user.viewmodel.GSettingMainViewVM;

/**
 * Settings page opened from the goods list (ZGoodsListFragment.readGoSetting); its view model holds
 * no logic, so it shows only its title bar.
 */
public class GSettingMainViewActivity extends BaseActivity<GSettingMainViewActivity, GSettingMainViewVM> implements IView {

    @Override
    protected int tellMeLayout() {
        return R.layout.activity_gsettingmainview;
    }

    @Override
    public Class<GSettingMainViewVM> getViewModelClass() {
        return GSettingMainViewVM.class;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        super.initView(savedInstanceState);
        setTitle("设置");
    }

    @Override
    protected void getBundleExtras(@NonNull Bundle extras) {
    }

    @Override
    protected View getStatusTargetView() {
        return null;
    }
}
