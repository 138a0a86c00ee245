/*
 * Binds the refresh layout and the list view of a GInsurancePeopleRecordActivity from the given
 * source and clears both on unbind; findRequiredView fails with the quoted field name if either id
 * is missing.
 */
package com.jalvidor.user.view.activity;

import android.view.View;

import butterknife.ButterKnife;

import com.jalvidor.user.R;

public class GInsurancePeopleRecordActivity$$ViewBinder<T extends GInsurancePeopleRecordActivity>
  implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.rl_refresh, "field 'mRefreshLayout'");
    target.mRefreshLayout = finder.castView(view, R.id.rl_refresh, "field 'mRefreshLayout'");
    view = finder.findRequiredView(source, R.id.rv_recyclerview, "field 'recyclerView'");
    target.recyclerView = finder.castView(view, R.id.rv_recyclerview, "field 'recyclerView'");
  }

  @Override
  public void unbind(T target) {
    target.mRefreshLayout = null;
    target.recyclerView = null;
  }
}
