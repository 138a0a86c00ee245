/*
 * Binds the receiver-name EditText and the add TextView of a GAddReceiverNameActivity by id.
 * Clicks on the add view go through a DebouncingOnClickListener to the target's no-argument
 * onClick, and unbind clears both fields.
 */
package com.jalvidor.user.view.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.jalvidor.user.R;

public class GAddReceiverNameActivity$$ViewBinder<T extends com.jalvidor.user.view.activity.GAddReceiverNameActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // Find the view with the specified ID and return it as the specified type.
    View view = (View) finder.findRequiredView(source, R.id.etReceiverName, "field 'etReceiverName'");
    target.etReceiverName = (EditText) finder.castView(view, R.id.etReceiverName, "field 'etReceiverName'");
    // View.setOnClickListener to bind the method annotated with it.
    view = (View) finder.findRequiredView(source, R.id.tvAdd, "field 'tvAdd' and method 'onClick'");
    target.tvAdd = (TextView) finder.castView(view, R.id.tvAdd, "field 'tvAdd'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        // The target handler takes no arguments, so the clicked view is not passed on.
        target.onClick();
      }
    });
  }

  @Override
  public void unbind(T target) {
    // The listener on tvAdd stays in place; only the field references are dropped.
    target.etReceiverName = null;
    target.tvAdd = null;
  }
}
