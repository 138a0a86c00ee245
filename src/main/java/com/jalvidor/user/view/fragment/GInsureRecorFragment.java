/*
 * Shows a pull-to-refresh list of insurance records and routes taps to payment, invoicing or PDF
 * screens. initView builds the adapter, registers this fragment for row and child clicks, and
 * makes it the refresh delegate. A pull calls the view model's loadDatas with 0 for refresh and 1
 * for load more. refreshData, loadmoreData and endRefresh are public entry points that replace or
 * append the adapter rows and stop both refresh indicators.
 */
package com.jalvidor.user.view.fragment;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import butterknife.Bind;

import com.velmelin.baselib.ToastUtils;
import com.velmelin.baselib.adapter.core.OnItemChildClickListener;
import com.velmelin.baselib.adapter.core.OnRVItemClickListener;
import com.velmelin.baselib.mvvm.IView;
import com.velmelin.baselib.refreshlayout.ABRefreshHolderUtil;
import com.velmelin.baselib.refreshlayout.ABRefreshLayout;
import com.jalvidor.common.view.fragment.BaseFragment;
import com.jalvidor.common.view.widget.SpaceItemDecoration;
import com.jalvidor.user.R;
import com.jalvidor.user.bean.InsureRecordBean;
import com.jalvidor.user.utils.GInsuranceInvoiceUtils;
import com.jalvidor.user.view.activity.GInsuranceDetailActivity;
import com.jalvidor.user.view.activity.ShowPDFActivity;
import com.jalvidor.user.view.adapter.InsureRecordAdapter;
import com.jalvidor.user.viewmodel.InsureRecorVM;

import java.util.List;

public class GInsureRecorFragment extends BaseFragment<GInsureRecorFragment, InsureRecorVM>
        implements
        OnItemChildClickListener,
        OnRVItemClickListener,
        IView,
        ABRefreshLayout.RefreshLayoutDelegate {

    @Bind(R.id.rl_refresh)
    ABRefreshLayout mRefreshLayout;
    @Bind(R.id.rv_recyclerview)
    RecyclerView recyclerView;

    /**
     * Created in initView; the click handlers and data setters use it, so they depend on initView
     * having run.
     */
    private InsureRecordAdapter adapter;

    @Override
    protected int tellMeLayout() {
        return R.layout.fragment_insurerecor;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        adapter = new InsureRecordAdapter(recyclerView);
        adapter.setOnItemChildClickListener(this);
        adapter.setOnRVItemClickListener(this);
        recyclerView.setAdapter(adapter);
        mRefreshLayout.setRefreshViewHolder(ABRefreshHolderUtil.getHolder(getContext()));
        mRefreshLayout.setDelegate(this);
        // The 5dp dimension is converted to pixels and used as the spacing between rows.
        int itemDecoration = getResources().getDimensionPixelSize(R.dimen.dimen_5dp);
        recyclerView.addItemDecoration(new SpaceItemDecoration(itemDecoration));
    }

    @Override
    protected View getStatusTargetView() {
        return recyclerView;
    }

    @Override
    protected void onFirstUserVisible() {

    }

    @Override
    protected void onUserVisible() {

    }

    @Override
    protected void onUserInvisible() {

    }

    @Override
    @Nullable
    public Class<InsureRecorVM> getViewModelClass() {
        return InsureRecorVM.class;
    }

    @Override
    public void onItemChildClick(ViewGroup parent, View childView, int position) {
        // The row is read by adapter position, so position must be within the adapter's current
        // list.
        InsureRecordBean _bean = adapter.getDatas().get(position);
        switch (childView.getId()) {
            case R.id.btn_pay://支付
                Button mBtn = (Button) childView;
                // The action follows the button's current label, not the record's fields; the pay
                // and re-pay labels both open the detail screen with the same extras.
                if ("支付".equals(mBtn.getText().toString()) || "重新支付".equals(mBtn.getText().toString())) {
                    Bundle bundle = new Bundle();
                    bundle.putBoolean("IS_SHOW", true);
                    bundle.putString("INSURE_ID", _bean.getInsure_id() + "");
                    bundle.putString("POLICY_NO", _bean.getPolicy_no());
                    readyGo(GInsuranceDetailActivity.class, bundle);
                }

                // The labels are distinct, so at most one of these checks matches for a given
                // click.
                if ("开票".equals(mBtn.getText().toString())) {
                    new GInsuranceInvoiceUtils().goInvoice(getContext(), _bean.getInsure_id() + "", _bean.getPolicy_no());
                }

                if ("开票中".equals(mBtn.getText().toString())) {
                    // The in-progress label only shows a toast and does not navigate.
                    ToastUtils.showCustomMessage("发票生产中，请稍后查看");
                }

                if ("已开票".equals(mBtn.getText().toString())) {
                    // The issued label opens the invoice PDF without a button, titled for invoice
                    // details.
                    Bundle bundle = new Bundle();
                    bundle.putString("REMOTEPDFURL", _bean.getInvoice_url());
                    bundle.putBoolean("HASBUTTON", false);
                    bundle.putString("TITLE", "发票详情");
                    readyGo(ShowPDFActivity.class, bundle);
                }
                break;
            default:
                break;
        }
    }


    @Override
    public void onRVItemClick(ViewGroup parent, View itemView, int position) {
        InsureRecordBean _bean = adapter.getDatas().get(position);
        // Status 0 or 2 opens the detail screen with IS_SHOW set; every other status opens the
        // e-policy PDF instead.
        if (_bean.getStatus() == 0 || _bean.getStatus() == 2) {
            Bundle bundle = new Bundle();
            bundle.putBoolean("IS_SHOW", true);
            bundle.putString("INSURE_ID", _bean.getInsure_id() + "");
            bundle.putString("POLICY_NO", _bean.getPolicy_no());
            readyGo(GInsuranceDetailActivity.class, bundle);
        } else {
            Bundle bundle = new Bundle();
            bundle.putString("REMOTEPDFURL", _bean.getEpolicy_url());
            bundle.putString("INSURE_ID", _bean.getInsure_id() + "");
            bundle.putString("POLICY_NO", _bean.getPolicy_no());
            readyGo(ShowPDFActivity.class, bundle);
        }
    }


    @Override
    public void onRefreshLayoutBeginRefreshing(ABRefreshLayout refreshLayout) {
        // 0 asks the view model for a fresh first load; load more passes 1.
        getViewModel().loadDatas(0);
    }


    @Override
    public boolean onRefreshLayoutBeginLoadingMore(ABRefreshLayout refreshLayout) {
        getViewModel().loadDatas(1);
        return false;
    }

    public void refreshData(List<InsureRecordBean> list) {
        adapter.setDatas(list);
    }

    public void loadmoreData(List<InsureRecordBean> list) {
        adapter.addMoreDatas(list);
    }


    public void endRefresh() {
        // Both are ended so whichever indicator is active stops, whether the finished load was a
        // refresh or a load more.
        mRefreshLayout.endRefreshing();
        mRefreshLayout.endLoadingMore();
    }
}
