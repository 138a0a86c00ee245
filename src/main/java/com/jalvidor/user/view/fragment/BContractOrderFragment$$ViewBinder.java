/*
 * Connects a BContractOrderFragment to its inflated layout. bind looks up the pager and tab views
 * by id in the given source and casts them into the target's fields. unbind sets both fields back
 * to null so the fragment no longer holds those views.
 */
package com.jalvidor.user.view.fragment;

import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.view.View;

import butterknife.ButterKnife;

import com.jalvidor.user.R;

public class BContractOrderFragment$$ViewBinder<T extends BContractOrderFragment> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails with the quoted field description when the id is absent from the
    // layout, so both views must exist in it.
    view = finder.findRequiredView(source, R.id.contractViewPager, "field 'contractViewPager'");
    target.contractViewPager = finder.castView(view, R.id.contractViewPager, "field 'contractViewPager'");
    view = finder.findRequiredView(source, R.id.tablayout, "field 'tablayout'");
    target.tablayout = finder.castView(view, R.id.tablayout, "field 'tablayout'");
  }

  @Override
  public void unbind(T target) {
    target.contractViewPager = null;
    target.tablayout = null;
  }
}
