/*
 * Fetches a red packet for GRedPacketActivity and hands the result to a details screen. getData
 * picks one of two requests from ids the activity holds. On success, each request replaces
 * mRedPacketBean with the server result, passes it to GRedPacketDetailsActivity under the key
 * "mRedPacketBean" and closes the current screen. Failures return false and change nothing here.
 */
package com.jalvidor.user.viewmodel;

import android.os.Bundle;
import android.support.annotation.NonNull;

import com.velmelin.baselib.mvvm.AbstractViewModel;
import com.velmelin.http.ABNetEvent;
import com.velmelin.http.net.OnABNetEventListener;
import com.jalvidor.common.bean.RedPacketBean;
import com.jalvidor.common.view.activity.GRedPacketDetailsActivity;
import com.jalvidor.user.net.Net;
import com.jalvidor.user.view.activity.GRedPacketActivity;

/**
 * des:获取红包
 */

public class GRedPacketVM extends AbstractViewModel<GRedPacketActivity> {

    /**
     * Starts as an empty bean and is replaced by whichever request succeeded last.
     */
    public RedPacketBean mRedPacketBean = new RedPacketBean();

    @Override
    public void onBindView(@NonNull GRedPacketActivity view) {
        super.onBindView(view);
    }

    public void getData() {
        // With no bound view nothing is sent. A non-zero my_redpack_id takes the getRedPackJie
        // path using only that id; zero takes the getRedPackKai path using redpack_id and
        // activity_id.
        if (getView() != null) {
            if (getView().my_redpack_id != 0) {
                takeRedPacket();
            } else {
                openRedPacket();
            }
        }

    }

    /**
     * 打开红包
     */
    private void openRedPacket() {
        Net.get().getRedPackKai(1, getView().redpack_id, getView().activity_id).showProgress(getView()).execute(new OnABNetEventListener() {
            @Override
            public boolean netRequestFail(ABNetEvent event) {
                return false;
            }

            @Override

            public void netRequestSuccess(ABNetEvent event) {
                mRedPacketBean = (RedPacketBean) event.getNetResult();

                Bundle bundle = new Bundle();
                bundle.putSerializable("mRedPacketBean", mRedPacketBean);
                getView().readyGo(GRedPacketDetailsActivity.class, bundle);
                getView().finish();
            }
        });
    }

    /**
     * 领取红包
     */
    private void takeRedPacket() {
        Net.get().getRedPackJie(2, getView().my_redpack_id).showProgress(getView()).execute(new OnABNetEventListener() {
            @Override
            public boolean netRequestFail(ABNetEvent event) {
                return false;
            }

            @Override
            public void netRequestSuccess(ABNetEvent event) {
                mRedPacketBean = (RedPacketBean) event.getNetResult();

                Bundle bundle = new Bundle();
                bundle.putSerializable("mRedPacketBean", mRedPacketBean);
                getView().readyGo(GRedPacketDetailsActivity.class, bundle);
                getView().finish();
            }
        });
    }
}
