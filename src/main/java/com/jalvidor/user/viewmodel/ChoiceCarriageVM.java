/*
 * Publishes a freight job, either as a tender to agents or at a fixed price, and then steers
 * navigation. Both requests send the sync flag. On success they close CSendProjectActivity and
 * continue either to a confirmation dialog or straight to MainActivity. The dialog is built once
 * and kept in a field. One button posts two bus events and moves on to ChoiceProjectActivity. The
 * other returns to MainActivity with the same COMMITSUCCESS value as the fixed-price path.
 */
package com.jalvidor.user.viewmodel;

import android.os.Bundle;
import android.text.TextUtils;

import com.velmelin.baselib.ActivityManager;
import com.velmelin.baselib.event.ABEvent;
import com.velmelin.baselib.event.ABEventBusManager;
import com.velmelin.baselib.mvvm.AbstractViewModel;
import com.velmelin.dialoglib.dialog.listener.OnBtnClickL;
import com.velmelin.dialoglib.dialog.widget.NormalDialog;
import com.velmelin.http.ABNetEvent;
import com.velmelin.http.net.OnABNetEventListener;
import com.jalvidor.common.utils.DialogUtils;
import com.jalvidor.common.utils.ToastUtils;
import com.jalvidor.user.R;
import com.jalvidor.user.net.Net;
import com.jalvidor.user.view.activity.CSendProjectActivity;
import com.jalvidor.user.view.activity.ChoiceCarriageActivity;
import com.jalvidor.user.view.activity.ChoiceProjectActivity;
import com.jalvidor.user.view.activity.MainActivity;

public class ChoiceCarriageVM extends AbstractViewModel<ChoiceCarriageActivity> {
    /**
     * Sent with both publishtender and publishFixedPrice; set it before calling either.
     */
    public int sync;
    /**
     * Built on the first showSrueDialog call and reused after that, so its texts and button
     * listeners are fixed at creation.
     */
    private NormalDialog dialog;

    public void publishtender(String agent_phone){
        // An empty agent_phone sends no request and shows no message.
        if(!TextUtils.isEmpty(agent_phone)) {
            Net.get().publishtender(agent_phone,sync).showProgress(getView()).execute(new OnABNetEventListener() {
                @Override
                public void netRequestSuccess(ABNetEvent event) {
                    ABEvent abEvent = new ABEvent();
                    // The bus event is posted first, then CSendProjectActivity is finished and the
                    // dialog shown; 10004 is a code for listeners on the bus.
                    abEvent.what = 10004;
                    ABEventBusManager.instance.post(abEvent);
                    ActivityManager.getAppManager().finishActivity(CSendProjectActivity.class);
                    showSrueDialog();
                }

                @Override
                public boolean netRequestFail(ABNetEvent event) {
                    ToastUtils.showCustomMessage("竞价失败！");
                    return false;
                }
            });
        }
    }

    public void publishFixedPrice(String price, final String goods_id, String max_loading, String id) {
        // An empty price fails locally with the same toast as a server failure, and no request is
        // made.
        if(TextUtils.isEmpty(price)){
            ToastUtils.showCustomMessage("一口价发布失败！");
        }else {
            Net.get().publishFixedPrice(price,goods_id,max_loading,id,sync).showProgress(getView()).execute(new OnABNetEventListener() {
                @Override
                public void netRequestSuccess(ABNetEvent event) {
                    ToastUtils.showCustomMessage("一口价发布成功！");
                    ActivityManager.getAppManager().finishActivity(CSendProjectActivity.class);
                    Bundle bundle=new Bundle();
                    // COMMITSUCCESS 4 goes to MainActivity, the same value the dialog's second
                    // listener sends.
                    bundle.putInt("COMMITSUCCESS",4);
                    getView().readyGo(MainActivity.class,bundle);
                }

                @Override
                public boolean netRequestFail(ABNetEvent event) {
                    ToastUtils.showCustomMessage("一口价发布失败！");
                    return false;
                }
            });
        }
    }

    public void showSrueDialog() {
        // A second call just shows the existing dialog again rather than building a new one.
        if (dialog == null) {
            dialog = DialogUtils.showDoubleNoTitleDialog(getView(), "已发布到竞价平台", "录入货源", "确定", getView().getResources().getColor(R.color.C2), getView().getResources().getColor(R.color.C1), false);
            dialog.contentTextSize(15);
            dialog.canceledOnTouchOutside(false);
            dialog.show();
            dialog.setOnBtnClickL(new OnBtnClickL() {
                @Override
                public void onBtnClick() {
                    dialog.dismiss();
                    ABEvent event = new ABEvent();
                    event.what = 10002;
                    ABEventBusManager.instance.post(event);
                    // A fresh ABEvent is built for the second post rather than changing the object
                    // already posted with 10002.
                    event = new ABEvent();
                    event.what = 10001;
                    ABEventBusManager.instance.post(event);
                    getView().readyGo(ChoiceProjectActivity.class);
                    // ChoiceProjectActivity is launched before the current activity is finished.
                    ActivityManager.getAppManager().finishActivity();
                }
            }, new OnBtnClickL() {
                @Override
                public void onBtnClick() {
                    dialog.dismiss();
                    Bundle bundle=new Bundle();
                    bundle.putInt("COMMITSUCCESS",4);
                    getView().readyGo(MainActivity.class,bundle);
                }
            });
        } else {
            dialog.show();
        }
    }
}
