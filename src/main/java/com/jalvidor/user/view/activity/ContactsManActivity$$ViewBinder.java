/*
 * Wires the views of a ContactsManActivity to its fields and click handler. bind looks up each
 * required view by id in the source, casts it into the matching target field, and gives the submit
 * button and the skip link a DebouncingOnClickListener that forwards the clicked view to
 * target.onClick(view). unbind sets the four fields back to null, so call it after bind once the
 * views are no longer used.
 */
package com.jalvidor.user.view.activity;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.jalvidor.common.view.widget.ItemView;
import com.jalvidor.user.R;

public class ContactsManActivity$$ViewBinder<T extends com.jalvidor.user.view.activity.ContactsManActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // Find the view with the specified ID and return it as the specified type.
    View view = (View) finder.findRequiredView(source, R.id.itemName, "field 'itemName'");
    target.itemName = (ItemView) finder.castView(view, R.id.itemName, "field 'itemName'");
    view = (View) finder.findRequiredView(source, R.id.itemTel, "field 'itemTel'");
    target.itemTel = (ItemView) finder.castView(view, R.id.itemTel, "field 'itemTel'");
    // View.setOnClickListener to bind the method annotated with it.
    view = (View) finder.findRequiredView(source, R.id.contactSubmit, "field 'contactSubmit' and method 'onClick'");
    target.contactSubmit = (Button) finder.castView(view, R.id.contactSubmit, "field 'contactSubmit'");
    // Both listeners call the same onClick with the clicked view, so the activity has to tell them
    // apart by view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onClick(view);
      }
    });
    view = (View) finder.findRequiredView(source, R.id.tvSkipContacts, "field 'tvSkipContacts' and method 'onClick'");
    target.tvSkipContacts = (TextView) finder.castView(view, R.id.tvSkipContacts, "field 'tvSkipContacts'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onClick(view);
      }
    });
  }

  @Override
  public void unbind(T target) {
    // Only the field references are cleared here; the click listeners set in bind stay on the
    // views.
    target.itemName = null;
    target.itemTel = null;
    target.contactSubmit = null;
    target.tvSkipContacts = null;
  }
}
