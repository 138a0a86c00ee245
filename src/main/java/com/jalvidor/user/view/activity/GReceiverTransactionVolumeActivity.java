/*
 * Shows the receiver's full transaction list; BaseTransactionActivity does the work, and this
 * subclass only names GReceiverTransactionVolumeVM as its view model.
 */
package com.jalvidor.user.view.activity;

import android.view.View;
import android.view.ViewGroup;

import com.jalvidor.common.view.activity.BaseTransactionActivity;
import com.jalvidor.user.viewmodel.GReceiverTransactionVolumeVM;

/**
 * 收货人查看更多交易量界面
 */
public class GReceiverTransactionVolumeActivity extends BaseTransactionActivity<GReceiverTransactionVolumeVM> {
    @Override
    public Class<GReceiverTransactionVolumeVM> getViewModelClass() {
        return GReceiverTransactionVolumeVM.class;
    }

    /**
     * Both item handlers are empty, so taps on list rows or their children do nothing here.
     */
    @Override
    public void onItemChildClick(ViewGroup parent, View childView, int position) {

    }

    @Override
    public void onRVItemClick(ViewGroup itemView, View childView, int position) {

    }
}
