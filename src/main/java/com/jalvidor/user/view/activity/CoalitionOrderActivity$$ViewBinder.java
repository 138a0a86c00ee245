/*
 * Binds the CoalitionOrderActivity layout's views into the activity's fields by resource id and
 * routes clicks on btn_next, ivClear and tvCancel to the activity's single onClick. bind must run
 * before any of those fields are used. unbind clears the same eight fields afterwards.
 */
package com.jalvidor.user.view.activity;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

public class CoalitionOrderActivity$$ViewBinder<T extends com.jalvidor.user.view.activity.CoalitionOrderActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // One local is reused for each lookup: every view is found, cast into its field, and given a
    // listener if needed before the next one is fetched.
    View view;
    // findRequiredView throws if the id is absent from the source, and the quoted text names the
    // field in that error.
    view = finder.findRequiredView(source, com.jalvidor.user.R.id.rl_refresh, "field 'mRefreshLayout'");
    target.mRefreshLayout = finder.castView(view, com.jalvidor.user.R.id.rl_refresh, "field 'mRefreshLayout'");
    view = finder.findRequiredView(source, com.jalvidor.user.R.id.rv_recyclerview, "field 'recyclerView'");
    target.recyclerView = finder.castView(view, com.jalvidor.user.R.id.rv_recyclerview, "field 'recyclerView'");
    view = finder.findRequiredView(source, com.jalvidor.user.R.id.btn_next, "field 'btn_next' and method 'onClick'");
    target.btn_next = finder.castView(view, com.jalvidor.user.R.id.btn_next, "field 'btn_next'");
    // DebouncingOnClickListener drops clicks that arrive too close together. doClick forwards the
    // clicked view, so the activity's onClick must tell the three buttons apart by view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, com.jalvidor.user.R.id.rlSearch, "field 'rlSearch'");
    target.rlSearch = finder.castView(view, com.jalvidor.user.R.id.rlSearch, "field 'rlSearch'");
    view = finder.findRequiredView(source, com.jalvidor.user.R.id.toolbar, "field 'toolbar'");
    target.toolbar = finder.castView(view, com.jalvidor.user.R.id.toolbar, "field 'toolbar'");
    view = finder.findRequiredView(source, com.jalvidor.user.R.id.etContent, "field 'etContent'");
    target.etContent = finder.castView(view, com.jalvidor.user.R.id.etContent, "field 'etContent'");
    view = finder.findRequiredView(source, com.jalvidor.user.R.id.ivClear, "field 'ivClear' and method 'onClick'");
    target.ivClear = finder.castView(view, com.jalvidor.user.R.id.ivClear, "field 'ivClear'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, com.jalvidor.user.R.id.tvCancel, "field 'tvCancel' and method 'onClick'");
    target.tvCancel = finder.castView(view, com.jalvidor.user.R.id.tvCancel, "field 'tvCancel'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind(T target) {
    // Nulls exactly the fields bind assigned, so the target keeps no references to these views
    // after unbinding.
    target.mRefreshLayout = null;
    target.recyclerView = null;
    target.btn_next = null;
    target.rlSearch = null;
    target.toolbar = null;
    target.etContent = null;
    target.ivClear = null;
    target.tvCancel = null;
  }
}
