/*
 * Sets up the shared wallet screen for this app and routes its taps to the wallet screens.
 * initView styles the toolbar and hides the guarantee-money row. onClick maps each view id to a
 * screen and passes balances where the target needs them. havePwd, balance and frozen_balance are
 * inherited from BaseWalletActivity.
 */
package com.jalvidor.user.view.activity;

import android.graphics.Color;
import android.os.Bundle;
import android.view.View;

import com.jalvidor.common.utils.DisplayMoneyUtil;
import com.jalvidor.common.view.activity.BaseWalletActivity;
import com.jalvidor.common.view.activity.GFreezeMoneyActivity;
import com.jalvidor.user.R;
import com.jalvidor.user.viewmodel.GWalletVM;

public class GWalletActivity extends BaseWalletActivity<GWalletVM> {

    @Override
    public Class<GWalletVM> getViewModelClass() {
        return GWalletVM.class;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        super.initView(savedInstanceState);
        setToolbarTransparent();
        setTitle("我的钱包");
        // Set after setToolbarTransparent, so this colour is the last one applied to the toolbar.
        baseToolbar.setBackgroundColor(Color.parseColor("#1f61f3"));
        rlWalletGuaranteeMoney.setVisibility(View.GONE);
    }

    @Override
    public void onClick(View v) {
        Bundle bundle = new Bundle();
        switch (v.getId()) {
            case R.id.rl_wallet_password:
                // havePwd 2 does nothing, 0 opens password setup, and any other value opens
                // password change.
                if (havePwd == 2) {
                } else {

                    if (havePwd == 0) {//没有密码
                        readyGo(GSetWalletPwdActivity.class);
                    } else {//有密码
                        readyGo(GModifyWalletPwdActivity.class);
                    }
                }
                break;
            case R.id.tv_wallet_withdraw:
                // Passes the available balance, without the frozen part.
                bundle.putString("DRAW_MONEY", DisplayMoneyUtil.commaNum(balance, "#,###.00"));
                readyGo(GWithdrawActivity.class, bundle);
                break;
            case R.id.tv_wallet_recharge:
                readyGo(GRechargeActivity.class);
                break;
            case R.id.rl_wallet_transaction_details:
                readyGo(GTransactionListActivity.class);
                break;
            case R.id.rl_wallet_bank_card_num:
                readyGo(GMyBankCardActivity.class);
                break;
            case R.id.tv_check_freeze_money:
                // Client type 3 is sent together with the raw balance and frozen balance as
                // doubles for the freeze-money screen.
                bundle.putInt("FREEZE_MONEY_CLIENT_TPYE", 3);
                bundle.putDouble("FREEZE_MONEY_BALANCE", balance);
                bundle.putDouble("FREEZE_MONEY_FROZEN_BALANCE", frozen_balance);
                readyGo(GFreezeMoneyActivity.class, bundle);
                break;
            case R.id.tvWalletTransfer:
                readyGo(GTransferActivity.class);
                break;
            case R.id.rlWalletGuaranteeMoney://保证金
                readyGo(GGuaranteeMoneyActivity.class);
                break;
            default:
                break;
        }

    }
}
