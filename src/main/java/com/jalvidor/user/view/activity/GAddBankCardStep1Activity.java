/*
 * First step of adding a bank card, built on a shared base step that supplies the card-number
 * field and the next button. When the SHOWIDCARD extra is true, initView rebinds those views,
 * replaces the plain name text with an editable name field and shows the ID card row. Clicking
 * next then requires a name, a card number and an ID number that passes
 * CheckRule.checkIdentificationID, and opens GAddBankCardStep2Activity with all three values.
 * refreshPeopleInfo fills the name and ID fields from a MyInfoBean.
 */
package com.jalvidor.user.view.activity;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.text.Editable;
import android.text.TextUtils;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.velmelin.baselib.ToastUtils;
import com.jalvidor.common.utils.CheckRule;
import com.jalvidor.common.view.activity.BaseAddBankCardStep1Activity;
import com.jalvidor.common.view.widget.GEditLayout;
import com.jalvidor.user.R;
import com.jalvidor.user.bean.MyInfoBean;
import com.jalvidor.user.viewmodel.GAddBankCardVM;

import java.text.ParseException;

public class GAddBankCardStep1Activity extends BaseAddBankCardStep1Activity<GAddBankCardVM> {

    /**
     * Boolean extra key; initView sets up the name and ID card inputs that onClick and
     * refreshPeopleInfo read only when this extra is true.
     */
    public static final String SHOWIDCARD = "SHOWIDCARD";
    public static final String IDCARD = "IDCARD";
    public static final String NAME = "NAME";
    GEditLayout personNameLayout;
    GEditLayout idCardLayout;
    RelativeLayout idCardRow;

    boolean showIdCard = false;
    String idCardNum;
    String personName;

    @Override
    public Class<GAddBankCardVM> getViewModelClass() {
        return GAddBankCardVM.class;
    }

    @Override
    protected void myInit() {

    }

    @Override
    protected void getBundleExtras(@NonNull Bundle extras) {
        // The base class reads its extras first; SHOWIDCARD then defaults to false when it is
        // absent.
        super.getBundleExtras(extras);
        if (extras != null) {
            this.showIdCard = extras.getBoolean(SHOWIDCARD, false);
        }
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        super.initView(savedInstanceState);
        // With showIdCard false, the base setup is left untouched and personNameLayout and
        // idCardLayout stay null.
        if (showIdCard) {
            this.tvNextStep = (TextView) findViewById(R.id.tvAddNextStep1);
            this.etBankCardNum = (GEditLayout) findViewById(R.id.etBankCardNum);
            this.etBankPersonName = (TextView) findViewById(R.id.etBankPersonName);
            etBankPersonName.setVisibility(View.GONE);
            this.personNameLayout = (GEditLayout) findViewById(R.id.etBankPersonName1);
            personNameLayout.setVisibility(View.VISIBLE);
            idCardRow = (RelativeLayout) findViewById(R.id.rl_idcard);
            idCardRow.setVisibility(View.VISIBLE);
            idCardLayout = (GEditLayout) findViewById(R.id.etIdcardNum);
            // Each field gets a listener that ignores its callbacks, all with type value 7. The
            // next button is enabled at once instead of waiting for the fields to complete, and
            // all checking is done in onClick.
            this.etBankCardNum.setListener(new NoOpEditListener(), 7);
            personNameLayout.setListener(new NoOpEditListener(), 7);
            idCardLayout.setListener(new NoOpEditListener(), 7);
            this.tvNextStep.setEnabled(true);
            this.tvNextStep.setOnClickListener(this);
        }
    }


    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tvAddNextStep1://下一步
                this.bankCardNum = this.etBankCardNum.getText().toString().trim();
                this.idCardNum = idCardLayout.getText().toString().trim();
                this.personName = personNameLayout.getText().toString().trim();
                // Checks run in the order name, card, ID, and the first failure shows a toast and
                // stops, so an empty name together with an empty card reports only the name.
                if (TextUtils.isEmpty(personName)) {
                    ToastUtils.showCustomMessage("姓名不能为空");
                    return;
                }
                if (TextUtils.isEmpty(bankCardNum)) {
                    ToastUtils.showCustomMessage("银行卡不能为空");
                    return;
                }
                try {
                    // The ID number is lowercased before the check, so any letters in it are
                    // tested in lower case; a ParseException from the check is handled the same
                    // way as an invalid number.
                    if (TextUtils.isEmpty(idCardNum) || !CheckRule.checkIdentificationID(idCardNum.toString().toLowerCase())) {
                        ToastUtils.showCustomMessage("身份证不正确");
                        return;
                    }
                } catch (ParseException e) {
                    e.printStackTrace();
                    ToastUtils.showCustomMessage("身份证不正确");
                    return;
                }
                Bundle bundle = new Bundle();
                // The card number is stored under the literal key "GAddBankCardStep1Activity",
                // which equals this class's simple name that step 2 uses to read it back.
                bundle.putString("GAddBankCardStep1Activity", this.bankCardNum);
                bundle.putString(NAME, this.personName);
                bundle.putString(IDCARD, this.idCardNum);
                readyGo(GAddBankCardStep2Activity.class, bundle);
                break;
        }
    }

    /**
     * Depends on the ID card views that initView finds, so it needs a run in which showIdCard was
     * true.
     */
    public void refreshPeopleInfo(MyInfoBean bean) {
        this.personNameLayout.setText(bean.getRealname());
        this.idCardLayout.setText(bean.getId_card());
    }

    static class NoOpEditListener implements GEditLayout.OnGEditTextListener {
        @Override
        public void onFinish(boolean isAllFull, int type, CharSequence s, Editable e) {
        }

        @Override
        public void onHasFocus(int type) {
        }

        @Override
        public void onLoseFocus(int type) {
        }
    }
}
