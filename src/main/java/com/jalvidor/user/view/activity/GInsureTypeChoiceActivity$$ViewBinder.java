/*
 * Looks up the list view of a GInsureTypeChoiceActivity in the given source for its recyclerView
 * field and clears it on unbind; a missing id makes findRequiredView fail.
 */
package com.jalvidor.user.view.activity;

import android.view.View;

import butterknife.ButterKnife;

import com.jalvidor.user.R;

public class GInsureTypeChoiceActivity$$ViewBinder<T extends GInsureTypeChoiceActivity>
  implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.rv_recyclerview, "field 'recyclerView'");
    target.recyclerView = finder.castView(view, R.id.rv_recyclerview, "field 'recyclerView'");
  }

  @Override
  public void unbind(T target) {
    target.recyclerView = null;
  }
}
