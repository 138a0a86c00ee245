/*
 * Opens the shared transaction list screen with GSenderTransactionVolumeVM as its view model; taps
 * on rows or on their child views have no effect here.
 */
package com.jalvidor.user.view.activity;

import android.view.View;
import android.view.ViewGroup;

import com.jalvidor.common.view.activity.BaseTransactionActivity;
import com.jalvidor.user.viewmodel.GSenderTransactionVolumeVM;

/**
 * 货主详情的交易量
 */

public class GSenderTransactionVolumeActivity extends BaseTransactionActivity<GSenderTransactionVolumeVM> {

    @Override
    public Class<GSenderTransactionVolumeVM> getViewModelClass() {
        return GSenderTransactionVolumeVM.class;
    }
    /**
     * Left empty, so the rows are display-only.
     */
    @Override
    public void onRVItemClick(ViewGroup parent, View view, int position) {
    }

    @Override
    public void onItemChildClick(ViewGroup parent, View view, int position) {

    }
}
