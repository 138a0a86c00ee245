/*
 * Reuses the shared transaction list fragment with GTransListFragmentVM and opens the detail
 * screen for a tapped row, passing that row's trade number under GTranscationDetailVM.TRAND_NO.
 */
package com.jalvidor.user.view.fragment;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;
import android.view.ViewGroup;

import com.jalvidor.common.view.fragment.BaseTranscationListFragment;
import com.jalvidor.user.view.activity.GTranscationDetailActivity;
import com.jalvidor.user.viewmodel.GTransListFragmentVM;
import com.jalvidor.user.viewmodel.GTranscationDetailVM;

public class GTranscationListFragment extends BaseTranscationListFragment<GTransListFragmentVM> {

    @Nullable
    @Override
    public Class<GTransListFragmentVM> getViewModelClass() {
        return GTransListFragmentVM.class;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        super.initView(savedInstanceState);
    }

    @Override
    public void onRVItemClick(ViewGroup parent, View itemView, int position) {
        // The base class handles the click first; the trade number is then read from mAdapter at
        // the same position.
        super.onRVItemClick(parent, itemView, position);
        Bundle bundle = new Bundle();
        bundle.putString(GTranscationDetailVM.TRAND_NO, mAdapter.getItem(position).getTrade_no());
        readyGo(GTranscationDetailActivity.class, bundle);
    }

    @Override
    public void tokenVerifyFailed() {

    }
}
