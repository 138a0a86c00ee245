/*
 * Loads a paged list of frozen red-pack entries for one client type and hands each page to the
 * activity, either replacing its list or appending to it. The balance and frozen balance come in
 * through the creation bundle and are shown as soon as the view binds, right before the first
 * load. One PageSign instance holds the page number and the action. The activity changes it
 * through setAction and then calls loadData again, and the same instance is given to the callback,
 * which reports through refreshOkCallback or loadMoreOkCallback.
 */
package com.jalvidor.common.viewmodel;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

import com.velmelin.baselib.mvvm.AbstractViewModel;
import com.velmelin.http.ABNetEvent;
import com.jalvidor.common.bean.CommonList;
import com.jalvidor.common.bean.GFreezeMoneyBean;
import com.jalvidor.common.net.NetCommon;
import com.jalvidor.common.net.loadandrefresh.ABRefreshAndLoadNetCallBack;
import com.jalvidor.common.net.loadandrefresh.PageSign;
import com.jalvidor.common.view.activity.GFreezeMoneyActivity;

public class GFreezeMoneyVM extends AbstractViewModel<GFreezeMoneyActivity> {
    /**
     * Bundle keys read in onCreate; when a key is absent the client type falls back to 2 and both
     * amounts fall back to 0.
     */
    public static final String FREEZE_MONEY_CLIENT_TPYE = "FREEZE_MONEY_CLIENT_TPYE";
    public static final String FREEZE_MONEY_BALANCE = "FREEZE_MONEY_BALANCE";
    public static final String FREEZE_MONEY_FROZEN_BALANCE = "FREEZE_MONEY_FROZEN_BALANCE";

    /**
     * Shared paging state whose page field is sent with every request and which the callback also
     * receives.
     */
    PageSign pageSign = new PageSign();
    int      clientType = 2;

    double balance;
    double frozenBalance;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState, @Nullable Bundle persistentState) {
        super.onCreate(savedInstanceState, persistentState);
        clientType = savedInstanceState.getInt(FREEZE_MONEY_CLIENT_TPYE,2);
        balance = savedInstanceState.getDouble(FREEZE_MONEY_BALANCE,0);
        frozenBalance = savedInstanceState.getDouble(FREEZE_MONEY_FROZEN_BALANCE,0);
    }

    @Override
    public void onBindView(@NonNull GFreezeMoneyActivity view) {
        super.onBindView(view);
        // The amounts must already be read in onCreate, because they are displayed here and the
        // first request follows immediately.
        getView().refresDescrive(balance,frozenBalance);
        loadData();
    }

    public void setAction(int action){
        pageSign.setAction(action);
    }

    /**
     * Requests the page currently held in pageSign; results go to refreshData or moreData, and an
     * empty result stops the refresh indicator and shows the empty view.
     */
    public void loadData(){
        NetCommon.get().frozenredpack(pageSign.page,clientType)
                .execute(new ABRefreshAndLoadNetCallBack<GFreezeMoneyBean>(pageSign) {
                    @Override
                    public void refreshOkCallback(CommonList<GFreezeMoneyBean> result) {
                        getView().refreshData(result.getList());
                    }

                    @Override
                    public void loadMoreOkCallback(CommonList<GFreezeMoneyBean> result) {
                        getView().moreData(result.getList());
                    }

                    @Override
                    public boolean emptyCallback(ABNetEvent event) {
                        getView().endRefresh();
                        getView().showEmptyView();
                        return true;
                    }

                    @Override
                    public boolean requestFail(ABNetEvent event) {
                        return false;
                    }
                });
    }
}
