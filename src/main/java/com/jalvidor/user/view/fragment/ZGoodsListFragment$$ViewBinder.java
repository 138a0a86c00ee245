package com.jalvidor.user.view.fragment;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.velmelin.baselib.refreshlayout.ABRefreshLayout;
import com.jalvidor.user.R;

/**
 * Binds the four annotated views of ZGoodsListFragment by id; each is required, so the layout must
 * contain every id.
 */
public class ZGoodsListFragment$$ViewBinder<T extends ZGoodsListFragment> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // A missing view or wrong type fails here with the field name in the message, before initView
    // runs.
    view = finder.findRequiredView(source, R.id.rv_recyclerview, "field 'recyclerView'");
    target.recyclerView = (RecyclerView) finder.castView(view, R.id.rv_recyclerview, "field 'recyclerView'");
    view = finder.findRequiredView(source, R.id.rl_refresh, "field 'rlRefresh'");
    target.rlRefresh = (ABRefreshLayout) finder.castView(view, R.id.rl_refresh, "field 'rlRefresh'");
    view = finder.findRequiredView(source, R.id.tv_loadMore, "field 'tv_loadMore'");
    target.tv_loadMore = (TextView) finder.castView(view, R.id.tv_loadMore, "field 'tv_loadMore'");
    view = finder.findRequiredView(source, R.id.ll_loadMore, "field 'll_loadMore'");
    target.ll_loadMore = (RelativeLayout) finder.castView(view, R.id.ll_loadMore, "field 'll_loadMore'");
  }

  @Override
  public void unbind(T target) {
    // Unbind clears the references so the fragment keeps no destroyed views; code after it must
    // not touch these fields.
    target.recyclerView = null;
    target.rlRefresh = null;
    target.tv_loadMore = null;
    target.ll_loadMore = null;
  }
}
