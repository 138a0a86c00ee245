/*
 * Binds the driver screen's next-step and contacts buttons to the activity's onClick, and assigns
 * the phone input field without a listener. bind must run before the fields are used, and unbind
 * clears all three.
 */
package com.jalvidor.user.view.activity;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.jalvidor.common.view.widget.GEditLayout;
import com.jalvidor.user.R;

public class GAddUMDriver1Activity$$ViewBinder<T extends GAddUMDriver1Activity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // Throws at bind time if the id is missing from the layout. The debounced listener below lets
    // one click through per main-thread cycle.
    view = finder.findRequiredView(source, R.id.tvSkipContacts, "field 'tvSkipContacts' and method 'onClick'");
    target.tvSkipContacts = finder.castView(view, R.id.tvSkipContacts, "field 'tvSkipContacts'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tvAddNextStep1, "field 'tvAddNextStep1' and method 'onClick'");
    target.tvAddNextStep1 = finder.castView(view, R.id.tvAddNextStep1, "field 'tvAddNextStep1'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.etPhone = finder.castView((View) finder.findRequiredView(source, R.id.etPhone, "field 'etPhone'"), R.id.etPhone, "field 'etPhone'");
  }

  /**
   * Only the fields are cleared; the click listeners stay attached to the views.
   */
  @Override public void unbind(T target) {
    target.tvSkipContacts = null;
    target.tvAddNextStep1 = null;
    target.etPhone = null;
  }
}
