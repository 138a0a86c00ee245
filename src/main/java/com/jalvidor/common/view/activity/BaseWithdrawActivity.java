/*
 * Withdrawal screen: the user types an amount, picks a bank card and a fee rule, and confirms with
 * a password that comes back from another screen. Each edit of the amount runs through
 * StringUtil.character and is cut to one dot and two decimals, then the fee is recomputed from the
 * chosen rule. The bank card arrives through onActivityResult with REQUEST_BANK_CARD. A request
 * code of 666 carries the password and, after checks, starts the view model's withdraw. The class
 * is abstract and registers itself as click listener, so subclasses supply onClick and the view
 * model.
 */
package com.jalvidor.common.view.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.velmelin.baselib.ToastUtils;
import com.velmelin.baselib.mvvm.IView;
import com.jalvidor.common.R;
import com.jalvidor.common.bean.GMyBankCardEntity;
import com.jalvidor.common.bean.WithDrawRuleBean;
import com.jalvidor.common.utils.DisplayMoneyUtil;
import com.jalvidor.common.utils.StringUtil;
import com.jalvidor.common.view.widget.GwithDrawTypeView;
import com.jalvidor.common.viewmodel.BaseWithdrawVM;
import com.jalvidor.user.view.activity.base.BaseActivity;

import java.util.List;

/**
 * 类描述：提现
 */

public abstract class BaseWithdrawActivity<T extends BaseWithdrawVM<BaseWithdrawActivity>> extends BaseActivity<BaseWithdrawActivity, T> implements View.OnClickListener, IView {

    /**
     * Request code matched in onActivityResult; the result carries the card under the extra
     * "GMyBankCardEntity".
     */
    public static final int    REQUEST_BANK_CARD = 1561;
    /**
     * Bundle key for the withdrawable amount; getBundleExtras strips its commas before it is shown
     * as the upper limit.
     */
    public static final String DRAW_MONEY        = "DRAW_MONEY";//可提现金额
    protected           String withdrawMost      = "";
    protected           String withdrawMoney      = "";
    protected RelativeLayout     rlWithdrawToCard;//指向到提现到卡
    protected EditText           etWithdrawNum;//提现金额输入框
    protected TextView           tvWithdrawMost;//提现上限
    protected TextView           tvWithdrawAll;//全部提现
    protected TextView           tvWithdrawNow;//立即提现按钮
    protected TextView            tv_recharge_bank_card_num; //银行卡后四位
    protected TextView tv_bank_name; //银行
    protected TextView    tv_commission_charge;       // 手续费
    protected TextView    tv_commission_charge_text;  //手续费信息
    protected GwithDrawTypeView gwithDrawTypeView;
    /**
     * Trimmed field text recorded by beforeTextChanged before each edit.
     */
    String lastInput;

    /**
     * Handed to StringUtil.character on each edit and replaced by its return value.
     */
    StringBuilder amountBuffer;
    String          drawMoney;//可提现金额
    /**
     * Set by setBankInfo; while empty, the password result is refused with a toast.
     */
    String          bankCardId;//选中的银行卡id

    @Override
    protected int tellMeLayout() {
        return R.layout.activity_gwithdraw;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        super.initView(savedInstanceState);
        setTitle("提现");
        rlWithdrawToCard = (RelativeLayout) findViewById(R.id.rlWithdrawToCard);
        etWithdrawNum = (EditText) findViewById(R.id.etWithdrawNum);
        tvWithdrawMost = (TextView) findViewById(R.id.tvWithdrawMost);
        tvWithdrawAll = (TextView) findViewById(R.id.tvWithdrawAll);
        tvWithdrawNow = (TextView) findViewById(R.id.tvWithdrawNow);
        tv_bank_name = (TextView) findViewById(R.id.tv_bank_name);
        tv_commission_charge=(TextView)findViewById(R.id.tv_commission_charge);
        tv_commission_charge_text=(TextView)findViewById(R.id.tv_commission_charge_text);
        tv_recharge_bank_card_num = (TextView) findViewById(R.id.tv_recharge_bank_card_num);
        gwithDrawTypeView =(GwithDrawTypeView) findViewById(R.id.with_draw_type);
        tvWithdrawMost.setText(drawMoney);
        tvWithdrawAll.setOnClickListener(this);
        tvWithdrawNow.setOnClickListener(this);
        rlWithdrawToCard.setOnClickListener(this);

        etWithdrawNum.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                lastInput = s.toString().trim();
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                String curInput = s.toString();
                if (TextUtils.isEmpty(s) || !s.equals(lastInput)) {
                    // The text is normalised through StringUtil.character and written back through
                    // setEditTextNoListener, which is given this watcher, when the result is
                    // non-empty.
                    amountBuffer = StringUtil.character(amountBuffer, curInput);
                    if (!TextUtils.isEmpty(amountBuffer.toString())) {
                        StringUtil.setEditTextNoListener(this, etWithdrawNum, amountBuffer.toString(), "");
                        curInput = amountBuffer.toString();
                    }
                    if (curInput.contains(".")) {
                        // With two dots, everything from the last dot is cut, so "12.3.4" becomes
                        // "12.3".
                        if (curInput.indexOf(".") != curInput.lastIndexOf(".")) {
                            curInput = curInput.subSequence(0, curInput.lastIndexOf(".")).toString();
                            StringUtil.setEditTextNoListener(this, etWithdrawNum, curInput, "");
                        }
                        // More than two decimals are cut to two. For "12.345", length 6 with the
                        // dot at 2 gives 6 - 1 - 2 = 3 > 2, so substring(0, 5) leaves "12.34".
                        if (curInput.length() - 1 - curInput.indexOf(".") > 2) {
                            String subCurr = curInput.subSequence(0, curInput.indexOf(".") + 3).toString();
                            StringUtil.setEditTextNoListener(this, etWithdrawNum, subCurr, "");
                        }
                    }
                    // The fee is read from the field itself, so it reflects the truncated text.
                    updateCommission(gwithDrawTypeView.getChoiced());
                }
            }
        });
    }

    /**
     * Fills the rule selector; a non-empty list also computes the fee and shows the label from its
     * first rule.
     */
    public void refreshDrawTypeView(List<WithDrawRuleBean> data){
        gwithDrawTypeView.setDatas(data);
        if(data.size()>0){
            updateCommission(data.get(0));
            tv_commission_charge_text.setText(data.get(0).getfreeName());
        }

    }

    /**
     * Fee = amount × fee_rate / 100, formatted by DisplayMoneyUtil.obtain; 200 at a rate of 0.5
     * gives 1.0. Empty or unparsable input such as "." leaves the previous fee shown.
     */
    private void updateCommission(WithDrawRuleBean rule){
        String curInput = etWithdrawNum.getText().toString();
        if(!TextUtils.isEmpty(curInput)){
            double money;
            try {
                money = Double.parseDouble(curInput.trim());
            } catch (NumberFormatException e) {
                return;
            }
            tv_commission_charge.setText(""+DisplayMoneyUtil.obtain(money*rule.getFee_rate()/100));
        }
    }

    //更新界面
    public void setBankInfo(GMyBankCardEntity gMyBankCardEntity) {
        if (gMyBankCardEntity != null) {
            bankCardId = gMyBankCardEntity.getCardid();
            tv_bank_name.setText(gMyBankCardEntity.getBankname());
            // Shows the last four characters only when the number is longer than four;
            // "6222000012345678" shows "5678", and shorter numbers leave the text unchanged.
            if (gMyBankCardEntity.getCardnumber().length() > 4) {
                tv_recharge_bank_card_num.setText(gMyBankCardEntity.getCardnumber().substring(gMyBankCardEntity.getCardnumber().length() - 4, gMyBankCardEntity.getCardnumber().length()));
            }
        }
    }



    @Override
    protected void getBundleExtras(@NonNull Bundle extras) {
        if (extras != null) {
            drawMoney = extras.getString(DRAW_MONEY);
            // Commas are removed, so "1,234.50" becomes "1234.50".
            drawMoney=drawMoney.replace(",","");
        }
    }

    @Override
    protected View getStatusTargetView() {
        return null;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == REQUEST_BANK_CARD && resultCode == RESULT_OK) {
            GMyBankCardEntity bankCardEntity = (GMyBankCardEntity) data.getSerializableExtra("GMyBankCardEntity");
            setBankInfo(bankCardEntity);
        }

        // The checks run in order — password, card, amount — and the first failure toasts and
        // stops. Otherwise the withdraw call gets the amount text, card id, password and the
        // chosen rule's id.
        if(requestCode==666&&resultCode==RESULT_OK){
            String password = data.getStringExtra("TAG_IMPUT_WALLET");
             if(TextUtils.isEmpty(password)) {
                 ToastUtils.showCustomMessage("密码不正确");
                 return;
             }
            if(TextUtils.isEmpty(bankCardId)){
                ToastUtils.showCustomMessage("请选择银行卡");
                return;
            }
            if(TextUtils.isEmpty(etWithdrawNum.getText().toString())){
                ToastUtils.showCustomMessage("请输入正确的金额");
                return;
            }
            ((BaseWithdrawVM)getViewModel()).withdraw(etWithdrawNum.getText().toString(),bankCardId,password,gwithDrawTypeView.getChoiced().getRule_id());
        }

    }
}
