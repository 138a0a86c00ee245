/*
 * Copies the seven views of the extra-fee form into the activity's fields and clears them again.
 * bind looks each id up in source with findRequiredView, which throws if the layout lacks it, and
 * casts the view to the field's declared type. unbind sets every field back to null so the
 * activity stops holding the views.
 */
package com.jalvidor.user.view.activity;

import android.view.View;
import android.widget.Button;

import butterknife.ButterKnife;

import com.jalvidor.common.view.widget.ItemView;
import com.jalvidor.user.R;

public class BAddExtraFreeActivity$$ViewBinder<T extends BAddExtraFreeActivity>
    implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // The quoted field name only labels the error raised when the id is missing or the cast fails.
    target.itemBelongOrder = finder.castView((View) finder.findRequiredView(source, R.id.itemBelongOrder, "field 'itemBelongOrder'"), R.id.itemBelongOrder, "field 'itemBelongOrder'");
    target.itemFreeName = finder.castView((View) finder.findRequiredView(source, R.id.itemFreeName, "field 'itemFreeName'"), R.id.itemFreeName, "field 'itemFreeName'");
    target.itemFreeType = finder.castView((View) finder.findRequiredView(source, R.id.itemFreeType, "field 'itemFreeType'"), R.id.itemFreeType, "field 'itemFreeType'");
    target.itemFreeMoney = finder.castView((View) finder.findRequiredView(source, R.id.itemFreeMoney, "field 'itemFreeMoney'"), R.id.itemFreeMoney, "field 'itemFreeMoney'");
    target.itemFreePayee = finder.castView((View) finder.findRequiredView(source, R.id.itemFreePayee, "field 'itemFreePayee'"), R.id.itemFreePayee, "field 'itemFreePayee'");
    target.itemRemark = finder.castView((View) finder.findRequiredView(source, R.id.itemRemark, "field 'itemRemark'"), R.id.itemRemark, "field 'itemRemark'");
    target.btnSave = finder.castView((View) finder.findRequiredView(source, R.id.btnSave, "field 'btnSave'"), R.id.btnSave, "field 'btnSave'");
  }

  @Override
  public void unbind(T target) {
    // After unbind, any use of these fields throws NullPointerException until bind runs again.
    target.itemBelongOrder = null;
    target.itemFreeName = null;
    target.itemFreeType = null;
    target.itemFreeMoney = null;
    target.itemFreePayee = null;
    target.itemRemark = null;
    target.btnSave = null;
  }
}
