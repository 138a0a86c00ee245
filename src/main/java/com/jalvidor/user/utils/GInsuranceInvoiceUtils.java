/*
 * Lets the user request an invoice for an insurance policy. goInvoice fetches the policy detail,
 * then a dialog offers either the holder or the insured as the invoice title; confirming posts the
 * chosen name and id along with the policy number. The most recent detail request is kept so that
 * onDestroy can cancel it.
 */
package com.jalvidor.user.utils;

import android.content.Context;
import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import com.velmelin.baselib.ToastUtils;
import com.velmelin.baselib.mvvm.INetView;
import com.velmelin.dialoglib.dialog.listener.OnBtnClickL;
import com.velmelin.dialoglib.dialog.widget.NormalDialog;
import com.velmelin.http.ABNetEvent;
import com.velmelin.http.net.NetRequest;
import com.velmelin.http.net.OnABNetEventListener;
import com.jalvidor.common.bean.TiananInsuranceDetailBean;
import com.jalvidor.common.utils.DialogUtils;
import com.jalvidor.user.R;
import com.jalvidor.user.net.Net;

public class GInsuranceInvoiceUtils {

    /**
     * Holds only the latest goInvoice request; a second call overwrites the first, so onDestroy
     * can cancel only that one.
     */
    NetRequest request;

    public GInsuranceInvoiceUtils() {
    }

    public void onDestroy() {
        if (request != null) {
            request.cancel();
        }
    }

    public void goInvoice(Context context, String insureId, String orderId) {
        // The detail is looked up by order id and insure id with type 1; on success the result is
        // cast to TiananInsuranceDetailBean and the dialog opens, and this class adds no handling
        // for failure.
        request = Net.get().tiananinsurancedetail(1, orderId, insureId).execute(new OnABNetEventListener() {
            @Override
            public void netRequestSuccess(ABNetEvent event) {
                TiananInsuranceDetailBean bean = (TiananInsuranceDetailBean) event.getNetResult();
                showInvoiceDialog(context, bean);
            }

            @Override
            public boolean netRequestFail(ABNetEvent event) {
                return false;
            }
        });
    }


    private void fillInvoiceFields(CheckBox cb1, TextView type_value, TextView idtype_value,
                                   TiananInsuranceDetailBean bean) {
        // A checked first box selects the holder's name and id; an unchecked one selects the
        // insured's.
        if (cb1.isChecked()) {
            type_value.setText(bean.getHolder_name());
            idtype_value.setText(bean.getHolder_id());
        } else {
            type_value.setText(bean.getInsured_name());
            idtype_value.setText(bean.getInsured_id());
        }
    }

    private void showInvoiceDialog(Context context, TiananInsuranceDetailBean bean) {
        final NormalDialog dialog = DialogUtils.showCustomDoubleDialog(context, "请选择发票抬头", R.layout.dialog_insurance_invoice, "取消", "确定");
        View view = dialog.getChildView();
        CheckBox rb_tbr = view.findViewById(R.id.rb_tbr);
        CheckBox rb_btbr = view.findViewById(R.id.rb_btbr);
        TextView type_value = view.findViewById(R.id.tv_type_value);
        TextView idtype_value = view.findViewById(R.id.tv_idtype_value);
        TextView type_key = view.findViewById(R.id.tv_type_key);

        //初始化
        fillInvoiceFields(rb_tbr, type_value, idtype_value, bean);

        // Each box toggles its own state on click, and this handler flips the other box, so the
        // pair stays opposite as long as it starts opposite; the fields are then refilled from
        // rb_tbr.
        rb_tbr.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                rb_btbr.setChecked(!rb_btbr.isChecked());
                fillInvoiceFields(rb_tbr, type_value, idtype_value, bean);
            }
        });

        rb_btbr.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                rb_tbr.setChecked(!rb_tbr.isChecked());
                fillInvoiceFields(rb_tbr, type_value, idtype_value, bean);
            }
        });

        dialog.setOnBtnClickL(null, new OnBtnClickL() {
            @Override
            public void onBtnClick() {
                // The dialog closes before the request is sent.
                dialog.dismiss();
                // The context must also implement INetView for the progress cast; the title and id
                // are sent exactly as shown in the two fields, with an empty last argument.
                Net.get().invoiceapply(1, bean.getPolicy_no(),
                                type_value.getText().toString(), idtype_value.getText().toString(), "")
                        .showProgress((INetView) context)
                        .execute(new OnABNetEventListener() {
                            @Override
                            public void netRequestSuccess(ABNetEvent event) {
                                ToastUtils.showCustomMessage("发票生产中，请稍后查看");
                            }

                            @Override
                            public boolean netRequestFail(ABNetEvent event) {
                                return false;
                            }
                        });
            }
        });
        dialog.show();
    }
}
