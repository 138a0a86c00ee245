/*
 * Wires the activity's layout views into its fields and its click handler through ButterKnife's
 * finder, and clears those fields again in unbind. bind looks up each required view by id, casts
 * it to the field's type, and for itemAddress and btnConfirm sends debounced clicks to the
 * activity's single onClick, which tells the two apart by view id. unbind nulls the same six
 * fields that bind filled.
 */
package com.jalvidor.user.view.activity;

import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.AutoCompleteTextView;
import android.widget.Button;
import android.widget.Spinner;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.jalvidor.common.view.widget.ItemView;
import com.jalvidor.user.R;

public class CAddOftenAddressActivity$$ViewBinder<T extends CAddOftenAddressActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails with the given description when the id is absent from the bound view,
    // so every id used here must exist in the layout the activity inflates.
    view = finder.findRequiredView(source, R.id.itemAddress, "field 'itemAddress' and method 'onClick'");
    target.itemAddress = finder.castView(view, R.id.itemAddress, "field 'itemAddress'");
    // DebouncingOnClickListener drops a click that comes right after an accepted one, so a quick
    // double tap does not run onClick twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    target.editText = finder.castView(finder.findRequiredView(source, R.id.editText, "field 'editText'"), R.id.editText, "field 'editText'");
    view = finder.findRequiredView(source, R.id.btnConfirm, "field 'btnConfirm' and method 'onClick'");
    target.btnConfirm = finder.castView(view, R.id.btnConfirm, "field 'btnConfirm'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    target.electronTvTitle = finder.castView(finder.findRequiredView(source, R.id.electronTvTitle, "field 'electronTvTitle'"), R.id.electronTvTitle, "field 'electronTvTitle'");
    // The idToolbar field is filled from the baseToolbar id, not from an id of its own name.
    target.idToolbar = finder.castView(finder.findRequiredView(source, R.id.baseToolbar, "field 'idToolbar'"), R.id.baseToolbar, "field 'idToolbar'");
    target.spinner1 = finder.castView(finder.findRequiredView(source, R.id.spinner1, "field 'spinner1'"), R.id.spinner1, "field 'spinner1'");
  }

  @Override public void unbind(T target) {
    target.itemAddress = null;
    target.editText = null;
    target.btnConfirm = null;
    target.electronTvTitle = null;
    target.idToolbar = null;
    target.spinner1 = null;
  }
}
