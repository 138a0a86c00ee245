/*
 * Finds the required views with ids rl_refresh and rv_recyclerview in the source and assigns them,
 * cast to their field types, to mRefreshLayout and recyclerView; unbind sets both fields back to
 * null.
 */
package com.jalvidor.user.view.activity;

import butterknife.ButterKnife;

import com.jalvidor.user.R;

public class BSpellEditActivity$$ViewBinder<T extends com.jalvidor.user.view.activity.BSpellEditActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(ButterKnife.Finder finder, T target, Object source) {
    target.mRefreshLayout = finder.castView(finder.findRequiredView(source, R.id.rl_refresh, "field 'mRefreshLayout'"), R.id.rl_refresh, "field 'mRefreshLayout'");
    target.recyclerView = finder.castView(finder.findRequiredView(source, R.id.rv_recyclerview, "field 'recyclerView'"), R.id.rv_recyclerview, "field 'recyclerView'");
  }

  @Override public void unbind(T target) {
    target.mRefreshLayout = null;
    target.recyclerView = null;
  }
}
