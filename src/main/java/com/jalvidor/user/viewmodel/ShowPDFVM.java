/*
 * Requests the insurance detail for a policy number and PDF path, keeps the response in model, and
 * labels the given TextView with its invoice status.
 */
package com.jalvidor.user.viewmodel;

import android.widget.TextView;

import com.velmelin.http.ABNetEvent;
import com.velmelin.http.net.OnABNetEventListener;
import com.jalvidor.common.bean.TiananInsuranceDetailBean;
import com.jalvidor.common.view.activity.BaseShowPDFActivity;
import com.jalvidor.common.viewmodel.BaseShowPDFVM;
import com.jalvidor.user.net.Net;

public class ShowPDFVM extends BaseShowPDFVM<BaseShowPDFActivity> {

    public TiananInsuranceDetailBean model;

    /**
     * tv is final so the anonymous listener can use it. The label changes when the response
     * arrives, not when this method returns.
     */
    public void tiananinsurancedetail(String insurenumber, String pdfpath, final TextView tv){
        Net.get().tiananinsurancedetail(1,insurenumber,pdfpath).execute(new OnABNetEventListener<TiananInsuranceDetailBean>() {
            @Override
            public void netRequestSuccess(ABNetEvent<TiananInsuranceDetailBean> netEvent) {
                model = netEvent.getNetResult();
                // Status 0 shows "apply for invoice", 1 shows "invoicing" and 2 shows "invoiced".
                // Any other value leaves the text unchanged.
                if(model.getInvoice_status() == 0){
                    tv.setText("申请开票");
                }else if (model.getInvoice_status() == 1){
                    tv.setText("开票中");
                }else if (model.getInvoice_status() == 2){
                    tv.setText("已开票");
                }
            }

            @Override
            public boolean netRequestFail(ABNetEvent<TiananInsuranceDetailBean> netEvent) {
                return false;
            }
        });
    }

}
