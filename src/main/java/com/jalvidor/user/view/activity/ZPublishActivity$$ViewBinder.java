/*
 * Connects the publish screen's layout views to the activity's fields after inflation, and
 * detaches them again. bind looks up each required view by id, casts it to the field's type and
 * stores it on the target. Seven item views also get a click listener that forwards to the
 * activity's single onClick, which branches on the view id. unbind nulls the same ten fields, so
 * the activity keeps no view references after the binding is released.
 */
package com.jalvidor.user.view.activity;

import android.view.View;
import android.widget.AutoCompleteTextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.jalvidor.common.view.widget.ItemView;
import com.jalvidor.common.view.widget.StateButton;
import com.jalvidor.user.R;

public class ZPublishActivity$$ViewBinder<T extends ZPublishActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // One local is reused for each lookup, so every listener is attached to the same view that was
    // just cast into its field.
    View view;
    // The description string only feeds ButterKnife's error message, which findRequiredView throws
    // when the id is missing from the layout.
    view = finder.findRequiredView(source, R.id.itemStart, "field 'itemStart' and method 'onClick'");
    target.itemStart = finder.castView(view, R.id.itemStart, "field 'itemStart'");
    // ButterKnife's debouncing listener drops a second click that arrives before its shared flag
    // is reset on the main thread, so a fast double tap opens only one screen.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = finder.findRequiredView(source, R.id.itemEnd, "field 'itemEnd' and method 'onClick'");
    target.itemEnd = finder.castView(view, R.id.itemEnd, "field 'itemEnd'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = finder.findRequiredView(source, R.id.creaTime, "field 'creaTime' and method 'onClick'");
    target.creaTime = finder.castView(view, R.id.creaTime, "field 'creaTime'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = finder.findRequiredView(source, R.id.goods_info, "field 'goodsInfo' and method 'onClick'");
    target.goodsInfo = finder.castView(view, R.id.goods_info, "field 'goodsInfo'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = finder.findRequiredView(source, R.id.car_demand, "field 'carDemand' and method 'onClick'");
    target.carDemand = finder.castView(view, R.id.car_demand, "field 'carDemand'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = finder.findRequiredView(source, R.id.remarks, "field 'remarks' and method 'onClick'");
    target.remarks = finder.castView(view, R.id.remarks, "field 'remarks'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = finder.findRequiredView(source, R.id.expected_price, "field 'expectedPrice' and method 'onClick'");
    target.expectedPrice = finder.castView(view, R.id.expected_price, "field 'expectedPrice'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // These three views are bound without click handling here; tv_publish gets its own listener in
    // the activity, and the two text fields get watchers there.
    target.tv_publish = finder.castView(finder.findRequiredView(source, R.id.tv_publish, "field 'tv_publish'"), R.id.tv_publish, "field 'tv_publish'");
    target.editStart = finder.castView(finder.findRequiredView(source, R.id.editStart, "field 'editStart'"), R.id.editStart, "field 'editStart'");
    target.editEnd = finder.castView(finder.findRequiredView(source, R.id.editEnd, "field 'editEnd'"), R.id.editEnd, "field 'editEnd'");
  }

  @Override
  public void unbind(T target) {
    // Nulling in unbind mirrors every field set in bind; a field added to bind should be cleared
    // here too.
    target.itemStart = null;
    target.itemEnd = null;
    target.creaTime = null;
    target.goodsInfo = null;
    target.carDemand = null;
    target.remarks = null;
    target.expectedPrice = null;
    target.tv_publish = null;
    target.editStart = null;
    target.editEnd = null;
  }
}
