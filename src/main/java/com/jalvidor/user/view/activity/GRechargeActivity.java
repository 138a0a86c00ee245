/*
 * Wallet recharge screen: BaseRechargeActivity does the work, while this subclass picks
 * GRechargeVM, sets the title and asks the view model for bank data via mybank when event 14
 * arrives.
 */
package com.jalvidor.user.view.activity;

import android.os.Bundle;

import com.velmelin.baselib.event.ABEvent;
import com.jalvidor.common.view.activity.BaseRechargeActivity;
import com.jalvidor.user.viewmodel.GRechargeVM;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 我的钱包充值 页面
 */

public class GRechargeActivity extends BaseRechargeActivity<GRechargeVM> {

    @Override
    public Class<GRechargeVM> getViewModelClass() {
        return GRechargeVM.class;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        super.initView(savedInstanceState);
        setTitle("充值");
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onABEventMain(ABEvent event) {
        // Any other event code is ignored; the handler runs on the main thread.
        if (event.whatEquals(14)) {
            getViewModel().mybank();
        }
    }
}
