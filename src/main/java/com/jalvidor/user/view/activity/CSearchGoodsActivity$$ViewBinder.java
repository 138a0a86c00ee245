/*
 * Binds five views of a CSearchGoodsActivity and later releases them. bind looks up each resource
 * id in the source with findRequiredView, so each id must exist in the layout. castView then
 * converts each found View to the declared type of its field, and the quoted field name describes
 * that lookup. unbind clears the same five fields.
 */
package com.jalvidor.user.view.activity;

import android.view.View;

import butterknife.ButterKnife;

import com.jalvidor.user.R;

public class CSearchGoodsActivity$$ViewBinder<T extends com.jalvidor.user.view.activity.CSearchGoodsActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.rl_refresh, "field 'mRefreshLayout'");
    target.mRefreshLayout = finder.castView(view, R.id.rl_refresh, "field 'mRefreshLayout'");
    view = finder.findRequiredView(source, R.id.rv_recyclerview, "field 'recyclerView'");
    target.recyclerView = finder.castView(view, R.id.rv_recyclerview, "field 'recyclerView'");
    view = finder.findRequiredView(source, R.id.tvCancel, "field 'tvCancel'");
    target.tvCancel = finder.castView(view, R.id.tvCancel, "field 'tvCancel'");
    view = finder.findRequiredView(source, R.id.ivClear, "field 'ivClear'");
    target.ivClear = finder.castView(view, R.id.ivClear, "field 'ivClear'");
    view = finder.findRequiredView(source, R.id.etContent, "field 'etContent'");
    target.etContent = finder.castView(view, R.id.etContent, "field 'etContent'");
  }

  @Override
  public void unbind(T target) {
    // Clearing each reference lets the target drop its views. bind must run again before any of
    // these fields is used.
    target.mRefreshLayout = null;
    target.recyclerView = null;
    target.tvCancel = null;
    target.ivClear = null;
    target.etContent = null;
  }
}
