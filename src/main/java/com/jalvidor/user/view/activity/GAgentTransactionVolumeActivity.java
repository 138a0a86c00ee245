/*
 * Plugs GAgentTransactionVolumeVM into the shared transaction screen, which supplies the layout
 * and behaviour. This subclass only names the view model class.
 */
package com.jalvidor.user.view.activity;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.view.View;
import android.view.ViewGroup;

import com.jalvidor.common.view.activity.BaseTransactionActivity;
import com.jalvidor.user.viewmodel.GAgentTransactionVolumeVM;

/**
 * 交易量
 */

public class GAgentTransactionVolumeActivity
        extends BaseTransactionActivity<GAgentTransactionVolumeVM> {

    @Override
    public Class<GAgentTransactionVolumeVM> getViewModelClass() {
        return GAgentTransactionVolumeVM.class;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        super.initView(savedInstanceState);

    }

    /**
     * Extras and both item-click hooks are left empty, so taps on rows do nothing here.
     */
    @Override
    protected void getBundleExtras(@NonNull Bundle extras) {

    }

    @Override
    public void onItemChildClick(ViewGroup viewGroup, View childView, int position) {

    }

    @Override
    public void onRVItemClick(ViewGroup viewGroup, View itemView, int position) {

    }

}
