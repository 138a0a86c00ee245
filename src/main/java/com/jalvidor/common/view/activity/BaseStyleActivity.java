/*
 * Abstract base for a styled screen on the shared MVVM BaseActivity: it supplies the
 * activity_style layout, reads no extras, returns no status target view and adds nothing to
 * initView beyond the parent's setup.
 */
package com.jalvidor.common.view.activity;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.view.View;

import com.velmelin.baselib.mvvm.IView;
import com.jalvidor.common.R;
import com.jalvidor.common.viewmodel.BaseStyleVM;
import com.jalvidor.user.view.activity.base.BaseActivity;

/**
 * 基础项目类，基于MVVM框架构建，继承BaseActivity
 */

public abstract class BaseStyleActivity<T extends BaseStyleVM<BaseStyleActivity>> extends BaseActivity<BaseStyleActivity, T> implements IView {

    @Override
    protected void getBundleExtras(@NonNull Bundle extras) {
    }

    @Override
    protected View getStatusTargetView() {
        return null;
    }

    @Override
    protected int tellMeLayout() {
        return R.layout.activity_style;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        super.initView(savedInstanceState);
    }

}
