/*
 * ButterKnife binder for GEnterpriseEvaluateActivity. bind finds the refresh layout, the list, the
 * rating bar and the tag layout by id and casts each into its field, with no click listeners.
 * unbind sets the same four fields back to null.
 */
package com.jalvidor.user.view.activity;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.ButterKnife;

import com.velmelin.baselib.refreshlayout.ABRefreshLayout;
import com.example.sinmon.flowtaglayout.FlowTagLayout;
import com.jalvidor.common.view.widget.MyRatingBar;
import com.jalvidor.user.R;

public class GEnterpriseEvaluateActivity$$ViewBinder<T extends GEnterpriseEvaluateActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // Each view is required, so a layout that lacks one of these ids fails at bind time with the
    // quoted field name in the message.
    view = finder.findRequiredView(source, R.id.rl_refresh, "field 'mRefreshLayout'");
    target.mRefreshLayout = finder.castView(view, R.id.rl_refresh, "field 'mRefreshLayout'");
    view = finder.findRequiredView(source, R.id.rv_recyclerview, "field 'recyclerView'");
    target.recyclerView = finder.castView(view, R.id.rv_recyclerview, "field 'recyclerView'");
    view = finder.findRequiredView(source, R.id.rb_ratingbar, "field 'rb_ratingbar'");
    target.rb_ratingbar = finder.castView(view, R.id.rb_ratingbar, "field 'rb_ratingbar'");
    view = finder.findRequiredView(source, R.id.ftl_evaluate, "field 'ftl_evaluate'");
    target.ftl_evaluate = finder.castView(view, R.id.ftl_evaluate, "field 'ftl_evaluate'");
  }

  @Override
  public void unbind(T target) {
    target.mRefreshLayout = null;
    target.recyclerView = null;
    target.rb_ratingbar = null;
    target.ftl_evaluate = null;
  }
}
