/*
 * Binds BPersonalOrderDetailActivity's view fields to layout views by id and sends their clicks to
 * its onClick method. bind looks up each required view, casts it to the field's type and stores it
 * on the target. unbind clears the same fields back to null. Five views get debounced click
 * listeners: btn_sure, btn_service, iv_location, rl_driver and iv_tel. All five call the one
 * onClick method, which tells them apart by view id. Because every lookup is required, bind must
 * run after the activity's layout is in place.
 */
package com.jalvidor.user.view.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.jalvidor.common.view.widget.ItemView;
import com.jalvidor.user.R;

/**
 * The binder is generic over subclasses of the activity. It assigns the target's package-private
 * fields directly, so it has to live in the activity's package.
 */
public class BPersonalOrderDetailActivity$$ViewBinder<T extends BPersonalOrderDetailActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // One scratch variable is reused for every lookup. Each setOnClickListener call below applies
    // to whichever view was found just before it, so the find, cast, listen order for each id must
    // be kept together.
    View view;
    // findRequiredView fails with the quoted description if the id is not in the inflated layout.
    // The string only feeds that error message, but every id bound here must exist in the layout.
    view = finder.findRequiredView(source, R.id.iv_head, "field 'ivHead'");
    // castView converts the found view to the field's declared type, here ImageView. A layout view
    // of another class fails at this point rather than later.
    target.ivHead = finder.castView(view, R.id.iv_head, "field 'ivHead'");
    view = finder.findRequiredView(source, R.id.tv_car_approve_status, "field 'tvCarApproveStatus'");
    target.tvCarApproveStatus = finder.castView(view, R.id.tv_car_approve_status, "field 'tvCarApproveStatus'");
    view = finder.findRequiredView(source, R.id.rl_head, "field 'rlHead'");
    target.rlHead = finder.castView(view, R.id.rl_head, "field 'rlHead'");
    view = finder.findRequiredView(source, R.id.tv_name, "field 'tvName'");
    target.tvName = finder.castView(view, R.id.tv_name, "field 'tvName'");
    view = finder.findRequiredView(source, R.id.tv_car_length, "field 'tv_car_length'");
    target.tv_car_length = finder.castView(view, R.id.tv_car_length, "field 'tv_car_length'");
    view = finder.findRequiredView(source, R.id.tv_car_type, "field 'tv_car_type'");
    target.tv_car_type = finder.castView(view, R.id.tv_car_type, "field 'tv_car_type'");
    view = finder.findRequiredView(source, R.id.tv_money, "field 'tv_money'");
    target.tv_money = finder.castView(view, R.id.tv_money, "field 'tv_money'");
    view = finder.findRequiredView(source, R.id.tv_money_name, "field 'tv_money_name'");
    target.tv_money_name = finder.castView(view, R.id.tv_money_name, "field 'tv_money_name'");
    view = finder.findRequiredView(source, R.id.item_order_id, "field 'itemOrderId'");
    target.itemOrderId = finder.castView(view, R.id.item_order_id, "field 'itemOrderId'");
    view = finder.findRequiredView(source, R.id.item_from_time_beg, "field 'itemFromTimeBeg'");
    target.itemFromTimeBeg = finder.castView(view, R.id.item_from_time_beg, "field 'itemFromTimeBeg'");
    view = finder.findRequiredView(source, R.id.item_from_address, "field 'itemFromAddress'");
    target.itemFromAddress = finder.castView(view, R.id.item_from_address, "field 'itemFromAddress'");
    view = finder.findRequiredView(source, R.id.item_to_address, "field 'itemToAddress'");
    target.itemToAddress = finder.castView(view, R.id.item_to_address, "field 'itemToAddress'");
    view = finder.findRequiredView(source, R.id.item_goods_info, "field 'itemGoodsInfo'");
    target.itemGoodsInfo = finder.castView(view, R.id.item_goods_info, "field 'itemGoodsInfo'");
    view = finder.findRequiredView(source, R.id.item_vehicle_require, "field 'itemVehicleRequire'");
    target.itemVehicleRequire = finder.castView(view, R.id.item_vehicle_require, "field 'itemVehicleRequire'");
    view = finder.findRequiredView(source, R.id.item_expect_price, "field 'itemExpectPrice'");
    target.itemExpectPrice = finder.castView(view, R.id.item_expect_price, "field 'itemExpectPrice'");
    view = finder.findRequiredView(source, R.id.item_remark, "field 'itemRemark'");
    target.itemRemark = finder.castView(view, R.id.item_remark, "field 'itemRemark'");
    view = finder.findRequiredView(source, R.id.item_payamount, "field 'item_payamount'");
    target.item_payamount = finder.castView(view, R.id.item_payamount, "field 'item_payamount'");
    // For views that carry a click handler, the description names both the field and onClick. A
    // missing btn_sure therefore reports both bindings that depend on it.
    view = finder.findRequiredView(source, R.id.btn_sure, "field 'btn_sure' and method 'onClick'");
    target.btn_sure = finder.castView(view, R.id.btn_sure, "field 'btn_sure'");
    // ButterKnife's debouncing listener drops a repeat click that arrives before the current one
    // has been handled. A quick double tap therefore does not run onClick twice.
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(View clickedView) {
          // The clicked view is passed on so the activity's onClick can switch on its id.
          target.onClick(clickedView);
        }
      });
    view = finder.findRequiredView(source, R.id.btn_service, "field 'btn_service' and method 'onClick'");
    target.btn_service = finder.castView(view, R.id.btn_service, "field 'btn_service'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(View clickedView) {
          target.onClick(clickedView);
        }
      });
    view = finder.findRequiredView(source, R.id.iv_location, "field 'iv_location' and method 'onClick'");
    target.iv_location = finder.castView(view, R.id.iv_location, "field 'iv_location'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(View clickedView) {
          target.onClick(clickedView);
        }
      });
    view = finder.findRequiredView(source, R.id.rl_arrange_topview, "field 'rl_arrange_topview'");
    target.rl_arrange_topview = finder.castView(view, R.id.rl_arrange_topview, "field 'rl_arrange_topview'");
    view = finder.findRequiredView(source, R.id.rl_status_arrange, "field 'rl_status_arrange'");
    target.rl_status_arrange = finder.castView(view, R.id.rl_status_arrange, "field 'rl_status_arrange'");
    view = finder.findRequiredView(source, R.id.top_bg, "field 'top_bg'");
    target.top_bg = finder.castView(view, R.id.top_bg, "field 'top_bg'");
    // The whole driver row is clickable, not only an icon. A tap there reaches onClick with
    // R.id.rl_driver.
    view = finder.findRequiredView(source, R.id.rl_driver, "field 'rl_driver' and method 'onClick'");
    target.rl_driver = finder.castView(view, R.id.rl_driver, "field 'rl_driver'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(View clickedView) {
          target.onClick(clickedView);
        }
      });
    view = finder.findRequiredView(source, R.id.tv_priceInfo, "field 'tv_priceInfo'");
    target.tv_priceInfo = finder.castView(view, R.id.tv_priceInfo, "field 'tv_priceInfo'");
    view = finder.findRequiredView(source, R.id.tv_price, "field 'tvPrice'");
    target.tvPrice = finder.castView(view, R.id.tv_price, "field 'tvPrice'");
    view = finder.findRequiredView(source, R.id.tv_content, "field 'tv_content'");
    target.tv_content = finder.castView(view, R.id.tv_content, "field 'tv_content'");
    view = finder.findRequiredView(source, R.id.ll_price_info, "field 'll_price_info'");
    target.ll_price_info = finder.castView(view, R.id.ll_price_info, "field 'll_price_info'");
    view = finder.findRequiredView(source, R.id.iv_tel, "field 'iv_tel' and method 'onClick'");
    target.iv_tel = finder.castView(view, R.id.iv_tel, "field 'iv_tel'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(View clickedView) {
          target.onClick(clickedView);
        }
      });
    view = finder.findRequiredView(source, R.id.tv_reason_cancle, "field 'tv_reason_cancle'");
    target.tv_reason_cancle = finder.castView(view, R.id.tv_reason_cancle, "field 'tv_reason_cancle'");
  }

  /**
   * unbind clears exactly the fields that bind set, so the activity stops holding references to
   * these views.
   */
  @Override
  public void unbind(T target) {
    // Any code in the activity that reads these fields after unbind sees null.
    target.ivHead = null;
    target.tvCarApproveStatus = null;
    target.rlHead = null;
    target.tvName = null;
    target.tv_car_length = null;
    target.tv_car_type = null;
    target.tv_money = null;
    target.tv_money_name = null;
    target.itemOrderId = null;
    target.itemFromTimeBeg = null;
    target.itemFromAddress = null;
    target.itemToAddress = null;
    target.itemGoodsInfo = null;
    target.itemVehicleRequire = null;
    target.itemExpectPrice = null;
    target.itemRemark = null;
    target.item_payamount = null;
    target.btn_sure = null;
    target.btn_service = null;
    target.iv_location = null;
    target.rl_arrange_topview = null;
    target.rl_status_arrange = null;
    target.top_bg = null;
    target.rl_driver = null;
    target.tv_priceInfo = null;
    target.tvPrice = null;
    target.tv_content = null;
    target.ll_price_info = null;
    target.iv_tel = null;
    target.tv_reason_cancle = null;
  }
}
