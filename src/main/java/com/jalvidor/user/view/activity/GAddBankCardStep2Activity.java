/*
 * Second step of adding a bank card. It takes the card number, holder name and ID number from the
 * step 1 extras, sends a bind SMS to the phone typed in editBankTel, and then commits the typed
 * verification code together with those values and the view model's bankCardBean.cardid.
 */
package com.jalvidor.user.view.activity;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.text.TextUtils;
import android.view.View;

import com.velmelin.baselib.ToastUtils;
import com.jalvidor.common.view.activity.BaseAddBankCardStep2Activity;
import com.jalvidor.user.R;
import com.jalvidor.user.viewmodel.GAddBankCardStep2VM;

public class GAddBankCardStep2Activity extends BaseAddBankCardStep2Activity<GAddBankCardStep2VM> {
    String idCardNum;
    @Override
    public Class<GAddBankCardStep2VM> getViewModelClass() {
        return GAddBankCardStep2VM.class;
    }

    @Override
    protected void getBundleExtras(@NonNull Bundle extras) {
        // The card-number key is the step 1 class's simple name, which matches the literal key
        // that step 1 writes.
        this.bankCardNum = extras.getString(GAddBankCardStep1Activity.class.getSimpleName());
        this.bankPersonName = extras.getString(GAddBankCardStep1Activity.NAME);
        this.idCardNum = extras.getString(GAddBankCardStep1Activity.IDCARD);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tvAddBcNextStep2:
                // Both actions do nothing at all when the card number is an empty string.
                if(!bankCardNum.equals("")){
                    this.verifyCode = editBindCardVerifyCode.getText().toString().trim();
                    // cardid is concatenated with an empty string so it is passed on as a String.
                    getViewModel().commitData(verifyCode,this.bankCardNum,getViewModel().bankCardBean.cardid+"",
                            this.bankPersonName,this.idCardNum);
                }
                break;
            case R.id.obtain_verification_code_btn:
                if(!bankCardNum.equals("")){
                    sendBindBankSms();
                }
                break;
        }
    }
    @Override
    public void sendBindBankSms() {
        if (TextUtils.isEmpty(editBankTel.getText().toString())) {
            ToastUtils.showCustomMessage("手机号码不能为空");
            return;
        }
        getViewModel().sendBindBankSms(this.bankPersonName, this.bankCardNum, this.editBankTel.getText().toString(),this.idCardNum);
    }
}
