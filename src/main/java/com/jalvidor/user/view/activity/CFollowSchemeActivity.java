/*
 * Shows a list of schemes the user can pick from and returns the chosen one to the calling screen.
 * The view model fills the main list through refreshData and moreData. Pull-to-refresh and
 * load-more events drive this: each sets an action code and then asks the view model to load.
 * Typing in the search box passes the query and the main list's current items to the view model
 * and shows the matches in a second list, visible only while there is a query. Tapping an item in
 * either list puts it in the result intent under the key "bean" and then calls finishActivity on
 * the app manager.
 */
package com.jalvidor.user.view.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.Bind;

import com.velmelin.baselib.ActivityManager;
import com.velmelin.baselib.adapter.core.OnItemChildClickListener;
import com.velmelin.baselib.adapter.core.OnRVItemClickListener;
import com.velmelin.baselib.mvvm.IView;
import com.velmelin.baselib.refreshlayout.ABRefreshHolderUtil;
import com.velmelin.baselib.refreshlayout.ABRefreshLayout;
import com.jalvidor.user.R;
import com.jalvidor.user.bean.SchemeBean;
import com.jalvidor.user.view.activity.base.BaseActivity;
import com.jalvidor.user.view.adapter.FollowSchemeAdapter;
import com.jalvidor.user.view.adapter.SearchFSAdapter;
import com.jalvidor.user.viewmodel.CFollowSchemeVM;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * 选择跟踪方案
 */

public class CFollowSchemeActivity extends BaseActivity<CFollowSchemeActivity, CFollowSchemeVM> implements OnItemChildClickListener, OnRVItemClickListener, IView, ABRefreshLayout.RefreshLayoutDelegate {

    @Bind(R.id.rl_refresh)
    ABRefreshLayout mRefreshLayout;

    @Bind(R.id.rv_recyclerview)
    RecyclerView recyclerView;
    /**
     * Backs the main list; its current items are what every search query is passed along with.
     */
    private FollowSchemeAdapter followSchemeAdapter;

    private List<SchemeBean> mList = new ArrayList<>();
    @Bind(R.id.et_search)
    EditText et_search;
    @Bind(R.id.empty_view)
    LinearLayout emptyView;
    @Bind(R.id.iv_clearKey)
    ImageView iv_clearKey;
    @Bind(R.id.listview_search_result)
    RecyclerView listview_search_result;
    /**
     * Holds the filtered matches; the search click handler reads its data by position, so a tapped
     * index refers to this adapter, not the main one.
     */
    private SearchFSAdapter searchResultAdapter;

    @Override
    protected int tellMeLayout() {
        return R.layout.activity_cfollowscheme;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        super.initView(savedInstanceState);
        setTitle("选择跟踪方案");
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        followSchemeAdapter = new FollowSchemeAdapter(recyclerView);
        followSchemeAdapter.setOnItemChildClickListener(this);
        followSchemeAdapter.setOnRVItemClickListener(this);
        recyclerView.setAdapter(followSchemeAdapter);
        mRefreshLayout.setRefreshViewHolder(ABRefreshHolderUtil.getHolder(this));
        mRefreshLayout.setDelegate(this);
        //搜索
        LinearLayoutManager mLayoutManager = new LinearLayoutManager(context);
        mLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        searchResultAdapter = new SearchFSAdapter(listview_search_result);
        listview_search_result.setLayoutManager(mLayoutManager);
        listview_search_result.setAdapter(searchResultAdapter);

        //搜索
        iv_clearKey.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // setText("") also triggers afterTextChanged with empty text, which hides these
                // same three views.
                et_search.setText("");
                iv_clearKey.setVisibility(View.GONE);
                emptyView.setVisibility(View.GONE);
                listview_search_result.setVisibility(View.GONE);

            }
        });
        et_search.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                String string = s.toString();
                if (TextUtils.isEmpty(string)) {
                    emptyView.setVisibility(View.GONE);
                    iv_clearKey.setVisibility(View.GONE);
                    listview_search_result.setVisibility(View.GONE);
                } else {
                    iv_clearKey.setVisibility(View.VISIBLE);
                    listview_search_result.setVisibility(View.VISIBLE);
                    List<SchemeBean> schemeBeens = getViewModel().searchScheme(string, followSchemeAdapter.getDatas());
                    if (schemeBeens == null || schemeBeens.size() == 0) {
                        emptyView.setVisibility(View.VISIBLE);
                    } else {
                        emptyView.setVisibility(View.GONE);
                        searchResultAdapter.setDatas(schemeBeens);
                    }
                }
            }
        });

        searchResultAdapter.setOnRVItemClickListener(new OnRVItemClickListener() {
            @Override
            public void onRVItemClick(ViewGroup parent, View itemView, int position) {
                Intent intent = new Intent();
                // The cast needs the item to be Serializable at runtime; otherwise a
                // ClassCastException is thrown before any result is set.
                intent.putExtra("bean", (Serializable) searchResultAdapter.getDatas().get(position));
                // The result is set before finishActivity is called so the caller's
                // onActivityResult can read the chosen scheme under "bean".
                setResult(Activity.RESULT_OK, intent);
                ActivityManager.getAppManager().finishActivity();
            }
        });
    }

    @Override
    public Class<CFollowSchemeVM> getViewModelClass() {
        return CFollowSchemeVM.class;
    }

    @Override
    protected void getBundleExtras(@NonNull Bundle extras) {

    }

    @Override
    protected void onRetryListener() {
        super.onRetryListener();
        // A retry calls loadData without setting an action first, unlike the refresh and load-more
        // paths.
        getViewModel().loadData();
    }

    @Override
    protected View getStatusTargetView() {
        return recyclerView;
    }

    @Override
    public void onItemChildClick(ViewGroup parent, View childView, int position) {
    }

    @Override
    public void onRVItemClick(ViewGroup parent, View itemView, int position) {
        Intent intent = new Intent();
        // Here position indexes the main adapter's data; the cast rule and result key are the same
        // as in the search list.
        intent.putExtra("bean", (Serializable) followSchemeAdapter.getDatas().get(position));
        setResult(Activity.RESULT_OK, intent);
        ActivityManager.getAppManager().finishActivity();
    }

    @Override
    public void onRefreshLayoutBeginRefreshing(ABRefreshLayout refreshLayout) {
        // The action is set before each loadData call: 0 here for a pull-to-refresh, and 1 in the
        // load-more path below.
        getViewModel().setAction(0);
        getViewModel().loadData();
    }

    @Override
    public boolean onRefreshLayoutBeginLoadingMore(ABRefreshLayout refreshLayout) {
        getViewModel().setAction(1);
        getViewModel().loadData();
        return false;
    }

    /**
     * Replaces the adapter's items with list, keeps the list in mList, and stops both refresh
     * indicators.
     */
    public void refreshData(List<SchemeBean> list) {
        mList = list;
        showDataView();
        followSchemeAdapter.setDatas(list);
        endRefresh();

    }

    /**
     * Appends list to the items already shown instead of replacing them.
     */
    public void moreData(List<SchemeBean> list) {
        showDataView();
        followSchemeAdapter.addMoreDatas(list);
        endRefresh();
    }

    /**
     * Ends both the refreshing and the loading-more states, whichever one started, so refreshData
     * and moreData can share it.
     */
    public void endRefresh() {
        mRefreshLayout.endRefreshing();
        mRefreshLayout.endLoadingMore();
    }
}
