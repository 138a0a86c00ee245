/*
 * Loads the user's insurance counts as soon as the activity is bound and hands them to that
 * activity. countmyinsure shows a progress indicator on the bound view. Its success callback casts
 * the net result to CountMyInsure and calls refresh, and a failure only returns false.
 */
package com.jalvidor.user.viewmodel;

import android.support.annotation.NonNull;

import com.velmelin.baselib.mvvm.AbstractViewModel;
import com.velmelin.http.ABNetEvent;
import com.velmelin.http.net.OnABNetEventListener;
import com.jalvidor.common.bean.CountMyInsure;
import com.jalvidor.user.net.Net;
import com.jalvidor.user.view.activity.GInsuranceActivity;

public class GInsuranceVM extends AbstractViewModel<GInsuranceActivity>{
    @Override
    public void onBindView(@NonNull GInsuranceActivity view) {
        super.onBindView(view);
		// Runs after super.onBindView, so getView() already returns the bound activity when the
		// callback uses it.
		countmyinsure();
    }

    public void countmyinsure(){
        Net.get().countmyinsure(1)
                .showProgress(getView())
                .execute(new OnABNetEventListener() {
                    @Override
                    public void netRequestSuccess(ABNetEvent event) {
                        CountMyInsure countMyInsure = (CountMyInsure) event.getNetResult();
                        getView().refresh(countMyInsure);
                    }

                    @Override
                    public boolean netRequestFail(ABNetEvent event) {
                        return false;
                    }
                });
    }
}
