/*
 * Loads a paged list of order-state rows for a fragment and pushes each result into that fragment.
 * onBindView reads the order type and a title code from the fragment's arguments. loadDatas
 * records the page action in the shared PageSign, and request then picks the list endpoint from
 * the order type. The single listCallback is built around the same PageSign. It sends a first
 * page, a further page, an empty result or a failure to the matching view calls, and ends the
 * refresh indicator on every path.
 */
package com.jalvidor.user.viewmodel;

import android.support.annotation.NonNull;

import com.velmelin.baselib.mvvm.AbstractViewModel;
import com.velmelin.http.ABNetEvent;
import com.velmelin.http.net.NetRequest;
import com.jalvidor.common.bean.CommonList;
import com.jalvidor.common.net.loadandrefresh.ABRefreshAndLoadNetCallBack;
import com.jalvidor.common.net.loadandrefresh.PageSign;
import com.jalvidor.user.bean.OrderStateBean;
import com.jalvidor.user.net.Net;
import com.jalvidor.user.view.fragment.BOrderStateFragment;

public class BOrderStateVM extends AbstractViewModel<BOrderStateFragment> {
    private int orderType;
    private int requestCount;
    private NetRequest firstRequest;
    private NetRequest secondRequest;
    private int title;
    /**
     * Declared before listCallback because field initializers run in source order; the callback is
     * constructed with this instance, and request reads its page number from it.
     */
    PageSign pageSign = new PageSign();
    private int reserved;

    @Override
    public void onBindView(@NonNull BOrderStateFragment mView) {
        super.onBindView(mView);
        if (getView() != null) {
            orderType = getView().getArguments().getInt("ORDERTYPE");
            title = getView().getArguments().getInt("TITLE");
        }
    }

    public int getOrderType() {
        return orderType;
    }

    public void loadDatas(int action) {
        pageSign.setAction(action);
        request();
    }
    public void request(){
        // Order type 1 uses the tcorders list and 2 the contract list; any other value starts no
        // request.
        if (this.orderType == 1){
            // Only the first request in this view model's life shows the progress dialog, because
            // requestCount goes from 0 to 1 and then stays there. Later refreshes and page loads
            // take the else branch, which attaches the view with setIView after execute.
            if (requestCount==0){
                requestCount++;
                // title+"" turns the numeric title code into the text parameter, so 6 becomes "6";
                // the keyword argument is empty.
                firstRequest = Net.get().gettcordersList(title+"","",pageSign.page).showProgress(getView()).execute(listCallback);
            }else {
                firstRequest = Net.get().gettcordersList(title+"","",pageSign.page).execute(listCallback).setIView(getView());
            }
        }else if (this.orderType == 2){
            if (requestCount==0){
                requestCount++;
                secondRequest = Net.get().getContractList(title+"","",pageSign.page).showProgress(getView()).execute(listCallback);
            }else {
                secondRequest = Net.get().getContractList(title+"","",pageSign.page).execute(listCallback).setIView(getView());
            }
        }
    }
    ABRefreshAndLoadNetCallBack<OrderStateBean> listCallback = new ABRefreshAndLoadNetCallBack<OrderStateBean>(pageSign) {
        @Override
        public void refreshOkCallback(CommonList<OrderStateBean> bean) {
            getView().showDataView();
            getView().refreshData(bean.getList());
            getView().endRefresh();
        }
        @Override
        public void loadMoreOkCallback(CommonList<OrderStateBean> bean) {
            getView().showDataView();
            getView().loadmoreData(bean.getList());
            getView().endRefresh();
        }
        @Override
        public boolean emptyCallback(ABNetEvent event) {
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
    };
}
