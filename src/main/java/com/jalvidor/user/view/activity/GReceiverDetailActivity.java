/*
 * Shows one receiver's details and lets the user call or pick that receiver. Extras supply the
 * receiver id for the view model, the screen's origin and a province, city and district. initView
 * uses the origin to choose which buttons show and how they are labelled. setNetData fills the
 * views and keeps the bean, phone and display name that onClick needs later. Picking posts the
 * bean on the event bus and closes the receiver screens; calling checks the phone and then asks
 * for confirmation. A third button opens the receiver's transaction list.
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
import com.jalvidor.common.view.widget.DetailTransactionModel;
import com.jalvidor.user.R;
import com.jalvidor.user.bean.ReceiverInfoBean;
import com.jalvidor.user.view.activity.base.BaseActivity;
import com.jalvidor.user.viewmodel.GReceiverDetailVM;

public class GReceiverDetailActivity extends BaseActivity<GReceiverDetailActivity, GReceiverDetailVM> implements IView {

    @Bind(R.id.tvAgentName)
    TextView tvAgentName;
    @Bind(R.id.tvJobName)
    TextView tvJobName;
    @Bind(R.id.tvAgentAddress)
    TextView tvAgentAddress;

    @Bind(R.id.tvReceiverName)
    TextView tvReceiverName;
    @Bind(R.id.tvProjectName)
    TextView tvProjectName;
    @Bind(R.id.dam_transaction)
    public DetailTransactionModel detailTransactionModel;

    @Bind(R.id.tvContact)
    TextView tvContact;
    @Bind(R.id.tvChoose)
    TextView tvChoose;

    /**
     * A new dialog is created on each contact tap and stored here.
     */
    private NormalDialog callDialog;
    private ReceiverInfoBean receiverInfo;
    String phone;
    String displayName;
    /**
     * Holds one of the RECEIVER_JUMP values, or 0 when the FLAG extra is absent.
     */
    int jumpFrom;
    /**
     * FLAG is the extra key for the origin. PROVINCE, CITY and DISTRICT are keys for the region
     * strings later copied onto a picked receiver.
     */
    public final static String FLAG = "GReceiverDetailActivity";
    public final static String PROVINCE = "PROVINCE";
    public final static String CITY = "CITY";
    public final static String DISTRICT = "DISTRICT";
    private String province;
    private String city;
    private String district;

    @Override
    protected int tellMeLayout() {
        return R.layout.activity_greceiverdetail;
    }

    @Override
    public Class<GReceiverDetailVM> getViewModelClass() {
        return GReceiverDetailVM.class;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        super.initView(savedInstanceState);
        setToolbarTransparent();

        tvJobName.setVisibility(View.GONE);// 职务（司机还是调度）
        // Default labels are set first; the origin check below may then override them.
        tvContact.setText(R.string.contact);
        tvChoose.setText(R.string.choose);
        // From the user manager only tvChoose shows, relabelled as contact so that it dials. From
        // receiver choice both buttons show. Any other value, such as 0, keeps the defaults and
        // the layout's visibility.
        if (jumpFrom == RECEIVER_JUMP.JUMP_FROM_USER_MANAGER) {
            tvContact.setVisibility(View.GONE);
            tvChoose.setText(R.string.contact);
        } else if (jumpFrom == RECEIVER_JUMP.JUMP_FROM_CHOOSE_RECEIVER) {
            tvContact.setVisibility(View.VISIBLE);
        }
    }

    @Override
    protected void getBundleExtras(@NonNull Bundle extras) {
        // uid goes straight into the view model's pl3Id, and is later passed on as
        // NAME_CAR_DRIVER_ID; getLong yields 0 when the key is absent.
        getViewModel().pl3Id = extras.getLong("uid");
        jumpFrom = extras.getInt(FLAG);
        province = extras.getString(PROVINCE);
        city = extras.getString(CITY);
        district = extras.getString(DISTRICT);
    }

    @Override
    protected View getStatusTargetView() {
        // No status target view is supplied to the base class.
        return null;
    }

    /**
     * 更新ui
     */
    public void setNetData(ReceiverInfoBean receiverInfo) {
        this.receiverInfo = receiverInfo;
        phone = receiverInfo.getPhone();
        // If the name is the empty string, the phone number is used instead. That displayName
        // appears both in the header and in the call confirmation text.
        if (!receiverInfo.getName().equals("")) {
            displayName = receiverInfo.getName();
        } else {
            displayName = receiverInfo.getPhone();
        }
        tvAgentName.setText(displayName);
        tvAgentAddress.setText(receiverInfo.getAddress());
        tvReceiverName.setText(receiverInfo.getCompany());
        tvProjectName.setText(receiverInfo.getProject_name());
        // The avatar is loaded only for a non-empty URL; otherwise the image from the layout
        // stays.
        if (!receiverInfo.getAvatar().equals("")) {
            NetCommon.imageCircleLoader(mContext, receiverInfo.getAvatar(), (ImageView) getView(R.id.iv_head), R.mipmap.default_head_big, R.mipmap.default_head_big);//头像
        }
    }

    @OnClick({R.id.tvContact, R.id.tvChoose, R.id.tv_check_all_business})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tvContact:
            case R.id.tvChoose:
                TextView tv = (TextView) view;
                // The button's meaning comes from its label, so a tvChoose relabelled as contact
                // dials. Both checks run, but a label can match only one of them.
                if (tv.getText().equals(getString(R.string.contact))) {
                    // The dialog is built before the phone is checked. If confirmAndDial rejects
                    // the number, the dialog is never shown.
                    callDialog = DialogUtils.showDoubleNoTitleDialog(this,
                            "确定拨打"
                                    + displayName
                                    + "的电话" + "?");
                    confirmAndDial(callDialog);
                }
                // Picking needs receiverInfo, so a tap before setNetData does nothing. The region
                // strings from the extras overwrite the bean's own fields.
                if (receiverInfo != null && tv.getText().equals(getString(R.string.choose))) {
                    receiverInfo.setProvince(province);
                    receiverInfo.setCity(city);
                    receiverInfo.setDistrict(district);

                    ABEvent event = new ABEvent();
                    // A subscriber must match what 10010 to receive the picked receiver, which
                    // travels as obj.
                    event.what = 10010;
                    event.obj = receiverInfo;
                    ABEventBusManager.instance.post(event);
                    // Finishes GUserManagerReceiverActivity, then calls finishActivity with no
                    // argument.
                    ActivityManager.getAppManager().finishActivity(GUserManagerReceiverActivity.class);
                    ActivityManager.getAppManager().finishActivity();
                }
                break;
            case R.id.tv_check_all_business:
                Bundle bundle = new Bundle();
                // Opens the transaction list with type 1 and the receiver id taken from the view
                // model.
                bundle.putInt("show_trans_volume_type_str", 1);
                bundle.putLong("NAME_CAR_DRIVER_ID", getViewModel().pl3Id);
                readyGo(GReceiverTransactionVolumeActivity.class, bundle);
                break;

        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binds the fields and click listeners through GReceiverDetailActivity$$ViewBinder after
        // the base onCreate has run.
        ButterKnife.bind(this);
    }

    /**
     * 确认并拨打电话
     */
    private void confirmAndDial(final NormalDialog dialog) {
        // An empty or null phone, or one that fails CheckRule.checkTelephone, stops with a toast;
        // the dialog is shown only after both checks pass.
        if (TextUtils.isEmpty(phone)) {
            ToastUtils.showCustomMessage("电话不存在");
            return;
        }
        if (!CheckRule.checkTelephone(phone)) {
            ToastUtils.showCustomMessage("手机号码格式不正确");
            return;
        }
        dialog.show();
        // The first listener only dismisses the dialog. The second dials the stored phone and then
        // dismisses, and skips both if the phone has become empty.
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
                            ABTelephoneCall.dial(GReceiverDetailActivity.this, phone);
                            dialog.dismiss();
                        }
                    }
                });

    }

    /**
     * Values for the FLAG extra; initView compares jumpFrom against them.
     */
    public static class RECEIVER_JUMP {
        public static final int JUMP_FROM_USER_MANAGER = 1;
        public static final int JUMP_FROM_CHOOSE_RECEIVER = 2;
    }


}
