/*
 * Pages through a driver's trade records for the shared transaction screen. onCreate reads the
 * driver id from the bundle, and onBindView starts the first load. loadData works on the inherited
 * isRefresh, page and dataList: a refresh resets page to 1 and a load-more advances it. The
 * callbacks route the result to the refresh, append, empty or error views and undo the advance
 * when nothing new arrives.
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

public class GReceiverTransactionVolumeVM extends BaseTransactionVM<BaseTransactionActivity> {
    PageSign pageSign = new PageSign();
    //传入的司机id
    long driverId;

    public void setAction(int action) {
        pageSign.setAction(action);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState, @Nullable Bundle persistentState) {
        super.onCreate(savedInstanceState, persistentState);
        // Bundle.getLong returns 0 when the key is absent, so requests would then go out for
        // driver 0.
        driverId = savedInstanceState.getLong("NAME_CAR_DRIVER_ID");
    }


    @Override
    public void onBindView(@NonNull BaseTransactionActivity view) {
        super.onBindView(view);
        pageSign.setAction(0);
        loadData();
    }

    @Override
    public void loadData() {
        // Example: a refresh sends page 1, and two later load-mores send 2 and 3. If page 3 comes
        // back empty, the success path sets page back to 2, so the next load-more asks for 3
        // again.
        if (isRefresh) {
            page = 1;
        } else {
            page++;
        }
        Net.get().pl3TradeRecord(driverId, "2", page)
                .showProgress(getView())
                .execute(new OnABNetEventListener() {
                    @Override
                    public void netRequestSuccess(ABNetEvent event) {
                        AllTransactionBean result = (AllTransactionBean) event.getNetResult();
                        dataList = result.getList();
                        if (isRefresh) {
                            // On refresh an empty list is shown as the empty state rather than as
                            // an empty data view.
                            if (dataList.size() > 0) {
                                getView().showDataView();
                                getView().refreshData(dataList);
                            } else {
                                getView().showEmptyView();
                                getView().endRefresh();
                            }
                        } else {
                            if (dataList.size() > 0)
                                getView().moreData(dataList);
                            else {
                                ToastUtils.showCustomMessage("已没有更多数据");
                                getView().endRefresh();
                                page--;
                            }
                        }
                    }

                    @Override
                    public boolean netRequestFail(ABNetEvent event) {
                        // Rolls back on every failure, but not below the first page.
                        page--;
                        // Matters on a failed refresh: page was 1, drops to 0 and is put back to
                        // 1.
                        if (page < 1) {
                            page = 1;
                        }
                        // NO_MORE_DATA is treated as the end of the data. Only a refresh shows the
                        // empty state, a load-more keeps the rows already shown, and true is
                        // returned. Any other failure shows the error view and returns false.
                        if (event.netStatus == ABNET_STATUS.NO_MORE_DATA) {
                            if (isRefresh) {
                                getView().showEmptyView();
                            }
                            getView().endRefresh();
                            return true;
                        } else {
                            getView().showErrorView();
                            getView().endRefresh();
                            return false;
                        }
                    }
                });
    }

}
