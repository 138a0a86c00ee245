/*
 * Drives one tab of the insurance record list. When the fragment is bound, it reads the tab's
 * status filter from the fragment arguments and requests the first page. Each request sends that
 * filter and the current page of a shared PageSign. A single callback, built around the same
 * PageSign, switches the fragment between data, empty and error views and stops its refresh
 * indicator.
 */
package com.jalvidor.user.viewmodel;

import android.support.annotation.NonNull;

import com.velmelin.baselib.mvvm.AbstractViewModel;
import com.velmelin.http.ABNetEvent;
import com.jalvidor.common.bean.CommonList;
import com.jalvidor.common.net.loadandrefresh.ABRefreshAndLoadNetCallBack;
import com.jalvidor.common.net.loadandrefresh.PageSign;
import com.jalvidor.user.bean.InsureRecordBean;
import com.jalvidor.user.net.Net;
import com.jalvidor.user.view.fragment.GInsureRecorFragment;

public class InsureRecorVM extends AbstractViewModel<GInsureRecorFragment> {

    /**
     * Filter string read from the fragment arguments under "insure_title" and sent unchanged as
     * the request parameter.
     */
    private String insureTitle;


    @Override
    public void onBindView(@NonNull GInsureRecorFragment v) {
        super.onBindView(v);
        insureTitle = getView().getArguments().getString("insure_title");
        // The first load uses action 0. The fragment can call the public loadDatas again with
        // another action, which reuses the same filter and PageSign.
        loadDatas(0);
    }

    PageSign pageSign = new PageSign();

    public void loadDatas(int action) {
        pageSign.setAction(action);
        loadInsureData();
    }

    /**
     * This field must stay below pageSign: instance initializers run in textual order, so moving
     * it above would give the callback a null PageSign.
     */
    ABRefreshAndLoadNetCallBack listCallback = new ABRefreshAndLoadNetCallBack<InsureRecordBean>(pageSign) {
        @Override
        public void refreshOkCallback(CommonList<InsureRecordBean> commonList) {
            getView().showDataView();
            getView().refreshData(commonList.getList());
            getView().endRefresh();
        }

        @Override
        public void loadMoreOkCallback(CommonList<InsureRecordBean> commonList) {
            getView().showDataView();
            getView().loadmoreData(commonList.getList());
            getView().endRefresh();
        }

        @Override
        public boolean emptyCallback(ABNetEvent event) {
            getView().endRefresh();
            getView().showEmptyView();
            return true;
        }

        @Override
        public boolean requestFail(ABNetEvent event) {
            getView().endRefresh();
            getView().showErrorView();
            return false;
        }
    };


    // Loads one page of insurance records for the current tab
    private void loadInsureData() {
        Net.get().myinsure(1, insureTitle, pageSign.page)
                .showProgress(getView())
                .execute(listCallback);
    }

}
