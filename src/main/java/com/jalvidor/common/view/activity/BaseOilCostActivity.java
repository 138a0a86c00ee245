/*
 * Base screen for the oil-fee wallet page, with a transparent toolbar tinted in the remaining
 * colour. It binds the recharge button, the transfer button and the transaction-details row, and
 * registers this activity as their click listener. onClick is empty here, so the three views do
 * nothing unless a subclass overrides it.
 */
package com.jalvidor.common.view.activity;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.velmelin.baselib.mvvm.IView;
import com.jalvidor.common.R;
import com.jalvidor.common.viewmodel.BaseOilCostVM;
import com.jalvidor.user.view.activity.base.BaseActivity;

public abstract class BaseOilCostActivity<T extends BaseOilCostVM<BaseOilCostActivity>> extends BaseActivity<BaseOilCostActivity, T>
        implements View.OnClickListener, IView {


    @Override
    protected int tellMeLayout() {
        return R.layout.activity_zoilcost;
    }

    protected TextView tv_oil_recharge;// 充值按钮
    protected TextView tvOilTransfer;// 转账按钮
    protected RelativeLayout rl_oil_transaction_details;// 交易明细

    @Override
    protected void initView(Bundle savedInstanceState) {
        super.initView(savedInstanceState);
        setToolbarTransparent();
        setTitle("我的油费");
        setToolBarBgColor(R.color.remaining);
        // The views are bound inside initStatusBar, so it has to run before the listeners below
        // are attached; otherwise those fields would still be null.
        initStatusBar();

        tv_oil_recharge.setOnClickListener(this);
        tvOilTransfer.setOnClickListener(this);
        rl_oil_transaction_details.setOnClickListener(this);
    }

    @Override
    protected void getBundleExtras(@NonNull Bundle extras) {

    }

    private void initStatusBar() {
        tv_oil_recharge = findViewById(R.id.tv_oil_recharge);
        tvOilTransfer = findViewById(R.id.tvOilTransfer);
        rl_oil_transaction_details = findViewById(R.id.rl_oil_transaction_details);

    }

    @Override
    protected View getStatusTargetView() {
        return null;
    }


    @Override
    public void onClick(View view) {

    }
}
