/*
 * Binds the eight views of GAddUMReceiver2Activity to its fields and sends clicks on the head
 * image, receiver name, place item and add button to its onClick method. Views without a click
 * handler, the real-name, project-name, warehouse and address fields, are only assigned. Every
 * view is looked up with findRequiredView, so a layout missing any of these ids fails inside bind.
 * unbind nulls all eight fields.
 */
package com.jalvidor.user.view.activity;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.jalvidor.user.R;

public class GAddUMReceiver2Activity$$ViewBinder<T extends com.jalvidor.user.view.activity.GAddUMReceiver2Activity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.ivHead, "field 'ivHead' and method 'onClick'");
    target.ivHead = finder.castView(view, R.id.ivHead, "field 'ivHead'");
    // The debouncing listener drops rapid repeat taps before they reach onClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    // The real-name field is bound without a listener; its text is read only when the form is
    // submitted.
    view = finder.findRequiredView(source, R.id.etRealName, "field 'etRealName'");
    target.etRealName = finder.castView(view, R.id.etRealName, "field 'etRealName'");
    view = finder.findRequiredView(source, R.id.tvProjectName, "field 'tvProjectName'");
    target.tvProjectName = finder.castView(view, R.id.tvProjectName, "field 'tvProjectName'");
    view = finder.findRequiredView(source, R.id.tvReceiverName, "field 'tvReceiverName' and method 'onClick'");
    target.tvReceiverName = finder.castView(view, R.id.tvReceiverName, "field 'tvReceiverName'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    view = finder.findRequiredView(source, R.id.etWareHouse, "field 'etWareHouse'");
    target.etWareHouse = finder.castView(view, R.id.etWareHouse, "field 'etWareHouse'");
    view = finder.findRequiredView(source, R.id.itemPlace, "field 'itemPlace' and method 'onClick'");
    target.itemPlace = finder.castView(view, R.id.itemPlace, "field 'itemPlace'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    view = finder.findRequiredView(source, R.id.agentAddress, "field 'agentAddress'");
    target.agentAddress = finder.castView(view, R.id.agentAddress, "field 'agentAddress'");
    view = finder.findRequiredView(source, R.id.tvAdd, "field 'tvAdd' and method 'onClick'");
    target.tvAdd = finder.castView(view, R.id.tvAdd, "field 'tvAdd'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
  }

  /**
   * Clears every field that bind set, in the same order.
   */
  @Override public void unbind(T target) {
    target.ivHead = null;
    target.etRealName = null;
    target.tvProjectName = null;
    target.tvReceiverName = null;
    target.etWareHouse = null;
    target.itemPlace = null;
    target.agentAddress = null;
    target.tvAdd = null;
  }
}
