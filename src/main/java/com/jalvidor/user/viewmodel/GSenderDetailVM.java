/*
 * Loads a profile screen for the one id held in pl3Id: its basic info and a short preview of trade
 * records. Binding the view starts both requests together, each with a progress view, so pl3Id
 * must be set before onBindView. The info result goes straight to setNetData. The trade result is
 * cut to at most three entries for detailTransactionModel and passed on with the full count.
 */
package com.jalvidor.user.viewmodel;

import android.support.annotation.NonNull;

import com.velmelin.baselib.event.ABNET_STATUS;
import com.velmelin.baselib.mvvm.AbstractViewModel;
import com.velmelin.http.ABNetEvent;
import com.velmelin.http.net.OnABNetEventListener;
import com.jalvidor.common.bean.AllTransactionBean;
import com.jalvidor.common.net.loadandrefresh.PageSign;
import com.jalvidor.user.bean.SenderInfoBean;
import com.jalvidor.user.net.Net;
import com.jalvidor.user.view.activity.GSenderDetailActivity;

import java.util.ArrayList;
import java.util.List;

/**
 * Function:货主档案
 */

public class GSenderDetailVM extends AbstractViewModel<GSenderDetailActivity> {

    public long pl3Id;//货主ID
    /**
     * Only page is read here, for the trade record request; nothing in this class advances it.
     */
    PageSign pageSign = new PageSign();

    @Override
    public void onBindView(@NonNull GSenderDetailActivity view) {
        super.onBindView(view);
        getSenderInfo();
        getTransactionData(pl3Id);

    }


    //获取货主基本信息
    public void getSenderInfo() {
        Net.get().getSenderInfo("" + pl3Id).showProgress(getView()).execute(new OnABNetEventListener() {
            @Override
            public void netRequestSuccess(ABNetEvent event) {
                SenderInfoBean senderInfoBean = (SenderInfoBean) event.getNetResult();
                getView().setNetData(senderInfoBean);
            }

            @Override
            public boolean netRequestFail(ABNetEvent event) {
                return false;
            }
        });

    }

    public void getTransactionData(long pl3Id) {

        Net.get().pl3TradeRecord(pl3Id, "1", pageSign.page).showProgress(getView()).execute(new OnABNetEventListener() {
            @Override
            public void netRequestSuccess(ABNetEvent event) {
                AllTransactionBean carDriverTransactionVolumeBean = (AllTransactionBean) event.getNetResult();
                // Up to three records pass through as they are; beyond that only the first three
                // are copied. For example, count 10 sends entries 0 to 2 together with count 10.
                if (carDriverTransactionVolumeBean.getCount() <= 3) {
                    getView().detailTransactionModel.refreshView(carDriverTransactionVolumeBean.getList(), carDriverTransactionVolumeBean.getCount());
                } else {
                    List<AllTransactionBean.ListBean> subDriverDatumBeen = new ArrayList<>();
                    for (int i = 0; i < 3; i++) {
                        subDriverDatumBeen.add(carDriverTransactionVolumeBean.getList().get(i));
                    }
                    getView().detailTransactionModel.refreshView(subDriverDatumBeen, carDriverTransactionVolumeBean.getCount());
                }

                getView().detailTransactionModel.setListFoot(false);
            }

            @Override
            public boolean netRequestFail(ABNetEvent event) {
                boolean handle = false;
                // Only NO_MORE_DATA is handled here: the empty view is shown, the footer is turned
                // off and true is returned. Any other failure returns false.
                if (event.netStatus == ABNET_STATUS.NO_MORE_DATA) {
                    handle = true;
                    getView().showEmptyView();
                    getView().detailTransactionModel.setListFoot(false);
                }
                return handle;
            }
        });
    }

}
