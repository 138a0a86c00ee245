/*
 * Looks up the two item rows of a GInsuranceActivity in the given source, stores them in the
 * activity's fields and sends taps on either row to the activity's single onClick handler. unbind
 * clears both fields again.
 */
package com.jalvidor.user.view.activity;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.jalvidor.user.R;

public class GInsuranceActivity$$ViewBinder<T extends GInsuranceActivity>
  implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails with the quoted field and method description if this id is absent, so
    // both rows must exist in the bound layout.
    view = finder.findRequiredView(source, R.id.cci_user_manager_factory, "field 'cciUserManagerFactory' and method 'onClick'");
    target.cciUserManagerFactory = finder.castView(view, R.id.cci_user_manager_factory, "field 'cciUserManagerFactory'");
    // Both rows get a listener that calls the same target.onClick, which tells them apart by the
    // clicked view's id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    view = finder.findRequiredView(source, R.id.cci_user_manager_receive, "field 'cciUserManagerReceive' and method 'onClick'");
    target.cciUserManagerReceive = finder.castView(view, R.id.cci_user_manager_receive, "field 'cciUserManagerReceive'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
  }

  @Override
  public void unbind(T target) {
    // Only the field references are dropped here; the click listeners set in bind stay on the
    // views.
    target.cciUserManagerFactory = null;
    target.cciUserManagerReceive = null;
  }
}
