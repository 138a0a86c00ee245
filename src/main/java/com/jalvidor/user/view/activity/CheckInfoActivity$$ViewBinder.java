/*
 * Attaches each view field of the check-info screen to the matching view found in a layout source,
 * and later detaches them. bind looks up each id in turn as a required view, casts it to the type
 * of the field it is stored in, and assigns it straight onto the target. unbind sets the same
 * fields back to null, so the target stops holding references to those views. bind must run before
 * the target reads any of these fields. After unbind the fields read as null until bind runs
 * again.
 */
package com.jalvidor.user.view.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.jalvidor.common.view.widget.ItemView;
import com.jalvidor.common.view.widget.NoScrollListView;
import com.jalvidor.common.view.widget.StateButton;
import com.jalvidor.user.R;

/**
 * The type bound ties this binder to CheckInfoActivity, and being in the same package lets it
 * write that class's package-private view fields directly.
 */
public class CheckInfoActivity$$ViewBinder<T extends com.jalvidor.user.view.activity.CheckInfoActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // One local is reused for every lookup and holds each view only until it has been cast and
    // stored.
    View view;
    // findRequiredView rejects an id that the source does not contain instead of handing back
    // null, so a layout without project_name stops binding at this first field; the quoted
    // description names the field in that report.
    view = finder.findRequiredView(source, R.id.project_name, "field 'projectName'");
    // castView returns the type the assignment expects, here ItemView, so a view of another widget
    // class under this id is rejected at the cast rather than failing later in the activity.
    target.projectName = finder.castView(view, R.id.project_name, "field 'projectName'");
    view = finder.findRequiredView(source, R.id.follow_plan, "field 'followPlan'");
    target.followPlan = finder.castView(view, R.id.follow_plan, "field 'followPlan'");
    view = finder.findRequiredView(source, R.id.zhuchang, "field 'zhuchang'");
    target.zhuchang = finder.castView(view, R.id.zhuchang, "field 'zhuchang'");
    view = finder.findRequiredView(source, R.id.fromaddress, "field 'fromaddress'");
    target.fromaddress = finder.castView(view, R.id.fromaddress, "field 'fromaddress'");
    view = finder.findRequiredView(source, R.id.consignee, "field 'consignee'");
    target.consignee = finder.castView(view, R.id.consignee, "field 'consignee'");
    view = finder.findRequiredView(source, R.id.toAddress, "field 'toAddress'");
    target.toAddress = finder.castView(view, R.id.toAddress, "field 'toAddress'");
    view = finder.findRequiredView(source, R.id.goods_info, "field 'goodsInfo'");
    target.goodsInfo = finder.castView(view, R.id.goods_info, "field 'goodsInfo'");
    view = finder.findRequiredView(source, R.id.car_demand, "field 'carDemand'");
    target.carDemand = finder.castView(view, R.id.car_demand, "field 'carDemand'");
    view = finder.findRequiredView(source, R.id.dispatcher, "field 'dispatcher'");
    target.dispatcher = finder.castView(view, R.id.dispatcher, "field 'dispatcher'");
    view = finder.findRequiredView(source, R.id.remarks, "field 'remarks'");
    target.remarks = finder.castView(view, R.id.remarks, "field 'remarks'");
    view = finder.findRequiredView(source, R.id.noticeTime, "field 'noticeTime'");
    target.noticeTime = finder.castView(view, R.id.noticeTime, "field 'noticeTime'");
    // Descriptions always quote the field's own name, whether it is camelCase like projectName or
    // underscored like order_num, so a failure points at the exact field.
    view = finder.findRequiredView(source, R.id.order_num, "field 'order_num'");
    target.order_num = finder.castView(view, R.id.order_num, "field 'order_num'");
    view = finder.findRequiredView(source, R.id.receivingParty, "field 'receivingParty'");
    target.receivingParty = finder.castView(view, R.id.receivingParty, "field 'receivingParty'");
    view = finder.findRequiredView(source, R.id.tv_payType, "field 'tv_payType'");
    target.tv_payType = finder.castView(view, R.id.tv_payType, "field 'tv_payType'");
    view = finder.findRequiredView(source, R.id.tv_pay_total, "field 'tv_pay_total'");
    target.tv_pay_total = finder.castView(view, R.id.tv_pay_total, "field 'tv_pay_total'");
    view = finder.findRequiredView(source, R.id.tv_oilcar, "field 'tv_oilcar'");
    target.tv_oilcar = finder.castView(view, R.id.tv_oilcar, "field 'tv_oilcar'");
    view = finder.findRequiredView(source, R.id.payment, "field 'payment'");
    target.payment = finder.castView(view, R.id.payment, "field 'payment'");
    view = finder.findRequiredView(source, R.id.iv_info, "field 'iv_info'");
    target.iv_info = finder.castView(view, R.id.iv_info, "field 'iv_info'");
    view = finder.findRequiredView(source, R.id.tv_oilType, "field 'tv_oilType'");
    target.tv_oilType = finder.castView(view, R.id.tv_oilType, "field 'tv_oilType'");
    view = finder.findRequiredView(source, R.id.final_payment, "field 'final_payment'");
    target.final_payment = finder.castView(view, R.id.final_payment, "field 'final_payment'");
    view = finder.findRequiredView(source, R.id.tv_finaloilcar, "field 'tv_finaloilcar'");
    target.tv_finaloilcar = finder.castView(view, R.id.tv_finaloilcar, "field 'tv_finaloilcar'");
    view = finder.findRequiredView(source, R.id.final_payType, "field 'final_payType'");
    target.final_payType = finder.castView(view, R.id.final_payType, "field 'final_payType'");
    // The commit button is bound like the others; the click handling is attached by the activity
    // itself, not here.
    view = finder.findRequiredView(source, R.id.btn_commit, "field 'btnCommit'");
    target.btnCommit = finder.castView(view, R.id.btn_commit, "field 'btnCommit'");
    // Both list views are required too, so the layout must contain zhuanghuoListView and
    // xiehuoListView even when they have no rows.
    view = finder.findRequiredView(source, R.id.zhuanghuoListView, "field 'zhuanghuoListView'");
    target.zhuanghuoListView = finder.castView(view, R.id.zhuanghuoListView, "field 'zhuanghuoListView'");
    view = finder.findRequiredView(source, R.id.xiehuoListView, "field 'xiehuoListView'");
    target.xiehuoListView = finder.castView(view, R.id.xiehuoListView, "field 'xiehuoListView'");
    view = finder.findRequiredView(source, R.id.tv_appoint, "field 'tv_appoint'");
    target.tv_appoint = finder.castView(view, R.id.tv_appoint, "field 'tv_appoint'");
  }

  /**
   * Clears exactly the 26 fields that bind assigned, in the same order; no view is changed, only
   * the activity's references to them.
   */
  @Override
  public void unbind(T target) {
    target.projectName = null;
    target.followPlan = null;
    target.zhuchang = null;
    target.fromaddress = null;
    target.consignee = null;
    target.toAddress = null;
    target.goodsInfo = null;
    target.carDemand = null;
    target.dispatcher = null;
    target.remarks = null;
    target.noticeTime = null;
    target.order_num = null;
    target.receivingParty = null;
    target.tv_payType = null;
    target.tv_pay_total = null;
    target.tv_oilcar = null;
    target.payment = null;
    target.iv_info = null;
    target.tv_oilType = null;
    target.final_payment = null;
    target.tv_finaloilcar = null;
    target.final_payType = null;
    target.btnCommit = null;
    target.zhuanghuoListView = null;
    target.xiehuoListView = null;
    target.tv_appoint = null;
  }
}
