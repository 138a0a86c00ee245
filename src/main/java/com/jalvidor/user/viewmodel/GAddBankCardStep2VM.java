/*
 * Second step of binding a bank card. sendBindBankSms asks for a verification SMS and records on
 * the view the card id the server returns. commitData then sends the card details together with
 * the received code and opens the bank-card list on success. The view's code-button state goes to
 * 1 before the SMS request and to 2 once it succeeds.
 */
package com.jalvidor.user.viewmodel;

import android.support.annotation.NonNull;
import android.text.TextUtils;

import com.velmelin.baselib.ToastUtils;
import com.velmelin.http.ABNetEvent;
import com.velmelin.http.net.OnABNetEventListener;
import com.jalvidor.common.view.activity.BaseAddBankCardStep2Activity;
import com.jalvidor.common.viewmodel.BaseAddBankCardStep2VM;
import com.jalvidor.user.net.Net;
import com.jalvidor.user.view.activity.GAddBankCardStep2Activity;
import com.jalvidor.user.view.activity.GMyBankCardActivity;

public class GAddBankCardStep2VM extends BaseAddBankCardStep2VM<BaseAddBankCardStep2Activity> {

    //绑卡
    public BankCardBean bankCardBean;

    public void onBindView(@NonNull GAddBankCardStep2Activity view) {
        super.onBindView(view);
    }

    //绑卡发送验证码
    public void sendBindBankSms(String bank_card, String bank_phone, String idcard, String bank_owner) {
        // State 1 is set before the request and is replaced by state 2 only in the success
        // callback.
        getView().setObtainVerCode(1);
        Net.get().sendBindBankSms(bank_card,bank_phone,idcard,bank_owner).
                execute(new OnABNetEventListener() {

                    @Override
                    public void netRequestSuccess(ABNetEvent event) {
                        getView().setObtainVerCode(2);
                        // The result is read as a BankCardBean. The card id reaches the view only
                        // when the bean is non-null and its cardid is non-empty.
                        bankCardBean = (BankCardBean) event.getNetResult();
                        if (bankCardBean!=null&&!TextUtils.isEmpty(bankCardBean.cardid)){
                            getView().setCardId(bankCardBean.cardid);
                        }
                    }

                    @Override
                    public boolean netRequestFail(ABNetEvent event) {
                        return false;
                    }
                });
    }

    /**
     * 提交绑定银行卡请求
     */
    public void commitData(String bank_card, String bank_owner, String idcard, String bank_phone, String verification_code) {
        // Parameter order differs from sendBindBankSms: here it is card, owner, id card, phone,
        // code, whereas there it is card, phone, id card, owner.
        Net.get().bindBankCard(bank_card,bank_owner,idcard,bank_phone,verification_code)
                .showProgress(getView())
                .execute(new OnABNetEventListener() {
                    @Override
                    public void netRequestSuccess(ABNetEvent event) {
                        ToastUtils.showCustomMessage("银行卡绑定成功");
                        // Opens the bank-card list but does not finish this activity.
                        getView().readyGo(GMyBankCardActivity.class);
                    }

                    @Override
                    public boolean netRequestFail(ABNetEvent event) {
                        return false;
                    }
                });
    }

    /**
     * Response holder for the SMS request, with only the card id read from it.
     */
    public static class BankCardBean{
        public String cardid;
    }


}
