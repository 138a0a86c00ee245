package com.jalvidor.user.view.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.RadioButton;

import com.velmelin.baselib.mvvm.IView;
import com.jalvidor.common.utils.ToastUtils;
import com.jalvidor.common.view.widget.ItemView;
import com.jalvidor.user.R;
import com.jalvidor.user.view.activity.base.BaseActivity;
import com.jalvidor.user.viewmodel.GCompletePeopleInfoVM;

/**
 * Completes the policy holder or insured person of a cargo insurance (started for a result by
 * GTianAnInsuranceFragment with TIANANPEOPLEINFO): person or company, name, and the certificate
 * picked on GCompletePeopleIDActivity. "确定" hands the person back under TIANANPEOPLEINFO.
 */
public class GCompletePeopleInfoActivity extends BaseActivity<GCompletePeopleInfoActivity, GCompletePeopleInfoVM>
        implements IView, View.OnClickListener {
    private static final int REQUEST_PEOPLE_ID = 1101;
    EditText etName;
    RadioButton rbPeople;
    RadioButton rbCompany;
    ItemView itemId;

    @Override
    protected int tellMeLayout() {
        return R.layout.activity_gcompletepeopleinfo;
    }

    @Override
    public Class<GCompletePeopleInfoVM> getViewModelClass() {
        return GCompletePeopleInfoVM.class;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        super.initView(savedInstanceState);
        setTitle("完善信息");
        setRightRes("确定", 0, 0);
        etName = (EditText) findViewById(R.id.et_name);
        rbPeople = (RadioButton) findViewById(R.id.rb_people);
        rbCompany = (RadioButton) findViewById(R.id.rb_company);
        itemId = (ItemView) findViewById(R.id.item_id);
        rbPeople.setOnClickListener(this);
        rbCompany.setOnClickListener(this);
        itemId.setOnClickListener(this);
        if (getViewModel().tiananPeopleInfo == null) {
            getViewModel().tiananPeopleInfo = new GCompletePeopleInfoVM.TiananPeopleInfo();
        }
    }

    /**
     * Shows the person being completed.
     */
    public void refresh(GCompletePeopleInfoVM.TiananPeopleInfo info) {
        if (info == null) {
            return;
        }
        etName.setText(info.name == null ? "" : info.name);
        boolean company = GCompletePeopleInfoVM.TIAN_HOLD_TYPE_COMPANY.equals(info.insured_type);
        rbCompany.setChecked(company);
        rbPeople.setChecked(!company);
        itemId.setRightText(TextUtils.isEmpty(info.id) ? "请选择证件" : "(" + info.idTypeName + ")" + info.id);
    }

    @Override
    public void onClick(View v) {
        GCompletePeopleInfoVM.TiananPeopleInfo info = getViewModel().tiananPeopleInfo;
        switch (v.getId()) {
            case R.id.rb_people:
            case R.id.rb_company:
                String type = v.getId() == R.id.rb_company ? GCompletePeopleInfoVM.TIAN_HOLD_TYPE_COMPANY
                        : GCompletePeopleInfoVM.TIAN_HOLD_TYPE_PEOPLE;
                // The certificate types depend on person or company, so a change drops the one
                // chosen.
                if (!type.equals(info.insured_type)) {
                    info.insured_type = type;
                    info.idType = null;
                    info.idTypeName = null;
                    info.id = null;
                }
                info.name = etName.getText().toString().trim();
                refresh(info);
                break;
            case R.id.item_id:
                info.name = etName.getText().toString().trim();
                Bundle bundle = new Bundle();
                bundle.putSerializable(GCompletePeopleInfoVM.TIANANPEOPLEINFO, info);
                readyGoForResult(GCompletePeopleIDActivity.class, REQUEST_PEOPLE_ID, bundle);
                break;
            default:
                break;
        }
    }

    @Override
    public void rightClick() {
        super.rightClick();
        GCompletePeopleInfoVM.TiananPeopleInfo info = getViewModel().tiananPeopleInfo;
        info.name = etName.getText().toString().trim();
        if (TextUtils.isEmpty(info.name)) {
            ToastUtils.showCustomMessage("请输入名称");
        } else if (TextUtils.isEmpty(info.id) || TextUtils.isEmpty(info.idType)) {
            ToastUtils.showCustomMessage("请完善证件信息");
        } else {
            Intent intent = new Intent();
            intent.putExtra(GCompletePeopleInfoVM.TIANANPEOPLEINFO, info);
            setResult(RESULT_OK, intent);
            finish();
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == REQUEST_PEOPLE_ID && resultCode == RESULT_OK && data != null) {
            GCompletePeopleInfoVM.TiananPeopleInfo info = (GCompletePeopleInfoVM.TiananPeopleInfo)
                    data.getSerializableExtra(GCompletePeopleInfoVM.TIANANPEOPLEINFO);
            if (info != null) {
                getViewModel().tiananPeopleInfo = info;
                refresh(info);
            }
        }
    }

    @Override
    protected void getBundleExtras(@NonNull Bundle extras) {
    }

    @Override
    protected View getStatusTargetView() {
        return null;
    }
}
