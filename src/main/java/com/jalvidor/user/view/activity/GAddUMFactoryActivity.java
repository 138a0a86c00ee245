/*
 * Screen for adding a manufacturer. It only supplies its layout, view-model class and title. It
 * reads no extras, binds no views and returns no status target view.
 */
package com.jalvidor.user.view.activity;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.view.View;

import com.velmelin.baselib.mvvm.IView;
import com.jalvidor.user.R;
import com.jalvidor.user.view.activity.base.BaseActivity;
import com.jalvidor.user.viewmodel.GAddUMFactoryVM;

/**
 * 添加厂家
 */

public class GAddUMFactoryActivity extends BaseActivity<GAddUMFactoryActivity, GAddUMFactoryVM> implements IView {

    @Override
    protected int tellMeLayout() {
        return R.layout.activity_gaddumfactory;
    }

    @Override
    public Class<GAddUMFactoryVM> getViewModelClass() {
        return GAddUMFactoryVM.class;
    }

    @Override
    protected void initView(Bundle bundle) {
        super.initView(bundle);
        setTitle("添加厂家");
    }

    @Override
    protected void getBundleExtras(@NonNull Bundle bundle) {

    }

    @Override
    protected View getStatusTargetView() {
        return null;
    }
}
