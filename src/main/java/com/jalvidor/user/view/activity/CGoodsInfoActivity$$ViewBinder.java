/*
 * Binds the goods-info screen's views into the activity's fields once its layout exists, and
 * releases them again on teardown. bind looks up each view by id through the finder, casts it to
 * the field's type, and stores it on the target. It also gives btnConfirm and tv_sure a click
 * listener, and both listeners forward to the same target.onClick, which tells them apart by view
 * id. unbind clears the same eight fields that bind set.
 */
package com.jalvidor.user.view.activity;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.jalvidor.user.R;

public class CGoodsInfoActivity$$ViewBinder<T extends CGoodsInfoActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.itemVolume, "field 'itemVolume'");
    target.itemVolume = finder.castView(view, R.id.itemVolume, "field 'itemVolume'");
    view = finder.findRequiredView(source, R.id.itemWeight, "field 'itemWeight'");
    target.itemWeight = finder.castView(view, R.id.itemWeight, "field 'itemWeight'");
    view = finder.findRequiredView(source, R.id.itemGoodName, "field 'itemGoodName'");
    target.itemGoodName = finder.castView(view, R.id.itemGoodName, "field 'itemGoodName'");
    view = finder.findRequiredView(source, R.id.flowTag, "field 'flowTag'");
    target.flowTag = finder.castView(view, R.id.flowTag, "field 'flowTag'");
    // The description names both the field and the click method, because this one lookup serves
    // both uses and the text appears in any failure message.
    view = finder.findRequiredView(source, R.id.btnConfirm, "field 'btnConfirm' and method 'onClick'");
    target.btnConfirm = finder.castView(view, R.id.btnConfirm, "field 'btnConfirm'");
    // A DebouncingOnClickListener drops a click that arrives before the previous debounced click
    // has been handled, so a fast double tap cannot confirm twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    view = finder.findRequiredView(source, R.id.items, "field 'items'");
    target.items = finder.castView(view, R.id.items, "field 'items'");
    view = finder.findRequiredView(source, R.id.et_goodsName, "field 'et_goodsName'");
    target.et_goodsName = finder.castView(view, R.id.et_goodsName, "field 'et_goodsName'");
    view = finder.findRequiredView(source, R.id.tv_sure, "field 'tv_sure' and method 'onClick'");
    target.tv_sure = finder.castView(view, R.id.tv_sure, "field 'tv_sure'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
  }

  /**
   * Only the field references are nulled. The click listeners stay attached to the views, which
   * are discarded together with the activity.
   */
  @Override
  public void unbind(T target) {
    target.itemVolume = null;
    target.itemWeight = null;
    target.itemGoodName = null;
    target.flowTag = null;
    target.btnConfirm = null;
    target.items = null;
    target.et_goodsName = null;
    target.tv_sure = null;
  }
}
