/*
 * Runs a recharge screen: the user types an amount, picks a payment method from a bottom wheel
 * popup, and taps the recharge button, which passes the amount and the chosen method to the view
 * model's recharge call. The method is held in shared fields (payMode, cardId, UnionPayMode) that
 * setTextPayType writes and the recharge click reads. initView binds the views, builds the Alipay
 * and WeChat helpers, and asks the view model for the user's bank cards via mybank.
 * initPopupWindow takes a card list and fills the wheel; the pay-type row opens that popup only
 * after initPopupWindow has run. A finished bank-card payment result clears the amount.
 */
package com.jalvidor.common.view.activity;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.NonNull;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.velmelin.baselib.Log;
import com.velmelin.baselib.mvvm.IView;
import com.cloudd.yundilibrary.pay.alipay.Alipay;
import com.jalvidor.common.R;
import com.jalvidor.common.bean.GMyBankCardEntity;
import com.jalvidor.common.net.NetCommon;
import com.jalvidor.common.utils.StringUtil;
import com.jalvidor.common.utils.WXpay;
import com.jalvidor.common.view.widget.popupwindow.Wheel;
import com.jalvidor.common.view.widget.popupwindow.WheelView;
import com.jalvidor.common.viewmodel.BaseRechargeVM;
import com.jalvidor.user.view.activity.base.BaseActivity;

import java.util.List;

/**
 * The type parameter binds the view model to this activity type, so getViewModel() calls resolve
 * to BaseRechargeVM methods such as recharge, mybank and request.
 */
public abstract class BaseRechargeActivity<T extends BaseRechargeVM<BaseRechargeActivity>>
        extends BaseActivity<BaseRechargeActivity, T> implements View.OnClickListener, IView {


    public static final String GRECHARGEACTIVITY = "GRechargeActivity";

    public static final String GRECHARGE_ALIPAY = "GRechargeAliPay";
    public static final String GRECHARGE_WXPAY = "GRechargeWxPay";
    public static final String GRECHARGE_UNIONPAY = "GRechargeUnionPay";

    /**
     * Built in initView with payHandler as its callback handler and exposed through getAlipay.
     */
    Alipay alipay;

    public Alipay getAlipay() {
        return alipay;
    }

    WXpay weixinPay;

    public WXpay getWeixinPay() {
        return weixinPay;
    }

    @Override
    protected int tellMeLayout() {
        return R.layout.activity_grecharge;
    }

    //页面控件
    protected Button tvRecharge;
    protected RelativeLayout rlPayType;
    protected EditText etRechargeMoneyNum;
    ImageView bankLogo;
    TextView payTypeText;

    //充值参数
    protected String rechargeMoney = "";
    /**
     * Stays 0 until initPopupWindow resets it to 1, and only setTextPayType changes it after that.
     */
    protected int payMode = 0;//0 添加银行卡 1 支付宝 2 微信 3 银行卡
    protected String strPayMode = "";//支付方式
    /**
     * Set to 0 only when setTextPayType matches a saved card label.
     */
    protected int UnionPayMode = -1;//-1 支付宝微信支付
    /**
     * Written only in setTextPayType, when the chosen label matches a card; any other choice
     * leaves the previous id in place.
     */
    protected String cardId;//已选银行卡id

    @Override
    protected void initView(Bundle savedInstanceState) {
        super.initView(savedInstanceState);

        //设置标题
        setTitle("充值");
        //初始化支付宝微信sdk
        alipay = new Alipay(this, payHandler);
        weixinPay = new WXpay(this);

        tvRecharge = (Button) findViewById(R.id.btnRecharge);
        rlPayType = (RelativeLayout) findViewById(R.id.rlPayType);
        etRechargeMoneyNum = (EditText) findViewById(R.id.etRechargeMoneyNum);
        bankLogo = (ImageView) findViewById(R.id.iv_recharge_bank_logo);
        payTypeText = (TextView) findViewById(R.id.tv_pay_type);

        // beforeTextChanged saves the old text; afterTextChanged reformats the new text, writes it
        // back, and toggles the recharge button.
        etRechargeMoneyNum.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                beforeRechargeMoney = s.toString();
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                //监听字符串变化
                rechargeMoney = s.toString();
                if (TextUtils.isEmpty(s) || !s.equals(beforeRechargeMoney)) {
                    // formattedMoney is passed in and replaced with the returned builder, so the
                    // same field carries the formatted amount across edits.
                    formattedMoney = StringUtil.character(formattedMoney, rechargeMoney);
                    // The field is rewritten only when formatting gives a non-empty result;
                    // rechargeMoney then holds the formatted text rather than the raw input.
                    if (!TextUtils.isEmpty(formattedMoney.toString())) {
                        StringUtil.setEditTextNoListener(this, etRechargeMoneyNum, formattedMoney.toString(), "");
                        rechargeMoney = formattedMoney.toString();
                    }

                    // The button is enabled exactly when the field is non-empty, so clearing the
                    // amount disables recharge again.
                    if (!TextUtils.isEmpty(s.toString())) {
                        tvRecharge.setEnabled(true);
                    } else {
                        tvRecharge.setEnabled(false);
                    }
                }
            }
        });

        //设置充值按钮一开始不可用
        tvRecharge.setEnabled(false);

        tvRecharge.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Reads the trimmed field text directly, together with whatever pay state the
                // popup last set.
                getViewModel().recharge(etRechargeMoneyNum.getText().toString().trim(), payMode, cardId, UnionPayMode);
            }
        });

        // The card list is requested after all views are bound, because showing the results needs
        // rlPayType, payTypeText and bankLogo.
        getViewModel().mybank();
    }

    @Override
    public void onClick(View v) {
        // Button extends TextView, so any TextView or Button that uses this activity as its click
        // listener copies its label into the amount field and fires the watcher.
        if (v instanceof TextView) {
            TextView numTv = (TextView) v;
            etRechargeMoneyNum.setText(numTv.getText());
        }
    }

    protected PopupWindow mPopupWindow;

    /**
     * Wheel order is Alipay, WeChat, one entry per card, then "add card". For example, two cards
     * give an array of 5 with the cards at indexes 2 and 3 and "add card" at index 4.
     */
    public void initPopupWindow(final List<GMyBankCardEntity> bankCardEntities) {
        //支付方式 支付宝微信 和银行卡弹框
        View popupView = getLayoutInflater().inflate(R.layout.layout_popupwindow, null);
        final WheelView view = (WheelView) popupView.findViewById(R.id.wheelViewPopup);
        TextView btnCancel = (TextView) popupView.findViewById(R.id.btnCancel);
        TextView btnConfirm = (TextView) popupView.findViewById(R.id.btnConfirm);

        String[] payWayNameList;

        if (null != bankCardEntities && bankCardEntities.size() > 0) {
            payWayNameList = new String[bankCardEntities.size() + 3];
            payWayNameList[0] = "支付宝";
            payWayNameList[1] = "微信";
            payWayNameList[bankCardEntities.size() + 2] = "添加银行卡";

            for (int i = 0; i < bankCardEntities.size(); i++) {
                // A card label is the bank name plus the last four characters of the card number,
                // e.g. a number ending in 1234 gives "name (1234)". setTextPayType rebuilds the
                // label the same way to find the card, so both places must stay in step. A number
                // shorter than four characters makes substring throw.
                payWayNameList[i + 2] = bankCardEntities.get(i).getBank_name() + " ("
                        + bankCardEntities.get(i).getCardnumber().substring(bankCardEntities.get(i).getCardnumber().length() - 4, bankCardEntities.get(i).getCardnumber().length()) + ")";
            }
        } else {
            payWayNameList = new String[]{"支付宝", "微信", "添加银行卡"};
        }

        view.setWheels(new Wheel[]{new Wheel(payWayNameList)});

        // Each rebuild resets the choice to Alipay, which is the wheel's first entry, but
        // payTypeText is not updated here.
        strPayMode = "支付宝";
        payMode = 1;

        // The last argument makes the popup focusable. A background drawable is set so that,
        // together with outside touch, tapping outside the window dismisses it.
        mPopupWindow = new PopupWindow(popupView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
        mPopupWindow.setTouchable(true);
        mPopupWindow.setOutsideTouchable(true);
        mPopupWindow.setBackgroundDrawable(new BitmapDrawable(getResources(), (Bitmap) null));

        // The pay-type row gets its listener only here, so tapping it does nothing until a card
        // list has been delivered.
        rlPayType.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mPopupWindow.showAtLocation(v, Gravity.BOTTOM, 0, 0);
            }
        });
        btnCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mPopupWindow.dismiss();
            }
        });

        btnConfirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                view.getResult();
                // The wheel has a single column, so the first result element is the chosen label.
                strPayMode = view.getResult()[0];

                // Choosing "add card" hands off to the view model's request and leaves payMode and
                // the label unchanged. Every other choice goes through setTextPayType.
                if (strPayMode.equals("添加银行卡")) {
                    getViewModel().request();
                } else {
                    setTextPayType(strPayMode, bankCardEntities);
                }
                mPopupWindow.dismiss();
            }
        });
    }

    /**
     * Maps a wheel label back to pay state. The three fixed labels set payMode 2, 1 or 0. Any
     * other label is looked up among the cards to set cardId, UnionPayMode and the logo, and
     * payMode becomes 3 even if no card matches.
     */
    public void setTextPayType(String payStr, List<GMyBankCardEntity> bankCardEntities) {
        payTypeText.setText(payStr);

        if (payStr.equals("微信")) {
            bankLogo.setImageResource(R.mipmap.icon_wx_pay);
            payMode = 2;
        } else if (payStr.equals("支付宝")) {
            bankLogo.setImageResource(R.mipmap.icon_zhifubaopay);
            payMode = 1;
        } else if (payStr.equals("添加银行卡")) {
            bankLogo.setImageResource(R.mipmap.ic_add);
            payMode = 0;
        } else {
            for (int i = 0; i < bankCardEntities.size(); i++) {
                if (payStr.equals(bankCardEntities.get(i).getBank_name() + " ("
                        + bankCardEntities.get(i).getCardnumber().substring(bankCardEntities.get(i).getCardnumber().length() - 4, bankCardEntities.get(i).getCardnumber().length()) + ")")) {
                    cardId = bankCardEntities.get(i).getCardid();
                    UnionPayMode = 0;
                    NetCommon.imageCircleLoader(this, bankCardEntities.get(i).getBank_logo(), bankLogo, R.mipmap.icon_loading, R.mipmap.icon_loadfail);
                    break;
                }
            }

            payMode = 3;
        }
    }

    @Override
    protected void getBundleExtras(@NonNull Bundle bundle) {
        // Bundle.getBoolean returns false when the key is absent, so isOil defaults to false.
        getViewModel().isOil = bundle.getBoolean("isOil");
    }

    @Override
    protected View getStatusTargetView() {
        return null;
    }

    /**
     * Shared with the TextWatcher, which passes it to StringUtil.character and replaces it on each
     * changed edit.
     */
    StringBuilder formattedMoney = new StringBuilder();
    protected String beforeRechargeMoney;

    //支付状态回调
    public static final int PAY_BANK_CODE = 0xc1;
    /**
     * Only logs what the Alipay helper posts. The no-argument Handler uses the looper of the
     * thread that constructs the activity.
     */
    Handler payHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            Log.d("payback", msg.toString());
        }
    };

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Clearing the field runs the TextWatcher, which sees empty text and disables the recharge
        // button.
        if (requestCode == PAY_BANK_CODE && resultCode == RESULT_OK) {
            //银行卡支付成功 清空金额
            etRechargeMoneyNum.setText("");
        }
    }

    boolean paying = false;
}
