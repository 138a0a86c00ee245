/*
 * Copies the four views that GUserManagerReceiverActivity binds with @Bind into its fields. bind
 * finds each view by resource id in the given source through ButterKnife's Finder and casts it to
 * the field's type, and unbind sets the same fields back to null. The quoted field names are only
 * the text the Finder uses in its error when a required view is absent.
 */
package com.jalvidor.user.view.activity;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.velmelin.baselib.refreshlayout.ABRefreshLayout;
import com.jalvidor.common.view.widget.EditSearchView;
import com.jalvidor.user.R;

public class GUserManagerReceiverActivity$$ViewBinder<T extends GUserManagerReceiverActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.rl_refresh, "field 'mRefreshLayout'");
    target.mRefreshLayout = finder.castView(view, R.id.rl_refresh, "field 'mRefreshLayout'");
    view = finder.findRequiredView(source, R.id.rv_recyclerview, "field 'recyclerView'");
    target.recyclerView = finder.castView(view, R.id.rv_recyclerview, "field 'recyclerView'");
    view = finder.findRequiredView(source, R.id.toolbar_right, "field 'toolbarRight'");
    target.toolbarRight = finder.castView(view, R.id.toolbar_right, "field 'toolbarRight'");
    view = finder.findRequiredView(source, R.id.editSearchView, "field 'editSearchView'");
    target.editSearchView = finder.castView(view, R.id.editSearchView, "field 'editSearchView'");
  }

  /**
   * Clears exactly the fields bind set, so the activity stops holding references to these views.
   */
  @Override public void unbind(T target) {
    target.mRefreshLayout = null;
    target.recyclerView = null;
    target.toolbarRight = null;
    target.editSearchView = null;
  }
}
