/*
 * Binds a CSendProjectActivity's view fields to the views of its layout and routes many of their
 * clicks to a single handler. For each view, bind looks it up by resource id, casts it to the
 * field's declared type and stores it on the target. For many of the views it also attaches a
 * debouncing listener that forwards the click to target.onClick. unbind sets every field that bind
 * assigned back to null, so the activity stops holding the views. bind must run after the layout
 * exists and before any of these fields is read; unbind belongs after the views are no longer
 * needed.
 */
package com.jalvidor.user.view.activity;

import android.view.View;
import android.widget.AutoCompleteTextView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.jalvidor.common.view.widget.ItemView;
import com.jalvidor.common.view.widget.MultiDirectionSlidingDrawer;
import com.jalvidor.common.view.widget.StateButton;
import com.jalvidor.user.R;
import com.jalvidor.user.view.widget.menurecyclerview.SwipeMenuRecyclerView;

/**
 * T is bounded by CSendProjectActivity, so the same binder also serves its subclasses. The binder
 * writes the fields directly from another class, so they must not be private on the activity.
 */
public class CSendProjectActivity$$ViewBinder<T extends com.jalvidor.user.view.activity.CSendProjectActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * finder decides how views are found, and source is the object it searches. Each
   * findRequiredView call throws if the id is absent and uses the quoted text to name the field in
   * the error. A layout that drops any of these ids therefore fails here instead of leaving a
   * field null for later code.
   */
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // One local is reused for every lookup. It is reassigned just before each cast and listener,
    // so each listener attaches to the view found on the line above it.
    View view;
    view = finder.findRequiredView(source, R.id.btn_choice, "field 'btn_choice'");
    // castView checks the found view against the field's type and throws if the layout declares a
    // different widget class. Changing a widget in the layout therefore means changing the field
    // type as well.
    target.btn_choice = finder.castView(view, R.id.btn_choice, "field 'btn_choice'");
    view = finder.findRequiredView(source, R.id.choiceProject, "field 'choiceProject' and method 'onClick'");
    target.choiceProject = finder.castView(view, R.id.choiceProject, "field 'choiceProject'");
    // The debouncing listener drops a click that follows too closely on an earlier debounced
    // click, so a fast double tap reaches onClick once. All the listeners call the same
    // target.onClick, which receives the clicked view to tell them apart.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    view = finder.findRequiredView(source, R.id.follow_plan, "field 'follow_plan' and method 'onClick'");
    target.follow_plan = finder.castView(view, R.id.follow_plan, "field 'follow_plan'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    view = finder.findRequiredView(source, R.id.order_num, "field 'order_num' and method 'onClick'");
    target.order_num = finder.castView(view, R.id.order_num, "field 'order_num'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    view = finder.findRequiredView(source, R.id.creaTime, "field 'creaTime' and method 'onClick'");
    target.creaTime = finder.castView(view, R.id.creaTime, "field 'creaTime'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    view = finder.findRequiredView(source, R.id.startOftenAddressTv, "field 'startOftenAddressTv' and method 'onClick'");
    target.startOftenAddressTv = finder.castView(view, R.id.startOftenAddressTv, "field 'startOftenAddressTv'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    view = finder.findRequiredView(source, R.id.endOftenAddressTv, "field 'endOftenAddressTv' and method 'onClick'");
    target.endOftenAddressTv = finder.castView(view, R.id.endOftenAddressTv, "field 'endOftenAddressTv'");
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
    view = finder.findRequiredView(source, R.id.car_demand, "field 'car_demand' and method 'onClick'");
    target.car_demand = finder.castView(view, R.id.car_demand, "field 'car_demand'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    view = finder.findRequiredView(source, R.id.dispatcher, "field 'dispatcher' and method 'onClick'");
    target.dispatcher = finder.castView(view, R.id.dispatcher, "field 'dispatcher'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    // The layout id here is remarks but the field is iv_remarks. The id decides which view is
    // found, and the error text names the field.
    view = finder.findRequiredView(source, R.id.remarks, "field 'iv_remarks' and method 'onClick'");
    target.iv_remarks = finder.castView(view, R.id.remarks, "field 'iv_remarks'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    view = finder.findRequiredView(source, R.id.itemStart, "field 'itemStart' and method 'onClick'");
    target.itemStart = finder.castView(view, R.id.itemStart, "field 'itemStart'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    // editStart and editEnd are bound without a click listener, so clicks on them never reach
    // target.onClick.
    view = finder.findRequiredView(source, R.id.editStart, "field 'editStart'");
    target.editStart = finder.castView(view, R.id.editStart, "field 'editStart'");
    view = finder.findRequiredView(source, R.id.itemEnd, "field 'itemEnd' and method 'onClick'");
    target.itemEnd = finder.castView(view, R.id.itemEnd, "field 'itemEnd'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    view = finder.findRequiredView(source, R.id.editEnd, "field 'editEnd'");
    target.editEnd = finder.castView(view, R.id.editEnd, "field 'editEnd'");
    view = finder.findRequiredView(source, R.id.receiving_party, "field 'receivingParty' and method 'onClick'");
    target.receivingParty = finder.castView(view, R.id.receiving_party, "field 'receivingParty'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    view = finder.findRequiredView(source, R.id.notice, "field 'notice' and method 'onClick'");
    target.notice = finder.castView(view, R.id.notice, "field 'notice'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    // vLine2, vLine, v_one, v_two and content are stored as plain View without castView. No type
    // check is made for them, and their fields only need to accept a View.
    view = finder.findRequiredView(source, R.id.v_line2, "field 'vLine2'");
    target.vLine2 = view;
    view = finder.findRequiredView(source, R.id.v_line, "field 'vLine'");
    target.vLine = view;
    view = finder.findRequiredView(source, R.id.rl_current, "field 'rl_current' and method 'onClick'");
    target.rl_current = finder.castView(view, R.id.rl_current, "field 'rl_current'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    // The drawer is found under the id drawer and stored with its own widget type. No listener is
    // attached to it.
    view = finder.findRequiredView(source, R.id.drawer, "field 'multiDirectionSlidingDrawer'");
    target.multiDirectionSlidingDrawer = finder.castView(view, R.id.drawer, "field 'multiDirectionSlidingDrawer'");
    view = finder.findRequiredView(source, R.id.tv_current, "field 'tv_current'");
    target.tv_current = finder.castView(view, R.id.tv_current, "field 'tv_current'");
    view = finder.findRequiredView(source, R.id.tv_one, "field 'tv_one' and method 'onClick'");
    target.tv_one = finder.castView(view, R.id.tv_one, "field 'tv_one'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_two, "field 'tv_two' and method 'onClick'");
    target.tv_two = finder.castView(view, R.id.tv_two, "field 'tv_two'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    view = finder.findRequiredView(source, R.id.ll_shade, "field 'll_shade' and method 'onClick'");
    target.ll_shade = finder.castView(view, R.id.ll_shade, "field 'll_shade'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    view = finder.findRequiredView(source, R.id.iv_infor, "field 'iv_infor'");
    target.iv_infor = finder.castView(view, R.id.iv_infor, "field 'iv_infor'");
    view = finder.findRequiredView(source, R.id.v_one, "field 'v_one'");
    target.v_one = view;
    view = finder.findRequiredView(source, R.id.v_two, "field 'v_two'");
    target.v_two = view;
    view = finder.findRequiredView(source, R.id.content, "field 'content'");
    target.content = view;
    view = finder.findRequiredView(source, R.id.iv_down, "field 'iv_down'");
    target.iv_down = finder.castView(view, R.id.iv_down, "field 'iv_down'");
    view = finder.findRequiredView(source, R.id.rl_root, "field 'rlRoot'");
    target.rlRoot = finder.castView(view, R.id.rl_root, "field 'rlRoot'");
    view = finder.findRequiredView(source, R.id.tv_confirmGoods, "field 'tv_confirmGoods'");
    target.tv_confirmGoods = finder.castView(view, R.id.tv_confirmGoods, "field 'tv_confirmGoods'");
    view = finder.findRequiredView(source, R.id.iv_scan, "field 'iv_scan' and method 'onClick'");
    target.iv_scan = finder.castView(view, R.id.iv_scan, "field 'iv_scan'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    view = finder.findRequiredView(source, R.id.rl_order_num, "field 'rl_order_num'");
    target.rl_order_num = finder.castView(view, R.id.rl_order_num, "field 'rl_order_num'");
    // Both recycler views are only stored here. The binder sets no adapter, layout manager or
    // listener on either of them.
    view = finder.findRequiredView(source, R.id.from_recycler_view, "field 'from_recycler_view'");
    target.from_recycler_view = finder.castView(view, R.id.from_recycler_view, "field 'from_recycler_view'");
    view = finder.findRequiredView(source, R.id.to_recycler_view, "field 'to_recycler_view'");
    target.to_recycler_view = finder.castView(view, R.id.to_recycler_view, "field 'to_recycler_view'");
    view = finder.findRequiredView(source, R.id.iv_addFrom, "field 'iv_addFrom' and method 'onClick'");
    target.iv_addFrom = finder.castView(view, R.id.iv_addFrom, "field 'iv_addFrom'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    view = finder.findRequiredView(source, R.id.iv_addTo, "field 'iv_addTo' and method 'onClick'");
    target.iv_addTo = finder.castView(view, R.id.iv_addTo, "field 'iv_addTo'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    // The last four views are bound without listeners. Any view added to bind also needs a
    // matching null assignment in unbind, or the activity keeps a reference to it.
    view = finder.findRequiredView(source, R.id.rl_zhuanghuo, "field 'rl_zhuanghuo'");
    target.rl_zhuanghuo = finder.castView(view, R.id.rl_zhuanghuo, "field 'rl_zhuanghuo'");
    view = finder.findRequiredView(source, R.id.rl_xiehuo, "field 'rl_xiehuo'");
    target.rl_xiehuo = finder.castView(view, R.id.rl_xiehuo, "field 'rl_xiehuo'");
    view = finder.findRequiredView(source, R.id.tv_insurance, "field 'tv_insurance'");
    target.tv_insurance = finder.castView(view, R.id.tv_insurance, "field 'tv_insurance'");
    view = finder.findRequiredView(source, R.id.hope_price, "field 'hope_price'");
    target.hope_price = finder.castView(view, R.id.hope_price, "field 'hope_price'");
  }

  /**
   * Clears each field that bind assigned, in the same order, so the target no longer references
   * the views. The click listeners stay attached to the views themselves. After unbind, reading
   * any of these fields gives null.
   */
  @Override
  public void unbind(T target) {
    target.btn_choice = null;
    target.choiceProject = null;
    target.follow_plan = null;
    target.order_num = null;
    target.creaTime = null;
    target.startOftenAddressTv = null;
    target.endOftenAddressTv = null;
    target.goods_info = null;
    target.car_demand = null;
    target.dispatcher = null;
    target.iv_remarks = null;
    target.itemStart = null;
    target.editStart = null;
    target.itemEnd = null;
    target.editEnd = null;
    target.receivingParty = null;
    target.notice = null;
    target.vLine2 = null;
    target.vLine = null;
    target.rl_current = null;
    target.multiDirectionSlidingDrawer = null;
    target.tv_current = null;
    target.tv_one = null;
    target.tv_two = null;
    target.ll_shade = null;
    target.iv_infor = null;
    target.v_one = null;
    target.v_two = null;
    target.content = null;
    target.iv_down = null;
    target.rlRoot = null;
    target.tv_confirmGoods = null;
    target.iv_scan = null;
    target.rl_order_num = null;
    target.from_recycler_view = null;
    target.to_recycler_view = null;
    target.iv_addFrom = null;
    target.iv_addTo = null;
    target.rl_zhuanghuo = null;
    target.rl_xiehuo = null;
    target.tv_insurance = null;
    target.hope_price = null;
  }
}
