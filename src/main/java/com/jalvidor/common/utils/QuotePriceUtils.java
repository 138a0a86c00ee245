/*
 * Keeps four prepayment inputs consistent with a freight total. Cash and fuel-card amounts are
 * checked against the total, the remainder goes into the balance field, and what the balance
 * leaves of that remainder goes into the disabled other field. Each EditText gets a TextWatcher
 * that strips leading zeros through StringUtil.character, validates the value, stores it in the
 * matching float field and calls notifyChange, so the listener receives all four amounts after
 * each handled edit. The watchers chain through setText: a cash or card change rewrites the
 * balance field, and the balance watcher then rewrites the other field. setSum replaces the total;
 * while the total is at or below 0.0001, cash, card and non-empty balance entries are cleared with
 * a prompt.
 */
package com.jalvidor.common.utils;

import android.content.Context;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.widget.EditText;

/**
 *
 * 预付款工具类
 *
 */

public class QuotePriceUtils {

    EditText cashInput;//现金支付
    EditText cardInput;//油卡支付
    EditText balanceInput;//尾款
    EditText otherInput;//其他
    Context context;

    /**
     * Total the prepayments are checked against, set by the constructor and by setSum; values at
     * or below 0.0001 count as not entered.
     */
    float freightTotal;
    /**
     * Recomputed as freightTotal minus (cashAmount + cardAmount) after each handled cash or card
     * edit and in setSum, and used as the upper bound for the balance field.
     */
    float remainingAmount;//剩余金额
    float cashAmount;
    float balanceAmount;
    float cardAmount;
    float otherAmount;
    /**
     * Only read in the constructor, where 1 disables the fuel-card and balance inputs.
     */
    int mode;

    /**
     * Scratch buffer shared by setSum and all four watchers; StringUtil.character clears it on
     * each call, so its contents only hold right after that call.
     */
    StringBuilder stringBuilder = new StringBuilder();
    /**
     * Each before* field holds its input's text from beforeTextChanged, used to skip edits that
     * leave the text unchanged and to restore the previous value after a rejected entry.
     */
    String beforeCash;
    String beforeBalance;
    String beforeCard;

    public void setOnQuotePriceChangeListener(OnQuotePriceChangeListener listener) {
        this.listener = listener;
    }

    public interface OnQuotePriceChangeListener {
        void onChange(float cardAmount, float cashAmount, float balanceAmount, float otherAmount);
    }

    OnQuotePriceChangeListener listener;

    /**
     *
     * 预付款工具类
     *
     * @param freightTotal 运费
     * @param cashInput 预付现金输入框
     * @param cardInput 预付油卡输入框
     * @param balanceInput 尾款输入框
     * @param otherInput 其他输入框
     * @param mode 模式：为1时禁用油卡和尾款输入框
     */
    public QuotePriceUtils(Context context, float freightTotal, EditText cashInput, EditText cardInput, EditText balanceInput, EditText otherInput, int mode) {
        this.context = context;
        this.freightTotal = freightTotal;
        this.cashInput = cashInput;
        this.cardInput = cardInput;
        this.balanceInput = balanceInput;
        this.otherInput = otherInput;
        // The other field is not user-editable, so its text is only set from code.
        this.otherInput.setEnabled(false);
        this.mode=mode;
        if (mode == 1) {
            cardInput.setEnabled(false);
            balanceInput.setEnabled(false);
            cardInput.setHint("暂不支持");
            otherInput.setHint("暂不支持");
        }
        // Watchers are attached after the setEnabled and setHint calls above, so those calls never
        // reach them; every later setText on these fields does.
        bindCashWatcher();
        bindBalanceWatcher();
        bindOtherWatcher();
        bindCardWatcher();
    }


    public float setSum(String freight) {
        stringBuilder = StringUtil.character(stringBuilder, freight);
        if (!TextUtils.isEmpty(freight)) {
            // freight must be empty or a float string, otherwise Float.parseFloat throws
            // NumberFormatException.
            freightTotal = Float.parseFloat(freight);
        } else {
            freightTotal = 0;
        }

        // If the new total cannot cover the stored prepayments, both are dropped; e.g. cash 300
        // and card 200 with a new total of 400 gives 500 > 400, both reset and the remainder
        // becomes 400.
        if (ArithUtil.add(cashAmount, cardAmount) > freightTotal) {
            // Amounts are zeroed before setText so the cash and card watchers that setText
            // triggers compute the remainder from zero.
            cashAmount = 0;
            cardAmount = 0;
            cashInput.setText("0");
            cardInput.setText("0");
        }
        remainingAmount = (float) ArithUtil.sub(freightTotal, ArithUtil.add(cashAmount, cardAmount));
        // Writing the remainder triggers the balance watcher, which takes all of it as
        // balanceAmount; e.g. total 1000, cash 300, card 200 writes "500.0".
        balanceInput.setText(remainingAmount + "");
        otherInput.setText("0");
        return freightTotal;

    }

    private void notifyChange() {
        if (listener != null) {
            listener.onChange(cardAmount, cashAmount, balanceAmount, otherAmount);
        }
    }

    /**
     * 预付现金
     */
    private void bindCashWatcher() {
        cashInput.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                // Recorded before every change, programmatic ones included, so a rejected value
                // can be put back.
                beforeCash = s.toString();
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                String cash = s.toString();
                // Handles an emptied field or a real change and ignores a change that leaves the
                // text as it was.
                if (TextUtils.isEmpty(cash) || !cash.equals(beforeCash)) {
                    if (freightTotal <= 0.0001) {
                        // Clears the field with this watcher detached, so the clearing does not
                        // come back here.
                        StringUtil.setEditTextNoListener(this, cashInput, "", "");
                        ToastUtils.showCustomMessage("请输入运费总额");
                    } else {

                        // Strips leading zeros, e.g. "007" becomes "7" and "05.5" becomes "5.5";
                        // text needing no change, such as "0.5" or "7", leaves the buffer empty
                        // and the typed text is used as it is.
                        stringBuilder = StringUtil.character(stringBuilder, cash);

                        if (!TextUtils.isEmpty(stringBuilder.toString())) {
                            // Writes the normalized text back without re-entering this watcher and
                            // moves the cursor to the end.
                            StringUtil.setEditTextNoListener(this, cashInput, stringBuilder.toString(), "");
                            cash = stringBuilder.toString();
                        }

                        if (!TextUtils.isEmpty(cash) ) {
                            if(Float.parseFloat(cash)>freightTotal){
                                // setText re-enters this watcher with the previous text, which is
                                // validated again; cashAmount keeps its old value in this branch.
                                cashInput.setText(beforeCash);
                                DialogUtils.showSingleInfoDialog(context,"预付现金不能大于运费总额",null);
                            }else if((float) ArithUtil.add(Float.parseFloat(cash), cardAmount) > freightTotal){
                                cashInput.setText(beforeCash);
                                DialogUtils.showSingleInfoDialog(context,"预付款之和不能大于运费总额",null);
                            }
                            else{
                                cashAmount = Float.parseFloat(cash);
                            }
                        } else {
                            cashAmount = 0;
                        }
                        // The remainder is recomputed even after a rejection, from the stored
                        // amounts; writing it triggers the balance watcher before other is set
                        // back to "0".
                        remainingAmount = (float) ArithUtil.sub(freightTotal, ArithUtil.add(cashAmount, cardAmount));
                        balanceInput.setText(remainingAmount + "");
                        otherInput.setText("0");
                        notifyChange();
                    }
                }
            }
        });
    }

    /**
     * 预付油卡
     */
    private void bindCardWatcher() {
        cardInput.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                beforeCard = s.toString();
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                String card = s.toString();

                // Same flow as the cash watcher with cardAmount and cashAmount in swapped roles.
                if (TextUtils.isEmpty(card) || !card.equals(beforeCard)) {
                    if (freightTotal <= 0.0001) {
                        StringUtil.setEditTextNoListener(this, cardInput, "", "");
                        ToastUtils.showCustomMessage("请输入运费总额");
                    } else {
                        stringBuilder = StringUtil.character(stringBuilder, card);

                        if (!TextUtils.isEmpty(stringBuilder.toString())) {
                            StringUtil.setEditTextNoListener(this, cardInput, stringBuilder.toString(), "");
                            card = stringBuilder.toString();
                        }
                        if (!TextUtils.isEmpty(card)) {
                            if(Float.parseFloat(card)>freightTotal){
                                cardInput.setText(beforeCard);
                                DialogUtils.showSingleInfoDialog(context,"预付油卡不能大于运费总额",null);
                            }else if ((float) ArithUtil.add(cashAmount, Float.parseFloat(card)) > freightTotal) {
                                cardInput.setText(beforeCard);
                                DialogUtils.showSingleInfoDialog(context,"预付款之和不能大于运费总额",null);
                            } else {
                                cardAmount = Float.parseFloat(card);
                            }
                        } else {
                            cardAmount = 0;
                        }
                        remainingAmount = (float) ArithUtil.sub(freightTotal, ArithUtil.add(cashAmount, cardAmount));
                        balanceInput.setText(remainingAmount + "");
                        otherInput.setText("0");
                        notifyChange();
                    }
                }
            }
        });
    }

    //尾款
    private void bindBalanceWatcher() {
        balanceInput.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                beforeBalance = s.toString();
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                String balance = s.toString();

                if (TextUtils.isEmpty(balance) || !balance.equals(beforeBalance)) {
                    // An emptied balance passes the whole remainder to the other field, without
                    // the freight check.
                    if (TextUtils.isEmpty(balance)) {
                        balanceAmount = 0;
                        otherInput.setText(ArithUtil.sub((float) remainingAmount, balanceAmount) + "");
                        notifyChange();
                    } else {

                        if (freightTotal <= 0.0001) {
                            ToastUtils.showCustomMessage("请输入运费总额");
                            StringUtil.setEditTextNoListener(this, balanceInput, "", "");
                        } else {

                            stringBuilder = StringUtil.character(stringBuilder, balance);

                            if (!TextUtils.isEmpty(stringBuilder.toString())) {
                                StringUtil.setEditTextNoListener(this, balanceInput, stringBuilder.toString(), "");
                                balance = stringBuilder.toString();
                            }
                            if (!TextUtils.isEmpty(balance)) {
                                // Bounded by the current remainder, not the total; e.g. remainder
                                // 500 accepts 300, leaving 200 for other, and rejects 600.
                                if (Float.parseFloat(balance) > remainingAmount) {
                                    balanceInput.setText(beforeBalance);
                                    // The message shows the remainder as a float string, such as
                                    // 500.0.
                                    ToastUtils.showCustomMessage("不可以大于" + remainingAmount + "元");
                                } else {
                                    balanceAmount = Float.parseFloat(balance);
                                }
                            } else {
                                balanceAmount = 0;
                            }
                            otherInput.setText(ArithUtil.sub((float) remainingAmount, balanceAmount) + "");
                            notifyChange();
                        }
                    }

                }

            }
        });
    }


    /*其他预付*/
    private void bindOtherWatcher() {
        otherInput.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                String other = s.toString();

                // No before-text or freight check here, so this runs on every change, including
                // the "0" written by the other watchers and setSum.
                stringBuilder = StringUtil.character(stringBuilder, other);

                if (!TextUtils.isEmpty(stringBuilder.toString())) {
                    // Plain setText re-enters this watcher with the normalized text before the
                    // lines below run.
                    otherInput.setText(stringBuilder.toString());
                    other = stringBuilder.toString();
                }

                if (!TextUtils.isEmpty(other)) {
                    otherAmount = Float.parseFloat(other);
                } else {
                    otherAmount = 0;
                }
                notifyChange();
            }
        });
    }

}
