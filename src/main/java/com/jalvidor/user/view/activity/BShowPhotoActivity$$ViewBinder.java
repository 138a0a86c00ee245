/*
 * Finds the required view with id photoGv in the source and assigns it, cast to the field's type,
 * to photoGv; unbind sets the field back to null.
 */
package com.jalvidor.user.view.activity;

import butterknife.ButterKnife;

import com.jalvidor.user.R;

public class BShowPhotoActivity$$ViewBinder<T extends com.jalvidor.user.view.activity.BShowPhotoActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(ButterKnife.Finder finder, T target, Object source) {
    target.photoGv = finder.castView(finder.findRequiredView(source, R.id.photoGv, "field 'photoGv'"), R.id.photoGv, "field 'photoGv'");
  }

  @Override public void unbind(T target) {
    target.photoGv = null;
  }
}
