/*
 * Shows an add-receiver screen that only sets its layout and title, takes no extras and has its
 * own view model class.
 */
package com.jalvidor.user.view.activity;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.view.View;

import com.velmelin.baselib.mvvm.IView;
import com.jalvidor.user.R;
import com.jalvidor.user.view.activity.base.BaseActivity;
import com.jalvidor.user.viewmodel.GAddUMReceiverVM;

public class GAddUMReceiverActivity extends BaseActivity<GAddUMReceiverActivity, GAddUMReceiverVM> implements IView {
    @Override
    protected int tellMeLayout() {
        return R.layout.activity_gaddumreceiver;
    }

    @Override
    protected void getBundleExtras(@NonNull Bundle bundle) {

    }

    @Override
    public Class<GAddUMReceiverVM> getViewModelClass() {
        return GAddUMReceiverVM.class;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        super.initView(savedInstanceState);

        setTitle("添加收货方");
    }


    @Override
    protected View getStatusTargetView() {
        // No status target view is supplied for this screen.
        return null;
    }
}
