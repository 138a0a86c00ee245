/*
 * Connects a BProvisionalOrderFragment to its layout. bind fills the tab and pager fields and
 * sends clicks on the search and menu icons to the fragment's single onClick. unbind clears only
 * the two view fields.
 */
package com.jalvidor.user.view.fragment;

import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.jalvidor.user.R;

public class BProvisionalOrderFragment$$ViewBinder<T extends BProvisionalOrderFragment> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tablayout, "field 'tablayout'");
    target.tablayout = finder.castView(view, R.id.tablayout, "field 'tablayout'");
    view = finder.findRequiredView(source, R.id.provisionalViewPager, "field 'provisionalViewPager'");
    target.provisionalViewPager = finder.castView(view, R.id.provisionalViewPager, "field 'provisionalViewPager'");
    view = finder.findRequiredView(source, R.id.iv_search, "method 'onClick'");
    // DebouncingOnClickListener drops clicks that arrive too soon after one it has accepted, so a
    // fast double tap runs onClick once. Both icons share the same onClick, which tells them apart
    // by view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = finder.findRequiredView(source, R.id.iv_menu, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
  }

  @Override
  public void unbind(T target) {
    // Only the fields are reset. The click listeners set in bind stay attached to the two icon
    // views.
    target.tablayout = null;
    target.provisionalViewPager = null;
  }
}
