/*
 * Backs a goods search screen. The list handed in by the view is shown on bind without a request.
 * Later searches and pages are fetched using the view's page type, the trimmed search text and the
 * page from pageSign.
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
import com.jalvidor.user.view.activity.CSearchGoodsActivity;

public class CSearchGoodsVM extends AbstractViewModel<CSearchGoodsActivity> {

    PageSign pageSign = new PageSign();

    @Override
    public void onBindView(@NonNull CSearchGoodsActivity view) {
        super.onBindView(view);
        // An empty preloaded list ends any refresh and shows the empty view.
        if (getView().projectDetailBeanList.size() > 0) {
            getView().refreshData(getView().projectDetailBeanList);
        } else {
            getView().endRefresh();
            getView().showEmptyView();
        }
    }


    /**
     * 设置更新还是下拉
     *
     * @param action
     */
    public void setAction(int action) {
        pageSign.setAction(action);
    }


    public void loadData() {
        if (getView() != null) {
            // The search text is trimmed, so input made only of spaces is sent as an empty string.
            // Results go to refreshData or moreData; empty and failed loads end the refresh and
            // show the empty or error view.
            Net.get().getGoodsLists(getView().pageType, getView().etContent.getText().toString().trim(), pageSign.page).showProgress(getView()).execute(new ABRefreshAndLoadNetCallBack<ProjectDetailBean>(pageSign) {
                @Override
                public void refreshOkCallback(CommonList<ProjectDetailBean> bean) {
                    getView().refreshData(bean.getList());
                }

                @Override
                public void loadMoreOkCallback(CommonList<ProjectDetailBean> bean) {
                    getView().moreData(bean.getList());
                }

                @Override
                public boolean emptyCallback(ABNetEvent event) {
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
}
