/*
 * Binds the screen's head image and parent layout to the activity's ivHead and llParent fields by
 * resource id, failing if either id is missing from the layout; unbind sets both back to null, and
 * no click listeners are attached here.
 */
package com.jalvidor.user.view.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.ButterKnife;

import com.jalvidor.user.R;

public class ZChangeUserHeadActivity$$ViewBinder<T extends ZChangeUserHeadActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.iv_head, "field 'ivHead'");
    target.ivHead = finder.castView(view, R.id.iv_head, "field 'ivHead'");
    view = finder.findRequiredView(source, R.id.ll_parent, "field 'llParent'");
    target.llParent = finder.castView(view, R.id.ll_parent, "field 'llParent'");
  }

  @Override
  public void unbind(T target) {
    target.ivHead = null;
    target.llParent = null;
  }
}
