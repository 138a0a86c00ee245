/*
 * Fills the fragment's refresh layout and list fields from the inflated view by resource id, and
 * sets them back to null on unbind.
 */
package com.jalvidor.user.view.fragment;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.ButterKnife;

import com.velmelin.baselib.refreshlayout.ABRefreshLayout;
import com.jalvidor.user.R;

public class CWaitOrderFragment$$ViewBinder<T extends CWaitOrderFragment> implements ButterKnife.ViewBinder<T> {

    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        // findRequiredView fails with the quoted field name in its message when the id is absent,
        // and castView then casts the view to the field's declared type.
        target.mRefreshLayout = finder.castView((View) finder.findRequiredView
                (source, R.id.rl_refresh, "field 'mRefreshLayout'"), R.id.rl_refresh, "field 'mRefreshLayout'");
        target.recyclerView = finder.castView((View) finder.findRequiredView
                (source, R.id.rv_recyclerview, "field 'recyclerView'"), R.id.rv_recyclerview, "field 'recyclerView'");
    }

    @Override
    public void unbind(T target) {
        target.mRefreshLayout = null;
        target.recyclerView = null;
    }

}
