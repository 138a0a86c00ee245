/*
 * Connects a CBiddingFragment to its layout. bind finds the refresh layout and the list view by id
 * and casts them into the fragment's fields. unbind nulls both fields so the views are released.
 */
package com.jalvidor.user.view.fragment;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.ButterKnife;

import com.velmelin.baselib.refreshlayout.ABRefreshLayout;
import com.jalvidor.user.R;

public class CBiddingFragment$$ViewBinder<T extends CBiddingFragment> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.rl_refresh, "field 'mRefreshLayout'");
    target.mRefreshLayout = finder.castView(view, R.id.rl_refresh, "field 'mRefreshLayout'");
    // A missing or mistyped rv_recyclerview view fails here, naming the recyclerView field.
    view = finder.findRequiredView(source, R.id.rv_recyclerview, "field 'recyclerView'");
    target.recyclerView = finder.castView(view, R.id.rv_recyclerview, "field 'recyclerView'");
  }

  @Override
  public void unbind(T target) {
    target.mRefreshLayout = null;
    target.recyclerView = null;
  }
}
