package com.jalvidor.user.view.activity;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.ButterKnife;

import com.velmelin.baselib.refreshlayout.ABRefreshLayout;
import com.jalvidor.common.view.widget.EditSearchView;
import com.jalvidor.user.R;

/**
 * Looks up the refresh layout, recycler view and search view of GChooseReceiverListActivity by ID
 * in the given source, casts each to its field type and assigns it. ButterKnife's Finder reports
 * the quoted field name if a view is missing or of the wrong type. unbind sets all three fields
 * back to null so the activity no longer holds the views.
 */
public class GChooseReceiverListActivity$$ViewBinder<T extends com.jalvidor.user.view.activity.GChooseReceiverListActivity> implements ButterKnife.ViewBinder<T> {
    @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.rl_refresh, "field 'mRefreshLayout'");
        target.mRefreshLayout = (ABRefreshLayout) finder.castView(view, R.id.rl_refresh, "field 'mRefreshLayout'");
        view = finder.findRequiredView(source, R.id.rv_recyclerview, "field 'recyclerView'");
        target.recyclerView = (RecyclerView) finder.castView(view, R.id.rv_recyclerview, "field 'recyclerView'");
        view = finder.findRequiredView(source, R.id.editSearchView, "field 'editSearchView'");
        target.editSearchView = (EditSearchView) finder.castView(view, R.id.editSearchView, "field 'editSearchView'");
    }

    @Override public void unbind(T target) {
        target.mRefreshLayout = null;
        target.recyclerView = null;
        target.editSearchView = null;
    }
}
