/*
 * Abstract first step of adding a bank card. It shows the card number input and a holder name
 * view, and leaves the next-step action to subclasses. myInit runs after the base initView, looks
 * up the views and registers this activity as listener on the card number field with key 7. The
 * next-step button starts disabled. Field callbacks update two validity flags and then recompute
 * whether the button is enabled. The flow type is read from the launch extras.
 */
package com.jalvidor.common.view.activity;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.text.Editable;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.velmelin.baselib.mvvm.IView;
import com.jalvidor.common.R;
import com.jalvidor.common.view.widget.GEditLayout;
import com.jalvidor.common.viewmodel.BaseAddBankCardStep1VM;
import com.jalvidor.user.view.activity.base.BaseActivity;

public abstract class BaseAddBankCardStep1Activity<T extends BaseAddBankCardStep1VM<BaseAddBankCardStep1Activity>> extends BaseActivity<BaseAddBankCardStep1Activity, T>
        implements View.OnClickListener, IView, GEditLayout.OnGEditTextListener {
    public static final String GADDBANKCARDSTEP1ACTIVITY = "GAddBankCardStep1Activity";
    /**
     * Extra key read by getBundleExtras; TYPE_RECHARGE is the value 1 to compare against.
     */
    public static final String TYPE = "type";
    public static final int TYPE_RECHARGE = 1;
    protected TextView tvNextStep;
    protected GEditLayout etBankCardNum;
    protected TextView etBankPersonName;
    protected EditText et_bank_name;
    protected String bankCardNum;
    protected boolean isInputBankCard;
    protected int type;
    /**
     * Starts true because only a key-5 callback changes it, and no field in this class registers
     * key 5. In the base setup the button therefore depends on the card number alone.
     */
    boolean isPersonNameValid = true;
    boolean isCardNumValid;

    @Override
    protected int tellMeLayout() {
        return R.layout.activity_addbankcard;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        super.initView(savedInstanceState);
        setTitle("添加银行卡");

        myInit();
    }

    /**
     * Protected so subclasses can look up extra views. Overriders need to keep the lookups,
     * because onFinish and updateNextStepEnabled dereference tvNextStep.
     */
    protected void myInit() {
        tvNextStep = (TextView) findViewById(R.id.tvAddNextStep1);
        etBankCardNum = (GEditLayout) findViewById(R.id.etBankCardNum);
        etBankPersonName = (TextView) findViewById(R.id.etBankPersonName);
        // Key 7 is the value onFinish matches to route this field's result into isCardNumValid.
        etBankCardNum.setListener(this, 7);
        tvNextStep.setEnabled(false);

        tvNextStep.setOnClickListener(this);

    }


    /**
     * A null name leaves the view's current text unchanged instead of clearing it.
     */
    public void setRealName(String RealName) {
        if (RealName != null)
            etBankPersonName.setText(RealName);
    }

    /**
     * Example: card valid true and name valid true enables the button; either one false disables
     * it.
     */
    private void updateNextStepEnabled(boolean isInputBankCard, boolean isInputPersonName) {

        if (isInputPersonName && isInputBankCard) {
            tvNextStep.setEnabled(true);
        } else {
            tvNextStep.setEnabled(false);
        }
    }

    @Override
    protected void getBundleExtras(@NonNull Bundle extras) {
        // Bundle.getInt yields 0 when the extra is missing, which differs from TYPE_RECHARGE.
        type = extras.getInt(TYPE);
    }


    @Override
    protected View getStatusTargetView() {
        return null;
    }


    /**
     * The isInputTel argument is used as a generic "field is valid" flag. Keys other than 5 and 7
     * change no flag but still re-evaluate the button; for example, key 7 with true plus the
     * default name flag enables it.
     */
    @Override
    public void onFinish(boolean isInputTel, int key, CharSequence s, Editable editable) {
        if (key == 5) {
            this.isPersonNameValid = isInputTel;
        }
        if (key == 7) {
            this.isCardNumValid = isInputTel;
        }
        updateNextStepEnabled(isCardNumValid, isPersonNameValid);
    }

    /**
     * Empty here, so the next-step click does nothing unless a subclass overrides it.
     */
    @Override
    public void onClick(View v) {

    }

    @Override
    public void onLoseFocus(int key) {

    }

    @Override
    public void onHasFocus(int key) {

    }
}
