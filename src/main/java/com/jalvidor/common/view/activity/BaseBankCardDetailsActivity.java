/*
 * Shows one bank card passed in through the launch extras: its bank name, the last four characters
 * of its number, and its logo. getBundleExtras reads the card, and refreshData renders it at the
 * end of initView. A result with request code 666 and RESULT_OK that carries a non-empty
 * TAG_IMPUT_WALLET extra sends that value and the card id to the view model's unbindbank. An empty
 * value shows the toast 密码不正确 ("incorrect password") instead.
 */
package com.jalvidor.common.view.activity;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.velmelin.baselib.ToastUtils;
import com.velmelin.baselib.mvvm.IView;
import com.jalvidor.common.R;
import com.jalvidor.common.bean.GMyBankCardEntity;
import com.jalvidor.common.net.NetCommon;
import com.jalvidor.common.viewmodel.BaseBankCardDetailsVM;
import com.jalvidor.user.view.activity.base.BaseActivity;

public abstract class BaseBankCardDetailsActivity<T extends BaseBankCardDetailsVM<BaseBankCardDetailsActivity>> extends BaseActivity<BaseBankCardDetailsActivity, T> implements
        View.OnClickListener, IView {

    protected TextView tvBankName;
    /**
     * Set in getBundleExtras, and refreshData dereferences it, so it has to be set before initView
     * calls refreshData.
     */
    protected GMyBankCardEntity gMyBankCardEntity;
    protected TextView tvBankCardNum;
    protected TextView tvUnbind;

    protected Toolbar  baseToolbar;
    /**
     * Copied from the entity only when non-empty, while the unbind call reads the id from the
     * entity directly.
     */
    protected String cardId;
    protected ImageView ivBankLogo;

    public static final String BANK_CARD_DETAILS = "bank_card_details";

    @Override
    protected int tellMeLayout() {
        return R.layout.activity_bankcarddetails;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        super.initView(savedInstanceState);

        setToolbarTransparent();

        tvBankName = (TextView) findViewById(R.id.tvBankName);
        tvBankCardNum = (TextView) findViewById(R.id.tvBankCardNum);
        tvUnbind = (TextView) findViewById(R.id.tvUnbind);

        baseToolbar = (Toolbar) findViewById(R.id.baseToolbar);
        ivBankLogo = (ImageView) findViewById(R.id.ivBankLogo);
        // Uses the same color as the 添加 text on the bank card list.
        baseToolbar.setBackgroundColor(Color.parseColor("#2f62d3"));

        tvUnbind.setOnClickListener(this);
        // Runs only after every view is bound, because refreshData writes into them.
        refreshData();


    }


    /**
     * Each value is applied only when non-empty, so a missing value leaves the layout's default in
     * place.
     */
    public void refreshData(){
        if (!TextUtils.isEmpty(gMyBankCardEntity.getBankname())){
            tvBankName.setText(gMyBankCardEntity.getBankname());
        }

        if (!TextUtils.isEmpty(gMyBankCardEntity.getCardnumber())){
            // Shows only the last four characters: for "6222000011112222" (length 16) the
            // substring spans indexes 12 to 16 and gives "2222".
            tvBankCardNum.setText(gMyBankCardEntity.getCardnumber().substring(gMyBankCardEntity.getCardnumber().length()-4, gMyBankCardEntity.getCardnumber().length()));
        }

        if (!TextUtils.isEmpty(gMyBankCardEntity.getCardid())){
            cardId = gMyBankCardEntity.getCardid();
        }

        if (!TextUtils.isEmpty(gMyBankCardEntity.getBank_logo())){
            NetCommon.imageCircleLoader(this, gMyBankCardEntity.getBank_logo(), ivBankLogo, R.mipmap.icon_loading, R.mipmap.icon_loadfail);
        }
    }

    @Override
    protected void getBundleExtras(@NonNull Bundle extras) {
        // Reads the card under the key "GMyBankCardEntity", and the cast needs the stored value to
        // be a GMyBankCardEntity.
        gMyBankCardEntity = (GMyBankCardEntity) extras.getSerializable("GMyBankCardEntity");
    }

    @Override
    protected View getStatusTargetView() {
        return null;
    }

    /**
     * The unbind text is wired here, but this class handles no clicks.
     */
    @Override
    public void onClick(View v) {
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only request code 666 with RESULT_OK is handled, and other results get just the super
        // call.
        if (requestCode == 666 && resultCode == Activity.RESULT_OK){
            String payPsw = data.getStringExtra("TAG_IMPUT_WALLET");
            // An empty or missing value shows the toast and skips the view model.
            if (!TextUtils.isEmpty(payPsw)){
                ((BaseBankCardDetailsVM)getViewModel()).unbindbank(gMyBankCardEntity.getCardid(), payPsw);
            }else {
                ToastUtils.showCustomMessage("密码不正确");
            }

        }
    }
}
