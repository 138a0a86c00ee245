/*
 * Fills a driver-detail activity's view fields from its layout and sends the clicks of many of
 * those views to the activity's single onClick. bind looks up each id in source through the
 * Finder, casts the view to the field's declared type and stores it on the target. For clickable
 * ids it then attaches a DebouncingOnClickListener that forwards to target.onClick. unbind sets
 * the same fields back to null, so bind must run before anything reads them, and they are null
 * again after unbind.
 */
package com.jalvidor.user.view.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.jalvidor.common.view.widget.CarSourceDetailEmptyView;
import com.jalvidor.common.view.widget.DetailAssessModel;
import com.jalvidor.common.view.widget.DetailTransactionModel;
import com.jalvidor.common.view.widget.DriverCarsInfoView;
import com.jalvidor.common.view.widget.ItemView;
import com.jalvidor.user.R;

/**
 * The type parameter lets the binder serve GDriverDetailActivity or any subclass, since it only
 * writes the inherited fields and calls the inherited onClick.
 */
public class GDriverDetailActivity$$ViewBinder<T extends GDriverDetailActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * findRequiredView fails with an error naming the quoted field or method when an id is absent
   * from source, so every id listed here must exist in the layout being bound.
   */
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // One local is reused for every lookup, so each setOnClickListener call must come right after
    // its own lookup and before the next one replaces the value.
    View view;
    view = finder.findRequiredView(source, R.id.dam_assess, "field 'detailAssessModel'");
    // castView checks the found view against the field's declared type, so a mismatch between the
    // layout and the field shows up here at bind time rather than later at first use.
    target.detailAssessModel = finder.castView(view, R.id.dam_assess, "field 'detailAssessModel'");
    view = finder.findRequiredView(source, R.id.dam_transaction, "field 'detailTransactionModel'");
    target.detailTransactionModel = finder.castView(view, R.id.dam_transaction, "field 'detailTransactionModel'");
    view = finder.findRequiredView(source, R.id.tv_licence_plate, "field 'tvLicencePlate'");
    target.tvLicencePlate = finder.castView(view, R.id.tv_licence_plate, "field 'tvLicencePlate'");
    view = finder.findRequiredView(source, R.id.tv_car_status, "field 'tvCarStatus'");
    target.tvCarStatus = finder.castView(view, R.id.tv_car_status, "field 'tvCarStatus'");
    view = finder.findRequiredView(source, R.id.tv_car_length, "field 'tvCarLength'");
    target.tvCarLength = finder.castView(view, R.id.tv_car_length, "field 'tvCarLength'");
    view = finder.findRequiredView(source, R.id.tv_car_type, "field 'tvCarType'");
    target.tvCarType = finder.castView(view, R.id.tv_car_type, "field 'tvCarType'");
    view = finder.findRequiredView(source, R.id.tv_car_approve_status, "field 'tvCarApproveStatus'");
    target.tvCarApproveStatus = finder.castView(view, R.id.tv_car_approve_status, "field 'tvCarApproveStatus'");
    view = finder.findRequiredView(source, R.id.tv_car_description, "field 'tv_car_description'");
    target.tv_car_description = finder.castView(view, R.id.tv_car_description, "field 'tv_car_description'");
    // The description names both a field and a method because this view is stored on the target
    // and also wired to the click handler.
    view = finder.findRequiredView(source, R.id.iv_head, "field 'iv_head' and method 'onClick'");
    target.iv_head = finder.castView(view, R.id.iv_head, "field 'iv_head'");
    // The debouncing listener filters out rapid repeat clicks before calling doClick, so a double
    // tap does not run the handler twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Every wired view goes to the same target.onClick, which tells them apart by view id, so
        // an id added here also needs a case there.
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_car_volume, "field 'tvCarVolume'");
    target.tvCarVolume = finder.castView(view, R.id.tv_car_volume, "field 'tvCarVolume'");
    view = finder.findRequiredView(source, R.id.placeOrder, "field 'placeOrder' and method 'onClick'");
    target.placeOrder = finder.castView(view, R.id.placeOrder, "field 'placeOrder'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tvDriverDetailCall, "field 'tvDriverDetailCall' and method 'onClick'");
    target.tvDriverDetailCall = finder.castView(view, R.id.tvDriverDetailCall, "field 'tvDriverDetailCall'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.viewLine2, "field 'viewLine2'");
    // The field is declared as plain View, so the found view is assigned directly with no cast.
    target.viewLine2 = view;
    view = finder.findRequiredView(source, R.id.rlContact1, "field 'rlContact1'");
    target.rlContact1 = finder.castView(view, R.id.rlContact1, "field 'rlContact1'");
    view = finder.findRequiredView(source, R.id.viewLine1, "field 'viewLine1'");
    target.viewLine1 = view;
    view = finder.findRequiredView(source, R.id.rlContact2, "field 'rlContact2'");
    target.rlContact2 = finder.castView(view, R.id.rlContact2, "field 'rlContact2'");
    view = finder.findRequiredView(source, R.id.tvDriverName, "field 'tvDriverName'");
    target.tvDriverName = finder.castView(view, R.id.tvDriverName, "field 'tvDriverName'");
    view = finder.findRequiredView(source, R.id.tvProjectNum, "field 'tvProjectNum'");
    target.tvProjectNum = finder.castView(view, R.id.tvProjectNum, "field 'tvProjectNum'");
    view = finder.findRequiredView(source, R.id.tvProjectName, "field 'tvProjectName'");
    target.tvProjectName = finder.castView(view, R.id.tvProjectName, "field 'tvProjectName'");
    view = finder.findRequiredView(source, R.id.authentication_datum, "field 'authentication_datum' and method 'onClick'");
    target.authentication_datum = finder.castView(view, R.id.authentication_datum, "field 'authentication_datum'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.authentication_datum_foot, "field 'authentication_datum_foot' and method 'onClick'");
    target.authentication_datum_foot = finder.castView(view, R.id.authentication_datum_foot, "field 'authentication_datum_foot'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_car_weight, "field 'tvCarWeight'");
    target.tvCarWeight = finder.castView(view, R.id.tv_car_weight, "field 'tvCarWeight'");
    view = finder.findRequiredView(source, R.id.tvIdleStart, "field 'tvIdleStart'");
    target.tvIdleStart = finder.castView(view, R.id.tvIdleStart, "field 'tvIdleStart'");
    view = finder.findRequiredView(source, R.id.tvIdleEnd, "field 'tvIdleEnd'");
    target.tvIdleEnd = finder.castView(view, R.id.tvIdleEnd, "field 'tvIdleEnd'");
    view = finder.findRequiredView(source, R.id.tvIdleWeight, "field 'tvIdleWeight'");
    target.tvIdleWeight = finder.castView(view, R.id.tvIdleWeight, "field 'tvIdleWeight'");
    view = finder.findRequiredView(source, R.id.tvIdleTimeEnd, "field 'tvIdleTimeEnd'");
    target.tvIdleTimeEnd = finder.castView(view, R.id.tvIdleTimeEnd, "field 'tvIdleTimeEnd'");
    view = finder.findRequiredView(source, R.id.tvIdleRemark, "field 'tvIdleRemark'");
    target.tvIdleRemark = finder.castView(view, R.id.tvIdleRemark, "field 'tvIdleRemark'");
    view = finder.findRequiredView(source, R.id.LLIdleInfo, "field 'LLIdleInfo'");
    target.LLIdleInfo = finder.castView(view, R.id.LLIdleInfo, "field 'LLIdleInfo'");
    view = finder.findRequiredView(source, R.id.detail_empty_view, "field 'carSourceDetailEmptyView'");
    target.carSourceDetailEmptyView = finder.castView(view, R.id.detail_empty_view, "field 'carSourceDetailEmptyView'");
    view = finder.findRequiredView(source, R.id.DriverCarsInfoView, "field 'driverCarsInfoView'");
    target.driverCarsInfoView = finder.castView(view, R.id.DriverCarsInfoView, "field 'driverCarsInfoView'");
    // This view and the next three are only wired for clicks and stored in no field, which is why
    // unbind has nothing to clear for them.
    view = finder.findRequiredView(source, R.id.tv_check_all_assess, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_check_all_business, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.iv_location, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tvCheckDriverProject, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  /**
   * Nulls exactly the fields that bind assigned. The click listeners stay attached to the views,
   * but the fields stop pointing at them.
   */
  @Override
  public void unbind(T target) {
    target.detailAssessModel = null;
    target.detailTransactionModel = null;
    target.tvLicencePlate = null;
    target.tvCarStatus = null;
    target.tvCarLength = null;
    target.tvCarType = null;
    target.tvCarApproveStatus = null;
    target.tv_car_description = null;
    target.iv_head = null;
    target.tvCarVolume = null;
    target.placeOrder = null;
    target.tvDriverDetailCall = null;
    target.viewLine2 = null;
    target.rlContact1 = null;
    target.viewLine1 = null;
    target.rlContact2 = null;
    target.tvDriverName = null;
    target.tvProjectNum = null;
    target.tvProjectName = null;
    target.authentication_datum = null;
    target.authentication_datum_foot = null;
    target.tvCarWeight = null;
    target.tvIdleStart = null;
    target.tvIdleEnd = null;
    target.tvIdleWeight = null;
    target.tvIdleTimeEnd = null;
    target.tvIdleRemark = null;
    target.LLIdleInfo = null;
    target.carSourceDetailEmptyView = null;
    target.driverCarsInfoView = null;
  }
}
