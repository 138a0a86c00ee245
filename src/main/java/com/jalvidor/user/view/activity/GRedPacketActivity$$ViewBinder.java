/*
 * Looks up the red-packet screen's two image views and its name label in source and stores them in
 * the target's fields. Taps on either image go to the target's single onViewClicked handler.
 * unbind clears the same three fields.
 */
package com.jalvidor.user.view.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.jalvidor.user.R;

public class GRedPacketActivity$$ViewBinder<T extends GRedPacketActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // If the id is missing, findRequiredView fails and its message includes the quoted
    // description, so every listed view must exist in the layout.
    view = finder.findRequiredView(source, R.id.ivRedClose, "field 'ivRedClose' and method 'onViewClicked'");
    target.ivRedClose = finder.castView(view, R.id.ivRedClose, "field 'ivRedClose'");
    // Both image listeners call the same onViewClicked, which tells them apart by view id. The
    // debouncing wrapper drops rapid repeated taps.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.ivRedOpen, "field 'ivRedOpen' and method 'onViewClicked'");
    target.ivRedOpen = finder.castView(view, R.id.ivRedOpen, "field 'ivRedOpen'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvRedPackName = finder.castView((View) finder.findRequiredView(source, R.id.tvRedPackName, "field 'tvRedPackName'"), R.id.tvRedPackName, "field 'tvRedPackName'");
  }

  @Override
  public void unbind(T target) {
    target.ivRedClose = null;
    target.ivRedOpen = null;
    target.tvRedPackName = null;
  }
}
