/*
 * Attaches CPerfectInfoActivity's view fields to its layout and clears them again. bind finds each
 * required id in source through the Finder, casts the view to the field's type and stores it on
 * target; unbind sets every one of those fields back to null. Twelve of the 31 views get a
 * debouncing click listener, and each listener forwards to the same target.onClick(View), so that
 * method has to tell the views apart by the view it receives. btn_confirmOrder is bound but gets
 * no listener here. The fields hold views only between bind and unbind.
 */
package com.jalvidor.user.view.activity;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.jalvidor.user.R;

public class CPerfectInfoActivity$$ViewBinder<T extends CPerfectInfoActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * source is where the views are looked up, either the activity or a root view depending on the
   * Finder. Each lookup passes a description string that ends up in the error message. A missing
   * id throws at that lookup, so every field after it stays unset.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // A single local is reused for every lookup, so each setOnClickListener must come right after
    // its own findRequiredView, before the next lookup overwrites view.
    View view;
    view = finder.findRequiredView(source, R.id.btn_confirmOrder, "field 'btn_confirmOrder'");
    // castView checks the found view against the field's declared type. A layout whose
    // btn_confirmOrder id is a different widget class fails here during bind, not at first use.
    target.btn_confirmOrder = finder.castView(view, R.id.btn_confirmOrder, "field 'btn_confirmOrder'");
    view = finder.findRequiredView(source, R.id.zhuchang, "field 'zhuchang' and method 'onClick'");
    target.zhuchang = finder.castView(view, R.id.zhuchang, "field 'zhuchang'");
    // DebouncingOnClickListener ignores a click that arrives before the main looper has re-enabled
    // clicking after the previous one, then calls doClick. target is final so the anonymous class
    // can capture it.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = finder.findRequiredView(source, R.id.receiving_party, "field 'receiving_party' and method 'onClick'");
    target.receiving_party = finder.castView(view, R.id.receiving_party, "field 'receiving_party'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = finder.findRequiredView(source, R.id.consignee, "field 'consignee' and method 'onClick'");
    target.consignee = finder.castView(view, R.id.consignee, "field 'consignee'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View v) {
        target.onClick(v);
      }
    });
    // oilcar and payment are only stored; no listener is attached to them.
    view = finder.findRequiredView(source, R.id.oilcar, "field 'oilcar'");
    target.oilcar = finder.castView(view, R.id.oilcar, "field 'oilcar'");
    view = finder.findRequiredView(source, R.id.payment, "field 'payment'");
    target.payment = finder.castView(view, R.id.payment, "field 'payment'");
    view = finder.findRequiredView(source, R.id.rl_root, "field 'rl_root'");
    target.rl_root = finder.castView(view, R.id.rl_root, "field 'rl_root'");
    view = finder.findRequiredView(source, R.id.prepay_type, "field 'prepay_type' and method 'onClick'");
    target.prepay_type = finder.castView(view, R.id.prepay_type, "field 'prepay_type'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = finder.findRequiredView(source, R.id.final_payType, "field 'final_payType' and method 'onClick'");
    target.final_payType = finder.castView(view, R.id.final_payType, "field 'final_payType'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = finder.findRequiredView(source, R.id.sendGoodCheck, "field 'sendGoodCheck'");
    target.sendGoodCheck = finder.castView(view, R.id.sendGoodCheck, "field 'sendGoodCheck'");
    view = finder.findRequiredView(source, R.id.noScrListView, "field 'noScrListView'");
    target.noScrListView = finder.castView(view, R.id.noScrListView, "field 'noScrListView'");
    view = finder.findRequiredView(source, R.id.pay_total, "field 'pay_total' and method 'onClick'");
    target.pay_total = finder.castView(view, R.id.pay_total, "field 'pay_total'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = finder.findRequiredView(source, R.id.itemStart, "field 'itemStart' and method 'onClick'");
    target.itemStart = finder.castView(view, R.id.itemStart, "field 'itemStart'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = finder.findRequiredView(source, R.id.editStart, "field 'editStart'");
    target.editStart = finder.castView(view, R.id.editStart, "field 'editStart'");
    view = finder.findRequiredView(source, R.id.itemEnd, "field 'itemEnd' and method 'onClick'");
    target.itemEnd = finder.castView(view, R.id.itemEnd, "field 'itemEnd'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = finder.findRequiredView(source, R.id.editEnd, "field 'editEnd'");
    target.editEnd = finder.castView(view, R.id.editEnd, "field 'editEnd'");
    view = finder.findRequiredView(source, R.id.startOftenAddressTv, "field 'startOftenAddressTv' and method 'onClick'");
    target.startOftenAddressTv = finder.castView(view, R.id.startOftenAddressTv, "field 'startOftenAddressTv'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = finder.findRequiredView(source, R.id.endOftenAddressTv, "field 'endOftenAddressTv' and method 'onClick'");
    target.endOftenAddressTv = finder.castView(view, R.id.endOftenAddressTv, "field 'endOftenAddressTv'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View v) {
        target.onClick(v);
      }
    });
    // vLine2 and vLine take the View returned by the lookup directly, with no castView, so these
    // fields accept a plain View.
    view = finder.findRequiredView(source, R.id.v_line2, "field 'vLine2'");
    target.vLine2 = view;
    view = finder.findRequiredView(source, R.id.v_line, "field 'vLine'");
    target.vLine = view;
    view = finder.findRequiredView(source, R.id.appoint, "field 'appoint' and method 'onClick'");
    target.appoint = finder.castView(view, R.id.appoint, "field 'appoint'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_zhuanghuo, "field 'tv_zhuanghuo'");
    target.tv_zhuanghuo = finder.castView(view, R.id.tv_zhuanghuo, "field 'tv_zhuanghuo'");
    view = finder.findRequiredView(source, R.id.iv_addFrom, "field 'iv_addFrom'");
    target.iv_addFrom = finder.castView(view, R.id.iv_addFrom, "field 'iv_addFrom'");
    view = finder.findRequiredView(source, R.id.tv_xiehuo, "field 'tv_xiehuo'");
    target.tv_xiehuo = finder.castView(view, R.id.tv_xiehuo, "field 'tv_xiehuo'");
    view = finder.findRequiredView(source, R.id.iv_addTo, "field 'iv_addTo'");
    target.iv_addTo = finder.castView(view, R.id.iv_addTo, "field 'iv_addTo'");
    // The two recycler views are only stored; no adapter or layout manager is set on them here.
    view = finder.findRequiredView(source, R.id.from_recycler_view, "field 'from_recycler_view'");
    target.from_recycler_view = finder.castView(view, R.id.from_recycler_view, "field 'from_recycler_view'");
    view = finder.findRequiredView(source, R.id.to_recycler_view, "field 'to_recycler_view'");
    target.to_recycler_view = finder.castView(view, R.id.to_recycler_view, "field 'to_recycler_view'");
    // tv_protocol is the last view given a click listener. The three views after it are stored
    // only.
    view = finder.findRequiredView(source, R.id.tv_protocol, "field 'tv_protocol' and method 'onClick'");
    target.tv_protocol = finder.castView(view, R.id.tv_protocol, "field 'tv_protocol'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = finder.findRequiredView(source, R.id.final_cash, "field 'final_cash'");
    target.final_cash = finder.castView(view, R.id.final_cash, "field 'final_cash'");
    view = finder.findRequiredView(source, R.id.final_oilcar, "field 'final_oilcar'");
    target.final_oilcar = finder.castView(view, R.id.final_oilcar, "field 'final_oilcar'");
    view = finder.findRequiredView(source, R.id.ll_linear, "field 'll_linear'");
    target.ll_linear = finder.castView(view, R.id.ll_linear, "field 'll_linear'");
  }

  /**
   * Sets each field bound above back to null so target keeps no view references. The click
   * listeners are not removed and stay on the views themselves.
   */
  @Override public void unbind(T target) {
    target.btn_confirmOrder = null;
    target.zhuchang = null;
    target.receiving_party = null;
    target.consignee = null;
    target.oilcar = null;
    target.payment = null;
    target.rl_root = null;
    target.prepay_type = null;
    target.final_payType = null;
    target.sendGoodCheck = null;
    target.noScrListView = null;
    target.pay_total = null;
    target.itemStart = null;
    target.editStart = null;
    target.itemEnd = null;
    target.editEnd = null;
    target.startOftenAddressTv = null;
    target.endOftenAddressTv = null;
    target.vLine2 = null;
    target.vLine = null;
    target.appoint = null;
    target.tv_zhuanghuo = null;
    target.iv_addFrom = null;
    target.tv_xiehuo = null;
    target.iv_addTo = null;
    target.from_recycler_view = null;
    target.to_recycler_view = null;
    target.tv_protocol = null;
    target.final_cash = null;
    target.final_oilcar = null;
    target.ll_linear = null;
  }
}
