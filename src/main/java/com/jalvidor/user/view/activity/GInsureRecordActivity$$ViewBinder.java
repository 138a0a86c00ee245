/*
 * Fills the tab strip and pager fields of a GInsureRecordActivity from the given source and nulls
 * them on unbind; findRequiredView fails with the quoted field name when an id is absent.
 */
package com.jalvidor.user.view.activity;

import android.view.View;

import butterknife.ButterKnife;

import com.jalvidor.user.R;

public class GInsureRecordActivity$$ViewBinder<T extends GInsureRecordActivity>
  implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tablayout, "field 'tablayout'");
    target.tablayout = finder.castView(view, R.id.tablayout, "field 'tablayout'");
    view = finder.findRequiredView(source, R.id.viewpager, "field 'viewpager'");
    target.viewpager = finder.castView(view, R.id.viewpager, "field 'viewpager'");
  }

  @Override
  public void unbind(T target) {
    target.tablayout = null;
    target.viewpager = null;
  }
}
