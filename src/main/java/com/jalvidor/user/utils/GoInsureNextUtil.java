/*
 * Opens the next insurance screen for an order. For yibaoType 1 the policy state decides: states 0
 * and 2 open the detail screen by insure id, and any other state fetches the detail and opens its
 * electronic policy PDF. Every other type opens the detail screen by order id.
 */
package com.jalvidor.user.utils;

import android.content.Intent;

import com.velmelin.http.ABNetEvent;
import com.velmelin.http.net.OnABNetEventListener;
import com.jalvidor.common.bean.TiananInsuranceDetailBean;
import com.jalvidor.user.net.Net;
import com.jalvidor.user.view.activity.GInsuranceDetailActivity;
import com.jalvidor.user.view.activity.ShowPDFActivity;
import com.jalvidor.user.view.activity.base.BaseActivity;

public class GoInsureNextUtil {
    public static void goNext(BaseActivity activity, int yibaoType, String insure_id, int state, String orderID) {
        if (yibaoType == 1) {
            if (state == 0 || state == 2) {
                Intent intent = new Intent(activity, GInsuranceDetailActivity.class);
                intent.putExtra("IS_SHOW", true);
                intent.putExtra("INSURE_ID", insure_id);
                intent.putExtra("POLICY_NO", "");
                activity.startActivity(intent);
            } else {
                // The lookup passes type 1, an empty order id and the insure id, and shows
                // progress on the activity; the PDF screen then gets the URL and both ids from the
                // returned bean, not from the arguments.
                Net.get().tiananinsurancedetail(1, "", insure_id).showProgress(activity).execute(new OnABNetEventListener() {
                    @Override
                    public void netRequestSuccess(ABNetEvent event) {
                        TiananInsuranceDetailBean bean = (TiananInsuranceDetailBean) event.getNetResult();
                        Intent intent = new Intent(activity, ShowPDFActivity.class);
                        intent.putExtra("REMOTEPDFURL", bean.getEpolicy_url());
                        intent.putExtra("INSURE_ID", bean.getInsure_id());
                        intent.putExtra("POLICY_NO", bean.getPolicy_no());
                        activity.startActivity(intent);
                    }
                    @Override
                    public boolean netRequestFail(ABNetEvent event) {
                        return false;
                    }
                });

            }
        } else {
            // Only ORDER_ID is passed here; insure_id and state play no part for these types.
            Intent intent = new Intent(activity.getApplicationContext(), GInsuranceDetailActivity.class);
            intent.putExtra("ORDER_ID", orderID);
            activity.startActivity(intent);
        }
    }
}
