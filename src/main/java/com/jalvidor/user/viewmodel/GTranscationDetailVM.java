/*
 * Loads one transaction's detail for its view. onCreate reads the transaction number from the
 * creation bundle. onBindView then requests the detail with that number, and a successful reply is
 * cast to TransactionDetailBean and handed to the view's refreshView. onCreate must run before
 * onBindView for the number to be set.
 */
package com.jalvidor.user.viewmodel;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

import com.velmelin.baselib.mvvm.AbstractViewModel;
import com.velmelin.http.ABNetEvent;
import com.velmelin.http.net.OnABNetEventListener;
import com.jalvidor.common.bean.TransactionDetailBean;
import com.jalvidor.common.view.activity.BaseTranscationDetailActivity;
import com.jalvidor.user.net.Net;

public class GTranscationDetailVM extends AbstractViewModel<BaseTranscationDetailActivity> {
    /**
     * Bundle key under which the caller passes the transaction number.
     */
    public static String TRAND_NO = "TRAND_NO";
    public String trandno = "";

    @Override
    public void onBindView(@NonNull BaseTranscationDetailActivity view) {
        super.onBindView(view);
        statementdetail(trandno);
    }

    @Override
    public void onCreate(@Nullable Bundle mBundle, @Nullable Bundle savedInstanceState) {
        super.onCreate(mBundle, savedInstanceState);
        if(mBundle != null){
            // When no bundle is supplied, the number stays at its empty default.
            this.trandno = mBundle.getString(TRAND_NO);
        }
    }

    public void statementdetail(String trand_no){
        Net.get().statementdetail(trand_no).execute(new OnABNetEventListener() {
            @Override
            public void netRequestSuccess(ABNetEvent netEvent) {
                TransactionDetailBean result = (TransactionDetailBean) netEvent.getNetResult();
                getView().refreshView(result);
            }

            @Override
            public boolean netRequestFail(ABNetEvent netEvent) {
                return false;
            }
        });
    }
}
