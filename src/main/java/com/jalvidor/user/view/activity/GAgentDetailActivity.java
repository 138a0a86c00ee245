/*
 * Shows the profile of one agent or driver and routes taps on it to calls, orders, a document
 * screen and list screens. getBundleExtras stores the launch extras (id, origin code, display
 * flags, contract type), which initView then uses to decide which buttons show and what text
 * placeOrder carries. initTopView fills the header from an AgentDetailBean and keeps the phone,
 * display name, share data and document URLs in fields. onClick, rightClick and confirmCall read
 * those fields later, so taps made before initTopView see nulls.
 */
package com.jalvidor.user.view.activity;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.velmelin.baselib.ABTelephoneCall;
import com.velmelin.baselib.cache.cachemanager.DataCache;
import com.velmelin.baselib.mvvm.IView;
import com.velmelin.dialoglib.dialog.listener.OnBtnClickL;
import com.velmelin.dialoglib.dialog.widget.NormalDialog;
import com.jalvidor.common.authority.AuthorityUtil;
import com.jalvidor.common.bean.ProjectDetailBean;
import com.jalvidor.common.bean.ShareBean;
import com.jalvidor.common.net.NetCommon;
import com.jalvidor.common.utils.CheckRule;
import com.jalvidor.common.utils.DialogUtils;
import com.jalvidor.common.utils.ToastUtils;
import com.jalvidor.common.view.activity.ShowBigPhotoActivity;
import com.jalvidor.common.view.widget.DetailAssessModel;
import com.jalvidor.common.view.widget.DetailTransactionModel;
import com.jalvidor.common.view.widget.ItemView;
import com.jalvidor.common.view.widget.windowdialog.ShareDriverDialog;
import com.jalvidor.user.R;
import com.jalvidor.user.bean.AgentDetailBean;
import com.jalvidor.user.view.activity.base.BaseActivity;
import com.jalvidor.user.viewmodel.GAgentDetailVM;

import java.util.ArrayList;

/**
 * 经纪人界面
 */
public class GAgentDetailActivity extends BaseActivity<GAgentDetailActivity, GAgentDetailVM> implements IView {


    /**
     * Extra key whose int value, one of the JUMP_FROM codes, getBundleExtras reads into jumpFrom.
     */
    public static final String FLAG = "GAgentDetailActivity";
    public static final String FLAG_ADD = "GAgentDetailActivity_Add";
    public static final String AGENT_DRIVERID = "AGENT_DRIVERID";
    /**
     * Holds the same text as the literal key that is read into isQuotedPrice.
     */
    public static final String QUOTEDPRICE = "QUOTEDPRICE";

    @Bind(R.id.tvAgentName)
    TextView tvAgentName;//经纪人姓名
    @Bind(R.id.tvCarTeam)
    TextView tvCarTeam;//车队
    @Bind(R.id.tvAgentAddress)
    TextView tvAgentAddress;//经纪人地址
    @Bind(R.id.itemAgentName)//经纪人信息
    ItemView itemAgentName;
    @Bind(R.id.placeOrder)
    TextView placeOrder;//下单
    @Bind(R.id.tvAgentDetailCall)
    TextView tvAgentDetailCall;//拨打电话
    @Bind(R.id.rlContact1)
    RelativeLayout rlContact1;//第一个联系栏
    @Bind(R.id.viewLine1)
    View viewLine1;//第一条分割线
    @Bind(R.id.rlContact2)
    RelativeLayout rlContact2;//第二个联系栏
    @Bind(R.id.viewLine2)
    View viewLine2;//第二条分割线
    @Bind(R.id.tvCheckAgentProject)
    TextView tvCheckAgentProject;//查看所有项目
    @Bind(R.id.tvProjectName)
    TextView tvProjectName;//所有项目的名称
    @Bind(R.id.tvProjectNum)
    TextView tvProjectNum;//所有项目的数量

    @Bind(R.id.tv_car_approve_status)
    TextView tv_car_approve_status;//认证状态

    @Bind(R.id.dam_assess)
    public
    DetailAssessModel detailAssessModel;//所有评价
    @Bind(R.id.dam_transaction)
    public
    DetailTransactionModel detailTransactionModel;//所有交易

    /**
     * orderDialog and shareDialog are created on first use and then reused, while callDialog is
     * rebuilt on each call tap.
     */
    private NormalDialog callDialog;
    private NormalDialog orderDialog;
    private ShareDriverDialog shareDialog;
    /**
     * phone and displayName are set by initTopView and read by the call prompt and by confirmCall.
     */
    String phone;
    String displayName;
    /**
     * Document image URLs copied from the bean in initTopView and passed unchanged to
     * GSeeAgentDatumActivity; they stay null until initTopView runs.
     */
    String idcardUrl;
    String idcardRollUrl;
    String idcardInhandUrl;
    String cardUrl;
    String businessLicImg;
    String transportLicImg;
    String companyUrl;
    //资料页面跳转部分
    @Bind(R.id.authentication_datum)
    ItemView authentication_datum;
    @Bind(R.id.authentication_datum_foot)
    ItemView authentication_datum_foot;

    @Bind(R.id.rl_root)
    RelativeLayout rl_root;

    /**
     * Read from DataCache in initView. Its project_id feeds the order permission check and its
     * goods_id feeds the order itself.
     */
    private ProjectDetailBean projectDetail;
    private ShareBean shareBean;
    private long agentOrDriverId;
    /**
     * 根据不同的标志改变相应的布局
     */
    int jumpFrom;
    /**
     * isShow or isCancel hides placeOrder in initView, and isQuotedPrice picks where a confirmed
     * order goes in showOrderDialog.
     */
    private boolean isShow;
    private boolean isCancel;
    private boolean isQuotedPrice;

    /**
     * Origin codes for jumpFrom. initView treats 1, 3 and 4 as contact mode (call button hidden,
     * placeOrder relabelled to contact) and 2 and 5 as order mode.
     */
    public static class JUMP_FROM {
        public static final int JUMP_FROM_BORDER_DETAIL = 0x001;//货源详情页面跳转
        public static final int JUMP_FROM_CHOICE_CARRIAGE = 0x002;//选运力跳转
        public static final int JUMP_FROM_USER_MANAGER = 0x003;//用户管理
        public static final int JUMP_FROM_USER_MANAGER_ADD = 0x004;//用户管理的加号
        public static final int JUMP_FROM_CHOICE_CARRIAGE_ADD = 0x005;//选运力跳转(查看车型添加运力)
    }

    @Override
    protected int tellMeLayout() {
        return R.layout.activity_gagentdetail;
    }

    /**
     * Missing extras come back as 0 or false. A launch without FLAG therefore leaves jumpFrom at
     * 0, which matches no JUMP_FROM code, and initView keeps both buttons with their default
     * texts. The contract type is stored on the view model, and initView reads it back from there.
     */
    @Override
    protected void getBundleExtras(@NonNull Bundle bundle) {
        agentOrDriverId = bundle.getLong(AGENT_DRIVERID);//接收驾驶员或者经纪人的id
        jumpFrom = bundle.getInt(GAgentDetailActivity.FLAG);//接收界面来源 货源发布进来的 还是用户管理进来的
        isShow = bundle.getBoolean("SHOW");//真实的运力列表
        isCancel = bundle.getBoolean("ISCANCEL");//已取消的运力
        isQuotedPrice = bundle.getBoolean("QUOTEDPRICE", false);//一键报价
        ((GAgentDetailVM) getViewModel()).contractType = bundle.getInt("contract_type");//接收项目类型
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        super.initView(savedInstanceState);
        // The default texts are set first because onClick chooses between calling and ordering by
        // comparing a button's text with these strings; the origin branch below may replace them.
        tvAgentDetailCall.setText(R.string.contact);
        placeOrder.setText(R.string.place_order);
        projectDetail = (ProjectDetailBean) DataCache.getSerializableDirect("ProjectDetailBean");
        setToolbarTransparent();


        // Example: jumpFrom 3 hides the call button and turns placeOrder into a contact button, so
        // a tap on it opens the call prompt. jumpFrom 2 keeps the place_order text, so a tap goes
        // through the permission check to the order dialog.
        if (jumpFrom == JUMP_FROM.JUMP_FROM_BORDER_DETAIL || jumpFrom == JUMP_FROM.JUMP_FROM_USER_MANAGER || jumpFrom == JUMP_FROM.JUMP_FROM_USER_MANAGER_ADD) {
            tvAgentDetailCall.setVisibility(View.GONE);
            placeOrder.setText(R.string.contact);
        } else if (jumpFrom == JUMP_FROM.JUMP_FROM_CHOICE_CARRIAGE || jumpFrom == JUMP_FROM.JUMP_FROM_CHOICE_CARRIAGE_ADD) {
            placeOrder.setVisibility(View.VISIBLE);
        }


        // Runs after the origin branch, so these flags hide placeOrder even when order mode has
        // just made it visible.
        if (isShow || isCancel) {
            placeOrder.setVisibility(View.GONE);
        }
        if (((GAgentDetailVM) getViewModel()).contractType == 1) {
            //该项目类型隐藏联系栏和分割线
            viewLine2.setVisibility(View.GONE);
            rlContact1.setVisibility(View.GONE);
            viewLine1.setVisibility(View.GONE);
            rlContact2.setVisibility(View.GONE);
        }
        //分享按钮
        setRightRes("", R.mipmap.share_small, 0);
    }

    @Override
    protected View getStatusTargetView() {
        return null;
    }

    /**
     * Builds the share dialog once, with the shareBean present at the first tap, and only shows it
     * on later taps. Before initTopView has run, that shareBean is null.
     */
    @Override
    public void rightClick() {
        super.rightClick();
        if (shareDialog == null) {
            View view = View.inflate(mContext, R.layout.dialog_share_center, null);
            shareDialog = new ShareDriverDialog(this, activity, view, shareBean, "app_qrcode_3pl");
            shareDialog.show();
        } else {
            shareDialog.show();
        }
    }

    /**
     * Besides the visible texts, records phone, displayName, shareBean and the document URLs that
     * later clicks read.
     */
    public void initTopView(AgentDetailBean agentDetailBean) {
        shareBean = new ShareBean();
        shareBean.setPhone(agentDetailBean.getPhone());
        shareBean.setRealName(agentDetailBean.getRealname());
        shareBean.setCompany(agentDetailBean.getCompany());
        phone = agentDetailBean.getPhone();
        // An empty real name falls back to the phone number, so the header and the call prompt
        // show the phone instead.
        if (!agentDetailBean.getRealname().equals("")) {
            displayName = agentDetailBean.getRealname();
        } else {
            displayName = agentDetailBean.getPhone();
        }
        tvAgentName.setText(displayName);
        // This plain address is only a fallback; the province and city branches at the end
        // overwrite it when either is non-empty.
        tvAgentAddress.setText(agentDetailBean.getAddress());
        itemAgentName.setRightText(agentDetailBean.getCompany());
        itemAgentName.setRightTextColor(getResources().getColor(R.color.C4));
        NetCommon.imageCircleLoader(mContext,
                agentDetailBean.getAvatar(),
                ((ImageView) getView(R.id.iv_head)),
                R.mipmap.default_head_big, R.mipmap.default_head_big);
        tvProjectName.setText(agentDetailBean.getProject_name());
        // Concatenating with an empty string turns the count into text before setText.
        tvProjectNum.setText("" + agentDetailBean.getTotal_project());


        // The status view is enabled only when both certifications equal 3; any other pair, such
        // as 3 and 1, disables it.
        if (agentDetailBean.getCert_realname() == 3 && agentDetailBean.getCert_company() == 3) {
            tv_car_approve_status.setEnabled(true);
        } else {
            tv_car_approve_status.setEnabled(false);
        }

        idcardUrl = agentDetailBean.getIdcard_url();
        idcardRollUrl = agentDetailBean.getIdcard_url_r();
        idcardInhandUrl = agentDetailBean.getIdcard_inhand_url();
        cardUrl = agentDetailBean.getCard_url();
        businessLicImg = agentDetailBean.getBusiness_lic_img();
        transportLicImg = agentDetailBean.getTransport_lic_img();
        companyUrl = agentDetailBean.getCompany_url();
        // Role 0 hides the label and roles 1 to 3 set its text. Any other value matches no case
        // and leaves the label as the layout defines it.
        switch (agentDetailBean.getRole()) {
            case 0:
                tvCarTeam.setVisibility(View.GONE);
                break;
            case 1://1：车队
                tvCarTeam.setText("车队");
                break;
            case 2://2：经纪人
                tvCarTeam.setText("经纪人");
                break;
            case 3://3：物流公司
                tvCarTeam.setText("物流公司");
                break;

        }
        // Example: province and city both non-empty and equal give city + district + address,
        // skipping the repeated name. Different values give all four parts. With only one of the
        // two set, that one leads, and with neither set the plain address from earlier stays.
        if (!TextUtils.isEmpty(agentDetailBean.getProvince()) && !TextUtils.isEmpty(agentDetailBean.getCity())) {
            tvAgentAddress.setText(agentDetailBean.getProvince() + agentDetailBean.getCity() + agentDetailBean.getDistrict() + agentDetailBean.getAddress());
            if (agentDetailBean.getProvince().equals(agentDetailBean.getCity())) {
                tvAgentAddress.setText(agentDetailBean.getCity() + agentDetailBean.getDistrict() + agentDetailBean.getAddress());
            }
        } else if (!TextUtils.isEmpty(agentDetailBean.getProvince())) {
            tvAgentAddress.setText(agentDetailBean.getProvince() + agentDetailBean.getDistrict() + agentDetailBean.getAddress());
        } else if (!TextUtils.isEmpty(agentDetailBean.getCity())) {
            tvAgentAddress.setText(agentDetailBean.getCity() + agentDetailBean.getDistrict() + agentDetailBean.getAddress());
        }

    }

    /**
     * Only authentication_datum changes visibility; the footer entry that opens the same documents
     * is not touched.
     */
    public void dataVisibility(int visibility) {
        authentication_datum.setVisibility(visibility);
    }

    @OnClick({R.id.iv_head, R.id.authentication_datum, R.id.authentication_datum_foot,
            R.id.placeOrder, R.id.tvAgentDetailCall, R.id.tvCheckAgentProject, R.id.tv_check_all_assess, R.id.tv_check_all_business})
    public void onClick(View view) {
        Bundle bundle;
        switch (view.getId()) {
            //点击头像
            case R.id.iv_head:
                // The photo viewer opens only when the view model already holds a bean with a
                // non-empty avatar URL; otherwise the tap does nothing.
                if (getViewModel().agentDetailBean != null && !TextUtils.isEmpty(getViewModel().agentDetailBean.getAvatar())) {
                    ArrayList<String> photos = new ArrayList<>();
                    photos.add(getViewModel().agentDetailBean.getAvatar());
                    bundle = new Bundle();
                    bundle.putBoolean("reupload", false);
                    bundle.putSerializable("PHOTO_LIST", photos);
                    bundle.putInt("position", 0);
                    readyGo(ShowBigPhotoActivity.class, bundle);
                }

                break;
            case R.id.authentication_datum:
            case R.id.authentication_datum_foot:
                // Both document entries open the same screen with the seven URLs saved by
                // initTopView.
                bundle = new Bundle();
                bundle.putString("idcard_Url", idcardUrl);
                bundle.putString("idcardRoll_Url", idcardRollUrl);
                bundle.putString("idcard_Inhand_Url", idcardInhandUrl);
                bundle.putString("card_Url", cardUrl);
                bundle.putString("business_Img_Url", businessLicImg);
                bundle.putString("transport_Img_Url", transportLicImg);
                bundle.putString("company_Url", companyUrl);
                readyGo(com.jalvidor.user.view.activity.GSeeAgentDatumActivity.class, bundle);
                break;
            case R.id.placeOrder:
            case R.id.tvAgentDetailCall:
                // One case serves two buttons. The action depends on the tapped button's current
                // text, set in initView, rather than its id, so a relabelled placeOrder acts as a
                // call button.
                TextView tvCall = ((TextView) view);
                if (tvCall.getText().equals(getString(R.string.contact))) {//拨打经纪人的号码
                    callDialog = DialogUtils.showDoubleNoTitleDialog(GAgentDetailActivity.this, "确定拨打" + displayName + "的电话?");
                    confirmCall(callDialog);

                }
                if (tvCall.getText().equals(getString(R.string.place_order))) {
                    //权限
                    if (AuthorityUtil.check(getResources().getInteger(R.integer.ORDER), 8, projectDetail.project_id)) {
                        showOrderDialog();
                    } else {
                        ToastUtils.showCustomMessage("无权限操作");
                    }
                }
                break;
            case R.id.tvCheckAgentProject://查看经纪人所有项目
                bundle = new Bundle();
                bundle.putLong("agent_or_driver_id", agentOrDriverId);
                readyGo(GAgentProjectActivity.class, bundle);
                break;
            case R.id.tv_check_all_assess://查看经纪人所有的评价
                bundle = new Bundle();
                bundle.putLong("agent_or_driver_id", agentOrDriverId);
                readyGo(GAgentEvaluateActivity.class, bundle);
                break;
            case R.id.tv_check_all_business://查看经纪人所有的交易量
                bundle = new Bundle();
                // The transaction list gets a type value of 1 along with the id, under a different
                // id key than the other two list screens use.
                bundle.putInt("show_trans_volume_type_str", 1);
                bundle.putLong("NAME_CAR_DRIVER_ID", agentOrDriverId);
                readyGo(GAgentTransactionVolumeActivity.class, bundle);
                break;
            default:
                break;
        }
    }

    /**
     * 下单提示的dialog
     */
    private void showOrderDialog() {
        // The dialog and its listeners are built only on the first order tap, and later taps reuse
        // it. The confirm listener reads isQuotedPrice and projectDetail when pressed, not when
        // built.
        if (orderDialog == null) {
            orderDialog = DialogUtils.showDoubleNoTitleDialog(context, "您是否确定下单", false);
            orderDialog.contentTextSize(15);
            orderDialog.setOnBtnClickL(
                    new OnBtnClickL() {
                        @Override
                        public void onBtnClick() {
                            orderDialog.dismiss();
                        }
                    },
                    new OnBtnClickL() {
                        @Override
                        public void onBtnClick() {
                            orderDialog.dismiss();
                            // A quoted-price launch passes the goods id to CPerfectInfoActivity.
                            // Otherwise the view model's addcarrier gets the goods id, this agent
                            // or driver id as a string and an empty third argument.
                            if (isQuotedPrice) {
                                Bundle bundle = new Bundle();
                                bundle.putString("GOODSID", projectDetail.goods_id);
                                readyGo(CPerfectInfoActivity.class, bundle);
                            } else {
                                getViewModel().addcarrier(projectDetail.goods_id, agentOrDriverId + "", "");
                            }
                        }
                    });
            orderDialog.show();
        } else {
            orderDialog.show();
        }
    }

    /**
     * 校验电话号码后弹出拨打确认框
     */
    private void confirmCall(NormalDialog orderDialog) {
        // The dialog is shown only for a non-empty phone that passes CheckRule.checkTelephone, and
        // each failure shows its own toast. The parameter is the call dialog passed in, not the
        // orderDialog field that has the same name.
        if (TextUtils.isEmpty(phone)) {
            com.velmelin.baselib.ToastUtils.showCustomMessage("电话不存在");
        } else if (!CheckRule.checkTelephone(phone)) {
            com.velmelin.baselib.ToastUtils.showCustomMessage("手机号码格式不正确");
        } else {
            orderDialog.show();
            orderDialog.setOnBtnClickL(
                    new OnBtnClickL() {
                        @Override
                        public void onBtnClick() {
                            orderDialog.dismiss();
                        }
                    },
                    new OnBtnClickL() {
                        @Override
                        public void onBtnClick() {
                            // The phone is checked again on confirm, and the dialog closes only
                            // after dial is called, so with an empty phone a press leaves it open.
                            if (!TextUtils.isEmpty(phone)) {
                                ABTelephoneCall.dial(GAgentDetailActivity.this, phone);
                                orderDialog.dismiss();
                            }
                        }
                    });
        }
    }

    @Override
    public Class<GAgentDetailVM> getViewModelClass() {
        return GAgentDetailVM.class;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // ButterKnife.bind fills the @Bind fields through the generated binder and attaches the
        // click forwarding, after the superclass setup.
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }
}
