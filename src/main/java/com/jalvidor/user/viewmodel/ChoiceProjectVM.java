/*
 * Loads a paged list of contract projects as soon as the activity binds and feeds it to the
 * activity. Refreshed, appended, empty and failed results each go to their own view method.
 * searchProject filters a list the caller passes in by project name. It reuses a single result
 * list.
 */
package com.jalvidor.user.viewmodel;

import android.support.annotation.NonNull;

import com.velmelin.baselib.mvvm.AbstractViewModel;
import com.velmelin.http.ABNetEvent;
import com.jalvidor.common.bean.CommonList;
import com.jalvidor.common.bean.ContractProjectBean;
import com.jalvidor.common.net.loadandrefresh.ABRefreshAndLoadNetCallBack;
import com.jalvidor.common.net.loadandrefresh.PageSign;
import com.jalvidor.user.net.Net;
import com.jalvidor.user.view.activity.ChoiceProjectActivity;

import java.util.ArrayList;
import java.util.List;

public class ChoiceProjectVM extends AbstractViewModel<ChoiceProjectActivity> {
    /**
     * Public so the activity can read and set the action; getAction and setAction wrap it.
     */
    public PageSign pageSign = new PageSign();

    public void setAction(int action) {
        pageSign.setAction(action);
    }

    @Override
    public void onBindView(@NonNull ChoiceProjectActivity choiceProjectActivity) {
        super.onBindView(choiceProjectActivity);
        // Loading starts on every bind, using whatever page pageSign holds at that moment.
        loadData();
    }

    public int getAction() {
        return pageSign.getAction();
    }

    /**
     * A single list reused by every searchProject call.
     */
    private List<ContractProjectBean> searchResult = new ArrayList<>();

    @SuppressWarnings("unchecked")
    public void loadData() {
        Net.get().lists(pageSign.page).showProgress(getView()).execute(new ABRefreshAndLoadNetCallBack<ContractProjectBean>(pageSign) {
            @Override
            public void refreshOkCallback(CommonList<ContractProjectBean> data) {
                getView().refreshData(data.getList());
            }

            @Override
            public void loadMoreOkCallback(CommonList<ContractProjectBean> data) {
                getView().moreData(data.getList());
            }

            @Override
            public boolean emptyCallback(ABNetEvent event) {
                getView().endRefresh();
                getView().showEmptyView();
                return true;
            }

            @Override
            public boolean requestFail(ABNetEvent event) {
                // Unlike the driver and agent item VMs, a failure here shows the error view, ends
                // the refresh and returns true.
                getView().showErrorView();
                getView().endRefresh();
                return true;
            }
        });
    }

    /**
     * 搜索项目
     *
     * @param searchKey 搜索关键字
     */
    public List<ContractProjectBean> searchProject(String searchKey, List<ContractProjectBean> realData) {
        // Cleared on each call, so a list returned earlier changes as well; copy it if it must
        // outlive the next search.
        searchResult.clear();
        for (int i = 0, length = realData.size(); i < length; i++) {
            // A match is a case-sensitive substring test on the name, and matches keep their order
            // from realData.
            if (realData.get(i).getName().contains(searchKey)) {
                searchResult.add(realData.get(i));
            }
        }
        return searchResult;
    }
}
