/*
 * Shows the user's common addresses through the base list screen and deletes them. request runs
 * the base logic, then fetches the whole list, and pageSign only tells the callback whether to
 * replace the list or append to it. Each outcome ends the refresh: data shows the data view first,
 * and an empty reply or a failure shows the empty or error view. A successful delete reloads from
 * page 0 and closes the base delete dialog.
 */
package com.jalvidor.user.viewmodel;

import android.support.annotation.NonNull;

import com.velmelin.http.ABNetEvent;
import com.velmelin.http.net.OnABNetEventListener;
import com.jalvidor.common.bean.AddressBean;
import com.jalvidor.common.bean.CommonList;
import com.jalvidor.common.net.loadandrefresh.ABRefreshAndLoadNetCallBack;
import com.jalvidor.common.net.loadandrefresh.PageSign;
import com.jalvidor.common.view.activity.BaseOftenAddressActivity;
import com.jalvidor.common.viewmodel.BaseOftenAddressVM;
import com.jalvidor.user.net.Net;

public class COftenAddressVM extends BaseOftenAddressVM<BaseOftenAddressActivity> {
    @Override
    public void onBindView(@NonNull BaseOftenAddressActivity view) {
        super.onBindView(view);
    }


    @Override
    public void request(final PageSign pageSign) {
        super.request(pageSign);
        // getOftenAddressList takes no page argument, so a load-more asks for the same list again.
        Net.get().getOftenAddressList().showProgress(getView()).execute(new ABRefreshAndLoadNetCallBack<AddressBean>(pageSign) {
            @Override
            public void refreshOkCallback(CommonList<AddressBean> datas) {
                // showDataView runs before the rows are set, so an earlier empty or error view is
                // replaced.
                getView().showDataView();
                getView().refreshData(datas.getList());
                getView().endRefresh();
            }

            @Override
            public void loadMoreOkCallback(CommonList<AddressBean> datas) {
                getView().showDataView();
                getView().moreData(datas.getList());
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
        });

    }

    @Override
    public void delAddress(String addressId) {
        super.delAddress(addressId);
        Net.get().delOftenAddressList(addressId).showProgress(getView()).execute(new OnABNetEventListener() {
            @Override
            public void netRequestSuccess(ABNetEvent event) {
                // Reloading from 0 refreshes the list after a delete. The dialog is dismissed only
                // on success and stays open on failure.
                loadDatas(0);
                delDailog.dismiss();

            }

            @Override
            public boolean netRequestFail(ABNetEvent event) {
                return false;
            }
        });

    }

}
