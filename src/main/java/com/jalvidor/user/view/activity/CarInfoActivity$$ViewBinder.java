/*
 * Wires the car info screen's views into a CarInfoActivity. bind looks up each required view in
 * source by resource id, casts it to the field's declared type and stores it on target.
 * Confirm-button clicks go through a debouncing listener to the activity's no-argument onClick.
 * unbind nulls the same seven fields so the views can be released, and bind must run before any
 * code reads them.
 */
package com.jalvidor.user.view.activity;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.example.sinmon.flowtaglayout.FlowTagLayout;
import com.jalvidor.common.view.widget.ItemView;
import com.jalvidor.user.R;

public class CarInfoActivity$$ViewBinder<T extends com.jalvidor.user.view.activity.CarInfoActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails with the quoted description when the layout lacks this id, so a
    // renamed or removed view is reported at bind time rather than turning up later as a null
    // field.
    view = finder.findRequiredView(source, R.id.itemCarType, "field 'itemCarType'");
    target.itemCarType = finder.castView(view, R.id.itemCarType, "field 'itemCarType'");
    view = finder.findRequiredView(source, R.id.flowCarType, "field 'flowCarType'");
    target.flowCarType = finder.castView(view, R.id.flowCarType, "field 'flowCarType'");
    view = finder.findRequiredView(source, R.id.itemCarLong, "field 'itemCarLong'");
    target.itemCarLong = finder.castView(view, R.id.itemCarLong, "field 'itemCarLong'");
    view = finder.findRequiredView(source, R.id.flowCarLong, "field 'flowCarLong'");
    target.flowCarLong = finder.castView(view, R.id.flowCarLong, "field 'flowCarLong'");
    view = finder.findRequiredView(source, R.id.itemCarWeight, "field 'itemCarWeight'");
    target.itemCarWeight = finder.castView(view, R.id.itemCarWeight, "field 'itemCarWeight'");
    view = finder.findRequiredView(source, R.id.btnConfirm, "field 'btnConfirm' and method 'onClick'");
    target.btnConfirm = finder.castView(view, R.id.btnConfirm, "field 'btnConfirm'");
    // DebouncingOnClickListener drops clicks that arrive before the previous one has been handled,
    // so a quick double tap does not run onClick twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick();
      }
    });
    view = finder.findRequiredView(source, R.id.etCarWeight, "field 'etCarWeight'");
    target.etCarWeight = finder.castView(view, R.id.etCarWeight, "field 'etCarWeight'");
  }

  @Override public void unbind(T target) {
    target.itemCarType = null;
    target.flowCarType = null;
    target.itemCarLong = null;
    target.flowCarLong = null;
    target.itemCarWeight = null;
    target.btnConfirm = null;
    target.etCarWeight = null;
  }
}
