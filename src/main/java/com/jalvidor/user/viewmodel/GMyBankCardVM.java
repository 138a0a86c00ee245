/*
 * Lists the user's bank cards on the shared bank card screen. It keeps its own PageSign, which
 * setAction updates and the paging callback reads to choose refresh or load-more handling.
 * loadData itself always sends the fixed arguments 1 and 100, not a page taken from pageSign.
 */
package com.jalvidor.user.viewmodel;

import android.support.annotation.NonNull;

import com.velmelin.http.ABNetEvent;
import com.jalvidor.common.bean.CommonList;
import com.jalvidor.common.bean.GMyBankCardEntity;
import com.jalvidor.common.net.loadandrefresh.ABRefreshAndLoadNetCallBack;
import com.jalvidor.common.net.loadandrefresh.PageSign;
import com.jalvidor.common.view.activity.BaseBankCardActivity;
import com.jalvidor.common.viewmodel.BaseBankCardVM;
import com.jalvidor.user.net.Net;

public class GMyBankCardVM extends BaseBankCardVM<BaseBankCardActivity> {
    /**
     * Owned by this view model: setAction writes it and the callback built in loadData reads it.
     */
    private PageSign pageSign = new PageSign();

    @Override
    public void setAction(int action) {
        pageSign.setAction(action);
    }

    @Override
    public void onBindView(@NonNull BaseBankCardActivity view) {
        super.onBindView(view);
        if (getView() != null) {
            loadData();
        }
    }

    @Override
    public void loadData() {
        Net.get().getBankCardList(1, 100)
                .showProgress(getView())
                .execute(new ABRefreshAndLoadNetCallBack<GMyBankCardEntity>(pageSign) {
                    @Override
                    public void refreshOkCallback(CommonList<GMyBankCardEntity> result) {
                        getView().showDataView();
                        getView().refreshData(result.getList());
                    }

                    @Override
                    public void loadMoreOkCallback(CommonList<GMyBankCardEntity> result) {
                        getView().showDataView();
                        getView().moreData(result.getList());
                    }

                    @Override
                    public boolean emptyCallback(ABNetEvent event) {
                        // An empty result shows the empty state and stops the refresh indicator,
                        // while the failure path below shows the error state without ending the
                        // refresh.
                        getView().showEmptyView();
                        getView().endRefresh();
                        return true;
                    }

                    @Override
                    public boolean requestFail(ABNetEvent event) {
                        getView().showErrorView();
                        return false;
                    }
                });
    }

}
