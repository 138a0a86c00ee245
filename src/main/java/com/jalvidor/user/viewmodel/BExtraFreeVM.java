/*
 * Loads and shows the extra-fee list for one order, and deletes single fee entries. When bound, it
 * reads the order's sub-goods from the launching intent, builds a picker of them for the activity,
 * and requests the fees for the whole order. Later loads request by the activity's current goods
 * id. Results go through a shared PageSign into refresh or load-more callbacks, which push
 * converted lists into the activity. Deletions are announced on the event bus rather than reloaded
 * here.
 */
package com.jalvidor.user.viewmodel;

import android.support.annotation.NonNull;
import android.text.TextUtils;
import android.widget.ArrayAdapter;

import com.velmelin.baselib.ToastUtils;
import com.velmelin.baselib.event.ABEvent;
import com.velmelin.baselib.event.ABEventBusManager;
import com.velmelin.http.ABNetEvent;
import com.velmelin.http.net.OnABNetEventListener;
import com.jalvidor.common.bean.BaseExtraFreeBean;
import com.jalvidor.common.bean.CommonList;
import com.jalvidor.common.net.loadandrefresh.ABRefreshAndLoadNetCallBack;
import com.jalvidor.common.net.loadandrefresh.PageSign;
import com.jalvidor.common.view.activity.BaseExtraFressActivity;
import com.jalvidor.common.viewmodel.BaseExtraFreeVM;
import com.jalvidor.user.R;
import com.jalvidor.user.bean.BOrderDetailBean;
import com.jalvidor.user.net.Net;

import java.util.ArrayList;
import java.util.List;

public class BExtraFreeVM extends BaseExtraFreeVM<BaseExtraFressActivity> {
    private ArrayAdapter<String> adapter;
    PageSign pageSign = new PageSign();

    /**
     * Sub-goods of the order, filled from the intent in onBindView; initItemGood builds the picker
     * rows from it in this order.
     */
    public List<BOrderDetailBean.SubGoodsBean> goodList = new ArrayList<>();

    @Override
    public void loadData(int page) {
        pageSign.setAction(android.R.attr.action);
        // Always asks with type 0 and the activity's selected goods id; the page argument is not
        // passed on.
        extraLists(getView().getOrderId(), getView().getGoodsId(), 0);
    }

    @Override
    public void onBindView(@NonNull BaseExtraFressActivity realThis) {
        super.onBindView(realThis);
        if (getView().getIntent().getSerializableExtra(BaseExtraFressActivity.SUBGOODSBEAN) != null) {
            goodList.addAll((List<BOrderDetailBean.SubGoodsBean>) getView().getIntent().getSerializableExtra(BaseExtraFressActivity.SUBGOODSBEAN));
            // Exactly one entry becomes the current goods id by default; with several, none is
            // selected here.
            if (goodList.size() == 1) //设置默认的
                getView().setCurGoodId(goodList.get(0).getGoods_id());
            initItemGood();
        }
        // This first fetch passes a null sub id, so it asks for the whole order; it is skipped
        // when the order id is null or empty.
        if (!TextUtils.isEmpty(getView().getOrderId()))
            extraLists(getView().getOrderId(), null, 0);
    }

    public void initItemGood() {
        // data holds the visible labels and data1 the goods id at the same index, so a picked
        // label maps back to its id.
        List<String> data = new ArrayList<>();
        List<String> data1 = new ArrayList<>();
        // Index 0 is the 全部 row paired with an empty id; e.g. two sub-goods give three rows, the
        // third being 拼单2 followed by that entry's sub_sn.
        data.add("全部");
        data1.add("");
        for (int i = 0; i < goodList.size(); i++) {
            data.add("拼单" + (i + 1) + " " + goodList.get(i).getSub_sn());
            data1.add(goodList.get(i).getGoods_id());
        }
        // With no bound view nothing is built and the adapter stays unset.
        if (getView() != null) {
            adapter = new ArrayAdapter<>(getView(), R.layout.item_extra_free_num, R.id.itemTv, data);
            ((BaseExtraFressActivity) getView()).initListView(adapter, data, data1);
        }
    }

    @Override
    public void extraLists(final String orderId, String subId, int type) {
        super.extraLists(orderId, subId, type);
        // The callback is built around pageSign, so refresh and load-more results arrive in
        // separate callbacks below.
        Net.get().extraLists(orderId, subId, type)
                .showProgress(getView())
                .execute(new ABRefreshAndLoadNetCallBack<BaseExtraFreeBean>(pageSign) {
                    @Override
                    public void refreshOkCallback(CommonList<BaseExtraFreeBean> commonList) {
                        getView().showDataView();
                        ((BaseExtraFressActivity) getView()).refreshData(getList(commonList.getList(), 1, getView().getStatus()));
                    }

                    @Override
                    public void loadMoreOkCallback(CommonList<BaseExtraFreeBean> commonList) {
                        getView().showDataView();
                        ((BaseExtraFressActivity) getView()).moreData(getList(commonList.getList(), 1, getView().getStatus()));
                    }

                    @Override
                    public boolean emptyCallback(ABNetEvent event) {
                        // No fees: show the empty view and stop the refresh indicator.
                        getView().showEmptyView();
                        getView().endRefresh();
                        return false;
                    }

                    @Override
                    public boolean requestFail(ABNetEvent event) {
                        getView().endRefresh();
                        getView().showErrorView();
                        return false;
                    }
                });
    }

    public void delCost(String cost_id) {
        Net.get().deletecost(cost_id).showProgress(getView()).execute(new OnABNetEventListener() {
            @Override
            public void netRequestSuccess(ABNetEvent abNetEvent) {
                // The list is not reloaded here; posting what 10014 lets subscribers to that code
                // refresh it. A failed delete shows nothing extra.
                ToastUtils.showCustomMessage("删除成功");
                //刷新列表
                ABEvent event = new ABEvent();
                event.what = 10014;
                ABEventBusManager.instance.post(event);
            }

            @Override
            public boolean netRequestFail(ABNetEvent abNetEvent) {
                return false;
            }
        });
    }
}
