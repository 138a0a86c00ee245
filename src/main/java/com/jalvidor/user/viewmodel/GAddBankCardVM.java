/*
 * First step of binding a bank card: each bind fetches the user's own info and passes it to the
 * view's refreshPeopleInfo.
 */
package com.jalvidor.user.viewmodel;

import android.support.annotation.NonNull;

import com.velmelin.http.ABNetEvent;
import com.velmelin.http.net.OnABNetEventListener;
import com.jalvidor.common.view.activity.BaseAddBankCardStep1Activity;
import com.jalvidor.common.viewmodel.BaseAddBankCardStep1VM;
import com.jalvidor.user.bean.MyInfoBean;
import com.jalvidor.user.net.Net;
import com.jalvidor.user.view.activity.GAddBankCardStep1Activity;

public class GAddBankCardVM extends BaseAddBankCardStep1VM<BaseAddBankCardStep1Activity> {

    @Override
    public void onBindView(@NonNull BaseAddBankCardStep1Activity view) {
        super.onBindView(view);
        // Runs on every bind, so rebinding fetches the info again.
        getMyInfo();
    }

    public void getMyInfo() {
        Net.get()
                .getMyInfo()
                .showProgress(getView())
                .execute(new OnABNetEventListener() {
                    @Override
                    public void netRequestSuccess(ABNetEvent event) {
                        // The bound view must be a GAddBankCardStep1Activity, because the success
                        // handler casts it to call refreshPeopleInfo.
                        MyInfoBean myInfoBean = (MyInfoBean) event.getNetResult();
                        ((GAddBankCardStep1Activity) getView()).refreshPeopleInfo(myInfoBean);

                    }

                    @Override
                    public boolean netRequestFail(ABNetEvent event) {
                        return false;
                    }
                });
    }

}
