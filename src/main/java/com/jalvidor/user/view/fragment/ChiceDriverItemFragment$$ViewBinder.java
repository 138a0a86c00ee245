/*
 * Connects the fragment's refresh layout, list, three filter views and divider line to its fields
 * by resource id. Clicks on the city, truck-type and truck-length views all go to the one onClick
 * method, which tells them apart by id. unbind clears every field that bind set, so the fragment
 * stops referencing a view hierarchy that has been torn down.
 */
package com.jalvidor.user.view.fragment;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.jalvidor.user.R;

public class ChiceDriverItemFragment$$ViewBinder<T extends com.jalvidor.user.view.fragment.ChiceDriverItemFragment> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // One local is reused for each lookup, because every field is looked up and then cast in the
    // same two steps.
    View view;
    // The description string is the text ButterKnife puts in its exception when a required view id
    // is not in the layout.
    view = finder.findRequiredView(source, R.id.rl_refresh, "field 'mRefreshLayout'");
    target.mRefreshLayout = finder.castView(view, R.id.rl_refresh, "field 'mRefreshLayout'");
    view = finder.findRequiredView(source, R.id.rv_recyclerview, "field 'recyclerView'");
    target.recyclerView = finder.castView(view, R.id.rv_recyclerview, "field 'recyclerView'");
    view = finder.findRequiredView(source, R.id.wholeCountry, "field 'wholeCountry' and method 'onClick'");
    target.wholeCountry = finder.castView(view, R.id.wholeCountry, "field 'wholeCountry'");
    // DebouncingOnClickListener drops clicks that come in quick succession, so a double tap does
    // not open a popup twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    view = finder.findRequiredView(source, R.id.truckType, "field 'truckTypeView' and method 'onClick'");
    target.truckTypeView = finder.castView(view, R.id.truckType, "field 'truckTypeView'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    view = finder.findRequiredView(source, R.id.truckLen, "field 'truckLenView' and method 'onClick'");
    target.truckLenView = finder.castView(view, R.id.truckLen, "field 'truckLenView'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    view = finder.findRequiredView(source, R.id.lineHor, "field 'lineHor'");
    // No cast is needed here because the lineHor field is a plain View.
    target.lineHor = view;
  }

  @Override
  public void unbind(T target) {
    target.mRefreshLayout = null;
    target.recyclerView = null;
    target.wholeCountry = null;
    target.truckTypeView = null;
    target.truckLenView = null;
    target.lineHor = null;
  }
}
