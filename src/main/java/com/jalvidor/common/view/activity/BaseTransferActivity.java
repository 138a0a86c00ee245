/*
 * Collects a wallet transfer: a recipient phone number, an amount and a remark. An 11-digit phone
 * that passes CheckRule makes the view model look the user up, and updateChoiceClientType takes
 * the list of account types for that phone, showing one radio button per type and checking the
 * first. The transfer button is enabled only while the phone, amount and account-type flags are
 * all true. When the activity started for request code 666 returns OK with a non-empty password
 * extra, the selected type, uid, amount, password and remark go to the view model's
 * wallettransfer.
 */
package com.jalvidor.common.view.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.velmelin.baselib.ToastUtils;
import com.velmelin.baselib.mvvm.IView;
import com.jalvidor.common.R;
import com.jalvidor.common.bean.UserFindBean;
import com.jalvidor.common.utils.CheckRule;
import com.jalvidor.common.utils.StringUtil;
import com.jalvidor.common.viewmodel.BaseTransferVM;
import com.jalvidor.user.view.activity.base.BaseActivity;

import java.util.List;

/**
 * Acts as the click listener for the three account-type radios only.
 */
public abstract class BaseTransferActivity<T extends BaseTransferVM<BaseTransferActivity>> extends BaseActivity<BaseTransferActivity, T> implements View.OnClickListener, IView {
    public static final String GTRANSFERACTIVITY = "GTransferActivity";
    /**
     * User type strings compared against getUser_type() of each looked-up entry; each maps to one
     * radio button.
     */
    private static final String TYPE_3PL = "3pl";
    private static final String TYPE_AGENT = "agent";
    private static final String TYPE_DRIVER = "driver";

    protected Button tvTransfer;
    protected EditText etTransferPhone, etTransferMoney;
    public TextView tv_userName;
    RadioButton driverRadio, threePlRadio, agentRadio;

    protected String transferDesc = "";
    /**
     * transferMoney mirrors the amount field after each rewrite; beforeTransferMoney holds the
     * trimmed text from just before each edit.
     */
    protected String transferPhone, transferMoney, beforeTransferMoney;
    protected EditText et_remark;
    public RadioGroup rg_orderType;
    protected String name_driver, name_agent, name_3pl;
    /**
     * Passed to and replaced by StringUtil.character on every amount edit, so it carries over from
     * one edit to the next.
     */
    private StringBuilder moneyBuilder = new StringBuilder();
    String agentType = TYPE_AGENT;
    /**
     * Three gates for the transfer button. clientTypeValid becomes true only in
     * updateChoiceClientType, and only for a non-empty list.
     */
    boolean phoneValid, moneyValid, clientTypeValid;
    /**
     * Account entries found for the current phone. Cleared on every phone edit and read by
     * findClientByType.
     */
    List<UserFindBean.ListBean> clientTypes;
    /**
     * Set as a side effect of getSelectedClientType, not when a radio is checked.
     */
    String selectedUid;

    @Override
    protected int tellMeLayout() {
        return R.layout.activity_gtransfer;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        super.initView(savedInstanceState);
        setTitle("账号转账");
        et_remark = (EditText) findViewById(R.id.et_remark);
        etTransferPhone = (EditText) findViewById(R.id.etTransferPhone);
        etTransferMoney = (EditText) findViewById(R.id.etTransferMoney);
        tv_userName = (TextView) findViewById(R.id.tv_userName);


        tvTransfer = (Button) findViewById(R.id.tvTransfer);

        rg_orderType = (RadioGroup) findViewById(R.id.rg_orderType);
        driverRadio = (RadioButton) findViewById(R.id.rb_driver);
        threePlRadio = (RadioButton) findViewById(R.id.rb_3pl);
        agentRadio = (RadioButton) findViewById(R.id.rb_agent);
        // Starts hidden and disabled until a valid phone, an amount and at least one account type
        // exist.
        rg_orderType.setVisibility(View.GONE);
        tvTransfer.setEnabled(false);

        transferPhone = etTransferPhone.getText().toString();
        transferMoney = etTransferMoney.getText().toString();

        driverRadio.setOnClickListener(this);
        threePlRadio.setOnClickListener(this);
        agentRadio.setOnClickListener(this);
        // 转账 电话号码 的输入监听
        etTransferPhone.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            // Every phone edit drops the previous lookup first, so an account list from an earlier
            // number can't keep the button enabled.
            @Override
            public void afterTextChanged(Editable s) {
                clientTypeValid = false;
                clientTypes = null;
                // Exactly 11 characters triggers validation. Any other length clears the name
                // label and the cached per-type names.
                if (s.length() == 11) {
                    tv_userName.setVisibility(View.VISIBLE);

                    if (CheckRule.checkTelephone(s.toString())) {
                        phoneValid = true;
                        updateTransferButton(phoneValid, moneyValid, clientTypeValid);
                        // The lookup result is not handled here. The button stays disabled until
                        // updateChoiceClientType receives a non-empty list.
                        getViewModel().findUser(etTransferPhone.getText().toString());
                    } else {
                        ToastUtils.showCustomMessage(R.string.transfer_agent_name_phonenum_formatting_error);
                        phoneValid = false;
                        updateTransferButton(phoneValid, moneyValid, clientTypeValid);
                    }
                } else {
                    // clientTypeValid and clientTypes were reset above and stay cleared until the
                    // next result arrives.
                    phoneValid = false;
                    rg_orderType.setVisibility(View.GONE);
                    tv_userName.setVisibility(View.GONE);
                    tv_userName.setText("");
                    name_driver = "";
                    name_3pl = "";
                    name_agent = "";
                    updateTransferButton(phoneValid, moneyValid, clientTypeValid);
                }
            }
        });

        // 转账 金额 的输入监听
        etTransferMoney.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                // 记录上一次的文字
                beforeTransferMoney = s.toString().trim();
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // The raw text is captured before the builder rewrites the field.
                transferMoney = s.toString();
                if (!TextUtils.isEmpty(s) && s.equals(beforeTransferMoney)) {
                    return;
                } else {
                    // 对输入的内容进行 拼接
                    moneyBuilder = StringUtil.character(moneyBuilder, transferMoney);
                    // setEditTextNoListener is given this watcher together with the new text, and
                    // transferMoney is then replaced by the builder's content.
                    if (!TextUtils.isEmpty(moneyBuilder.toString())) {
                        StringUtil.setEditTextNoListener(this, etTransferMoney, moneyBuilder.toString(), "");
                        transferMoney = moneyBuilder.toString();
                    }

                    // Any non-empty amount counts as valid; no numeric or minimum check happens
                    // here.
                    if (s.length() > 0) {
                        moneyValid = true;
                        updateTransferButton(phoneValid, moneyValid, clientTypeValid);
                    } else {
                        moneyValid = false;
                        updateTransferButton(phoneValid, moneyValid, clientTypeValid);
                    }
                    // 进行加判断，只能出现一位"."
                    if (transferMoney.contains(".")) {
                        // A second dot is cut away with everything after it: in "1.2.3" the last
                        // dot is at index 3, leaving "1.2".
                        if (transferMoney.indexOf(".") != transferMoney.lastIndexOf(".")) {
                            transferMoney = transferMoney.subSequence(0, transferMoney.lastIndexOf(".")).toString();
                            StringUtil.setEditTextNoListener(this, etTransferMoney, transferMoney, "");
                        }
                        // At most two decimals are kept: in "12.345" the dot is at 2 and 6 - 1 - 2
                        // = 3 digits follow, so the text becomes its first 5 characters, "12.34".
                        if (transferMoney.length() - 1 - transferMoney.indexOf(".") > 2) {
                            transferMoney = transferMoney.subSequence(0, transferMoney.indexOf(".") + 3).toString();
                            StringUtil.setEditTextNoListener(this, etTransferMoney, transferMoney, "");
                        }
                    }
                }
            }
        });

        rg_orderType.getCheckedRadioButtonId();

    }

    /**
     * Builds the description from the ListBean stored as the chosen radio's tag. With no cached
     * list, getSelectedClientType returns -1, no case matches, and the agent tag is used. Returns
     * a string resource when that tag is null. Because it calls getSelectedClientType, it may also
     * update selectedUid.
     */
    protected String getTransferDiscript() {
        UserFindBean.ListBean clientInfo = (UserFindBean.ListBean) agentRadio.getTag();
        switch (getSelectedClientType()) {
            case 1:
                clientInfo = (UserFindBean.ListBean) threePlRadio.getTag();
                break;
            case 2:
                clientInfo = (UserFindBean.ListBean) agentRadio.getTag();
                break;
            case 3:
                clientInfo = (UserFindBean.ListBean) driverRadio.getTag();
                break;
        }
        if (null != clientInfo) {
            return "向" + clientInfo.getName() + "(" + clientInfo.getPhone() + ")转账";
        } else {
            return getString(R.string.pwd_transfer);
        }
    }

    /**
     * Every caller passes the fields of the same names.
     */
    private void updateTransferButton(boolean phoneValid, boolean moneyValid, boolean clientTypeValid) {
        if (phoneValid && moneyValid && clientTypeValid) {
            tvTransfer.setEnabled(true);
        } else {
            tvTransfer.setEnabled(false);
        }
    }

    /**
     * Replaces the cached account list for the current phone. A null or empty list hides the type
     * selector and keeps the button disabled. Otherwise all three radios are hidden and then
     * re-shown only for the types present in the list.
     */
    public void updateChoiceClientType(List<UserFindBean.ListBean> list1) {
        this.clientTypes = list1;
        if (clientTypes == null || clientTypes.size() == 0) {
            rg_orderType.setVisibility(View.GONE);
            clientTypeValid = false;
            updateTransferButton(phoneValid, moneyValid, clientTypeValid);
            return;
        } else {
            clientTypeValid = true;
            updateTransferButton(phoneValid, moneyValid, clientTypeValid);
            driverRadio.setVisibility(View.GONE);
            threePlRadio.setVisibility(View.GONE);
            agentRadio.setVisibility(View.GONE);
            rg_orderType.setVisibility(View.VISIBLE);
        }
        // Only the first recognised type in list order gets checked; for example, [agent, driver]
        // checks the agent radio. The name label ends on the last matching entry, and each radio's
        // tag keeps its ListBean for getTransferDiscript.
        boolean initSelected = false;
        for (UserFindBean.ListBean item : list1) {
            if (TYPE_DRIVER.equals(item.getUser_type())) {  //司机
                name_driver = item.getName();
                tv_userName.setText("姓名:" + name_driver);
                driverRadio.setVisibility(View.VISIBLE);
                driverRadio.setTag(item);
                if (!initSelected) {
                    driverRadio.setChecked(true);
                    initSelected = true;
                }
            }

            if (TYPE_AGENT.equals(item.getUser_type())) {  //服务商
                name_agent = item.getName();
                tv_userName.setText("姓名:" + name_agent);
                agentRadio.setVisibility(View.VISIBLE);
                agentRadio.setTag(item);
                if (!initSelected) {
                    agentRadio.setChecked(true);
                    initSelected = true;
                }
            }

            if (TYPE_3PL.equals(item.getUser_type())) {  //3PL、货源
                name_3pl = item.getName();
                tv_userName.setText("姓名:" + name_3pl);
                threePlRadio.setVisibility(View.VISIBLE);
                threePlRadio.setTag(item);
                if (!initSelected) {
                    threePlRadio.setChecked(true);
                    initSelected = true;
                }
            }
        }
    }

    /**
     * Returns the first cached entry whose user type equals type, or null when nothing matches or
     * no list is cached.
     */
    private UserFindBean.ListBean findClientByType(String type) {
        if (clientTypes != null) {
            for (UserFindBean.ListBean client : clientTypes) {
                if (type.equals(client.getUser_type())) {
                    return client;
                }
            }
        }

        return null;
    }

    /**
     * Maps the checked radio to a numeric code (3 for driver, 2 for agent, 1 for 3pl) and stores
     * that entry's uid in selectedUid as text. Returns -1 when no list is cached and 1 when no
     * radio is checked.
     */
    private int getSelectedClientType() {
        if (clientTypes == null) {
            return -1;
        } else if (rg_orderType.getCheckedRadioButtonId() == driverRadio.getId()) {
            UserFindBean.ListBean driver = findClientByType("driver");
            selectedUid = driver.getUid() + "";
            return 3;
        } else if (rg_orderType.getCheckedRadioButtonId() == agentRadio.getId()) {
            UserFindBean.ListBean agent = findClientByType("agent");
            selectedUid = agent.getUid() + "";
            return 2;
        } else if (rg_orderType.getCheckedRadioButtonId() == threePlRadio.getId()) {
            UserFindBean.ListBean thirdPl = findClientByType("3pl");
            selectedUid = thirdPl.getUid() + "";
            return 1;
        }
        return 1;
    }

    @Override
    protected View getStatusTargetView() {
        return null;
    }

    @Override
    protected void getBundleExtras(@NonNull Bundle extras) {
        // A missing isOil key yields false.
        getViewModel().isOil = extras.getBoolean("isOil");
    }

    /**
     * Tapping a radio only swaps the name label. The actual choice is read later from the
     * RadioGroup's checked id.
     */
    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.rb_driver) {
            tv_userName.setText("姓名:" + name_driver);
        }
        if (v.getId() == R.id.rb_3pl) {
            tv_userName.setText("姓名:" + name_3pl);
        }
        if (v.getId() == R.id.rb_agent) {
            tv_userName.setText("姓名:" + name_agent);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only results for request code 666 are handled here; all others just go to the
        // superclass.
        if (requestCode == 666 && resultCode == RESULT_OK) {
            String pwd = data.getStringExtra("TAG_IMPUT_WALLET");
            if (TextUtils.isEmpty(pwd)) {
                ToastUtils.showCustomMessage("密码不正确");
            } else {
                // Java evaluates arguments left to right, so getSelectedClientType() updates
                // selectedUid before the next argument reads it.
                getViewModel().wallettransfer(getSelectedClientType(), selectedUid, etTransferMoney.getText().toString(), pwd, et_remark.getText().toString());
            }
        }

    }
}
