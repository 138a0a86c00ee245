package com.jalvidor.user.view.activity;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.ButterKnife;

import com.velmelin.baselib.refreshlayout.ABRefreshLayout;
import com.jalvidor.user.R;

/**
 * Looks up the refresh layout and recycler view of GAgentProjectActivity by ID in the given
 * source, casts each to its field type and assigns it. ButterKnife's Finder reports the quoted
 * field name if a view is missing or of the wrong type. unbind sets both fields back to null.
 */
public class GAgentProjectActivity$$ViewBinder<T extends com.jalvidor.user.view.activity.GAgentProjectActivity> implements ButterKnife.ViewBinder<T> {
    @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.rl_refresh, "field 'mRefreshLayout'");
        target.mRefreshLayout = (ABRefreshLayout) finder.castView(view, R.id.rl_refresh, "field 'mRefreshLayout'");
        view = finder.findRequiredView(source, R.id.rv_recyclerview, "field 'recyclerView'");
        target.recyclerView = (RecyclerView) finder.castView(view, R.id.rv_recyclerview, "field 'recyclerView'");
    }

    @Override public void unbind(T target) {
        target.mRefreshLayout = null;
        target.recyclerView = null;
    }
}
