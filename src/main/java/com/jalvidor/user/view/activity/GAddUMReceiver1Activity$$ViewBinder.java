/*
 * Binds the views of GAddUMReceiver1Activity to its fields and routes clicks on the skip and next
 * views to its onClick method, following the activity's @Bind and @OnClick annotations. bind runs
 * once per activity, and unbind clears the same three fields.
 */
package com.jalvidor.user.view.activity;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.jalvidor.user.R;

public class GAddUMReceiver1Activity$$ViewBinder<T extends com.jalvidor.user.view.activity.GAddUMReceiver1Activity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView throws if the id is absent from the layout, so each of these ids must exist
    // in the activity's layout.
    view = finder.findRequiredView(source, R.id.etPhone, "field 'etPhone'");
    target.etPhone = finder.castView(view, R.id.etPhone, "field 'etPhone'");
    view = finder.findRequiredView(source, R.id.tvSkipContacts, "field 'tvSkipContacts' and method 'onClick'");
    target.tvSkipContacts = finder.castView(view, R.id.tvSkipContacts, "field 'tvSkipContacts'");
    // A DebouncingOnClickListener drops rapid repeat clicks, so a double tap does not call onClick
    // twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    view = finder.findRequiredView(source, R.id.tvAddNextStep1, "field 'tvAddNextStep1' and method 'onClick'");
    target.tvAddNextStep1 = finder.castView(view, R.id.tvAddNextStep1, "field 'tvAddNextStep1'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
  }

  /**
   * Nulls exactly the fields that bind assigned, so the activity stops holding its views.
   */
  @Override public void unbind(T target) {
    target.etPhone = null;
    target.tvSkipContacts = null;
    target.tvAddNextStep1 = null;
  }
}
