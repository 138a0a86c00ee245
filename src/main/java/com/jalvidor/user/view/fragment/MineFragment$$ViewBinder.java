/*
 * Connects MineFragment's annotated fields and its single onClick handler to the views of an
 * inflated layout. bind looks up each id in source through the Finder and stores the cast view in
 * the matching field of target. For twelve clickable ids it also installs a listener that forwards
 * the click to target.onClick. unbind later clears the fourteen view fields. bind needs the layout
 * to exist, and unbind is what lets the fragment drop its view references once the view tree is
 * torn down.
 */
package com.jalvidor.user.view.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.jalvidor.common.view.widget.ItemView;
import com.jalvidor.user.R;

public class MineFragment$$ViewBinder<T extends MineFragment> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // One local is reused for every lookup, and each step overwrites it before attaching that
    // step's listener, so every listener lands on the view just found.
    View view;
    // findRequiredView throws an exception quoting this description when the id is absent from
    // source. A layout missing any of these ids therefore fails at bind time instead of leaving a
    // null field.
    view = finder.findRequiredView(source, R.id.iv_icon, "field 'ivIcon' and method 'onClick'");
    // castView checks the found view against the field's declared type; a mismatch raises an error
    // carrying the description text.
    target.ivIcon = finder.castView(view, R.id.iv_icon, "field 'ivIcon'");
    // DebouncingOnClickListener drops a repeat click that arrives before the previous one has been
    // dispatched, so a quick double tap opens one screen, not two.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_money, "field 'tvMoney' and method 'onClick'");
    target.tvMoney = finder.castView(view, R.id.tv_money, "field 'tvMoney'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    // tv_oil_num gets a field but no listener, so taps on it never reach onClick.
    target.tvOilCardNum = finder.castView(view = finder.findRequiredView(source, R.id.tv_oil_num, "field 'tvOilCardNum'"), R.id.tv_oil_num, "field 'tvOilCardNum'");
    view = finder.findRequiredView(source, R.id.cci_my_detail_info, "field 'cciMyDetailInfo' and method 'onClick'");
    target.cciMyDetailInfo = finder.castView(view, R.id.cci_my_detail_info, "field 'cciMyDetailInfo'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    view = finder.findRequiredView(source, R.id.cci_user_manager, "field 'cciUserManager' and method 'onClick'");
    target.cciUserManager = finder.castView(view, R.id.cci_user_manager, "field 'cciUserManager'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    view = finder.findRequiredView(source, R.id.cci_my_setting, "field 'cciMySetting' and method 'onClick'");
    target.cciMySetting = finder.castView(view, R.id.cci_my_setting, "field 'cciMySetting'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    view = finder.findRequiredView(source, R.id.cci_transaction_detail, "field 'cci_transaction_detail' and method 'onClick'");
    target.cci_transaction_detail = finder.castView(view, R.id.cci_transaction_detail, "field 'cci_transaction_detail'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    // tvImgEdit and the root layout are bound without listeners; llParentMineFragment serves as
    // the anchor the QR-code pop window is shown against.
    target.tvImgEdit = finder.castView(view = finder.findRequiredView(source, R.id.tv_img_edit, "field 'tvImgEdit'"), R.id.tv_img_edit, "field 'tvImgEdit'");
    target.llParentMineFragment = finder.castView(view = finder.findRequiredView(source, R.id.ll_parent, "field 'llParentMineFragment'"), R.id.ll_parent, "field 'llParentMineFragment'");
    view = finder.findRequiredView(source, R.id.cci_insurance, "field 'cciInsurance' and method 'onClick'");
    target.cciInsurance = finder.castView(view, R.id.cci_insurance, "field 'cciInsurance'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    view = finder.findRequiredView(source, R.id.cci_my_qr_code, "field 'cci_my_qr_code' and method 'onClick'");
    target.cci_my_qr_code = finder.castView(view, R.id.cci_my_qr_code, "field 'cci_my_qr_code'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    view = finder.findRequiredView(source, R.id.ll_oilcard, "field 'll_oilcard' and method 'onClick'");
    target.ll_oilcard = finder.castView(view, R.id.ll_oilcard, "field 'll_oilcard'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    view = finder.findRequiredView(source, R.id.ll_walet, "field 'll_walet' and method 'onClick'");
    target.ll_walet = finder.castView(view, R.id.ll_walet, "field 'll_walet'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    // view_line is declared as a plain View, so the found view is stored as is, with no castView
    // step.
    target.view_line = finder.findRequiredView(source, R.id.view_line, "field 'view_line'");
    // tv_money_title and cci_my_invite_prize get a click listener but no field; the fragment
    // reaches them only through the id switch in onClick.
    view = (View) finder.findRequiredView(source, R.id.tv_money_title, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    view = (View) finder.findRequiredView(source, R.id.cci_my_invite_prize, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
  }

  /**
   * Nulls exactly the fourteen fields set in bind; the two listener-only views have no field to
   * clear. Listeners are not removed here.
   */
  @Override
  public void unbind(T target) {
    target.ivIcon = null;
    target.tvMoney = null;
    target.tvOilCardNum = null;
    target.cciMyDetailInfo = null;
    target.cciUserManager = null;
    target.cciMySetting = null;
    target.cci_transaction_detail = null;
    target.tvImgEdit = null;
    target.llParentMineFragment = null;
    target.cciInsurance = null;
    target.cci_my_qr_code = null;
    target.ll_oilcard = null;
    target.ll_walet = null;
    target.view_line = null;
  }
}
