/*
 * Connects GReceiverDetailActivity to its layout. bind assigns eight view fields and installs
 * three click listeners that all forward to target.onClick. tv_check_all_business gets a listener
 * but no field. unbind nulls the eight fields and leaves the listeners in place.
 */
package com.jalvidor.user.view.activity;

import android.view.View;

import butterknife.ButterKnife;

import com.jalvidor.user.R;

public class GReceiverDetailActivity$$ViewBinder<T extends com.jalvidor.user.view.activity.GReceiverDetailActivity> implements butterknife.ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    target.tvAgentName = finder.castView((android.widget.TextView) finder.findRequiredView(source, R.id.tvAgentName, "field 'tvAgentName'"), R.id.tvAgentName, "field 'tvAgentName'");
    target.tvJobName = finder.castView((android.widget.TextView) finder.findRequiredView(source, R.id.tvJobName, "field 'tvJobName'"), R.id.tvJobName, "field 'tvJobName'");
    target.tvAgentAddress = finder.castView((android.widget.TextView) finder.findRequiredView(source, R.id.tvAgentAddress, "field 'tvAgentAddress'"), R.id.tvAgentAddress, "field 'tvAgentAddress'");
    target.tvReceiverName = finder.castView((android.widget.TextView) finder.findRequiredView(source, R.id.tvReceiverName, "field 'tvReceiverName'"), R.id.tvReceiverName, "field 'tvReceiverName'");
    target.tvProjectName = finder.castView((android.widget.TextView) finder.findRequiredView(source, R.id.tvProjectName, "field 'tvProjectName'"), R.id.tvProjectName, "field 'tvProjectName'");
    // The id dam_transaction maps to the field detailTransactionModel. The cast fails at bind time
    // if the layout puts another class at that id.
    target.detailTransactionModel = finder.castView((com.jalvidor.common.view.widget.DetailTransactionModel) finder.findRequiredView(source, R.id.dam_transaction, "field 'detailTransactionModel'"), R.id.dam_transaction, "field 'detailTransactionModel'");
    // tvContact and tvChoose forward to the same onClick, which tells them apart by their current
    // text, not by id.
    view = finder.findRequiredView(source, R.id.tvContact, "field 'tvContact' and method 'onClick'");
    target.tvContact = finder.castView(view, R.id.tvContact, "field 'tvContact'");
    ((android.view.View) view).setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
      @Override public void doClick(
        android.view.View p0
      ) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tvChoose, "field 'tvChoose' and method 'onClick'");
    target.tvChoose = finder.castView(view, R.id.tvChoose, "field 'tvChoose'");
    ((android.view.View) view).setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
      @Override public void doClick(
        android.view.View p0
      ) {
        target.onClick(p0);
      }
    });
    // This view is looked up only to attach the listener, so the description names just the
    // method.
    view = finder.findRequiredView(source, R.id.tv_check_all_business, "method 'onClick'");
    view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
      @Override public void doClick(
        android.view.View p0
      ) {
        target.onClick(p0);
      }
    });
  }

  /**
   * tv_check_all_business has no field, so nothing is cleared for it.
   */
  @Override public void unbind(T target) {
    target.tvAgentName = null;
    target.tvJobName = null;
    target.tvAgentAddress = null;
    target.tvReceiverName = null;
    target.tvProjectName = null;
    target.detailTransactionModel = null;
    target.tvContact = null;
    target.tvChoose = null;
  }
}
