/*
 * Maps taps on the withdraw form to one of three actions by view id. The first copies the shown
 * maximum into the amount field. The second opens the card list in choice mode, whose result
 * returns under REQUEST_BANK_CARD. The third hands the typed amount to the password screen, whose
 * result returns under REQUEST_WALLET_PASSWORD. The form widgets and all result handling come from
 * BaseWithdrawActivity, so this class only starts the next screens.
 */
package com.jalvidor.user.view.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import com.jalvidor.common.utils.ToastUtils;
import com.jalvidor.common.view.activity.BaseBankCardActivity;
import com.jalvidor.common.view.activity.BaseInputWalletPwdActivity;
import com.jalvidor.common.view.activity.BaseWithdrawActivity;
import com.jalvidor.user.R;
import com.jalvidor.user.viewmodel.GWithdrawVM;

/**
 * Withdraw to a bank card (started by GWalletActivity with DRAW_MONEY); form, rules and the
 * password result live in the base class, the card list and the request in GWithdrawVM. Here: "all"
 * fills in the whole withdrawable amount, the card row picks another card and "withdraw now" asks
 * for the wallet password (request 666).
 */
public class GWithdrawActivity extends BaseWithdrawActivity<GWithdrawVM> {
    /**
     * Request code under which the password screen's result comes back to the base class.
     */
    private static final int REQUEST_WALLET_PASSWORD = 666;

    @Override
    public Class<GWithdrawVM> getViewModelClass() {
        return GWithdrawVM.class;
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tvWithdrawAll:
                // The displayed maximum can carry thousands separators, and they are stripped so
                // the field holds a plain number; for example "1,250.00" becomes "1250.00".
                etWithdrawNum.setText(tvWithdrawMost.getText().toString().replace(",", ""));
                // Moves the cursor to the end of the inserted amount.
                etWithdrawNum.setSelection(etWithdrawNum.getText().length());
                break;
            case R.id.rlWithdrawToCard:
                Bundle cardBundle = new Bundle();
                // 1: the card list hands the tapped card back instead of opening its details.
                cardBundle.putInt(BaseBankCardActivity.NAME_CHOICE_BANK, 1);
                readyGoForResult(GMyBankCardActivity.class, REQUEST_BANK_CARD, cardBundle);
                break;
            case R.id.tvWithdrawNow:
                // Only emptiness is checked here, and trim makes an all-space entry count as
                // empty, so it stops before the password screen opens.
                String amount = etWithdrawNum.getText().toString().trim();
                if (TextUtils.isEmpty(amount)) {
                    ToastUtils.showCustomMessage("请输入正确的金额");
                    return;
                }
                Bundle pwdBundle = new Bundle();
                // The amount goes to the password screen as the exact trimmed text, and the
                // description labels the payment "提现".
                pwdBundle.putString(BaseInputWalletPwdActivity.TAG_IMPUT_WALLET, amount);
                pwdBundle.putString(BaseInputWalletPwdActivity.TAG_IMPUT_DISCRIPT, "提现");
                readyGoForResult(GInputWalletPwdActivity.class, REQUEST_WALLET_PASSWORD, pwdBundle);
                break;
            default:
                break;
        }
    }
}
