/*
 * Loads one page of transaction details for the list fragment, using a refresh-and-load callback
 * that is handed pageSign. The server returns groups by month, each with its own item list and
 * sum. Both success callbacks flatten these groups into one list of ListBean items, stamping each
 * item with its group's month and sum. A refresh then replaces the view's data, and a load-more
 * appends to it. Nothing is requested when isOil is set.
 */
package com.jalvidor.user.viewmodel;

import android.support.annotation.NonNull;

import com.velmelin.http.ABNetEvent;
import com.jalvidor.common.bean.CommonList;
import com.jalvidor.common.bean.GTransactionDetailsEntity;
import com.jalvidor.common.net.loadandrefresh.ABRefreshAndLoadNetCallBack;
import com.jalvidor.common.view.fragment.BaseTranscationListFragment;
import com.jalvidor.common.viewmodel.BaseTranscationListFragmentVM;
import com.jalvidor.user.net.Net;

import java.util.ArrayList;

/**
 * 交易明细列表
 */

public class GTransListFragmentVM extends BaseTranscationListFragmentVM<BaseTranscationListFragment>{

    private static final String TAG="GTransListFragmentVM ";

    /**
     * Lets the owner set the inherited isRefresh flag.
     */
    public void setIsRefresh(boolean flag){
        isRefresh = flag;
    }

    @Override
    public void onBindView(@NonNull BaseTranscationListFragment view) {
        super.onBindView(view);
    }

    @Override
    public void loadData() {
        if(!isOil) {
            // The inherited type and pageSign.page choose which list and page are requested.
            Net.get().getTransactiongDetailsList(type, pageSign.page).showProgress(getView()).execute(new ABRefreshAndLoadNetCallBack<GTransactionDetailsEntity>(pageSign) {
                @Override
                public void refreshOkCallback(CommonList<GTransactionDetailsEntity> result) {
                    // Flattening example: month A with 2 items and month B with 1 item give 3
                    // beans in order, and the first two carry A's month and sum.
                    resultList=new ArrayList<GTransactionDetailsEntity.ListBean>();
                    dataList = result.getList();
                    for (int i = 0; i < dataList.size(); i++) {
                        for (int j = 0; j < dataList.get(i).getList().size(); j++) {
                            GTransactionDetailsEntity.ListBean listBean = dataList.get(i).getList().get(j);
                            listBean.setMonth(dataList.get(i).getMonth());
                            listBean.setSum(dataList.get(i).getSum());
                            resultList.add(listBean);
                        }
                    }
                    // The view is checked before use, and the refreshed list replaces what is
                    // shown.
                    if (getView() != null) {
                        getView().showDataView();
                        getView().refreshData(resultList);
                    }
                }

                @Override
                public void loadMoreOkCallback(CommonList<GTransactionDetailsEntity> result) {
                    // Flattens in the same way, but the result is appended through moreData rather
                    // than replacing the data.
                    resultList=new ArrayList<GTransactionDetailsEntity.ListBean>();
                    dataList = result.getList();
                    for (int i = 0; i < dataList.size(); i++) {
                        for (int j = 0; j < dataList.get(i).getList().size(); j++) {
                            GTransactionDetailsEntity.ListBean listBean = dataList.get(i).getList().get(j);
                            listBean.setMonth(dataList.get(i).getMonth());
                            listBean.setSum(dataList.get(i).getSum());
                            resultList.add(listBean);
                        }
                    }
                    getView().showDataView();
                    getView().moreData(resultList);
                }

                @Override
                public boolean emptyCallback(ABNetEvent event) {
                    // Both the empty and the failure cases end the refresh. Empty returns true,
                    // while failure returns false.
                    getView().showEmptyView();
                    getView().endRefresh();
                    return true;
                }

                @Override
                public boolean requestFail(ABNetEvent event) {
                    getView().showErrorView();
                    getView().endRefresh();
                    return false;
                }
            });
        }
    }


}
