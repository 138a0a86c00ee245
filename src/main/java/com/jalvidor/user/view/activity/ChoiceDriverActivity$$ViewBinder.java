/*
 * Connects a ChoiceDriverActivity to its layout views. bind finds the view pager and the tab
 * layout by id in the given source, casts each one and stores it in the target's field. unbind
 * sets both fields back to null.
 */
package com.jalvidor.user.view.activity;

import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;

import butterknife.ButterKnife;

import com.jalvidor.user.R;

public class ChoiceDriverActivity$$ViewBinder<T extends com.jalvidor.user.view.activity.ChoiceDriverActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(ButterKnife.Finder finder, T target, Object source) {
    // findRequiredView fails with the quoted field description when the id is not in the source,
    // so binding stops at the first view the layout lacks.
    target.contentViewPager = finder.castView((android.support.v4.view.ViewPager) finder.findRequiredView(source, R.id.contentViewPager, "field 'contentViewPager'"), R.id.contentViewPager, "field 'contentViewPager'");
    target.tablayout = finder.castView((TabLayout) finder.findRequiredView(source, R.id.tablayout, "field 'tablayout'"), R.id.tablayout, "field 'tablayout'");
  }

  @Override
  public void unbind(T target) {
    target.contentViewPager = null;
    target.tablayout = null;
  }
}
