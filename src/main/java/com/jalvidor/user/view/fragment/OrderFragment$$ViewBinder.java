/*
 * Looks up and casts the five views OrderFragment keeps as fields, failing with the given
 * description if an id is missing or has the wrong type, and clears them again in unbind. It
 * attaches no listeners; the fragment sets its own in initView.
 */
package com.jalvidor.user.view.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;

import butterknife.ButterKnife;

import com.jalvidor.user.R;

public class OrderFragment$$ViewBinder<T extends OrderFragment> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // Every lookup is required, so the order layout must contain all five ids.
    target.rgOrder = finder.castView(view = finder.findRequiredView(source, R.id.rg_order, "field 'rgOrder'"), R.id.rg_order, "field 'rgOrder'");
    target.rlRoot = finder.castView(view = finder.findRequiredView(source, R.id.rl_root, "field 'rlRoot'"), R.id.rl_root, "field 'rlRoot'");
    target.rb_provisional = finder.castView(view = finder.findRequiredView(source, R.id.rb_provisional, "field 'rb_provisional'"), R.id.rb_provisional, "field 'rb_provisional'");
    target.rb_contract = finder.castView(view = finder.findRequiredView(source, R.id.rb_contract, "field 'rb_contract'"), R.id.rb_contract, "field 'rb_contract'");
    target.ivSearch = finder.castView(view = finder.findRequiredView(source, R.id.iv_search, "field 'ivSearch'"), R.id.iv_search, "field 'ivSearch'");
  }

  @Override
  public void unbind(T target) {
    // Reached through ButterKnife.unbind in onDestroyView, dropping the references to the
    // destroyed views.
    target.rgOrder = null;
    target.rlRoot = null;
    target.rb_provisional = null;
    target.rb_contract = null;
    target.ivSearch = null;
  }
}
