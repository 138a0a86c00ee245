/*
 * Connects SourceOfGoodsFragment's six view fields to the views of an inflated layout by resource
 * id, and releases them again. bind fills each field, and unbind sets the same six fields back to
 * null.
 */
package com.jalvidor.user.view.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;

import butterknife.ButterKnife;

import com.jalvidor.common.authority.AuthorityTextView;
import com.jalvidor.user.R;

public class SourceOfGoodsFragment$$ViewBinder<T extends SourceOfGoodsFragment> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // Each lookup is required. findRequiredView fails with the quoted field description when the
    // id is absent from source, and castView fails the same way when the view is not of the
    // field's type. So a layout missing any of these ids cannot be bound.
    view = finder.findRequiredView(source, R.id.rb_competition, "field 'rbCompetition'");
    target.rbCompetition = (RadioButton) finder.castView(view, R.id.rb_competition, "field 'rbCompetition'");
    view = finder.findRequiredView(source, R.id.rb_waitOrder, "field 'rbWaitOrder'");
    target.rbWaitOrder = (RadioButton) finder.castView(view, R.id.rb_waitOrder, "field 'rbWaitOrder'");
    view = finder.findRequiredView(source, R.id.rg_order, "field 'rgOrder'");
    target.rgOrder = (RadioGroup) finder.castView(view, R.id.rg_order, "field 'rgOrder'");
    view = finder.findRequiredView(source, R.id.tv_input, "field 'tv_input'");
    target.tv_input = (AuthorityTextView) finder.castView(view, R.id.tv_input, "field 'tv_input'");
    view = finder.findRequiredView(source, R.id.rl_root, "field 'rlRoot'");
    target.rlRoot = (RelativeLayout) finder.castView(view, R.id.rl_root, "field 'rlRoot'");
    view = finder.findRequiredView(source, R.id.iv_search, "field 'iv_search'");
    target.iv_search = (ImageView) finder.castView(view, R.id.iv_search, "field 'iv_search'");
  }

  @Override
  public void unbind(T target) {
    // Nulls every field that bind assigned, so the fragment no longer refers to those views after
    // unbinding.
    target.rbCompetition = null;
    target.rbWaitOrder = null;
    target.rgOrder = null;
    target.tv_input = null;
    target.rlRoot = null;
    target.iv_search = null;
  }
}
