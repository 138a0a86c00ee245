/*
 * Loads one agent's or driver's trade records page by page for a transaction list screen. It keeps
 * its paging state in the page counter, refresh flag and data list it inherits from
 * BaseTransactionVM. onCreate reads the id from the arguments and onBindView starts the first
 * load. Each loadData call first moves the page number and then asks Net.traderecord for that
 * page. A successful page either replaces the list (on refresh) or is appended (on load more); an
 * empty load-more page or any failure steps the page back, so the next load asks for the same page
 * again.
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

public class GDriverTransactionVolumeVM extends BaseTransactionVM<BaseTransactionActivity> {
    /**
     * Read once in onCreate and sent with every page request.
     */
    long agentOrDriverId;
    PageSign pageSign;

    public GDriverTransactionVolumeVM() {
        pageSign = new PageSign();
    }

    public void setAction(int action){
        pageSign.setAction(action);
    }

    @Override
    public void onCreate(@Nullable Bundle arguments, @Nullable Bundle savedInstanceState) {
        super.onCreate(arguments, savedInstanceState);
        // The arguments bundle is dereferenced without a check, so the screen has to be started
        // with one. A missing key makes Bundle.getLong return 0.
        agentOrDriverId=arguments.getLong("agent_or_driver_id");
    }

    @Override
    public void onBindView(@NonNull BaseTransactionActivity baseTransactionActivity) {
        super.onBindView(baseTransactionActivity);
        pageSign.setAction(0);
        // Every callback below calls getView(), so no request is started without a bound view.
        if (getView() != null) {
            loadData();
        }
    }

    @Override
    public void loadData() {
        // Example: a refresh always asks for page 1, while a load more after page 2 asks for page
        // 3.
        if (isRefresh) {
            page = 1;
        } else {
            page++;
        }
        Net.get().traderecord(agentOrDriverId,page).showProgress(getView()).execute(new OnABNetEventListener() {
            @Override
            public void netRequestSuccess(ABNetEvent netEvent) {
                // dataList holds only this response's rows, so the activity gets just the new page
                // to set or append.
                dataList = ((AllTransactionBean) netEvent.getNetResult()).getList();
                if (isRefresh) {
                    if (dataList.size() > 0) {
                        getView().showDataView();
                        ((BaseTransactionActivity)getView()).refreshData(dataList);
                    } else {
                        getView().showEmptyView();
                        getView().endRefresh();
                    }
                } else {
                    if (dataList.size() > 0) {
                        ((BaseTransactionActivity)getView()).moreData(dataList);
                    } else {
                        ToastUtils.showCustomMessage("已没有更多数据");
                        getView().endRefresh();
                        // Undoes the increment from loadData. For example, if page 3 comes back
                        // empty, page returns to 2 and the next load more asks for page 3 again.
                        page--;
                    }
                }
            }

            @Override
            public boolean netRequestFail(ABNetEvent netEvent) {
                // Any failure undoes the page step taken before the request, but not below the
                // first page.
                page--;
                if (page < 1) {
                    page = 1;
                }
                boolean b = false;
                // NO_MORE_DATA shows the empty view on a refresh and returns true; other failures
                // show the error view and return false.
                if (netEvent.netStatus == ABNET_STATUS.NO_MORE_DATA) {
                    if (isRefresh) {
                        getView().showEmptyView();
                    }
                    getView().endRefresh();
                    b = true;
                } else {
                    getView().showErrorView();
                    getView().endRefresh();
                }
                return b;
            }
        });
    }
}
