/*
 * Pages through the company list for the enterprise management screen. Binding a view triggers
 * loadFirstData, which takes the page and keyword from the view's search box and the filter from
 * employeeType. The callback routes refresh, load-more, empty and failure results back to the
 * view, and pageSign is shared with it so paging state lives in one place.
 */
package com.jalvidor.user.viewmodel;

import android.support.annotation.NonNull;

import com.velmelin.baselib.mvvm.AbstractViewModel;
import com.velmelin.http.ABNetEvent;
import com.jalvidor.common.bean.CommonList;
import com.jalvidor.common.net.loadandrefresh.ABRefreshAndLoadNetCallBack;
import com.jalvidor.common.net.loadandrefresh.PageSign;
import com.jalvidor.user.bean.GumEnterpriseBean;
import com.jalvidor.user.net.Net;
import com.jalvidor.user.view.activity.GUserManagerEnterpriseActivity;

public class GUserManagerEnterpriseVM extends AbstractViewModel<GUserManagerEnterpriseActivity> {

    PageSign pageSign = new PageSign();

    @Override
    public void onBindView(@NonNull GUserManagerEnterpriseActivity view) {
        super.onBindView(view);
        if(getView() != null){
            loadFirstData();
        }
    }

    public void loadFirstData(){
        // With empty search text, the request uses the page currently held in pageSign. With any
        // keyword, the action is set to 0 and page 1 is requested, so a search always starts from
        // the first page.
        if(getView().editSearchView.getEditText().equals("")){
            loadData(getView().employeeType+"",pageSign.page,getView().editSearchView.getEditText());
        }else {
            setAction(0);
            loadData(getView().employeeType+"",1,getView().editSearchView.getEditText());
        }
    }

    public void setAction(int action){
        pageSign.setAction(action);
    }

    public void loadData(String fleet_type,int page,String keyname){
        Net.get().getCompanyList(fleet_type,page,keyname).execute(new ABRefreshAndLoadNetCallBack<GumEnterpriseBean>(pageSign) {
            @Override
            public void refreshOkCallback(CommonList<GumEnterpriseBean> result) {
                getView().refreshData(result.getList());

            }

            @Override
            public void loadMoreOkCallback(CommonList<GumEnterpriseBean> result) {
                getView().moreData(result.getList());
            }

            @Override
            public boolean emptyCallback(ABNetEvent netEvent) {
                // Stops the refresh indicator before showing the empty view, as requestFail also
                // stops it on failure.
                getView().endRefresh();
                getView().showEmptyView();
                return true;
            }

            @Override
            public boolean requestFail(ABNetEvent netEvent) {
                getView().endRefresh();
                return false;
            }
        });
    }
}
