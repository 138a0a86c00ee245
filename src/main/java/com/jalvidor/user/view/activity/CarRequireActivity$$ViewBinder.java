/*
 * Wires the car requirement screen's views into a CarRequireActivity. bind finds each required
 * view by id in source, casts it to its field type and stores it on target. The confirm button and
 * all four radio buttons each get a debouncing listener that forwards the clicked view to
 * onClick(View), which tells them apart by id. unbind nulls the same nine fields, and bind must
 * run before any of them is read.
 */
package com.jalvidor.user.view.activity;

import android.view.View;
import android.widget.Button;
import android.widget.RadioButton;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.example.sinmon.flowtaglayout.FlowTagLayout;
import com.jalvidor.common.view.widget.ItemView;
import com.jalvidor.user.R;

public class CarRequireActivity$$ViewBinder<T extends com.jalvidor.user.view.activity.CarRequireActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails with the quoted description when the layout lacks the id, so a
    // mismatch between layout and fields shows up during binding.
    view = finder.findRequiredView(source, R.id.flowCarLong, "field 'flowCarLong'");
    target.flowCarLong = finder.castView(view, R.id.flowCarLong, "field 'flowCarLong'");
    view = finder.findRequiredView(source, R.id.flowCarType, "field 'flowCarType'");
    target.flowCarType = finder.castView(view, R.id.flowCarType, "field 'flowCarType'");
    view = finder.findRequiredView(source, R.id.itemCarLong, "field 'itemCarLong'");
    target.itemCarLong = finder.castView(view, R.id.itemCarLong, "field 'itemCarLong'");
    view = finder.findRequiredView(source, R.id.itemCarType, "field 'itemCarType'");
    target.itemCarType = finder.castView(view, R.id.itemCarType, "field 'itemCarType'");
    view = finder.findRequiredView(source, R.id.btnConfirm, "field 'btnConfirm' and method 'onClick'");
    target.btnConfirm = finder.castView(view, R.id.btnConfirm, "field 'btnConfirm'");
    // Passing p0 through matters: onClick switches on the clicked view's id, so each radio button
    // and the confirm button reach their own case.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // A RadioButton toggles its checked state before its click listener runs, so the forwarded
    // call sees the state the tap produced.
    view = finder.findRequiredView(source, R.id.rbCarOne, "field 'rbCarOne' and method 'onClick'");
    target.rbCarOne = finder.castView(view, R.id.rbCarOne, "field 'rbCarOne'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.rbCarOther, "field 'rbCarOther' and method 'onClick'");
    target.rbCarOther = finder.castView(view, R.id.rbCarOther, "field 'rbCarOther'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.rbNo, "field 'rbNo' and method 'onClick'");
    target.rbNo = finder.castView(view, R.id.rbNo, "field 'rbNo'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.rbYes, "field 'rbYes' and method 'onClick'");
    target.rbYes = finder.castView(view, R.id.rbYes, "field 'rbYes'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override public void unbind(T target) {
    target.flowCarLong = null;
    target.flowCarType = null;
    target.itemCarLong = null;
    target.itemCarType = null;
    target.btnConfirm = null;
    target.rbCarOne = null;
    target.rbCarOther = null;
    target.rbNo = null;
    target.rbYes = null;
  }
}
