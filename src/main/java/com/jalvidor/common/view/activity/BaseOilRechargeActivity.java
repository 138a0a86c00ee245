/*
 * Base screen for topping up an oil card. The user enters the card number twice and an amount, and
 * a shortcut button can copy the maximum shown amount into the amount field. Three text watchers
 * keep one flag each (card entered, card confirmed, nonzero amount), and initStatusBar enables the
 * submit button only when all three hold. The actual recharge starts in onActivityResult: when
 * request code 666 returns OK with a non-empty "TAG_IMPUT_WALLET" extra, the view model recharges
 * using the confirmed card number, the amount text and that extra.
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
import android.widget.TextView;

import com.velmelin.baselib.ToastUtils;
import com.jalvidor.common.R;
import com.jalvidor.common.viewmodel.BaseOilRechargeVM;
import com.jalvidor.user.view.activity.base.BaseActivity;

public abstract class BaseOilRechargeActivity<T extends BaseOilRechargeVM<BaseOilRechargeActivity>> extends BaseActivity<BaseOilRechargeActivity, T> {

    EditText oilCardNum;// 油卡号
    EditText oilCardNumSure;// 油卡号 确认
    protected EditText etWithdrawNum;// 提现金额  或者 充值金额
    TextView tvWithdrawMost;// 最多提现金额
    TextView tvWithdrawAll;// 全部提现
    protected TextView tvWithdrawNow;// 提现按钮

    /**
     * Button-state flags, each written by its field's watcher and read together by initStatusBar.
     */
    boolean hasOilCardNum;
    boolean oilCardNumConfirmed;
    boolean hasWithdrawAmount;

    @Override
    protected int tellMeLayout() {
        return R.layout.activity_goilrecharge;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        super.initView(savedInstanceState);

        setTitle("油卡充值");

        oilCardNum = findViewById(R.id.et_oilcard_num);
        oilCardNumSure = findViewById(R.id.et_oilcard_num_sure);
        etWithdrawNum = findViewById(R.id.etWithdrawNum);
        tvWithdrawMost = findViewById(R.id.tvWithdrawMost);
        tvWithdrawAll = findViewById(R.id.tvWithdrawAll);
        tvWithdrawNow = findViewById(R.id.tvWithdrawNow);
        // All three flags start false, so this first call leaves the submit button disabled.
        initStatusBar();

        tvWithdrawAll.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Copies the maximum only when that label has text; refreshWaletInfo writes "0"
                // when no amount is known.
                if (!TextUtils.isEmpty(tvWithdrawMost.getText().toString())) {
                    etWithdrawNum.setText(tvWithdrawMost.getText().toString());
                }
            }
        });

        etWithdrawNum.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                if (s.length() > 0) {
                    String tmp = etWithdrawNum.getText().toString().trim();
                    int number = 0;
                    try {
                        // Only whole numbers parse. Input such as "12.5" throws, leaves number at
                        // 0 and keeps the button disabled, and the same happens with "0".
                        number = Integer.parseInt(tmp);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    //如果输入0则不让通过
                    if (number == 0) {
                        hasWithdrawAmount = false;
                    } else {
                        hasWithdrawAmount = true;
                    }
                } else {
                    hasWithdrawAmount = false;
                }
                initStatusBar();
            }
        });

        oilCardNum.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Changing the card number re-checks it against the confirmation field.
                oilCardNumConfirmed = s.length() > 0 && s.toString().equals(oilCardNumSure.getText().toString());
                if (s.length() > 0) {
                    hasOilCardNum = true;
                } else {
                    hasOilCardNum = false;
                }
                initStatusBar();
            }
        });

        oilCardNumSure.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // The confirmation counts only when it is non-empty and equal to the first field,
                // so two empty fields never confirm.
                if (s.length() > 0 && s.toString().equals(oilCardNum.getText().toString())) {
                    oilCardNumConfirmed = true;
                } else {
                    oilCardNumConfirmed = false;
                }
                initStatusBar();
            }
        });
    }

    /**
     * The submit button state is worked out again after every edit from the three flags; any
     * single false flag disables it.
     */
    private void initStatusBar() {
        if (hasOilCardNum && oilCardNumConfirmed && hasWithdrawAmount) {
            tvWithdrawNow.setEnabled(true);
        } else {
            tvWithdrawNow.setEnabled(false);
        }
    }

    public void refreshWaletInfo(String money) {
        // An empty or null amount shows "0", which still lets the all-amount button copy "0" into
        // the amount field.
        if (TextUtils.isEmpty(money)) {
            tvWithdrawMost.setText("0");
        } else {
            tvWithdrawMost.setText(money);
        }
    }

    @Override
    protected View getStatusTargetView() {
        return null;
    }

    @Override
    protected void getBundleExtras(@NonNull Bundle extras) {

    }



    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only request code 666 with RESULT_OK is handled; any other result is ignored.
        if (requestCode == 666 && resultCode == RESULT_OK) {
            String type = data.getStringExtra("TAG_IMPUT_WALLET");
            if (TextUtils.isEmpty(type)) {
                ToastUtils.showCustomMessage("密码不正确");
            } else {
                //执行充值
                getViewModel().recharge(oilCardNumSure.getText().toString(), etWithdrawNum.getText().toString(), type);
            }
        }
    }
}
