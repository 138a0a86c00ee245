/*
 * Fetches the role counts for the user management screen as soon as a view is bound, showing
 * progress during the request. It then passes five counts to the view's setNetData.
 */
package com.jalvidor.user.viewmodel;

import android.support.annotation.NonNull;

import com.velmelin.baselib.mvvm.AbstractViewModel;
import com.velmelin.http.ABNetEvent;
import com.velmelin.http.net.OnABNetEventListener;
import com.jalvidor.user.bean.UserManagerBean;
import com.jalvidor.user.net.Net;
import com.jalvidor.user.view.activity.GUserManagerActivity;

public class GUserManagerVM extends AbstractViewModel<GUserManagerActivity> {
    @Override
    public void onBindView(@NonNull GUserManagerActivity view) {
        super.onBindView(view);

        if(getView() != null){
            getNetData();
        }
    }

    public void getNetData(){
        Net.get().getRoles().showProgress(getView()).execute(new OnABNetEventListener() {
            @Override
            public void netRequestSuccess(ABNetEvent netEvent) {
                UserManagerBean result = (UserManagerBean) netEvent.getNetResult();
                // Counts are taken by position, entries 0 to 4 in list order. The reply must
                // therefore hold at least five entries, in the order setNetData expects its
                // arguments.
                getView().setNetData(result.getList().get(0).getCounts()
                        ,result.getList().get(1).getCounts()
                        ,result.getList().get(2).getCounts()
                        ,result.getList().get(3).getCounts()
                        ,result.getList().get(4).getCounts());
            }

            @Override
            public boolean netRequestFail(ABNetEvent netEvent) {
                return false;
            }
        });
    }

}
