/*
 * Binds the goods-search screen's refresh layout, list, search box and clear icon from source into
 * the target's fields. Clicks on the clear icon go to the target's onClick. unbind nulls all four
 * fields, so the screen stops holding the views.
 */
package com.jalvidor.user.view.activity;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.velmelin.baselib.refreshlayout.ABRefreshLayout;
import com.jalvidor.user.R;

public class GSearchGoodsActivity$$ViewBinder<T extends GSearchGoodsActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // Each required view is looked up and cast in one step. A missing id or a view of the wrong
    // type makes bind fail with the quoted field name.
    target.mRefreshLayout = finder.castView((View) finder.findRequiredView(source, R.id.rl_refresh, "field 'mRefreshLayout'"), R.id.rl_refresh, "field 'mRefreshLayout'");
    target.recyclerView = finder.castView((View) finder.findRequiredView(source, R.id.rv_recyclerview, "field 'recyclerView'"), R.id.rv_recyclerview, "field 'recyclerView'");
    target.etContent = finder.castView((View) finder.findRequiredView(source, R.id.etContent, "field 'etContent'"), R.id.etContent, "field 'etContent'");
    view = finder.findRequiredView(source, R.id.ivClear, "field 'ivClear' and method 'onClick'");
    target.ivClear = finder.castView(view, R.id.ivClear, "field 'ivClear'");
    // Only the clear icon gets a listener; the debouncing wrapper drops rapid repeated taps.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind(T target) {
    target.mRefreshLayout = null;
    target.recyclerView = null;
    target.etContent = null;
    target.ivClear = null;
  }
}
