/*
 * Binds the receipt screen's refresh layout and list by id, casting each to its field's type.
 * unbind nulls both fields so the activity drops its view references.
 */
package com.jalvidor.user.view.activity;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.ButterKnife;

import com.velmelin.baselib.refreshlayout.ABRefreshLayout;
import com.jalvidor.user.R;

public class BSpellReceiptActivity$$ViewBinder<T extends com.jalvidor.user.view.activity.BSpellReceiptActivity>
        implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(ButterKnife.Finder finder, T target, Object source) {
        // findRequiredView reports the quoted field name if the layout has no view with that id.
        target.mRefreshLayout = ((ABRefreshLayout) finder.castView((View) finder.findRequiredView(source, R.id.rl_refresh, "field 'mRefreshLayout'"), R.id.rl_refresh, "field 'mRefreshLayout'"));
        target.recyclerView = ((RecyclerView) finder.castView((View) finder.findRequiredView(source, R.id.rv_recyclerview, "field 'recyclerView'"), R.id.rv_recyclerview, "field 'recyclerView'"));
    }

    @Override
    public void unbind(T target) {
        target.mRefreshLayout = null;
        target.recyclerView = null;
    }
}
