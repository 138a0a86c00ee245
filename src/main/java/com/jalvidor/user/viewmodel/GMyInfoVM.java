/*
 * Fetches the current user's profile when the screen binds, with a progress indicator. The result
 * is kept in the public bean field, written to DataCache under MINE_MYINFO and then passed to the
 * view. On failure none of these three steps happen, so bean keeps its earlier value, which is
 * null before the first success.
 */
package com.jalvidor.user.viewmodel;

import android.support.annotation.NonNull;

import com.velmelin.baselib.cache.cachemanager.DataCache;
import com.velmelin.baselib.mvvm.AbstractViewModel;
import com.velmelin.http.ABNetEvent;
import com.velmelin.http.net.OnABNetEventListener;
import com.jalvidor.user.bean.MyInfoBean;
import com.jalvidor.user.net.Net;
import com.jalvidor.user.view.activity.GMyInfoActivity;

public class GMyInfoVM extends AbstractViewModel<GMyInfoActivity> {
    public MyInfoBean bean;
    @Override
    public void onBindView(@NonNull GMyInfoActivity view) {
        super.onBindView(view);
        if (getView() != null) {
            getMyInfoData();
        }
    }

    //当前用户详情
    public void getMyInfoData(){
        Net.get().getMyInfo()
                .showProgress(getView())
                .execute(new OnABNetEventListener() {
                    @Override
                    public void netRequestSuccess(ABNetEvent event) {
                        bean = (MyInfoBean) event.getNetResult();
                        DataCache.saveDirect("MINE_MYINFO",bean);
                        getView().setMyInfoNetData(bean);
                    }

                    @Override
                    public boolean netRequestFail(ABNetEvent event) {
                        return false;
                    }
                });

    }


}
