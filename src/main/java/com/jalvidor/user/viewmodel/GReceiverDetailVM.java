/*
 * Loads a receiver's details and a short preview of their trade records for the receiver detail
 * screen. pl3Id must be set before the view binds, because onBindView sends it as a string to
 * getReceiverInfo and as the id for getTransactionData. The trade request uses the page in a fresh
 * PageSign. It shows at most three records while still passing the full count to the view's
 * transaction section.
 */
package com.jalvidor.user.viewmodel;

import android.support.annotation.NonNull;

import com.velmelin.baselib.event.ABNET_STATUS;
import com.velmelin.baselib.mvvm.AbstractViewModel;
import com.velmelin.http.ABNetEvent;
import com.velmelin.http.net.OnABNetEventListener;
import com.jalvidor.common.bean.AllTransactionBean;
import com.jalvidor.common.net.loadandrefresh.PageSign;
import com.jalvidor.user.bean.ReceiverInfoBean;
import com.jalvidor.user.net.Net;
import com.jalvidor.user.view.activity.GReceiverDetailActivity;

import java.util.ArrayList;
import java.util.List;

public class GReceiverDetailVM extends AbstractViewModel<GReceiverDetailActivity> {
    /**
     * Public so the caller can assign it before binding; while unset it is 0, sent as "0" and 0.
     */
    public long pl3Id;

    PageSign pageSign = new PageSign();

    @Override
    public void onBindView(@NonNull GReceiverDetailActivity view) {
        super.onBindView(view);
        getReceiverInfo();
        getTransactionData(pl3Id);
    }

    public void getReceiverInfo() {
        // The long id becomes a string by concatenation, for example 42 becomes "42".
        Net.get().getReceiverInfo(pl3Id + "")
                .showProgress(getView())
                .execute(new OnABNetEventListener() {
                    @Override
                    public void netRequestSuccess(ABNetEvent event) {
                        ReceiverInfoBean bean = (ReceiverInfoBean) event.getNetResult();
                        getView().setNetData(bean);
                    }

                    @Override
                    public boolean netRequestFail(ABNetEvent event) {
                        return false;
                    }
                });
    }

    public void getTransactionData(long driverId) {
        Net.get().pl3TradeRecord(driverId, "2", pageSign.page)
                .showProgress(getView())
                .execute(new OnABNetEventListener() {
                    @Override
                    public void netRequestSuccess(ABNetEvent event) {
                        AllTransactionBean trans = (AllTransactionBean) event.getNetResult();
                        // With a count of 3 or fewer the whole list is shown. With a count of,
                        // say, 7, only list entries 0 to 2 are copied, and 7 is still passed as
                        // the count.
                        if (trans.getCount() <= 3) {
                            ((GReceiverDetailActivity) getView()).detailTransactionModel.refreshView(trans.getList(), trans.getCount());
                        } else {
                            List list = new ArrayList<>();
                            for (int i = 0; i < 3; i++) {
                                list.add(trans.getList().get(i));
                            }
                            ((GReceiverDetailActivity) getView()).detailTransactionModel.refreshView(list, trans.getCount());
                        }
                        ((GReceiverDetailActivity) getView()).detailTransactionModel.setListFoot(false);
                    }

                    @Override
                    public boolean netRequestFail(ABNetEvent event) {
                        // An empty result arrives as a failure with NO_MORE_DATA. It is shown as
                        // the empty state, the list footer is hidden and true is returned, while
                        // other failures return false.
                        if (event.netStatus == ABNET_STATUS.NO_MORE_DATA) {
                            getView().showEmptyView();
                            ((GReceiverDetailActivity) getView()).detailTransactionModel.setListFoot(false);
                            return true;
                        }
                        return false;
                    }
                });
    }

}
