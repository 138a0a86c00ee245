/*
 * Connects GSenderDetailActivity's header and detail views to the layout, and sends taps on the
 * contact, choose and view-all-transactions controls to its onClick. bind casts each required view
 * into its field and attaches a debouncing listener wherever a click is handled. unbind clears the
 * eight fields again.
 */
package com.jalvidor.user.view.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.jalvidor.common.view.widget.DetailTransactionModel;
import com.jalvidor.user.R;

public class GSenderDetailActivity$$ViewBinder<T extends GSenderDetailActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails with the quoted description if the id is missing; castView casts to
    // the field's declared type, so a layout element of another type also fails here.
    target.tvAgentName = finder.castView((View) finder.findRequiredView(source, R.id.tvAgentName, "field 'tvAgentName'"), R.id.tvAgentName, "field 'tvAgentName'");
    target.tvJobName = finder.castView((View) finder.findRequiredView(source, R.id.tvJobName, "field 'tvJobName'"), R.id.tvJobName, "field 'tvJobName'");
    target.tvAgentAddress = finder.castView((View) finder.findRequiredView(source, R.id.tvAgentAddress, "field 'tvAgentAddress'"), R.id.tvAgentAddress, "field 'tvAgentAddress'");
    // The field name differs from its id, dam_transaction; the quoted string only labels error
    // messages.
    target.detailTransactionModel = finder.castView((View) finder.findRequiredView(source, R.id.dam_transaction, "field 'detailTransactionModel'"), R.id.dam_transaction, "field 'detailTransactionModel'");
    target.tvProjectName = finder.castView((View) finder.findRequiredView(source, R.id.tvProjectName, "field 'tvProjectName'"), R.id.tvProjectName, "field 'tvProjectName'");
    view = finder.findRequiredView(source, R.id.tvContact, "field 'tvContact' and method 'onClick'");
    target.tvContact = finder.castView(view, R.id.tvContact, "field 'tvContact'");
    // Both buttons share one handler, and onClick tells them apart by their current text as well
    // as their id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = finder.findRequiredView(source, R.id.tvChoose, "field 'tvChoose' and method 'onClick'");
    target.tvChoose = finder.castView(view, R.id.tvChoose, "field 'tvChoose'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.ivHead = finder.castView((View) finder.findRequiredView(source, R.id.iv_head, "field 'ivHead'"), R.id.iv_head, "field 'ivHead'");
    // This view gets a click handler but no field, so unbind has nothing of it to clear.
    view = finder.findRequiredView(source, R.id.tv_check_all_business, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  /**
   * Clears exactly the fields set in bind; the listeners remain on the views.
   */
  @Override
  public void unbind(T target) {
    target.tvAgentName = null;
    target.tvJobName = null;
    target.tvAgentAddress = null;
    target.detailTransactionModel = null;
    target.tvProjectName = null;
    target.tvContact = null;
    target.tvChoose = null;
    target.ivHead = null;
  }
}
