/*
 * Connects a ChoiceProjectActivity to its views. bind finds each required view by id, casts it and
 * stores it in the target's field. For the temporary-project text and the clear-key icon, it also
 * adds a click listener that forwards to target.onClick. unbind sets every bound field to null.
 */
package com.jalvidor.user.view.activity;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.velmelin.baselib.refreshlayout.ABRefreshLayout;
import com.jalvidor.user.R;

public class ChoiceProjectActivity$$ViewBinder<T extends com.jalvidor.user.view.activity.ChoiceProjectActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(ButterKnife.Finder finder, final T target, Object source) {
    target.recyclerView = finder.castView((RecyclerView) finder.findRequiredView(source, R.id.recyclerView, "field 'recyclerView'"), R.id.recyclerView, "field 'recyclerView'");
    target.rlRefresh = finder.castView((ABRefreshLayout) finder.findRequiredView(source, R.id.rl_refresh, "field 'rlRefresh'"), R.id.rl_refresh, "field 'rlRefresh'");
    target.listview_search_result = finder.castView((RecyclerView) finder.findRequiredView(source, R.id.listview_search_result, "field 'listview_search_result'"), R.id.listview_search_result, "field 'listview_search_result'");
    target.et_search = finder.castView((TextView) finder.findRequiredView(source, R.id.et_search, "field 'et_search'"), R.id.et_search, "field 'et_search'");
    // One local view is reused for the two ids that also get a listener, because the listener has
    // to be attached to the raw view.
    View view;
    view = finder.findRequiredView(source, R.id.tv_tempProject, "field 'tvTempProject' and method 'onClick'");
    target.tvTempProject = finder.castView(view, R.id.tv_tempProject, "field 'tvTempProject'");
    // DebouncingOnClickListener drops a second click that arrives before the first one is handled,
    // so a quick double tap calls onClick only once. Both listeners call the same onClick, which
    // tells the two views apart by their id.
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(View view) {
          target.onClick(view);
        }
      });
    target.tv_tempProject2 = finder.castView((TextView) finder.findRequiredView(source, R.id.tv_tempProject2, "field 'tv_tempProject2'"), R.id.tv_tempProject2, "field 'tv_tempProject2'");
    target.emptyView = finder.castView((LinearLayout) finder.findRequiredView(source, R.id.empty_view, "field 'emptyView'"), R.id.empty_view, "field 'emptyView'");
    view = finder.findRequiredView(source, R.id.iv_clearKey, "field 'iv_clearKey' and method 'onClick'");
    target.iv_clearKey = finder.castView(view, R.id.iv_clearKey, "field 'iv_clearKey'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(View view) {
          target.onClick(view);
        }
      });
  }

  /**
   * Only the fields are cleared here. The click listeners added in bind stay on the views.
   */
  @Override
  public void unbind(T target) {
    target.recyclerView = null;
    target.rlRefresh = null;
    target.listview_search_result = null;
    target.et_search = null;
    target.tvTempProject = null;
    target.tv_tempProject2 = null;
    target.emptyView = null;
    target.iv_clearKey = null;
  }
}
