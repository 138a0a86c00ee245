/*
 * Connects the quote-list activity's view fields to their layout ids and sends clicks on three of
 * those views to the activity's onClick. bind looks up each id with findRequiredView, casts the
 * view to the field's type and stores it. unbind nulls the same twelve fields. Every lookup is
 * required, so each id must exist in the inflated layout when bind runs.
 */
package com.jalvidor.user.view.activity;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.velmelin.baselib.refreshlayout.ABRefreshLayout;
import com.jalvidor.user.R;

public class CQuotedPriceActivity$$ViewBinder<T extends CQuotedPriceActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // One local is reused for every lookup. The string argument only names the field, for the
    // error raised when a view is missing.
    View view;
    view = finder.findRequiredView(source, R.id.rl_refresh, "field 'mRefreshLayout'");
    target.mRefreshLayout = finder.castView(view, R.id.rl_refresh, "field 'mRefreshLayout'");
    view = finder.findRequiredView(source, R.id.rv_recyclerview, "field 'recyclerView'");
    target.recyclerView = finder.castView(view, R.id.rv_recyclerview, "field 'recyclerView'");
    view = finder.findRequiredView(source, R.id.tv_from_province_city, "field 'tvFromProvinceCity'");
    target.tvFromProvinceCity = finder.castView(view, R.id.tv_from_province_city, "field 'tvFromProvinceCity'");
    view = finder.findRequiredView(source, R.id.tv_to_province_city, "field 'tvToProvinceCity'");
    target.tvToProvinceCity = finder.castView(view, R.id.tv_to_province_city, "field 'tvToProvinceCity'");
    // The description names both the field and the method because this view also gets a click
    // listener below. The same pattern repeats for findCar and goods_info.
    view = finder.findRequiredView(source, R.id.tv_cancel, "field 'tvCancel' and method 'onClick'");
    target.tvCancel = finder.castView(view, R.id.tv_cancel, "field 'tvCancel'");
    // DebouncingOnClickListener collapses rapid repeated taps into one onClick call, so a double
    // tap does not open two dialogs or screens.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    view = finder.findRequiredView(source, R.id.findCar, "field 'findCar' and method 'onClick'");
    target.findCar = finder.castView(view, R.id.findCar, "field 'findCar'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    view = finder.findRequiredView(source, R.id.goods_info, "field 'goods_info' and method 'onClick'");
    target.goods_info = finder.castView(view, R.id.goods_info, "field 'goods_info'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    // The remaining five views are only stored and get no listener.
    view = finder.findRequiredView(source, R.id.orderType, "field 'orderType'");
    target.orderType = finder.castView(view, R.id.orderType, "field 'orderType'");
    view = finder.findRequiredView(source, R.id.ll_buttons, "field 'll_buttons'");
    target.ll_buttons = finder.castView(view, R.id.ll_buttons, "field 'll_buttons'");
    view = finder.findRequiredView(source, R.id.rl_agent, "field 'rl_agent'");
    target.rl_agent = finder.castView(view, R.id.rl_agent, "field 'rl_agent'");
    view = finder.findRequiredView(source, R.id.tv_bidInfo, "field 'tv_bidInfo'");
    target.tv_bidInfo = finder.castView(view, R.id.tv_bidInfo, "field 'tv_bidInfo'");
    view = finder.findRequiredView(source, R.id.iv_jt, "field 'iv_jt'");
    target.iv_jt = finder.castView(view, R.id.iv_jt, "field 'iv_jt'");
  }

  /**
   * Clears exactly the fields that bind set, so the activity drops its view references. Listeners
   * already attached to the views are left in place.
   */
  @Override
  public void unbind(T target) {
    target.mRefreshLayout = null;
    target.recyclerView = null;
    target.tvFromProvinceCity = null;
    target.tvToProvinceCity = null;
    target.tvCancel = null;
    target.findCar = null;
    target.goods_info = null;
    target.orderType = null;
    target.ll_buttons = null;
    target.rl_agent = null;
    target.tv_bidInfo = null;
    target.iv_jt = null;
  }
}
