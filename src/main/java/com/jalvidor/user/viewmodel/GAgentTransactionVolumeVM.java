/*
 * Loads pages of trade records for one driver and hands them to a BaseTransactionActivity,
 * replacing the list on a refresh and appending it on a load-more. onCreate reads the driver id
 * from the saved-state bundle, and binding a view starts the first load. loadData uses the
 * inherited isRefresh flag and page counter to choose which page to request and how to show the
 * result. The page counter moves forward before each request and is stepped back when a load-more
 * comes back empty or the request fails.
 */
package com.jalvidor.user.viewmodel;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

import com.velmelin.baselib.event.ABNET_STATUS;
import com.velmelin.http.ABNetEvent;
import com.velmelin.http.net.OnABNetEventListener;
import com.jalvidor.common.bean.AllTransactionBean;
import com.jalvidor.common.net.loadandrefresh.PageSign;
import com.jalvidor.common.utils.ToastUtils;
import com.jalvidor.common.view.activity.BaseTransactionActivity;
import com.jalvidor.common.viewmodel.BaseTransactionVM;
import com.jalvidor.user.net.Net;

public class GAgentTransactionVolumeVM extends BaseTransactionVM<BaseTransactionActivity> {

    /**
     * Action holder that is reset to 0 on each bind and switched by callers through setAction.
     */
    PageSign pageSign = new PageSign();
    public void setAction(int action) {
        pageSign.setAction(action);
    }
    long driverId;

    @Override
    public void onCreate(@Nullable Bundle savedState, @Nullable Bundle intent) {
        super.onCreate(savedState, intent);
        // The driver id is read under the key "NAME_CAR_DRIVER_ID" and is sent with every page
        // request.
        driverId = savedState.getLong("NAME_CAR_DRIVER_ID");
    }

    @Override
    public void onBindView(@NonNull BaseTransactionActivity view) {
        super.onBindView(view);
        pageSign.setAction(0);
        if (getView() != null){
            loadData();
        }
    }

    @Override
    public void loadData() {
        // A refresh restarts at page 1 and any other load asks for the next page. For example, a
        // refresh and then two load-mores request pages 1, 2 and 3; if page 3 is empty the counter
        // drops back to 2, so the next load-more asks for page 3 again.
        if (isRefresh){
            page = 1;
        }else {
            page++;
        }
        Net.get().agentTradeRecord(driverId, page).showProgress(getView()).execute(new OnABNetEventListener() {
            @Override
            public void netRequestSuccess(ABNetEvent event) {
                // The response is cast to AllTransactionBean, and its list replaces the inherited
                // dataList on every response.
                AllTransactionBean bean = (AllTransactionBean) event.getNetResult();
                dataList = bean.getList();
                if (isRefresh) {
                    if (dataList.size() > 0) {
                        getView().showDataView();
                        ((BaseTransactionActivity)getView()).refreshData(dataList);
                    } else {
                        // An empty refresh shows the empty view and stops the refresh indicator; a
                        // non-empty refresh shows the data view and passes the list to
                        // refreshData.
                        getView().showEmptyView();
                        getView().endRefresh();
                    }
                }else {
                    if (dataList.size() > 0){
                        ((BaseTransactionActivity)getView()).moreData(dataList);
                    }else {
                        // An empty load-more shows a toast, stops the indicator and undoes the
                        // increment so the same page can be asked for again.
                        ToastUtils.showCustomMessage("已没有更多数据");
                        getView().endRefresh();
                        page--;
                    }
                }
            }

            @Override
            public boolean netRequestFail(ABNetEvent event) {
                // Any failure undoes the increment made before the request, but not below the
                // first page. NO_MORE_DATA shows the empty view on a refresh, and other failures
                // show the error view.
                page--;
                if (page < 1) {
                    page = 1;
                }
                if (event.netStatus == ABNET_STATUS.NO_MORE_DATA) {
                    if (isRefresh) {
                        getView().showEmptyView();
                    }
                    getView().endRefresh();
                    return true;
                }
                getView().showErrorView();
                getView().endRefresh();
                return false;
            }
        });
    }
}
