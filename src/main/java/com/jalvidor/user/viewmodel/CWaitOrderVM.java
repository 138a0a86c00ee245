/*
 * Loads the paged list of goods waiting to be taken, starting as soon as the fragment binds. The
 * shared pageSign carries the page number and the action set through setAction, and the paging
 * callback built on it sends each response to the refresh or the load-more handler, so setAction
 * must be called before getData.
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
import com.jalvidor.user.view.fragment.CWaitOrderFragment;

//待接单
public class CWaitOrderVM extends AbstractViewModel<CWaitOrderFragment> {

    private PageSign pageSign = new PageSign();

    public void setAction(int action) {
        pageSign.setAction(action);
    }

    @Override
    public void onBindView(@NonNull CWaitOrderFragment view) {
        super.onBindView(view);
        getData();
    }

    public void getData() {
        // The 2 and the empty string are fixed arguments; only the page comes from pageSign.
        Net.get().getGoodsLists(2, "", pageSign.page)
                .showProgress(getView())
                .execute(new ABRefreshAndLoadNetCallBack<ProjectDetailBean>(pageSign) {
                    @Override
                    public void refreshOkCallback(CommonList<ProjectDetailBean> commonList) {
                        getView().showDataView();
                        getView().refreshData(commonList.getList());
                    }

                    @Override
                    public void loadMoreOkCallback(CommonList<ProjectDetailBean> commonList) {
                        getView().moreData(commonList.getList());
                    }

                    @Override
                    public boolean emptyCallback(ABNetEvent event) {
                        // An empty result is handled here and stops the refresh spinner; a failure
                        // shows the error view, stops the spinner and returns false so the
                        // callback's default failure handling also runs.
                        getView().endRefresh();
                        getView().showEmptyView();
                        return true;
                    }

                    @Override
                    public boolean requestFail(ABNetEvent event) {
                        getView().showErrorView();
                        getView().endRefresh();
                        return false;
                    }
                });
    }
}
