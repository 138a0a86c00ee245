/*
 * Deposit screen. initView sets the title and asks GGuaranteeMoneyVM for the amount. setNetData
 * shows the amount and keeps it as text in guaranteeMoney. One button opens the wallet-password
 * screen to pay the deposit, the other asks the view model to return it. The refresh callbacks do
 * nothing.
 */
package com.jalvidor.user.view.activity;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.view.View;

import com.velmelin.baselib.refreshlayout.ABRefreshLayout;
import com.jalvidor.common.view.activity.BaseGuaranteeMoneyActivity;
import com.jalvidor.user.R;
import com.jalvidor.user.viewmodel.GGuaranteeMoneyVM;

//保证金
public class GGuaranteeMoneyActivity extends BaseGuaranteeMoneyActivity<GGuaranteeMoneyVM> {
    @Override
    public Class<GGuaranteeMoneyVM> getViewModelClass() {
        return GGuaranteeMoneyVM.class;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        super.initView(savedInstanceState);
        setTitle("保证金");
        // The request is sent after super.initView, so the base class's views exist when
        // setNetData fills them.
        getViewModel().getNetData();
    }

    @Override
    protected void getBundleExtras(@NonNull Bundle extras) {

    }

    @Override
    protected View getStatusTargetView() {
        return null;
    }

    /**
     * The amount is kept as a string because it is passed on as a bundle string extra when the
     * user pays.
     */
    @Override
    public void setNetData(int money) {
        tvMoney.setText(String.valueOf(money));
        guaranteeMoney = String.valueOf(money);
    }


    @Override
    public void onRefreshLayoutBeginRefreshing(ABRefreshLayout refreshLayout) {

    }

    @Override
    public boolean onRefreshLayoutBeginLoadingMore(ABRefreshLayout refreshLayout) {
        return false;
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            //补交保证金
            case R.id.tvHandOverGuaranteeMoney:
                Bundle bundle = new Bundle();
                // flag names this screen for GInputWalletPwdActivity, and guarantee_money carries
                // the amount last received in setNetData.
                bundle.putString("flag", "GGuaranteeMoneyActivity");
                bundle.putString("guarantee_money", guaranteeMoney);
                readyGo(GInputWalletPwdActivity.class, bundle);
                break;
            case R.id.tvHandBackGuaranteeMoney:
                getViewModel().commitDepositBackData();
                break;
        }
    }

}
