/*
 * Shows a sender's profile and lets the user call them or open their full transaction list.
 * getBundleExtras stores the sender id in the view model and the entry mode in jumpFrom, and
 * initView uses that mode to decide which buttons appear and what they say. setNetData fills in
 * the name, address, project and avatar, and keeps the phone and name for the call dialog. Until
 * setNetData has run, a call attempt only shows a toast, because senderPhone is empty. onClick
 * chooses an action from the tapped button's current label, and showCallDialog checks the phone
 * before offering to dial.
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
import com.velmelin.baselib.ToastUtils;
import com.velmelin.baselib.mvvm.IView;
import com.velmelin.dialoglib.dialog.listener.OnBtnClickL;
import com.velmelin.dialoglib.dialog.widget.NormalDialog;
import com.jalvidor.common.net.NetCommon;
import com.jalvidor.common.utils.CheckRule;
import com.jalvidor.common.utils.DialogUtils;
import com.jalvidor.common.view.widget.DetailTransactionModel;
import com.jalvidor.user.R;
import com.jalvidor.user.bean.SenderInfoBean;
import com.jalvidor.user.view.activity.base.BaseActivity;
import com.jalvidor.user.viewmodel.GSenderDetailVM;

public class GSenderDetailActivity extends BaseActivity<GSenderDetailActivity, GSenderDetailVM> implements IView {
    @Bind(R.id.iv_head)
    ImageView ivHead;
    @Bind(R.id.tvAgentName)
    TextView tvAgentName;
    @Bind(R.id.tvJobName)
    TextView tvJobName;
    @Bind(R.id.tvAgentAddress)
    TextView tvAgentAddress;
    @Bind(R.id.dam_transaction)
    public DetailTransactionModel detailTransactionModel;
    @Bind(R.id.tvProjectName)
    TextView tvProjectName;
    @Bind(R.id.tvContact)
    TextView tvContact;
    @Bind(R.id.tvChoose)
    TextView tvChoose;
    /**
     * Entry mode read from the Bundle under FLAG; 1 and 2 are the SENDER_JUMP values, and a
     * missing key gives 0, which initView treats as neither.
     */
    int jumpFrom;
    /**
     * Set by setNetData; senderName falls back to the phone when the name is empty and is used in
     * the call prompt.
     */
    String senderPhone;
    String senderName;
    private NormalDialog callDialog;

    public static final String FLAG = "GSenderDetailActivity";

    /**
     * Values a caller puts under FLAG to choose the button layout in initView.
     */
    public static class SENDER_JUMP {
        /**
         * 用户选择货主
         */
        public static final int JUMP_FROM_CHOOSE_SENDER = 2;
        /**
         * 用户管理联系货主
         */
        public static final int JUMP_FROM_USER_MANAGER = 1;
    }

    @Override
    protected int tellMeLayout() {
        return R.layout.activity_gsender_detail;
    }

    @Override
    public Class<GSenderDetailVM> getViewModelClass() {
        return GSenderDetailVM.class;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        super.initView(savedInstanceState);
        setToolbarTransparent();
        tvJobName.setVisibility(View.GONE);
        // Default labels are set first so the mode branches below only need to adjust them.
        tvContact.setText(R.string.contact);
        tvChoose.setText(R.string.choose);

        // Example: from user management (1), tvContact is hidden and tvChoose is relabelled as
        // contact, so the one visible button opens the call dialog. From choosing a sender (2),
        // both buttons show, labelled contact and choose. Any other value leaves tvContact's
        // visibility as the layout sets it.
        if (jumpFrom == SENDER_JUMP.JUMP_FROM_USER_MANAGER) {
            tvContact.setVisibility(View.GONE);
            tvChoose.setText(R.string.contact);
        }else if (jumpFrom == SENDER_JUMP.JUMP_FROM_CHOOSE_SENDER) {
            tvContact.setVisibility(View.VISIBLE);
        }

    }


    /**
     * Stores the id read under uid in the view model's pl3Id, where the view-all-transactions tap
     * later reads it.
     */
    @Override
    protected void getBundleExtras(@NonNull Bundle extras) {
        ((GSenderDetailVM) getViewModel()).pl3Id = extras.getLong("uid");
        jumpFrom = extras.getInt(FLAG);
    }

    public void setNetData(SenderInfoBean senderInfoBean) {
        senderPhone = senderInfoBean.getPhone();
        // An empty name falls back to the phone, so the header and the call prompt show the number
        // instead.
        if (!senderInfoBean.getName().equals("")) {
            senderName = senderInfoBean.getName();
        } else {
            senderName = senderInfoBean.getPhone();
        }
        tvAgentName.setText(senderName);
        tvAgentAddress.setText(senderInfoBean.getAddress());//地址
        tvProjectName.setText(senderInfoBean.getProject_name());//项目
        // An empty avatar URL skips loading; otherwise the circular loader gets default_head_big
        // for both of its last two arguments.
        if (!senderInfoBean.getAvatar().equals("")) {
            NetCommon.imageCircleLoader(mContext, senderInfoBean.getAvatar(), (ImageView) getView(R.id.iv_head), R.mipmap.default_head_big, R.mipmap.default_head_big);
        }

    }


    @OnClick({R.id.tvContact, R.id.tvChoose, R.id.tv_check_all_business})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tvContact:
            case R.id.tvChoose:
                // Both ids share this branch and the label decides the action, which is why
                // initView's relabelling turns tvChoose into a call button in user-management
                // mode.
                TextView tvClick = (TextView) v;
                if (tvClick.getText().equals(getString(R.string.contact))) {
                    // The dialog is built on every tap, before any phone check; showCallDialog
                    // displays it only if the phone passes.
                    callDialog = DialogUtils.showDoubleNoTitleDialog(this, "确定拨打" + senderName + "的电话?");
                    showCallDialog(callDialog);

                }
                if (tvClick.getText().equals(getString(R.string.choose))) { //选择货主-在意向单中

                }
                break;
            case R.id.tv_check_all_business: //查看全部交易
                Bundle bundle = new Bundle();
                // Opens the transaction list with type 1 and this sender's pl3Id under
                // NAME_CAR_DRIVER_ID.
                bundle.putInt("show_trans_volume_type_str",1);
                bundle.putLong("NAME_CAR_DRIVER_ID", ((GSenderDetailVM) getViewModel()).pl3Id);
                readyGo(GSenderTransactionVolumeActivity.class, bundle);
                break;
        }
    }

    /**
     * 拨打电话方法
     *
     * @param callDialog
     */

    private void showCallDialog(NormalDialog callDialog) {
        // An empty or null phone shows a toast and no dialog; a phone that fails
        // CheckRule.checkTelephone shows a different toast.
        if (TextUtils.isEmpty(senderPhone)) {
            ToastUtils.showCustomMessage("电话不存在");
        } else if (!CheckRule.checkTelephone(senderPhone)) {
            ToastUtils.showCustomMessage("手机号码格式不正确");
        } else {
            final NormalDialog dialog = callDialog;
            dialog.show();
            // The first listener only closes the dialog; the second dials senderPhone and then
            // closes it.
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
                            // senderPhone is read when the button is pressed, not when the dialog
                            // was shown, so it is checked again here.
                            if (!TextUtils.isEmpty(senderPhone)) {
                                ABTelephoneCall.dial(GSenderDetailActivity.this, senderPhone);
                                dialog.dismiss();
                            }

                        }
                    }
            );
        }

    }

    @Override
    protected View getStatusTargetView() {
        return null;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }
}
