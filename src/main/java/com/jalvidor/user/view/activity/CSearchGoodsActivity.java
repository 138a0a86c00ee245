/*
 * A search screen that lists ProjectDetailBean items in one of two adapters: WaitOrderAdapter when
 * pageType is WAITEORDERPAGE, and CBiddingAdapter otherwise. pageType must be set from the extras
 * before initView runs, because initView picks the adapter from it and later callbacks test it to
 * reach that same adapter. Typing or submitting in etContent, pull-to-refresh, load-more and every
 * resume after the first ask CSearchGoodsVM to loadData, with action 0 to reload or 1 for more.
 * refreshData and moreData put results into the active adapter and close both refresh states. Item
 * taps check a permission through AuthorityUtil before opening the next screen, or show a
 * no-permission toast.
 */
package com.jalvidor.user.view.activity;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;

import com.velmelin.baselib.ActivityManager;
import com.velmelin.baselib.adapter.core.OnItemChildClickListener;
import com.velmelin.baselib.adapter.core.OnRVItemClickListener;
import com.velmelin.baselib.cache.cachemanager.DataCache;
import com.velmelin.baselib.mvvm.IView;
import com.velmelin.baselib.refreshlayout.ABRefreshHolderUtil;
import com.velmelin.baselib.refreshlayout.ABRefreshLayout;
import com.jalvidor.common.authority.AuthorityUtil;
import com.jalvidor.common.bean.ProjectDetailBean;
import com.jalvidor.common.utils.ToastUtils;
import com.jalvidor.common.view.widget.AutoSearchEditTextView;
import com.jalvidor.user.R;
import com.jalvidor.user.view.activity.base.BaseActivity;
import com.jalvidor.user.view.adapter.CBiddingAdapter;
import com.jalvidor.user.view.adapter.WaitOrderAdapter;
import com.jalvidor.user.viewmodel.CSearchGoodsVM;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class CSearchGoodsActivity extends BaseActivity<CSearchGoodsActivity, CSearchGoodsVM>
        implements View.OnClickListener, OnItemChildClickListener, OnRVItemClickListener, IView, ABRefreshLayout.RefreshLayoutDelegate {

    /**
     * PAGETYPE and DATALIST are the extra keys read in getBundleExtras. Of the page type values,
     * only WAITEORDERPAGE is tested here. Any other value, including BIDPAGE and CANCELBIDPAGE,
     * takes the bidding branch.
     */
    public static final String PAGETYPE = "PAGETYPE";
    public static final String DATALIST = "DATALIST";
    public static final int BIDPAGE = 1;
    public static final int WAITEORDERPAGE = 2;
    public static final int CANCELBIDPAGE = 4;

    @Bind(R.id.rl_refresh)
    ABRefreshLayout mRefreshLayout;
    @Bind(R.id.rv_recyclerview)
    RecyclerView recyclerView;
    @Bind(R.id.tvCancel)
    TextView tvCancel;
    @Bind(R.id.ivClear)
    ImageView ivClear;
    @Bind(R.id.etContent)
    public AutoSearchEditTextView etContent;

    /**
     * Only the adapter that matches pageType is created and the other stays null. For that reason
     * every use below sits behind the same pageType test.
     */
    private WaitOrderAdapter waitOrderAdapter;
    private CBiddingAdapter biddingAdapter;
    public int pageType;
    /**
     * Replaced by the DATALIST extra in getBundleExtras. That extra is null when the key is
     * absent.
     */
    public List<ProjectDetailBean> projectDetailBeanList = new ArrayList<>();

    @Override
    protected int tellMeLayout() {
        return R.layout.activity_csearchgoods;
    }

    @Override
    public Class<CSearchGoodsVM> getViewModelClass() {
        return CSearchGoodsVM.class;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        super.initView(savedInstanceState);
        etContent.setHint("请输入厂家单号或项目名称");
        recyclerView.setLayoutManager(new LinearLayoutManager(this));

        // Example: pageType 2 builds a WaitOrderAdapter, while pageType 1, 4 or 0 builds a
        // CBiddingAdapter. Both adapters route child and row clicks back to this activity.
        if (pageType == WAITEORDERPAGE) {
            waitOrderAdapter = new WaitOrderAdapter(recyclerView);
            waitOrderAdapter.setOnItemChildClickListener(this);
            waitOrderAdapter.setOnRVItemClickListener(this);
            recyclerView.setAdapter(waitOrderAdapter);
        } else {
            biddingAdapter = new CBiddingAdapter(recyclerView);
            biddingAdapter.setOnItemChildClickListener(this);
            biddingAdapter.setOnRVItemClickListener(this);
            recyclerView.setAdapter(biddingAdapter);
        }

        mRefreshLayout.setRefreshViewHolder(ABRefreshHolderUtil.getHolder(this));
        mRefreshLayout.setDelegate(this);

        tvCancel.setOnClickListener(this);
        ivClear.setOnClickListener(this);

        // Fires for any keyword, including an empty one. The clear icon is shown only while there
        // is text, and the list is reloaded from the start with action 0 in either case.
        etContent.setOnAutoSearchListener(new AutoSearchEditTextView.OnAutoSearchListener() {
            @Override
            public void autoSearch(String keyWork) {
                if (!TextUtils.isEmpty(keyWork)) {
                    ivClear.setVisibility(View.VISIBLE);
                } else {
                    ivClear.setVisibility(View.INVISIBLE);
                }
                getViewModel().setAction(0);
                getViewModel().loadData();
            }
        });

        // An explicit search with an empty keyword does not query and only shows a toast. A
        // non-empty keyword reloads from the start.
        etContent.setOnClickSearchListener(new AutoSearchEditTextView.OnClickSearchListener() {
            @Override
            public void clickSearch(String keyWork) {
                if(TextUtils.isEmpty(keyWork)) {
                    ivClear.setVisibility(View.INVISIBLE);
                    ToastUtils.showCustomMessage("请输入厂家单或项目名称");
                } else {
                    ivClear.setVisibility(View.VISIBLE);
                    getViewModel().setAction(0);
                    getViewModel().loadData();
                }
            }
        });

    }

    @Override
    protected void getBundleExtras(@NonNull Bundle extras) {
        // getInt returns 0 when the key is missing, which leads to the bidding adapter.
        pageType = extras.getInt(PAGETYPE);
        projectDetailBeanList = (List<ProjectDetailBean>) extras.getSerializable(DATALIST);
    }

    @Override
    protected View getStatusTargetView() {
        return recyclerView;
    }

    @Override
    public void onItemChildClick(ViewGroup parent, View childView, int position) {

        // Child clicks matter only on the waiting-order page. Its adapter is the one that exists
        // there, so reading waitOrderAdapter below cannot hit the null adapter.
        if (pageType != WAITEORDERPAGE) return;
        switch (childView.getId()) {
            case R.id.tv_bj:

                // A row with status 0 opens the edit screen. Any other status, for example 1,
                // opens CPerfectInfoActivity.
                if (waitOrderAdapter.getDatas().get(position).getStatus() == 0) {
                    editProject(position);
                } else {
                    openPerfectInfo(position);
                }

                break;
        }
    }

    @Override
    public void onRVItemClick(ViewGroup parent, View itemView, int position) {

        // A tap on a row follows the same status routing as a tap on its tv_bj child.
        if (pageType == WAITEORDERPAGE) {

            if (waitOrderAdapter.getDatas().get(position).getStatus() == 0) {
                editProject(position);
            } else {
                openPerfectInfo(position);
            }

        } else  {
                // Requires permission value 8 under the ORDER resource integer for this row's
                // project_id. The row is passed to CQuotedPriceActivity in the bundle, and
                // ISCANCEL is added only when the row's status equals 90.
                if (AuthorityUtil.check(getResources().getInteger(R.integer.ORDER), 8L, ((ProjectDetailBean) biddingAdapter.getDatas().get(position)).project_id)) {
                    Bundle bundle = new Bundle();
                    bundle.putSerializable("ProjectDetailBean", (Serializable) biddingAdapter.getDatas().get(position));
                    if (((ProjectDetailBean) biddingAdapter.getDatas().get(position)).status == 90) {
                        bundle.putBoolean("ISCANCEL", true);
                    }
                    readyGo(CQuotedPriceActivity.class, bundle);
                } else {
                    ToastUtils.showCustomMessage(getResources().getString(R.string.no_auth));
                }
        }

    }

    /**
     * Checks permission value 1 under ORDER for the project. It then opens CSendProjectActivity
     * with the row in the bundle and editproject set to true.
     */
    private void editProject(int position) {
        if (AuthorityUtil.check(getResources().getInteger(R.integer.ORDER), 1L, ((ProjectDetailBean) waitOrderAdapter.getDatas().get(position)).project_id)) {
            Bundle bundle = new Bundle();
            bundle.putBoolean("editproject", true);
            bundle.putSerializable("ProjectDetailBean", (Serializable) waitOrderAdapter.getDatas().get(position));
            readyGo(CSendProjectActivity.class, bundle);
        } else {
            ToastUtils.showCustomMessage(getResources().getString(R.string.no_auth));
        }
    }

    /**
     * Uses the same value-8 check as the bidding rows. Unlike the other paths, the row is handed
     * over by saving it in DataCache under "ProjectDetailBean" rather than in a bundle, and the
     * launch carries no extras.
     */
    private void openPerfectInfo(int position) {
        if (AuthorityUtil.check(getResources().getInteger(R.integer.ORDER), 8L, ((ProjectDetailBean) waitOrderAdapter.getDatas().get(position)).project_id)) {
            DataCache.saveDirect("ProjectDetailBean", (Serializable) waitOrderAdapter.getDatas().get(position));
            readyGo(CPerfectInfoActivity.class);
        } else {
            ToastUtils.showCustomMessage(getResources().getString(R.string.no_auth));
        }
    }

    /**
     * Pull-to-refresh asks the view model for a full reload with action 0.
     */
    @Override
    public void onRefreshLayoutBeginRefreshing(ABRefreshLayout refreshLayout) {
        getViewModel().setAction(0);
        getViewModel().loadData();
    }

    @Override
    public boolean onRefreshLayoutBeginLoadingMore(ABRefreshLayout refreshLayout) {
        // Action 1 asks for the next set of results so that moreData can append them.
        getViewModel().setAction(1);
        getViewModel().loadData();
        return false;
    }

    /**
     * Replaces the rows of whichever adapter pageType selected, after switching from the status
     * view to the data view.
     */
    public void refreshData(List<ProjectDetailBean> projectDetailBeanList) {
        showDataView();
        if (pageType == WAITEORDERPAGE) {
            waitOrderAdapter.setDatas(projectDetailBeanList);
        } else {
            biddingAdapter.setDatas(projectDetailBeanList);
        }
        endRefresh();
    }

    /**
     * Appends to the current rows instead of replacing them, so the existing positions stay valid
     * for click handling.
     */
    public void moreData(List<ProjectDetailBean> projectDetailBeanList) {
        showDataView();
        if (pageType == WAITEORDERPAGE) {
            waitOrderAdapter.addMoreDatas(projectDetailBeanList);
        } else {
            biddingAdapter.addMoreDatas(projectDetailBeanList);
        }
        endRefresh();
    }

    /**
     * Both states are ended because either a pull-to-refresh or a load-more may be the one in
     * progress.
     */
    public void endRefresh() {
        mRefreshLayout.endRefreshing();
        mRefreshLayout.endLoadingMore();
    }


    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tvCancel:
                ActivityManager.getAppManager().finishActivity();
                break;
            case R.id.ivClear:
                // Empties the field and restores the same hint that initView sets.
                etContent.setText("");
                etContent.setHint("请输入厂家单号或项目名称");
                break;
            default:
                break;
        }
    }

    // the first resume skips the reload; later resumes refresh the list
    private boolean firstResume = true;

    @Override
    protected void onResume() {
        super.onResume();
        // The first resume is skipped because it is the one that arrives right after creation, and
        // nothing triggers a search at that point.
        if (firstResume) {
            firstResume = false;
        } else {
            getViewModel().setAction(0);
            getViewModel().loadData();
        }
    }

    @Override
    public void onDestroy() {
        etContent.removeHandlMessages();
        super.onDestroy();
    }
}
