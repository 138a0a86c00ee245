/*
 * Oil-cost screen that reuses BaseOilCostActivity and routes three of its clicks to recharge,
 * transfer and transaction-list screens. Each of these is opened with "isOil" set to true.
 */
package com.jalvidor.user.view.activity;

import android.os.Bundle;
import android.view.View;

import com.jalvidor.common.view.activity.BaseOilCostActivity;
import com.jalvidor.user.R;
import com.jalvidor.user.viewmodel.ZOilCostVM;

public class ZOilCostActivity extends BaseOilCostActivity<ZOilCostVM> {

    @Override
    public Class<ZOilCostVM> getViewModelClass() {
        return ZOilCostVM.class;
    }

    @Override
    public void onClick(View v) {
        // The base class handles the click first. This switch only adds navigation for these three
        // ids, and any other id falls through with no extra action.
        super.onClick(v);
        switch (v.getId()) {
            case R.id.tv_oil_recharge://充值
                Bundle bundleRecharge = new Bundle();
                bundleRecharge.putBoolean("isOil", true);
                readyGo(GRechargeActivity.class, bundleRecharge);
                break;
            case R.id.tvOilTransfer://转账
                Bundle bundleTransfer = new Bundle();
                bundleTransfer.putBoolean("isOil", true);
                readyGo(GTransferActivity.class, bundleTransfer);
                break;
            case R.id.rl_oil_transaction_details://交易明细
                Bundle bundleDeatil = new Bundle();
                bundleDeatil.putBoolean("isOil", true);
                readyGo(GTransactionListActivity.class, bundleDeatil);
                break;
            default:
                break;
        }
    }
}
