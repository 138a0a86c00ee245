/*
 * Pages through the receiver list for the receiver management screen, filtered by province, city,
 * district, keyword and the view's projectId. Unlike binding in the enterprise and sender screens,
 * onBindView starts no request here, so the view must call loadFirstData itself. Results come back
 * through a callback that shares pageSign.
 */
package com.jalvidor.user.viewmodel;

import android.support.annotation.NonNull;

import com.velmelin.baselib.mvvm.AbstractViewModel;
import com.velmelin.http.ABNetEvent;
import com.jalvidor.common.bean.CommonList;
import com.jalvidor.common.net.loadandrefresh.ABRefreshAndLoadNetCallBack;
import com.jalvidor.common.net.loadandrefresh.PageSign;
import com.jalvidor.user.bean.GumReceiverBean;
import com.jalvidor.user.net.Net;
import com.jalvidor.user.view.activity.GUserManagerReceiverActivity;

public class GUserManagerReceiverVM extends  AbstractViewModel<GUserManagerReceiverActivity> {
    PageSign pageSign = new PageSign();
    /**
     * Only district is initialised to an empty string; province and city start as null until a
     * caller assigns them.
     */
    public String province,city,district = "";
    @Override
    public void onBindView(@NonNull GUserManagerReceiverActivity view) {
        super.onBindView(view);
    }

    public void loadFirstData(){
        if(getView().editSearchView.getEditText().equals("")){
            // The phone filter is always sent as an empty string from here. Empty search text
            // keeps pageSign's current page, while a keyword sets action 0 and requests page 1.
            loadData(pageSign.page,province,city,district,getView().editSearchView.getEditText(),""
            ,getView().projectId);
        }else {
            setAction(0);
            loadData(1,province,city,district,getView().editSearchView.getEditText(),""
                    ,getView().projectId);
        }
    }

    public void setAction(int action){
        pageSign.setAction(action);
    }

    public void loadData(int page ,String province ,String city ,String district ,String keyname ,String keyphone ,int projectId){
        Net.get().getReceiversList(page,province,city,district,keyname,keyphone,projectId)
                .execute(new ABRefreshAndLoadNetCallBack<GumReceiverBean>(pageSign) {
            @Override
            public void refreshOkCallback(CommonList<GumReceiverBean> result) {
                getView().refreshData(result.getList());

            }

            @Override
            public void loadMoreOkCallback(CommonList<GumReceiverBean> result) {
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
                // Unlike emptyCallback, this path leaves the view's refresh indicator as it is.
                return false;
            }
        });
    }
}
