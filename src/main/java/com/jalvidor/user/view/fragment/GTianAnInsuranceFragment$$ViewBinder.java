/*
 * Connects the insurance form fragment to its inflated layout. bind looks up each required view by
 * resource id and stores the typed view in the matching target field. For clickable ids it also
 * attaches a DebouncingOnClickListener that forwards the click to target.onClick. unbind clears
 * every field that bind assigned, so it pairs with an earlier bind on the same target. Eighteen
 * fields are assigned and eighteen ids get click handlers; the six ids from ll_protocol onward are
 * click-only and keep no field.
 */
package com.jalvidor.user.view.fragment;

import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.LinearLayout;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.jalvidor.common.view.widget.ItemView;
import com.jalvidor.user.R;

/**
 * The generic bound lets one binder serve the fragment type and any subclass, because it only
 * touches fields and onClick declared on GTianAnInsuranceFragment.
 */
public class GTianAnInsuranceFragment$$ViewBinder<T extends GTianAnInsuranceFragment> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // One View variable is reused for every lookup. Each listener closes over target, not over
    // view, so reassigning view does not change where earlier clicks go.
    View view;
    // findRequiredView fails with the given description instead of returning null when the id is
    // absent from source. A layout missing any of these ids therefore stops binding at that point
    // rather than leaving a null field.
    view = finder.findRequiredView(source, R.id.item_holder_name, "field 'itemHolderName' and method 'onClick'");
    // castView checks the found view against the declared type, here ItemView, and names the field
    // from the description when the type does not match.
    target.itemHolderName = finder.<ItemView>castView(view, R.id.item_holder_name, "field 'itemHolderName'");
    // Every click listener in this method funnels into the same target.onClick, which tells the
    // sources apart by view id. The debouncing base class suppresses rapid repeat clicks.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = finder.findRequiredView(source, R.id.item_holder_id, "field 'itemHolderId' and method 'onClick'");
    target.itemHolderId = finder.<ItemView>castView(view, R.id.item_holder_id, "field 'itemHolderId'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // The holder phone, order number, insured phone and goods value rows are bound without a click
    // handler, so taps on them never reach onClick.
    view = finder.findRequiredView(source, R.id.item_holder_phone, "field 'itemHolderPhone'");
    target.itemHolderPhone = finder.<ItemView>castView(view, R.id.item_holder_phone, "field 'itemHolderPhone'");
    view = finder.findRequiredView(source, R.id.item_order_sn, "field 'itemOrderSn'");
    target.itemOrderSn = finder.<ItemView>castView(view, R.id.item_order_sn, "field 'itemOrderSn'");
    view = finder.findRequiredView(source, R.id.item_goods_name, "field 'itemGoodsName' and method 'onClick'");
    target.itemGoodsName = finder.<ItemView>castView(view, R.id.item_goods_name, "field 'itemGoodsName'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = finder.findRequiredView(source, R.id.item_goods_codename, "field 'itemGoodsCodename' and method 'onClick'");
    target.itemGoodsCodename = finder.<ItemView>castView(view, R.id.item_goods_codename, "field 'itemGoodsCodename'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = finder.findRequiredView(source, R.id.item_pack_type, "field 'itemPackType' and method 'onClick'");
    target.itemPackType = finder.<ItemView>castView(view, R.id.item_pack_type, "field 'itemPackType'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = finder.findRequiredView(source, R.id.item_from_time, "field 'itemFromTime' and method 'onClick'");
    target.itemFromTime = finder.<ItemView>castView(view, R.id.item_from_time, "field 'itemFromTime'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = finder.findRequiredView(source, R.id.item_from_address, "field 'itemFromAddress' and method 'onClick'");
    target.itemFromAddress = finder.<ItemView>castView(view, R.id.item_from_address, "field 'itemFromAddress'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = finder.findRequiredView(source, R.id.item_center_address, "field 'itemCenterAddress' and method 'onClick'");
    target.itemCenterAddress = finder.<ItemView>castView(view, R.id.item_center_address, "field 'itemCenterAddress'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = finder.findRequiredView(source, R.id.item_insured_name, "field 'itemInsuredName' and method 'onClick'");
    target.itemInsuredName = finder.<ItemView>castView(view, R.id.item_insured_name, "field 'itemInsuredName'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = finder.findRequiredView(source, R.id.item_insured_id, "field 'itemInsuredId' and method 'onClick'");
    target.itemInsuredId = finder.<ItemView>castView(view, R.id.item_insured_id, "field 'itemInsuredId'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = finder.findRequiredView(source, R.id.item_insured_phone, "field 'itemInsuredPhone'");
    target.itemInsuredPhone = finder.<ItemView>castView(view, R.id.item_insured_phone, "field 'itemInsuredPhone'");
    view = finder.findRequiredView(source, R.id.item_goods_value, "field 'itemGoodsValue'");
    target.itemGoodsValue = finder.<ItemView>castView(view, R.id.item_goods_value, "field 'itemGoodsValue'");
    view = finder.findRequiredView(source, R.id.item_insure_type, "field 'itemInsureType' and method 'onClick'");
    target.itemInsureType = finder.<ItemView>castView(view, R.id.item_insure_type, "field 'itemInsureType'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = finder.findRequiredView(source, R.id.btn_submit, "field 'btn_submit' and method 'onClick'");
    // The submit button is cast to Button rather than ItemView because the fragment changes its
    // label text.
    target.btn_submit = finder.<Button>castView(view, R.id.btn_submit, "field 'btn_submit'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // llTop and the protocol check box are field-only bindings: the fragment hides llTop, and it
    // reads or sets the check box state directly.
    view = finder.findRequiredView(source, R.id.ll_top, "field 'llTop'");
    target.llTop = finder.<LinearLayout>castView(view, R.id.ll_top, "field 'llTop'");
    view = finder.findRequiredView(source, R.id.registProtocolCheck, "field 'registProtocolCheck'");
    target.registProtocolCheck = finder.<CheckBox>castView(view, R.id.registProtocolCheck, "field 'registProtocolCheck'");
    // From here on the ids get a click handler but no field, so unbind has nothing to clear for
    // them.
    view = finder.findRequiredView(source, R.id.ll_protocol, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_regist_protocol, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_zhongan, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_taipingyang, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = finder.findRequiredView(source, R.id.ll_insured_name, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = finder.findRequiredView(source, R.id.ll_holder_name, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  /**
   * Nulling the fields drops the fragment's references to the old view tree. The click listeners
   * stay attached to the views themselves.
   */
  @Override
  public void unbind(T target) {
    target.itemHolderName = null;
    target.itemHolderId = null;
    target.itemHolderPhone = null;
    target.itemOrderSn = null;
    target.itemGoodsName = null;
    target.itemGoodsCodename = null;
    target.itemPackType = null;
    target.itemFromTime = null;
    target.itemFromAddress = null;
    target.itemCenterAddress = null;
    target.itemInsuredName = null;
    target.itemInsuredId = null;
    target.itemInsuredPhone = null;
    target.itemGoodsValue = null;
    target.itemInsureType = null;
    target.btn_submit = null;
    target.llTop = null;
    target.registProtocolCheck = null;
  }
}
