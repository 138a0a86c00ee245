/*
 * Searches orders by keyword for a shared search activity and turns the results into the common
 * row type that activity shows. onBindView starts with an empty search. loadData records the page
 * action in pageSign and picks the temporary-order or contract-order endpoint from the activity's
 * type field. Both endpoints answer into listCallback, which shares pageSign and converts every
 * page through getList before handing it to the view.
 */
package com.jalvidor.user.viewmodel;

import android.support.annotation.NonNull;

import com.velmelin.http.ABNetEvent;
import com.jalvidor.common.bean.BaseOrderStateBean;
import com.jalvidor.common.bean.CommonList;
import com.jalvidor.common.net.loadandrefresh.ABRefreshAndLoadNetCallBack;
import com.jalvidor.common.net.loadandrefresh.PageSign;
import com.jalvidor.common.view.activity.BaseSearchOrderActivity;
import com.jalvidor.common.viewmodel.BaseSearchOrderVM;
import com.jalvidor.user.bean.OrderStateBean;
import com.jalvidor.user.net.Net;

import java.util.ArrayList;
import java.util.List;

/**
 *  临时、合同订单搜索
 */

public class BSearchOrderVM extends BaseSearchOrderVM<BaseSearchOrderActivity>{

    /**
     * Must stay above listCallback, because field initializers run in source order and the
     * callback is built with this instance.
     */
    PageSign pageSign = new PageSign();

    @Override
    public void onBindView(@NonNull BaseSearchOrderActivity mView) {
        super.onBindView(mView);
        loadData(0,"");

    }

    @Override
    public void loadData(int status, String keywords) {
        // The int argument is used as the page action, while the text status passed on below comes
        // from the activity's status field.
        super.loadData(status, keywords);
        pageSign.setAction(status);
        // Type 1 searches temporary orders; any other value searches contract orders.
        if (getView().type == 1){
            getTempordersList(getView().status,keywords);
        }else {
            getContractList(getView().status,keywords);
        }
    }

    @Override
    public void getTempordersList(String status, String keywords) {
        super.getTempordersList(status, keywords);
        // The status parameter is not forwarded: the request sends "0" with the keywords and the
        // current page from pageSign, and the contract search below does the same.
        Net.get().gettcordersList("0",keywords,pageSign.page).execute(listCallback);
    }

    @Override
    public void getContractList(String status, String keywords) {
        super.getContractList(status, keywords);
        Net.get().getContractList("0",keywords,pageSign.page).execute(listCallback);
    }

    ABRefreshAndLoadNetCallBack<OrderStateBean> listCallback = new ABRefreshAndLoadNetCallBack<OrderStateBean>(pageSign) {
        @Override
        public void refreshOkCallback(CommonList<OrderStateBean> bean) {
            getView().showDataView();
            // Rows go through getList because the activity works with BaseOrderStateBean, not the
            // user module's OrderStateBean.
            getView().refreshData(getList(bean.getList()));
            getView().endRefresh();
        }
        @Override
        public void loadMoreOkCallback(CommonList<OrderStateBean> bean) {
            getView().showDataView();
            getView().moreData(getList(bean.getList()));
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

    /**
     * Copies each OrderStateBean field by field into a new BaseOrderStateBean, keeping list order;
     * an empty input gives an empty list. Truck length is the only field converted, turned into
     * its string form by concatenation with "".
     */
    public List<BaseOrderStateBean> getList(List<OrderStateBean> list){
        List<BaseOrderStateBean> beanList = new ArrayList<>();
        for (int i=0;i<list.size();i++){
            BaseOrderStateBean bean  =new BaseOrderStateBean();
            bean.setOrder_id(list.get(i).getOrder_id());
            bean.setOrder_sn(list.get(i).getOrder_sn());
            bean.setProject_id(list.get(i).getProject_id());
            bean.setProject_name(list.get(i).getProject_name());
            bean.setFrom_province(list.get(i).getFrom_province());
            bean.setFrom_city(list.get(i).getFrom_city());
            bean.setTo_province(list.get(i).getTo_province());
            bean.setTo_city(list.get(i).getTo_city());
            bean.setGoods_name(list.get(i).getGoods_name());
            bean.setTruck_len(list.get(i).getTruck_len()+"");
            bean.setTruck_type(list.get(i).getTruck_type());
            bean.setWeight(list.get(i).getWeight());
            bean.setVolume(list.get(i).getVolume());
            bean.setFrom_begin_time(list.get(i).getFrom_begin_time());
            bean.setFrom_end_time(list.get(i).getFrom_end_time());
            bean.setTransport_type(list.get(i).getTransport_type());
            bean.setPrice(list.get(i).getPrice());
            bean.setStatus(list.get(i).getStatus());
            beanList.add(bean);
        }
        return beanList;
    }

}
