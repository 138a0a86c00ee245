/*
 * Supports the withdraw screen. Binding a view fetches the bank card list and shows the first
 * card. withdraw submits the amount, card id, password and SMS code, and closes the screen on
 * success. Both requests show progress on the view.
 */
package com.jalvidor.user.viewmodel;

import android.support.annotation.NonNull;

import com.velmelin.baselib.ToastUtils;
import com.velmelin.baselib.event.ABNET_STATUS;
import com.velmelin.http.ABNetEvent;
import com.velmelin.http.net.OnABNetEventListener;
import com.jalvidor.common.bean.CommonList;
import com.jalvidor.common.bean.GMyBankCardEntity;
import com.jalvidor.common.view.activity.BaseWithdrawActivity;
import com.jalvidor.common.viewmodel.BaseWithdrawVM;
import com.jalvidor.user.net.Net;

public class GWithdrawVM extends BaseWithdrawVM<BaseWithdrawActivity> {

    @Override
    public void onBindView(@NonNull BaseWithdrawActivity view) {
        super.onBindView(view);
        getBankCarList();
    }

    @Override
    public void getBankCarList(){
        // Called with 1 and 100; only the first card of the reply is ever displayed.
        Net.get().getBankCardList(1,100).showProgress(getView()).execute(new OnABNetEventListener() {
            @Override
            public void netRequestSuccess(ABNetEvent netEvent) {
                CommonList<GMyBankCardEntity> result = (CommonList<GMyBankCardEntity>) netEvent.getNetResult();
                // A null result, a null list and an empty list all lead to the same prompt instead
                // of setBankInfo.
                if(result == null || result.getList() == null || result.getList().size() == 0 ){
                    ToastUtils.showCustomMessage("没有银行卡信息，请设置银行卡信息");
                }else {
                    getView().setBankInfo(result.getList().get(0));
                }

            }

            @Override
            public boolean netRequestFail(ABNetEvent netEvent) {
                // A NO_MORE_DATA status is treated like an empty list: the same prompt is shown
                // and true is returned. Other failures return false.
                if(netEvent.netStatus == ABNET_STATUS.NO_MORE_DATA){
                    ToastUtils.showCustomMessage("没有银行卡信息，请设置银行卡信息");
                    return true;
                }
                return false;
            }
        });

    }
    @Override
    public void withdraw(String amount,String bank_cardid,String password,String sms_code){
        Net.get().withdraw(amount,bank_cardid,password,sms_code).showProgress(getView()).execute(new OnABNetEventListener() {
            @Override
            public void netRequestSuccess(ABNetEvent netEvent) {
                ToastUtils.showCustomMessage("申请提现成功");
                // The screen closes only after a successful submission; on failure it stays open.
                getView().finish();
            }

            @Override
            public boolean netRequestFail(ABNetEvent netEvent) {
                return false;
            }
        });
    }
}
