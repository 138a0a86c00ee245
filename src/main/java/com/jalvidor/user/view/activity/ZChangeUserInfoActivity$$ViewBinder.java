/*
 * Binds the two edit fields of ZChangeUserInfoActivity by view id and assigns them to the
 * activity. unbind clears both references so the activity stops holding those views.
 */
package com.jalvidor.user.view.activity;

import android.view.View;
import android.widget.EditText;

import butterknife.ButterKnife;

import com.jalvidor.user.R;

public class ZChangeUserInfoActivity$$ViewBinder<T extends ZChangeUserInfoActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails, citing the quoted field description, when the id is absent from the
    // layout being bound.
    view = finder.findRequiredView(source, R.id.et_userName, "field 'etUserName'");
    target.etUserName = finder.castView(view, R.id.et_userName, "field 'etUserName'");
    view = finder.findRequiredView(source, R.id.et_idCard, "field 'et_idCard'");
    target.et_idCard = finder.castView(view, R.id.et_idCard, "field 'et_idCard'");
  }

  @Override
  public void unbind(T target) {
    target.etUserName = null;
    target.et_idCard = null;
  }
}
