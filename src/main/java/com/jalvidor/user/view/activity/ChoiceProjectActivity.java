/*
 * Screen for choosing a project. It holds a refreshable list of projects, a search box that
 * filters the projects already loaded into a second list, and an entry for a temporary project. On
 * pull-to-refresh the refresh delegate sets the view model's action to 0, and on load-more it sets
 * it to 1; it then calls loadData. refreshData replaces the list and moreData appends to it, and
 * both end the refresh animations. Tapping a project or the temporary entry opens
 * CSendProjectActivity with a bundle that describes the choice.
 */
package com.jalvidor.user.view.activity;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.velmelin.baselib.Log;
import com.velmelin.baselib.adapter.core.OnRVItemClickListener;
import com.velmelin.baselib.mvvm.IView;
import com.velmelin.baselib.refreshlayout.ABRefreshHolderUtil;
import com.velmelin.baselib.refreshlayout.ABRefreshLayout;
import com.jalvidor.common.bean.ContractProjectBean;
import com.jalvidor.common.utils.DensityUtil;
import com.jalvidor.common.utils.ViewUtils;
import com.jalvidor.user.R;
import com.jalvidor.user.view.activity.base.BaseActivity;
import com.jalvidor.user.view.adapter.ProjectAdapter;
import com.jalvidor.user.view.adapter.SearchAdapter;
import com.jalvidor.user.viewmodel.ChoiceProjectVM;

import java.io.Serializable;
import java.util.List;

/**
 * 描述说明：选择项目
 */
public class ChoiceProjectActivity extends BaseActivity<ChoiceProjectActivity, ChoiceProjectVM> implements OnRVItemClickListener, View.OnClickListener, IView {

    @Bind(R.id.recyclerView)
    RecyclerView recyclerView;

    @Bind(R.id.rl_refresh)
    ABRefreshLayout rlRefresh;

    @Bind(R.id.listview_search_result)
    RecyclerView listview_search_result;

    @Bind(R.id.et_search)
    TextView et_search;

    @Bind(R.id.tv_tempProject)
    TextView tvTempProject;

    @Bind(R.id.tv_tempProject2)
    TextView tv_tempProject2;

    @Bind(R.id.empty_view)
    LinearLayout emptyView;

    @Bind(R.id.iv_clearKey)
    ImageView iv_clearKey;

    private ProjectAdapter projectAdapter;
    private SearchAdapter searchAdapter;

    /**
     * Buffer reused on every scroll event for getLocationOnScreen. Index 0 is x and index 1 is y,
     * both in screen pixels.
     */
    private int[] tempProjectLocation = new int[2];
    /**
     * Screen y of tvTempProject at the first scroll event. It is recorded once, while firstLocate
     * is still true.
     */
    private int tempProjectTop;
    private boolean firstLocate = true;

    @Override
    protected int tellMeLayout() {
        return R.layout.activity_selecteorproject;
    }

    @Override
    public Class<ChoiceProjectVM> getViewModelClass() {
        return ChoiceProjectVM.class;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        super.initView(savedInstanceState);
        setTitle("选择项目");
        initStatusBar();
        initToolbar();
    }

    @Override
    protected void getBundleExtras(@NonNull Bundle extras) {

    }

    /**
     * Gives the project list and the search-result list each their own vertical layout manager and
     * adapter. A RecyclerView cannot share a layout manager with another one, so two are needed.
     * This must run before initToolbar, which registers a listener on projectAdapter.
     */
    private void initStatusBar() {
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(context);
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        projectAdapter = new ProjectAdapter(recyclerView);
        recyclerView.setLayoutManager(linearLayoutManager);
        recyclerView.setAdapter(projectAdapter);


        LinearLayoutManager linearLayoutManager1 = new LinearLayoutManager(context);
        linearLayoutManager1.setOrientation(LinearLayoutManager.VERTICAL);
        searchAdapter = new SearchAdapter(listview_search_result);
        listview_search_result.setLayoutManager(linearLayoutManager1);
        listview_search_result.setAdapter(searchAdapter);
    }

    private void initToolbar() {
        projectAdapter.setOnRVItemClickListener(this);

        rlRefresh.setRefreshViewHolder(ABRefreshHolderUtil.getHolder(context));
        rlRefresh.setDelegate(new ABRefreshLayout.RefreshLayoutDelegate() {
            @Override
            public void onRefreshLayoutBeginRefreshing(ABRefreshLayout refreshLayout) {
                // The action is set before loadData so the view model can tell a refresh (0) from
                // a load-more (1). checkTempProjectPosition also reads this value.
                getViewModel().setAction(0);
                getViewModel().loadData();
            }

            @Override
            public boolean onRefreshLayoutBeginLoadingMore(ABRefreshLayout refreshLayout) {
                getViewModel().setAction(1);
                getViewModel().loadData();
                return false;
            }
        });

        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                checkTempProjectPosition();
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
                // Matches are taken only from projectAdapter.getDatas(), the projects already
                // loaded. With just the first page loaded, projects on later pages are not found
                // until load-more fetches them.
                String searchKey = s.toString();
                // Empty text hides the clear icon, the result list and the empty view together.
                // This is the same state the clear-icon click leaves behind.
                if (TextUtils.isEmpty(searchKey)) {
                    emptyView.setVisibility(View.GONE);
                    iv_clearKey.setVisibility(View.GONE);
                    listview_search_result.setVisibility(View.GONE);
                } else {
                    iv_clearKey.setVisibility(View.VISIBLE);
                    listview_search_result.setVisibility(View.VISIBLE);
                    List<ContractProjectBean> datas = getViewModel().searchProject(searchKey, projectAdapter.getDatas());
                    // A null or empty result hides the result list and shows the empty view.
                    // searchAdapter keeps the previous results in that case.
                    if (datas != null && datas.size() != 0) {
                        emptyView.setVisibility(View.GONE);
                        searchAdapter.setDatas(datas);
                    } else {
                        listview_search_result.setVisibility(View.GONE);
                        emptyView.setVisibility(View.VISIBLE);
                    }
                }
            }
        });
    }

    /**
     * Reads tvTempProject's screen position on each scroll. The first call stores its y as the
     * baseline. When the current action is 0, the measured y is replaced by that baseline. The y
     * is then compared with the screen height minus the view height minus the status bar height.
     */
    private void checkTempProjectPosition() {
        tvTempProject.getLocationOnScreen(tempProjectLocation);
        Log.d("ProjectLoc", "location[0]" + tempProjectLocation[0]);
        Log.d("ProjectLoc", "location[1]" + tempProjectLocation[1]);
        if (firstLocate) {
            firstLocate = false;
            tempProjectTop = tempProjectLocation[1];
        }
        // on refresh, fall back to the first recorded position
        if (getViewModel().getAction() == 0) {
            tempProjectLocation[1] = tempProjectTop;
        } else if (getViewModel().getAction() == 0) {
            tempProjectLocation[1] = tempProjectTop;
        }
        Log.d("ProjectLoc", "屏幕" + DensityUtil.getScreenHeight(activity));
        Log.d("ProjectLoc", "VIEW高" + ViewUtils.getViewHeight(tvTempProject));
        Log.d("ProjectLoc", "状态栏高" + ViewUtils.getStatusBarHeight(context));
        Log.d("ProjectLoc", "差" + (DensityUtil.getScreenHeight(activity) - ViewUtils.getViewHeight(tvTempProject) - ViewUtils.getStatusBarHeight(context)));
        // Example: a screen height of 1920, a view height of 120 and a status bar of 60 give a
        // threshold of 1740. A y of 1800 takes the first branch and a y of 1500 the second.
        if (tempProjectLocation[1] >= DensityUtil.getScreenHeight(activity) - ViewUtils.getViewHeight(tvTempProject) - ViewUtils.getStatusBarHeight(context)) {
            tv_tempProject2.setVisibility(View.GONE);
        } else {
            tv_tempProject2.setVisibility(View.GONE);
        }
    }

    @Override
    protected View getStatusTargetView() {
        return recyclerView;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(ChoiceProjectActivity.this);
    }

    /**
     * tv_tempProject opens CSendProjectActivity with ORDERTYPE set to 1 and no project in the
     * bundle. iv_clearKey empties the search box. setText also fires afterTextChanged with empty
     * text, which hides the same three views again.
     */
    @OnClick({R.id.tv_tempProject, R.id.iv_clearKey})
    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_tempProject://临时项目
                Bundle bundle = new Bundle();
                bundle.putInt("ORDERTYPE", 1);
                readyGo(CSendProjectActivity.class, bundle);
                break;
            case R.id.iv_clearKey:
                et_search.setText("");
                iv_clearKey.setVisibility(View.GONE);
                emptyView.setVisibility(View.GONE);
                listview_search_result.setVisibility(View.GONE);
                break;
        }
    }

    @Override
    public void onRVItemClick(ViewGroup parent, View itemView, int position) {
        Bundle bundle = new Bundle();
        bundle.putSerializable("ContractProjectBean", (Serializable) projectAdapter.getDatas().get(position));
        readyGo(CSendProjectActivity.class, bundle);
    }

    /**
     * Replaces the whole list. The list is made visible first, then the refresh indicators are
     * stopped.
     */
    public void refreshData(List<ContractProjectBean> datas) {
        showDataView();
        projectAdapter.setDatas(datas);
        endRefresh();
    }

    /**
     * Appends a page to the data already loaded. Search results then cover these projects as well.
     */
    public void moreData(List<ContractProjectBean> datas) {
        showDataView();
        projectAdapter.addMoreDatas(datas);
        endRefresh();
    }

    /**
     * Stops both the pull-to-refresh and the load-more indicators. Either kind of request can
     * finish with this one call.
     */
    public void endRefresh() {
        rlRefresh.endRefreshing();
        rlRefresh.endLoadingMore();
    }

    @Override
    protected void onRetryListener() {
        super.onRetryListener();
        getViewModel().setAction(0);
        getViewModel().loadData();
    }
}
