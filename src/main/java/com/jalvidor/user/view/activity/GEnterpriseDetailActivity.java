/*
 * Shows one staff member's profile (display name, address, company, avatar and job title) above
 * evaluation and transaction panels, and lets the user call or choose that person. getBundleExtras
 * stores the person's id in the view model's pl3Id and the entry source in jumpFrom. initView
 * relabels the two buttons according to jumpFrom. setNetData fills the views from a loaded
 * StaffInfoBean and keeps the phone and name that onClick uses. onClick asks to dial, posts the
 * chosen staff member on the event bus and closes screens, or opens the evaluation and
 * transaction-volume screens keyed by pl3Id.
 */
package com.jalvidor.user.view.activity;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.velmelin.baselib.ABTelephoneCall;
import com.velmelin.baselib.ActivityManager;
import com.velmelin.baselib.ToastUtils;
import com.velmelin.baselib.event.ABEvent;
import com.velmelin.baselib.event.ABEventBusManager;
import com.velmelin.baselib.mvvm.IView;
import com.velmelin.dialoglib.dialog.listener.OnBtnClickL;
import com.velmelin.dialoglib.dialog.widget.NormalDialog;
import com.jalvidor.common.net.NetCommon;
import com.jalvidor.common.utils.CheckRule;
import com.jalvidor.common.utils.DialogUtils;
import com.jalvidor.common.view.widget.DetailAssessModel;
import com.jalvidor.common.view.widget.DetailTransactionModel;
import com.jalvidor.common.view.widget.ItemView;
import com.jalvidor.user.R;
import com.jalvidor.user.bean.StaffInfoBean;
import com.jalvidor.user.view.activity.base.BaseActivity;
import com.jalvidor.user.viewmodel.GEnterpriseDetailVM;

//企业用户信息详情
public class GEnterpriseDetailActivity extends BaseActivity<GEnterpriseDetailActivity, GEnterpriseDetailVM> implements IView {

    /**
     * The bundle key under which callers pass one of the ENTERPRISE_JUMP values. getBundleExtras
     * reads it into jumpFrom.
     */
    public final static String FLAG = "GEnterpriseDetailActivity";
    @Bind(R.id.itemCompanyName)
    ItemView itemCompanyName;
    @Bind(R.id.tvAgentAddress)
    TextView tvAgentAddress;
    @Bind(R.id.tvAgentName)
    TextView tvAgentName;
    @Bind(R.id.tvJobName)
    TextView tvJobName;
    @Bind(R.id.dam_assess)
    public DetailAssessModel detailAssessModel;
    @Bind(R.id.dam_transaction)
    public DetailTransactionModel detailTransactionModel;
    @Bind(R.id.tvContact)
    TextView tvContact;
    @Bind(R.id.tvChoose)
    TextView tvChoose;
    /**
     * Taken from the EMPLOYEETYPE extra. When the choose button is tapped, 2 posts event code
     * 10012 and 4 posts 10011. Any other value posts the event without setting what.
     */
    public int employeeType;
    /**
     * Holds an ENTERPRISE_JUMP value. A missing extra reads as 0, and then neither branch in
     * initView runs and the default labels stay.
     */
    int jumpFrom;
    private NormalDialog callConfirmDialog;
    /**
     * Set by setNetData. showCallConfirm checks phone before any dialog is shown.
     */
    String phone;
    String displayName;
    //公司的详细信息
    private StaffInfoBean staffInfo;

    /**
     * The entry sources compared against jumpFrom in initView.
     */
    public static class ENTERPRISE_JUMP {
        //从企业用户
        public final static int JUMP_FROM_USER_MANAGER = 1;
        //从选择发货人
        public final static int JUMP_FROM_CHOOSE_SENDER = 2;
    }

    @Override
    protected int tellMeLayout() {
        return R.layout.activity_genterprisedetail;
    }

    @Override
    public Class<GEnterpriseDetailVM> getViewModelClass() {
        return GEnterpriseDetailVM.class;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        super.initView(savedInstanceState);
        setToolbarTransparent();
        //联系
        tvJobName.setVisibility(View.GONE);
        // Defaults are contact on tvContact and choose on tvChoose. From the user manager,
        // tvContact is hidden and tvChoose is relabelled contact, so the only action left is
        // calling. initView reads jumpFrom, so the extras must be parsed before it runs.
        tvContact.setText(R.string.contact);
        tvChoose.setText(R.string.choose);
        if (jumpFrom == ENTERPRISE_JUMP.JUMP_FROM_USER_MANAGER) {
            tvContact.setVisibility(View.GONE);
            tvChoose.setText(R.string.contact);
        } else if (jumpFrom == ENTERPRISE_JUMP.JUMP_FROM_CHOOSE_SENDER) {
            tvContact.setVisibility(View.VISIBLE);
        }
    }


    @Override
    protected void getBundleExtras(@NonNull Bundle extras) {
        // Missing int extras read as 0 and a missing uid reads as 0L, which then becomes the pl3Id
        // used for both check-all screens.
        employeeType = extras.getInt("EMPLOYEETYPE");
        getViewModel().pl3Id = extras.getLong("uid");
        jumpFrom = extras.getInt(FLAG);
    }

    @Override
    protected View getStatusTargetView() {
        return null;
    }

    /**
     * Fills the profile from loaded staff data. The name falls back to the phone when it is empty.
     * The avatar loads only when its URL is non-empty, otherwise the default head image stays. The
     * job title, hidden in initView, is shown only when non-empty. getName, getAvatar and getTitle
     * must not return null, because equals is called on them.
     */
    public void setNetData(StaffInfoBean staffInfo) {
        this.staffInfo = staffInfo;
        phone = staffInfo.getPhone();
        if (!staffInfo.getName().equals("")) {
            displayName = staffInfo.getName();
        } else {
            displayName = staffInfo.getPhone();
        }
        tvAgentName.setText(displayName);
        tvAgentAddress.setText(staffInfo.getAddress());
        itemCompanyName.setRightText(staffInfo.getCompany());
        if (!staffInfo.getAvatar().equals("")) {
            NetCommon.imageCircleLoader(mContext, staffInfo.getAvatar(), (ImageView) getView(R.id.iv_head), R.mipmap.default_head_big, R.mipmap.default_head_big);
        }
        if (!staffInfo.getTitle().equals("")) {
            tvJobName.setVisibility(View.VISIBLE);
            tvJobName.setText(staffInfo.getTitle());
        }
    }

    @OnClick(value = {R.id.tvContact, R.id.tvChoose, R.id.tv_check_all_assess, R.id.tv_check_all_business})
    public void onClick(View v) {
        // tvContact has no break and falls through into tvChoose. Both buttons therefore act on
        // their current label, not on their id. For example, when opened from the user manager,
        // tvChoose reads contact, so tapping it starts the call confirmation.
        switch (v.getId()) {
            case R.id.tvContact:
                //拨打
            case R.id.tvChoose:
                TextView textView = (TextView) v;
                if (textView.getText().equals(getString(R.string.contact))) {
                    callConfirmDialog = DialogUtils.showDoubleNoTitleDialog(this, "确定拨打" + displayName + "的电话?");
                    showCallConfirm(callConfirmDialog);
                }

                // Choosing needs staffInfo, which stays null until setNetData runs. After posting
                // the event, the user-manager enterprise screen is finished and then this one.
                if (staffInfo != null && textView.getText().equals(getString(R.string.choose))) {
                    ABEvent event = new ABEvent();
                    if (employeeType == 2) {
                        event.what = 10012;
                    } else if (employeeType == 4) {
                        event.what = 10011;
                    }
                    event.obj = staffInfo;
                    ABEventBusManager.instance.post(event);
                    ActivityManager.getAppManager().finishActivity(GUserManagerEnterpriseActivity.class);
                    ActivityManager.getAppManager().finishActivity();
                }
                break;
            //所有评价
            case R.id.tv_check_all_assess:
                // Both check-all screens are keyed by the same pl3Id that came from the uid extra.
                Bundle bundle1 = new Bundle();
                bundle1.putLong("agent_or_driver_id", getViewModel().pl3Id);
                readyGo(GEnterpriseEvaluateActivity.class, bundle1);
                break;
            case R.id.tv_check_all_business:
                Bundle bundle2 = new Bundle();
                bundle2.putInt("show_trans_volume_type_str", 1);
                bundle2.putLong("NAME_CAR_DRIVER_ID", getViewModel().pl3Id);
                readyGo(GEnterpriseTransactionVolumeActivity.class, bundle2);
                break;
        }
    }

    /**
     * Checks the phone before showing the dialog. An empty phone shows a missing-phone toast, a
     * number that fails CheckRule.checkTelephone shows a format toast, and in both cases the
     * dialog never opens. Otherwise the first listener only dismisses the dialog, while the second
     * dials and then dismisses it.
     */
    private void showCallConfirm(final NormalDialog dialog) {
        if (TextUtils.isEmpty(phone)) {
            ToastUtils.showCustomMessage("电话不存在");
            return;
        } else if (!CheckRule.checkTelephone(phone)) {
            ToastUtils.showCustomMessage("手机号码格式不正确");
            return;
        } else {
            dialog.show();
            dialog.setOnBtnClickL(
                    new OnBtnClickL() {
                        @Override
                        public void onBtnClick() {
                            dialog.dismiss();
                        }
                    },
                    new OnBtnClickL() {
                        @Override
                        public void onBtnClick() {
                            if (!TextUtils.isEmpty(phone)) {
                                ABTelephoneCall.dial(GEnterpriseDetailActivity.this, phone);
                                dialog.dismiss();
                            }
                        }
                    }
            );
        }

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Fills the @Bind fields through the generated ViewBinder. initView and setNetData use
        // these views, so they must be bound before either runs.
        ButterKnife.bind(this);
    }
}
