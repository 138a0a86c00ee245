/*
 * Adds a receiver name on the server. On success it shows a toast, returns the name and the new
 * owner id to the calling activity, and closes this screen.
 */
package com.jalvidor.user.viewmodel;

import android.content.Intent;
import android.support.annotation.NonNull;

import com.velmelin.baselib.ToastUtils;
import com.velmelin.baselib.mvvm.AbstractViewModel;
import com.velmelin.http.ABNetEvent;
import com.velmelin.http.net.OnABNetEventListener;
import com.jalvidor.user.bean.ReceiverNameBean;
import com.jalvidor.user.net.Net;
import com.jalvidor.user.view.activity.GAddReceiverNameActivity;

public class GAddReceiverNameVM extends AbstractViewModel<GAddReceiverNameActivity> {

    @Override
    public void onBindView(@NonNull GAddReceiverNameActivity view) {
        super.onBindView(view);


    }

    public void addReceiverName(final String receiverName) {
        Net.get()
                .addReceiverName(receiverName)
                .execute(new OnABNetEventListener() {
                    @Override
                    public void netRequestSuccess(ABNetEvent event) {

                        ToastUtils.showCustomMessage("添加收货方成功");

                        ReceiverNameBean receiverNameBean = null;
                        // The server result is read as a ReceiverNameBean, which supplies the
                        // owner id.
                        receiverNameBean = (ReceiverNameBean) event.getNetResult();
                        Intent intent = new Intent();
                        // The name returned is the one passed in, not one read back from the
                        // server. The owner id is turned into text, e.g. 42 becomes "42".
                        intent.putExtra("result_receiver_name", receiverName);
                        intent.putExtra("result_owner_id", receiverNameBean.getOwner_id() + "");

                        // Result code 1 is not Activity.RESULT_OK (-1), so the calling activity
                        // must compare against 1.
                        getView().setResult(1, intent);

                        getView().finish();


                    }

                    @Override
                    public boolean netRequestFail(ABNetEvent event) {
                        return false;
                    }
                });
    }

}
