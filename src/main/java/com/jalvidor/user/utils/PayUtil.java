/*
 * Drives wallet payment from an activity. gotoPay stores the amount and description, then requests
 * the wallet data. Its async success callback sends the user to set a wallet password, to enter
 * it, or to a recharge prompt. The stored fields are read only inside that callback, so they must
 * be set before the request is made, as gotoPay does. gotoInputPwd is a static variant that makes
 * the same password check but skips the balance test.
 */
package com.jalvidor.user.utils;

import android.os.Bundle;

import com.velmelin.baselib.mvvm.base.BaseLibActivity;
import com.velmelin.dialoglib.dialog.listener.OnBtnClickL;
import com.velmelin.dialoglib.dialog.widget.NormalDialog;
import com.velmelin.http.ABNetEvent;
import com.velmelin.http.net.OnABNetEventListener;
import com.jalvidor.common.utils.DialogUtils;
import com.jalvidor.user.bean.WalletBean;
import com.jalvidor.user.net.Net;
import com.jalvidor.user.view.activity.GInputWalletPwdActivity;
import com.jalvidor.user.view.activity.GRechargeActivity;
import com.jalvidor.user.view.activity.GSetWalletPwdActivity;

public class PayUtil {
    /**
     * Host used for the progress display, for navigation and as the dialog context.
     */
    BaseLibActivity activity;
    /**
     * Set by gotoPay and read when the wallet response arrives, so a second gotoPay before that
     * response overwrites the values the first callback will see.
     */
    float amount;
    String description;

    public PayUtil(BaseLibActivity activity) {
        this.activity = activity;
    }


    public void onDestroy() {
    }

    public void gotoPay(float amount, String description) {
        this.description = description;
        this.amount = amount;

        //钱包支付 余额够用密码输入框 不够用 余额不足
        payWithWallet();
    }

    /**
     * Puts the amount and description into the bundle as strings and opens the password screen
     * through readyGoForResult with request code 666.
     */
    private static void openInputPwdActivity(BaseLibActivity activity, String amount, String discription) {
        Bundle bundle = new Bundle();
        bundle.putString("TAG_IMPUT_WALLET", amount + "");
        bundle.putString("TAG_IMPUT_DISCRIPT", discription);
        activity.readyGoForResult(GInputWalletPwdActivity.class, 666, bundle);
    }


    /**
     * Fetches the wallet and opens either password setup or password entry, without comparing the
     * balance with the amount.
     */
    public static void gotoInputPwd(BaseLibActivity activity, String amount, String discription) {
        Net.get().getMyWalletData()
                .showProgress(activity)
                .execute(new OnABNetEventListener() {
                    @Override
                    public void netRequestSuccess(ABNetEvent event) {
                        WalletBean bean = ((WalletBean) event.getNetResult());
                        if (bean.getHavepwd() == 0) {//没有交易密码  跳转到设置交易密码
                            activity.readyGo(GSetWalletPwdActivity.class);
                        } else {//输入密码
                            openInputPwdActivity(activity, amount + "", discription);
                        }
                    }

                    @Override
                    public boolean netRequestFail(ABNetEvent event) {
                        return false;
                    }
                });
    }

    /**
     * The password check comes before the balance check, so a user with no password set is sent to
     * set one and never sees the balance prompt.
     */
    private void payWithWallet() {
        Net.get().getMyWalletData()
                .showProgress(activity)
                .execute(new OnABNetEventListener() {
                    @Override
                    public void netRequestSuccess(ABNetEvent event) {
                        WalletBean bean = ((WalletBean) event.getNetResult());
                        if (bean.getHavepwd() == 0) {//没有交易密码  跳转到设置交易密码
                            activity.readyGo(GSetWalletPwdActivity.class);
                        } else {
                            // The comparison is inclusive: a balance of 50 with an amount of 50
                            // opens password entry, while a balance of 49.9 shows the recharge
                            // dialog.
                            if (bean.getBalance() >= amount) {//余额足够  输入密码
                                openInputPwdActivity(activity, amount + "", description);
                            } else if (bean.getBalance() < amount) {//余额不足
                                // The left button only closes the dialog; the right one closes it
                                // and opens recharge. Taps outside the dialog are disabled, so
                                // only a button can close it.
                                final NormalDialog dialog = DialogUtils.showDoubleNoTitleDialog(activity, "余额不足，是否去充值?", "否", "充值");
                                dialog.titleTextSize(15);
                                dialog.canceledOnTouchOutside(false);
                                dialog.contentTextSize(15);
                                dialog.setOnBtnClickL(new OnBtnClickL() {
                                    @Override
                                    public void onBtnClick() {
                                        dialog.dismiss();
                                    }
                                }, new OnBtnClickL() {
                                    @Override
                                    public void onBtnClick() {
                                        dialog.dismiss();
                                        activity.readyGo(GRechargeActivity.class);
                                    }
                                });
                                dialog.show();
                            }
                        }
                    }

                    @Override
                    public boolean netRequestFail(ABNetEvent event) {
                        return false;
                    }
                });
    }
}
