/*
 * Connects the fragment's ViewPager and TabLayout to its fields by resource id, casting each view
 * to the field's type. unbind sets both fields back to null.
 */
package com.jalvidor.user.view.fragment;

import android.view.View;

import butterknife.ButterKnife;

import com.jalvidor.user.R;

public class CompetitionFragment$$ViewBinder<T extends com.jalvidor.user.view.fragment.CompetitionFragment> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.contentViewPager, "field 'contentViewPager'");
    target.contentViewPager = finder.castView(view, R.id.contentViewPager, "field 'contentViewPager'");
    view = finder.findRequiredView(source, R.id.tablayout, "field 'tablayout'");
    target.tablayout = finder.castView(view, R.id.tablayout, "field 'tablayout'");
  }

  @Override
  public void unbind(T target) {
    target.contentViewPager = null;
    target.tablayout = null;
  }
}
