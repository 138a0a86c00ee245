/*
 * Shows the wallet summary. initView styles the toolbar, binds the balance texts and action rows,
 * registers this activity as their click listener, and asks the view model for wallet data.
 * setWalletNetData is the public entry that writes those figures into the views. The request
 * repeats in onRestart, so the figures are fetched again whenever the screen returns from the
 * stopped state. onClick is not defined in this class, although eight views register it.
 */
package com.jalvidor.common.view.activity;

import android.graphics.Color;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.velmelin.baselib.mvvm.IView;
import com.jalvidor.common.R;
import com.jalvidor.common.utils.DisplayMoneyUtil;
import com.jalvidor.common.viewmodel.BaseWalletVM;
import com.jalvidor.user.view.activity.base.BaseActivity;

public abstract class BaseWalletActivity<T extends BaseWalletVM<BaseWalletActivity>> extends BaseActivity<BaseWalletActivity, T> implements View.OnClickListener, IView {
    TextView transferText,  rechargeText, withdrawText, bankCardNumText, guaranteeMoneyText,checkFreezeMoneyText;
    RelativeLayout bankCardRow, transactionDetailsRow,passwordRow;
    protected RelativeLayout rlWalletGuaranteeMoney;
    protected TextView tvWalletBalance;
    public Toolbar baseToolbar;
    /**
     * Last havePwd value passed to setWalletNetData; 2 until any data arrives.
     */
    public int havePwd=2;
    /**
     * Protected copies of the last reported available and frozen amounts.
     */
    protected double balance,frozen_balance;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

    }

    @Override
    protected int tellMeLayout() {
        return R.layout.activity_wallet;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        super.initView(savedInstanceState);
        setToolbarTransparent();
        setTitle("我的钱包");
        baseToolbar = (Toolbar) findViewById(R.id.baseToolbar);
        // A fixed background color is applied to the toolbar right after it is made transparent.
        baseToolbar.setBackgroundColor(Color.parseColor("#1f61f3"));

        transferText = (TextView) findViewById(R.id.tvWalletTransfer);
        rechargeText = (TextView) findViewById(R.id.tv_wallet_recharge);
        withdrawText = (TextView) findViewById(R.id.tv_wallet_withdraw);
        bankCardRow = (RelativeLayout) findViewById(R.id.rl_wallet_bank_card_num);
        transactionDetailsRow = (RelativeLayout) findViewById(R.id.rl_wallet_transaction_details);
        passwordRow = (RelativeLayout) findViewById(R.id.rl_wallet_password);
        rlWalletGuaranteeMoney = (RelativeLayout) findViewById(R.id.rlWalletGuaranteeMoney);
        tvWalletBalance = (TextView) findViewById(R.id.tvWalletBalance);
        bankCardNumText = (TextView) findViewById(R.id.tvWalletBandCardNum);
        guaranteeMoneyText = (TextView) findViewById(R.id.tvWalletGuaranteeMoney);
        checkFreezeMoneyText = (TextView) findViewById(R.id.tv_check_freeze_money);

        transferText.setOnClickListener(this);
        rechargeText.setOnClickListener(this);
        withdrawText.setOnClickListener(this);
        bankCardRow.setOnClickListener(this);
        transactionDetailsRow.setOnClickListener(this);
        passwordRow.setOnClickListener(this);
        rlWalletGuaranteeMoney.setOnClickListener(this);
        checkFreezeMoneyText.setOnClickListener(this);

        // First load when the view is built; onRestart repeats it.
        getViewModel().getWalletNetData();

    }

    @Override
    protected void onRestart() {
        super.onRestart();
        //重新获取数据
        getViewModel().getWalletNetData();
    }

    /**
     * The headline shows the sum of frozen and available money. For example, balance 100 and
     * frozen_balance 20.5 give 120.5 formatted with the pattern #,###.00, while the freeze line
     * shows only the available 100. The float frozen_balance is widened to double for the sum.
     */
    public void setWalletNetData(double balance, int bankCardNum, float guaranteeMoney,int havePwd,float frozen_balance) {
        this.balance=balance;
        this.frozen_balance=frozen_balance;
        tvWalletBalance.setText(DisplayMoneyUtil.commaNum((frozen_balance+balance), "#,###.00"));
        checkFreezeMoneyText.setText("可用金额"+DisplayMoneyUtil.commaNum(balance, "#,###.00")+"元，查看冻结金额 >");
        bankCardNumText.setText(String.valueOf(bankCardNum));
        // The guarantee amount is shown with String.valueOf, without the money pattern used for
        // the balances.
        guaranteeMoneyText.setText(String.valueOf(guaranteeMoney));
        this.havePwd=havePwd;
    }


    @Override
    protected View getStatusTargetView() {
        return null;
    }

    @Override
    protected void getBundleExtras(@NonNull Bundle extras) {

    }



}
