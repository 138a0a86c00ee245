/*
 * Wires the area-choice screen's views into the activity's fields and sends clicks to its one
 * onClick handler. bind looks up each view by resource id in the given source, casts it to the
 * field's type and stores it on the target. Four of the views also get a debouncing click listener
 * that forwards to target.onClick. unbind nulls the same nine fields so the activity stops holding
 * the views. bind must run before any code reads those fields.
 */
package com.jalvidor.user.view.activity;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.jalvidor.user.R;

public class ZAreaChoiceActivity$$ViewBinder<T extends ZAreaChoiceActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails with the quoted description when the id is absent, so every id bound
    // here must exist in the inflated layout.
    view = finder.findRequiredView(source, R.id.rv_recyclerview, "field 'recyclerView'");
    target.recyclerView = finder.castView(view, R.id.rv_recyclerview, "field 'recyclerView'");
    view = finder.findRequiredView(source, R.id.tv_net_error, "field 'tv_net_error'");
    target.tv_net_error = finder.castView(view, R.id.tv_net_error, "field 'tv_net_error'");
    view = finder.findRequiredView(source, R.id.tv_no_result, "field 'tv_no_result'");
    target.tv_no_result = finder.castView(view, R.id.tv_no_result, "field 'tv_no_result'");
    view = finder.findRequiredView(source, R.id.et_search, "field 'et_search'");
    target.et_search = finder.castView(view, R.id.et_search, "field 'et_search'");
    view = finder.findRequiredView(source, R.id.iv_cancel, "field 'iv_cancel' and method 'onClick'");
    target.iv_cancel = finder.castView(view, R.id.iv_cancel, "field 'iv_cancel'");
    // DebouncingOnClickListener drops rapid repeat taps before calling doClick; all four listeners
    // call the same target.onClick, which tells the buttons apart by view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.iv_back, "field 'iv_back' and method 'onClick'");
    target.iv_back = finder.castView(view, R.id.iv_back, "field 'iv_back'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.rl_history, "field 'rl_history'");
    target.rl_history = finder.castView(view, R.id.rl_history, "field 'rl_history'");
    view = finder.findRequiredView(source, R.id.iv_delete, "field 'iv_delete' and method 'onClick'");
    target.iv_delete = finder.castView(view, R.id.iv_delete, "field 'iv_delete'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_sure, "field 'tv_sure' and method 'onClick'");
    target.tv_sure = finder.castView(view, R.id.tv_sure, "field 'tv_sure'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind(T target) {
    // Only the fields are cleared; the click listeners set in bind stay attached to the views
    // themselves.
    target.recyclerView = null;
    target.tv_net_error = null;
    target.tv_no_result = null;
    target.et_search = null;
    target.iv_cancel = null;
    target.iv_back = null;
    target.rl_history = null;
    target.iv_delete = null;
    target.tv_sure = null;
  }
}
