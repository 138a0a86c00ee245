/*
 * Connects the follow-scheme screen's fields to its layout views and releases them. bind looks up
 * each of six views by resource id from source, casts it to the field's type and assigns it to
 * target. unbind sets the same six fields back to null. The quoted field names go into
 * ButterKnife's error message when a view is missing or has the wrong type.
 */
package com.jalvidor.user.view.activity;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.ButterKnife;

import com.velmelin.baselib.refreshlayout.ABRefreshLayout;
import com.jalvidor.user.R;

public class CFollowSchemeActivity$$ViewBinder<T extends CFollowSchemeActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * Each lookup uses findRequiredView, so a layout that lacks any of these ids fails binding with
   * an exception instead of leaving a field null.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.rl_refresh, "field 'mRefreshLayout'");
    target.mRefreshLayout = (ABRefreshLayout) finder.castView(view, R.id.rl_refresh, "field 'mRefreshLayout'");
    view = finder.findRequiredView(source, R.id.rv_recyclerview, "field 'recyclerView'");
    target.recyclerView = (RecyclerView) finder.castView(view, R.id.rv_recyclerview, "field 'recyclerView'");
    view = finder.findRequiredView(source, R.id.et_search, "field 'et_search'");
    target.et_search = (EditText) finder.castView(view, R.id.et_search, "field 'et_search'");
    view = finder.findRequiredView(source, R.id.empty_view, "field 'emptyView'");
    target.emptyView = (LinearLayout) finder.castView(view, R.id.empty_view, "field 'emptyView'");
    view = finder.findRequiredView(source, R.id.iv_clearKey, "field 'iv_clearKey'");
    target.iv_clearKey = (ImageView) finder.castView(view, R.id.iv_clearKey, "field 'iv_clearKey'");
    view = finder.findRequiredView(source, R.id.listview_search_result, "field 'listview_search_result'");
    target.listview_search_result = (RecyclerView) finder.castView(view, R.id.listview_search_result, "field 'listview_search_result'");
  }

  /**
   * Clears all six fields that bind assigns, so the activity keeps no view references after
   * unbinding.
   */
  @Override public void unbind(T target) {
    target.mRefreshLayout = null;
    target.recyclerView = null;
    target.et_search = null;
    target.emptyView = null;
    target.iv_clearKey = null;
    target.listview_search_result = null;
  }
}
