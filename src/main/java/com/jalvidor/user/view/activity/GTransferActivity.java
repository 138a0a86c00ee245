/*
 * Account-transfer screen built on BaseTransferActivity. A tap on the transfer control reads the
 * target account and the amount, and rejects empty values or an amount that isn't a number,
 * showing a toast. A valid amount is then passed as a float, together with the description, to
 * PayUtil.gotoPay.
 */
package com.jalvidor.user.view.activity;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.view.View;

import com.velmelin.baselib.ToastUtils;
import com.jalvidor.common.view.activity.BaseTransferActivity;
import com.jalvidor.user.utils.PayUtil;
import com.jalvidor.user.viewmodel.GTransferVM;

public class GTransferActivity extends BaseTransferActivity<GTransferVM> {


    /**
     * Created in initView after super.initView has run, so it exists before any transfer tap can
     * use it.
     */
    PayUtil payUtil;
    @Override
    public Class<GTransferVM> getViewModelClass() {
        return GTransferVM.class;
    }


    @Override
    protected void getBundleExtras(@NonNull Bundle extras) {
        super.getBundleExtras(extras);
    }

    @Override
    protected View getStatusTargetView() {
        return null;
    }


    @Override
    protected void initView(Bundle savedInstanceState) {
        super.initView(savedInstanceState);
        setTitle("账号转账");
        payUtil=new PayUtil(this);


        tvTransfer.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // Empty fields are rejected. The amount is trimmed before both the
                // emptiness check and parsing.
                transferPhone=etTransferPhone.getText().toString();
                transferMoney=etTransferMoney.getText().toString().trim();

                // Only the amount is trimmed, so an account made of spaces passes this check.
                if(transferPhone.equals("")){
                    ToastUtils.showCustomMessage("转账账号不能为空");
                }else if(transferMoney.equals("")){
                    ToastUtils.showCustomMessage("转账金额不能为空");
                }else {
                    float money;
                    try {
                        // For example, "12.5" parses to 12.5f; "abc" shows the format toast and
                        // returns without paying.
                        money=Float.parseFloat(transferMoney);
                    } catch (NumberFormatException e) {
                        ToastUtils.showCustomMessage("转账金额格式不正确");
                        return;
                    }
                    // The description comes from getTransferDiscript in the base class.
                    payUtil.gotoPay(money,getTransferDiscript());
                }

            }
        });


    }
}
