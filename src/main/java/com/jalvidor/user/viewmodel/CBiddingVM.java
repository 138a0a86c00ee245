/*
 * Loads a paged goods list for the bidding fragment, filtered by the "BIDSTATUS" argument read
 * once on bind. pageSign carries the page and the refresh or load-more action, and callers set the
 * action through setAction before calling getData. The callback sends a first page to refreshData
 * and later pages to moreData, and it ends the refresh before showing the empty or error view.
 */
package com.jalvidor.user.viewmodel;

import android.support.annotation.NonNull;

import com.velmelin.baselib.mvvm.AbstractViewModel;
import com.velmelin.http.ABNetEvent;
import com.jalvidor.common.bean.CommonList;
import com.jalvidor.common.bean.ProjectDetailBean;
import com.jalvidor.common.net.loadandrefresh.ABRefreshAndLoadNetCallBack;
import com.jalvidor.common.net.loadandrefresh.PageSign;
import com.jalvidor.user.net.Net;
import com.jalvidor.user.view.fragment.CBiddingFragment;

public class CBiddingVM extends AbstractViewModel<CBiddingFragment> {
    public int type;
    public PageSign pageSign = new PageSign();

    @Override
    public void onBindView(@NonNull CBiddingFragment view) {
        super.onBindView(view);
        // Read once per bind, and every later getData call reuses this value.
        type = getView().getArguments().getInt("BIDSTATUS");
        getData();
    }

    public void setAction(int action) {
        pageSign.setAction(action);
    }

    public void getData() {
        // The empty string goes as the second filter argument, and the page number is taken from
        // pageSign when the call is made.
        Net.get().getGoodsLists(type,"",pageSign.page)
                .showProgress(getView())
                .execute(new ABRefreshAndLoadNetCallBack<ProjectDetailBean>(pageSign) {
                    @Override
                    public void refreshOkCallback(CommonList<ProjectDetailBean> datas) {
                        getView().refreshData(datas.getList());
                    }

                    @Override
                    public void loadMoreOkCallback(CommonList<ProjectDetailBean> datas) {
                        getView().moreData(datas.getList());
                    }

                    @Override
                    public boolean emptyCallback(ABNetEvent event) {
                        // endRefresh comes before the empty view, so the refresh indicator stops
                        // whether or not any rows were shown.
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

                });


    }
}
