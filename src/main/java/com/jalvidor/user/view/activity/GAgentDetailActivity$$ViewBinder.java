/*
 * Connects the views of GAgentDetailActivity's layout to its fields and its click handler. bind
 * looks up each view id in source through the Finder and casts it into the matching field of
 * target. For eight ids it also installs a DebouncingOnClickListener that forwards to
 * target.onClick, so one method receives every tap and tells them apart by view id. unbind later
 * sets the same nineteen fields back to null, so the fields are only usable between the two calls.
 */
package com.jalvidor.user.view.activity;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.jalvidor.common.view.widget.DetailAssessModel;
import com.jalvidor.common.view.widget.DetailTransactionModel;
import com.jalvidor.common.view.widget.ItemView;
import com.jalvidor.user.R;

/**
 * Generic over subclasses of the activity, so one binder serves any T that inherits these fields
 * and onClick.
 */
public class GAgentDetailActivity$$ViewBinder<T extends GAgentDetailActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * Every lookup is a required one, so a layout lacking any of these ids fails here instead of
   * leaving a null field. The quoted text names the field or method in that failure's message.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // One scratch variable is reused for every lookup, and each listener below is attached to the
    // view just found before the variable is overwritten.
    View view;
    view = finder.findRequiredView(source, R.id.dam_assess, "field 'detailAssessModel'");
    target.detailAssessModel = finder.castView(view, R.id.dam_assess, "field 'detailAssessModel'");
    view = finder.findRequiredView(source, R.id.dam_transaction, "field 'detailTransactionModel'");
    target.detailTransactionModel = finder.castView(view, R.id.dam_transaction, "field 'detailTransactionModel'");
    view = finder.findRequiredView(source, R.id.tvAgentName, "field 'tvAgentName'");
    target.tvAgentName = finder.castView(view, R.id.tvAgentName, "field 'tvAgentName'");
    view = finder.findRequiredView(source, R.id.tvCarTeam, "field 'tvCarTeam'");
    target.tvCarTeam = finder.castView(view, R.id.tvCarTeam, "field 'tvCarTeam'");
    view = finder.findRequiredView(source, R.id.tvAgentAddress, "field 'tvAgentAddress'");
    target.tvAgentAddress = finder.castView(view, R.id.tvAgentAddress, "field 'tvAgentAddress'");
    view = finder.findRequiredView(source, R.id.itemAgentName, "field 'itemAgentName'");
    target.itemAgentName = finder.castView(view, R.id.itemAgentName, "field 'itemAgentName'");
    // placeOrder is both stored and clickable, so the found view gets a field and a listener. Its
    // description mentions both for the error message.
    view = finder.findRequiredView(source, R.id.placeOrder, "field 'placeOrder' and method 'onClick'");
    target.placeOrder = finder.castView(view, R.id.placeOrder, "field 'placeOrder'");
    // The debouncing listener ignores further taps until the main thread has re-enabled it after
    // the current one. It then calls onClick with the tapped view, so onClick can switch on its
    // id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View view) {
        target.onClick(view);
      }
    });
    view = finder.findRequiredView(source, R.id.tvAgentDetailCall, "field 'tvAgentDetailCall' and method 'onClick'");
    target.tvAgentDetailCall = finder.castView(view, R.id.tvAgentDetailCall, "field 'tvAgentDetailCall'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View view) {
        target.onClick(view);
      }
    });
    view = finder.findRequiredView(source, R.id.rlContact1, "field 'rlContact1'");
    target.rlContact1 = finder.castView(view, R.id.rlContact1, "field 'rlContact1'");
    // The field's type is plain View, so no cast is needed and the found view is stored directly;
    // the same holds for viewLine2.
    view = finder.findRequiredView(source, R.id.viewLine1, "field 'viewLine1'");
    target.viewLine1 = view;
    view = finder.findRequiredView(source, R.id.rlContact2, "field 'rlContact2'");
    target.rlContact2 = finder.castView(view, R.id.rlContact2, "field 'rlContact2'");
    view = finder.findRequiredView(source, R.id.viewLine2, "field 'viewLine2'");
    target.viewLine2 = view;
    view = finder.findRequiredView(source, R.id.tvCheckAgentProject, "field 'tvCheckAgentProject' and method 'onClick'");
    target.tvCheckAgentProject = finder.castView(view, R.id.tvCheckAgentProject, "field 'tvCheckAgentProject'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View view) {
        target.onClick(view);
      }
    });
    view = finder.findRequiredView(source, R.id.tvProjectName, "field 'tvProjectName'");
    target.tvProjectName = finder.castView(view, R.id.tvProjectName, "field 'tvProjectName'");
    view = finder.findRequiredView(source, R.id.tvProjectNum, "field 'tvProjectNum'");
    target.tvProjectNum = finder.castView(view, R.id.tvProjectNum, "field 'tvProjectNum'");
    view = finder.findRequiredView(source, R.id.tv_car_approve_status, "field 'tv_car_approve_status'");
    target.tv_car_approve_status = finder.castView(view, R.id.tv_car_approve_status, "field 'tv_car_approve_status'");
    view = finder.findRequiredView(source, R.id.authentication_datum, "field 'authentication_datum' and method 'onClick'");
    target.authentication_datum = finder.castView(view, R.id.authentication_datum, "field 'authentication_datum'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View view) {
        target.onClick(view);
      }
    });
    view = finder.findRequiredView(source, R.id.authentication_datum_foot, "field 'authentication_datum_foot' and method 'onClick'");
    target.authentication_datum_foot = finder.castView(view, R.id.authentication_datum_foot, "field 'authentication_datum_foot'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View view) {
        target.onClick(view);
      }
    });
    view = finder.findRequiredView(source, R.id.rl_root, "field 'rl_root'");
    target.rl_root = finder.castView(view, R.id.rl_root, "field 'rl_root'");
    // These three ids only take clicks and have no field, so nothing is stored for them and unbind
    // has nothing to clear.
    view = finder.findRequiredView(source, R.id.tv_check_all_assess, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View view) {
        target.onClick(view);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_check_all_business, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View view) {
        target.onClick(view);
      }
    });
    view = finder.findRequiredView(source, R.id.iv_head, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View view) {
        target.onClick(view);
      }
    });
  }

  /**
   * Nulls each of the nineteen fields that bind set, in the same order, dropping the activity's
   * references to those views.
   */
  @Override public void unbind(T target) {
    target.detailAssessModel = null;
    target.detailTransactionModel = null;
    target.tvAgentName = null;
    target.tvCarTeam = null;
    target.tvAgentAddress = null;
    target.itemAgentName = null;
    target.placeOrder = null;
    target.tvAgentDetailCall = null;
    target.rlContact1 = null;
    target.viewLine1 = null;
    target.rlContact2 = null;
    target.viewLine2 = null;
    target.tvCheckAgentProject = null;
    target.tvProjectName = null;
    target.tvProjectNum = null;
    target.tv_car_approve_status = null;
    target.authentication_datum = null;
    target.authentication_datum_foot = null;
    target.rl_root = null;
  }
}
