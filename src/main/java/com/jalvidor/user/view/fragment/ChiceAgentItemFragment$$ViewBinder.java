/*
 * Looks up the refresh layout, the list and the search view in the inflated view by resource id
 * and assigns them to the fragment's fields. unbind sets all three back to null so the fragment no
 * longer points at destroyed views.
 */
package com.jalvidor.user.view.fragment;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.ButterKnife;

import com.velmelin.baselib.refreshlayout.ABRefreshLayout;
import com.jalvidor.common.view.widget.EditSearchView;
import com.jalvidor.user.R;

public class ChiceAgentItemFragment$$ViewBinder<T extends ChiceAgentItemFragment> implements ButterKnife.ViewBinder<T> {

    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        // Each lookup fails with the quoted field name in its message if the layout lacks that id,
        // and castView then casts the view to the field's type.
        target.mRefreshLayout = finder.castView((View) finder.findRequiredView
                (source, R.id.rl_refresh, "field 'mRefreshLayout'"), R.id.rl_refresh, "field 'mRefreshLayout'");
        target.recyclerView = finder.castView((View) finder.findRequiredView
                (source, R.id.rv_recyclerview, "field 'recyclerView'"), R.id.rv_recyclerview, "field 'recyclerView'");
        target.editSearchView = finder.castView((View) finder.findRequiredView
                (source, R.id.editSearchView, "field 'editSearchView'"), R.id.editSearchView, "field 'editSearchView'");
    }

    @Override
    public void unbind(T target) {
        target.mRefreshLayout = null;
        target.recyclerView = null;
        target.editSearchView = null;
    }

}
