/*
 * Connects the views of GEnterpriseDetailActivity for ButterKnife. bind looks up each required
 * view by id in the source, casts it into the matching field of the target, and sends clicks on
 * four of those views through debounced listeners to target.onClick. unbind later clears the eight
 * field references. The two check-all views get a listener but no field.
 */
package com.jalvidor.user.view.activity;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.jalvidor.common.view.widget.DetailAssessModel;
import com.jalvidor.common.view.widget.DetailTransactionModel;
import com.jalvidor.common.view.widget.ItemView;
import com.jalvidor.user.R;

public class GEnterpriseDetailActivity$$ViewBinder<T extends GEnterpriseDetailActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails when the id is absent from the source, and the quoted text names the
    // field so the error points at it. castView then turns the found View into the field's
    // declared type, here a TextView.
    view = finder.findRequiredView(source, R.id.tvAgentName, "field 'tvAgentName'");
    target.tvAgentName = finder.castView(view, R.id.tvAgentName, "field 'tvAgentName'");
    view = finder.findRequiredView(source, R.id.tvJobName, "field 'tvJobName'");
    target.tvJobName = finder.castView(view, R.id.tvJobName, "field 'tvJobName'");
    view = finder.findRequiredView(source, R.id.tvAgentAddress, "field 'tvAgentAddress'");
    target.tvAgentAddress = finder.castView(view, R.id.tvAgentAddress, "field 'tvAgentAddress'");
    view = finder.findRequiredView(source, R.id.itemCompanyName, "field 'itemCompanyName'");
    target.itemCompanyName = finder.castView(view, R.id.itemCompanyName, "field 'itemCompanyName'");
    // The field names in the messages differ from the ids (dam_assess becomes detailAssessModel),
    // so a search for a field name finds its id here.
    view = finder.findRequiredView(source, R.id.dam_assess, "field 'detailAssessModel'");
    target.detailAssessModel = finder.castView(view, R.id.dam_assess, "field 'detailAssessModel'");
    view = finder.findRequiredView(source, R.id.dam_transaction, "field 'detailTransactionModel'");
    target.detailTransactionModel = finder.castView(view, R.id.dam_transaction, "field 'detailTransactionModel'");
    view = finder.findRequiredView(source, R.id.tvContact, "field 'tvContact' and method 'onClick'");
    target.tvContact = finder.castView(view, R.id.tvContact, "field 'tvContact'");
    // DebouncingOnClickListener ignores a click that arrives right after an earlier one, so a
    // quick double tap calls target.onClick once. All four listeners call the same onClick, which
    // tells the views apart by id.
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
    // tv_check_all_assess and tv_check_all_business have only a click method and no field, which
    // is why unbind has nothing to clear for them.
    view = finder.findRequiredView(source, R.id.tv_check_all_assess, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_check_all_business, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  public void unbind(T target) {
    // Only the field references are set to null. The click listeners set in bind stay attached to
    // the views themselves.
    target.tvAgentName = null;
    target.tvJobName = null;
    target.tvAgentAddress = null;
    target.itemCompanyName = null;
    target.detailAssessModel = null;
    target.detailTransactionModel = null;
    target.tvContact = null;
    target.tvChoose = null;
  }
}
