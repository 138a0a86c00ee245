/*
 * Connects the shared transaction-volume screen in BaseTransactionActivity to
 * GDriverTransactionVolumeVM. The base class does the layout and setup, since initView only calls
 * super. Bundle extras, list item clicks and child-view clicks are all accepted and ignored.
 */
package com.jalvidor.user.view.activity;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.view.View;
import android.view.ViewGroup;

import com.jalvidor.common.view.activity.BaseTransactionActivity;
import com.jalvidor.user.viewmodel.GDriverTransactionVolumeVM;

public class GDriverTransactionVolumeActivity extends BaseTransactionActivity<GDriverTransactionVolumeVM> {
    @Override
    protected void getBundleExtras(@NonNull Bundle extras) {

    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        super.initView(savedInstanceState);
    }

    @Override
    public Class<GDriverTransactionVolumeVM> getViewModelClass() {
        return GDriverTransactionVolumeVM.class;
    }

    @Override
    public void onRVItemClick(ViewGroup parent, View itemView, int position) {

    }

    @Override
    public void onItemChildClick(ViewGroup parent, View childView, int position) {

    }
}
