/*
 * Transaction-volume screen opened from the enterprise detail screen. BaseTransactionActivity
 * supplies the layout and loading. This class only names GEnterpriseTransactionVolumeVM as its
 * view model and ignores item and child clicks.
 */
package com.jalvidor.user.view.activity;

import android.view.View;
import android.view.ViewGroup;

import com.jalvidor.common.view.activity.BaseTransactionActivity;
import com.jalvidor.user.viewmodel.GEnterpriseTransactionVolumeVM;

//普通交易量
public class GEnterpriseTransactionVolumeActivity extends BaseTransactionActivity<GEnterpriseTransactionVolumeVM> {
    @Override
    public Class<GEnterpriseTransactionVolumeVM> getViewModelClass() {
        return GEnterpriseTransactionVolumeVM.class;
    }

    @Override
    public void onRVItemClick(ViewGroup parent, View itemView, int position) {

    }

    @Override
    public void onItemChildClick(ViewGroup parent, View childView, int position) {

    }
}
