/*
 * Pages through trade records for one id for BaseTransactionActivity, using the page, isRefresh
 * and dataList state inherited from BaseTransactionVM. The id is read in onCreate, and binding the
 * view loads the first page. Each response replaces the list, appends to it, or shows an empty
 * view or a no-more-data toast. Failures move the page back and show an empty or error view.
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

/**
 * Function： 查看货主成交量
 */

public class GSenderTransactionVolumeVM extends BaseTransactionVM<BaseTransactionActivity> {

    /**
     * Read in onCreate and used by every loadData call, so onCreate has to run before onBindView.
     */
    long carDriverId;
    PageSign pageSign = new PageSign();

    public void setAction(int action) {
        pageSign.setAction(action);
    }


    @Override
    public void onCreate(@Nullable Bundle savedInstanceState, @Nullable Bundle persistentState) {
        super.onCreate(savedInstanceState, persistentState);
        // Read straight from savedInstanceState under NAME_CAR_DRIVER_ID; without that key the
        // bundle returns its default long of 0.
        carDriverId = savedInstanceState.getLong("NAME_CAR_DRIVER_ID");
    }

    @Override
    public void onBindView(@NonNull BaseTransactionActivity view) {
        super.onBindView(view);
        // loadData chooses between refresh and load-more from the inherited isRefresh flag, not
        // from pageSign.
        pageSign.setAction(0);
        loadData();
    }

    @Override
    public void loadData() {
        // The inherited page moves forward before the request and back when nothing comes in. For
        // example page 3 becomes 2 again on an empty result.
        if (isRefresh) {
            page = 1;
        } else {
            page++;
        }
        Net.get().pl3TradeRecord(carDriverId, "1", page).showProgress(getView()).execute(new OnABNetEventListener() {
            @Override
            public void netRequestSuccess(ABNetEvent event) {
                // dataList holds only the page just received, so it is replaced rather than
                // extended.
                dataList = ((AllTransactionBean) event.getNetResult()).getList();
                if (isRefresh) {
                    if (dataList.size() > 0) {
                        getView().showDataView();
                        getView().refreshData(dataList);
                    } else {
                        getView().showEmptyView();
                        getView().endRefresh();
                    }
                } else {
                    if (dataList.size() > 0) {
                        getView().moreData(dataList);
                    } else {
                        ToastUtils.showCustomMessage("已没有更多数据");
                        getView().endRefresh();
                        page--;
                    }
                }
            }

            @Override
            public boolean netRequestFail(ABNetEvent event) {
                boolean handle = false;
                // page drops on every failure, but not below the first page, so a failed refresh
                // leaves page at 1.
                page--;
                if (page < 1) {
                    page = 1;
                }
                // NO_MORE_DATA counts as handled and returns true, showing the empty view on a
                // refresh or a toast on load more. Every other failure shows the error view and
                // returns false, and both cases end the refresh.
                if (event.netStatus == ABNET_STATUS.NO_MORE_DATA) {
                    handle = true;
                    if (isRefresh) {
                        getView().showEmptyView();
                    } else {
                        ToastUtils.showCustomMessage("已没有更多数据");
                    }
                    getView().endRefresh();
                } else {
                    getView().showErrorView();
                    getView().endRefresh();
                }
                return handle;
            }
        });
    }
}
