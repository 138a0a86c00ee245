/*
 * Pages through the sender list for the sender management screen, filtered by region and keyword.
 * Binding a view runs loadFirstData. Every loadData request reports to the single refreshCallback
 * field, which passes refresh, load-more, empty and failure results to the view.
 */
package com.jalvidor.user.viewmodel;

import android.support.annotation.NonNull;

import com.velmelin.baselib.mvvm.AbstractViewModel;
import com.velmelin.http.ABNetEvent;
import com.velmelin.http.net.NetRequest;
import com.jalvidor.common.bean.CommonList;
import com.jalvidor.common.net.loadandrefresh.ABRefreshAndLoadNetCallBack;
import com.jalvidor.common.net.loadandrefresh.PageSign;
import com.jalvidor.user.bean.GumSenderBean;
import com.jalvidor.user.net.Net;
import com.jalvidor.user.view.activity.GUserManagerSenderActivity;

public class GUserManagerSenderVM extends AbstractViewModel<GUserManagerSenderActivity> {

    /**
     * refreshCallback receives this object when it is constructed, so assigning a new PageSign
     * here later does not change what the callback was given.
     */
    public PageSign pageSign = new PageSign();
    /**
     * Only district starts as an empty string; province and city start as null.
     */
    public String province, city, district = "";

    private NetRequest<CommonList<GumSenderBean>> listRequest;
    private NetRequest<CommonList<GumSenderBean>> listRequestBackup;

    @Override
    public void onBindView(@NonNull GUserManagerSenderActivity view) {
        super.onBindView(view);
        if (getView() != null) {
            loadFirstData();
        }
    }

    public void loadFirstData() {
        if (getView().editSearchView.getEditText().equals("")) {
            loadData(pageSign.page, province, city, district, getView().editSearchView.getEditText());
        } else {
            setAction(0);
            loadData(1, province, city, district, getView().editSearchView.getEditText());
        }
    }

    public void setAction(int action) {
        pageSign.setAction(action);
    }

    public void loadData(int page, String province, String city, String district, String keyword) {
        Net.get().getSenderList(page, province, city, district, keyword).execute(refreshCallback);

    }


    /**
     * Field initialisers run in textual order, so pageSign already exists when this callback is
     * built. The same callback object serves every loadData call.
     */
    ABRefreshAndLoadNetCallBack refreshCallback = new ABRefreshAndLoadNetCallBack<GumSenderBean>(pageSign) {
        @Override
        public void refreshOkCallback(CommonList<GumSenderBean> result) {
            getView().refreshData(result.getList());
        }

        @Override
        public void loadMoreOkCallback(CommonList<GumSenderBean> result) {
            getView().moreData(result.getList());
        }

        @Override
        public boolean emptyCallback(ABNetEvent netEvent) {
            getView().endRefresh();
            getView().showEmptyView();
            return true;
        }

        @Override
        public boolean requestFail(ABNetEvent netEvent) {
            getView().endRefresh();
            return false;
        }
    };

}
