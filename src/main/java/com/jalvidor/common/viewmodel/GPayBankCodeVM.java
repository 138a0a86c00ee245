/*
 * Confirms a bank-card payment with the SMS code the user entered, then polls the payment status
 * until the server reports success or a final failure. After the confirmation succeeds, the order
 * id and trade number are stored in fields so that every scheduled retry of the status query
 * reuses them. A status failure whose arg1 is 300 schedules another query five seconds later on a
 * worker pool and switches back to the UI thread to send it; any other failure shows a failure
 * toast. onDestroy cancels the latest pending retry without interrupting one that is already
 * running.
 */
package com.jalvidor.common.viewmodel;

import android.app.Activity;
import android.support.annotation.NonNull;

import com.velmelin.baselib.ToastUtils;
import com.velmelin.baselib.mvvm.AbstractViewModel;
import com.velmelin.baselib.thread.ThreadPoolClient;
import com.velmelin.http.ABNetEvent;
import com.velmelin.http.net.OnABNetEventListener;
import com.jalvidor.common.net.NetCommon;
import com.jalvidor.common.view.activity.GPayBankCodeActivity;

import java.util.concurrent.ScheduledFuture;
import java.util.concurrent.TimeUnit;

public class GPayBankCodeVM extends AbstractViewModel<GPayBankCodeActivity> {

    /**
     * Set only after a confirmation succeeds; the delayed retry reads these fields rather than any
     * method arguments.
     */
    private int orderId;
    private String tradeNo;

    @Override
    public void onBindView(@NonNull GPayBankCodeActivity view) {
        super.onBindView(view);
    }

    /**
     * The status query starts only after the server accepts the SMS code; merId is passed through
     * to the request and not stored.
     */
    public void confirmunionpaysms(int orderId, String merId,String tradeNo ,String smsCode){
        NetCommon.get()
                .confirmunionpaysms(orderId,merId,tradeNo,smsCode)
                .showProgress(getView())
                .execute(new OnABNetEventListener() {
                    @Override
                    public void netRequestSuccess(ABNetEvent event) {
                        // Stored before the first query because the retry Runnable reads the
                        // fields, not the arguments of this call.
                        GPayBankCodeVM.this.orderId = orderId;
                        GPayBankCodeVM.this.tradeNo = tradeNo;
                        queryunionpaystatus(orderId,tradeNo);
                    }

                    @Override
                    public boolean netRequestFail(ABNetEvent event) {
                        return false;
                    }
                });
    }

    /**
     * On success it sets RESULT_OK on the activity and finishes it, so the caller receives the
     * result of the top-up.
     */
    public void queryunionpaystatus(int orderId, String tradeNo){
        NetCommon.get()
                .queryunionpaystatus(orderId,tradeNo)
                .showProgress(getView())
                .execute(new OnABNetEventListener() {
                    @Override
                    public void netRequestSuccess(ABNetEvent event) {
                        ToastUtils.showCustomMessage("充值成功");
                        getView().setResult(Activity.RESULT_OK);
                        getView().finish();
                    }

                    @Override
                    public boolean netRequestFail(ABNetEvent event) {
                        // Example: the first query fails with arg1 300 and a retry is queued for 5
                        // seconds later; if that retry also returns 300, another is queued, so
                        // polling repeats every 5 seconds until some other outcome arrives or
                        // onDestroy runs.
                        if(event.arg1 == 300) {
                            // Each retry overwrites refreshTask, so only the newest scheduled
                            // query is reachable for cancellation.
                            refreshTask = ThreadPoolClient.getInstance()
                                    .excuteScheduled(new Runnable() {
                                        @Override
                                        public void run() {
                                            // The timer fires on a pool thread, and the query is
                                            // sent from the UI thread, where showProgress can
                                            // touch the view.
                                            getView().runOnUiThread(new Runnable() {
                                                @Override
                                                public void run() {
                                                    queryunionpaystatus(GPayBankCodeVM.this.orderId, GPayBankCodeVM.this.tradeNo);
                                                }
                                            });
                                        }
                                    }, 5, TimeUnit.SECONDS);
                        }else {
                            ToastUtils.showCustomMessage("充值失败");
                        }
                        return false;
                    }
                });
    }

    ScheduledFuture refreshTask;

    @Override
    public void onDestroy() {
        super.onDestroy();
        if(refreshTask != null){
            // cancel(false) stops a retry still waiting out its delay but leaves one that has
            // already started running.
            refreshTask.cancel(false);
        }
    }
}
