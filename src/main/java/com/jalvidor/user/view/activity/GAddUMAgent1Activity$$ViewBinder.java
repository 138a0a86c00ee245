/*
 * Binds the phone GEditLayout, the skip-contacts TextView and the next-step TextView of a
 * GAddUMAgent1Activity by id. Only the next-step view gets a DebouncingOnClickListener here, which
 * forwards the clicked view to target.onClick(view), and unbind clears all three fields.
 */
package com.jalvidor.user.view.activity;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.jalvidor.common.view.widget.GEditLayout;
import com.jalvidor.user.R;

public class GAddUMAgent1Activity$$ViewBinder<T extends com.jalvidor.user.view.activity.GAddUMAgent1Activity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // Find the view with the specified ID and return it as the specified type.
    View view = (View) finder.findRequiredView(source, R.id.etPhone, "field 'etPhone'");
    target.etPhone = (GEditLayout) finder.castView(view, R.id.etPhone, "field 'etPhone'");
    // tvSkipContacts is bound as a field only, with no listener set here; the activity attaches
    // its own listener in initView.
    view = (View) finder.findRequiredView(source, R.id.tvSkipContacts, "field 'tvSkipContacts'");
    target.tvSkipContacts = (TextView) finder.castView(view, R.id.tvSkipContacts, "field 'tvSkipContacts'");
    // View.setOnClickListener to bind the method annotated with it.
    view = (View) finder.findRequiredView(source, R.id.tvAddNextStep1, "field 'tvAddNextStep1' and method 'onClick'");
    target.tvAddNextStep1 = (TextView) finder.castView(view, R.id.tvAddNextStep1, "field 'tvAddNextStep1'");
    // DebouncingOnClickListener ignores repeat clicks that arrive in quick succession, so a fast
    // double tap reaches onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onClick(view);
      }
    });
  }

  @Override
  public void unbind(T target) {
    target.etPhone = null;
    target.tvSkipContacts = null;
    target.tvAddNextStep1 = null;
  }
}
