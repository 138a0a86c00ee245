/*
 * Pages through receiver names that match a search keyword for GChooseReceiverListActivity.
 * loadFirstData reads the keyword from the activity's search field and requests pageSign.page. The
 * ABRefreshAndLoadNetCallBack, built on the same pageSign, sends a result to refreshOkCallback to
 * replace the list, to loadMoreOkCallback to append it, or to emptyCallback to show the empty
 * view. setAction switches pageSign's action before a load.
 */
package com.jalvidor.user.viewmodel;

import android.support.annotation.NonNull;

import com.velmelin.baselib.mvvm.AbstractViewModel;
import com.velmelin.http.ABNetEvent;
import com.jalvidor.common.bean.CommonList;
import com.jalvidor.common.net.loadandrefresh.ABRefreshAndLoadNetCallBack;
import com.jalvidor.common.net.loadandrefresh.PageSign;
import com.jalvidor.user.bean.ChooseReceiverBean;
import com.jalvidor.user.net.Net;
import com.jalvidor.user.view.activity.GChooseReceiverListActivity;

public class GChooseReceiverListVM extends AbstractViewModel<GChooseReceiverListActivity> {
    PageSign pageSign = new PageSign();

    @Override
    public void onBindView(@NonNull GChooseReceiverListActivity view) {
        super.onBindView(view);
    }

    public void setAction(int action) {
        pageSign.setAction(action);
    }

    public void loadFirstData(){
        // The view is cast to the activity to reach editSearchView, so a view must be bound before
        // this is called.
        loadData(pageSign.page,((GChooseReceiverListActivity)getView()).editSearchView.getEditText());
    }

    public void loadData(int page,String keyword){
        // The callback gets the same pageSign that supplies the page number for this request.
        Net.get().getReceiversNameList(page,keyword).showProgress(getView()).execute(new ABRefreshAndLoadNetCallBack<ChooseReceiverBean>(pageSign) {
            @Override
            public void refreshOkCallback(CommonList<ChooseReceiverBean> bean) {
                ((GChooseReceiverListActivity)getView()).refreshData(bean.getList());
            }

            @Override
            public void loadMoreOkCallback(CommonList<ChooseReceiverBean> bean) {
                ((GChooseReceiverListActivity)getView()).moreData(bean.getList());
            }

            @Override
            public boolean emptyCallback(ABNetEvent event) {
                // An empty result stops the refresh indicator, then shows the empty view.
                getView().endRefresh();
                getView().showEmptyView();
                return true;
            }

            @Override
            public boolean requestFail(ABNetEvent event) {
                // Other failures return false and leave the view unchanged here.
                return false;
            }
        });
    }
}
