/*
 * Searches goods by keyword for GSearchGoodsActivity in pages, sharing one PageSign between the
 * request and its callback. setAction records the action on pageSign and then loads, and binding
 * the view loads once with action 0 and a null keyword. Results replace the list, append to it or
 * switch the view to its empty state.
 */
package com.jalvidor.user.viewmodel;

import android.support.annotation.NonNull;

import com.velmelin.baselib.mvvm.AbstractViewModel;
import com.velmelin.http.ABNetEvent;
import com.jalvidor.common.bean.CommonList;
import com.jalvidor.common.net.loadandrefresh.ABRefreshAndLoadNetCallBack;
import com.jalvidor.common.net.loadandrefresh.PageSign;
import com.jalvidor.user.bean.GSearchGoodsBean;
import com.jalvidor.user.net.Net;
import com.jalvidor.user.view.activity.GSearchGoodsActivity;

/**
 * des:搜索商品
 */

public class GSearchGoodsVM extends AbstractViewModel<GSearchGoodsActivity> {

    PageSign pageSign = new PageSign();

    @Override
    public void onBindView(@NonNull GSearchGoodsActivity view) {
        super.onBindView(view);
        setAction(0, null);
    }

    /**
     * The keyword is passed through unchanged, so callers must repeat it for each page they load.
     */
    public void setAction(int action, String keyword) {
        pageSign.setAction(action);
        loadData(keyword);
    }

    public void loadData(String keyword) {
        Net.get().searchgoods(1, keyword, pageSign.page).execute(new ABRefreshAndLoadNetCallBack<GSearchGoodsBean>(pageSign) {
            @Override
            public boolean requestFail(ABNetEvent event) {
                return false;
            }

            @Override
            public void refreshOkCallback(CommonList<GSearchGoodsBean> commonList) {
                getView().showDataView();
                getView().refreshData(commonList.getList());
            }

            @Override
            public void loadMoreOkCallback(CommonList<GSearchGoodsBean> commonList) {
                getView().showDataView();
                getView().moreData(commonList.getList());
            }

            @Override
            public boolean emptyCallback(ABNetEvent event) {
                // Ends the refresh first, then shows the empty view, and returns true, unlike
                // requestFail, which returns false.
                getView().endRefresh();
                getView().showEmptyView();
                return true;
            }
        });
    }


}
