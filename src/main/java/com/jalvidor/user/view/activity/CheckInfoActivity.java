/*
 * Shows a read-only summary of a project handed over in the launch extras and lets the user submit
 * it through the view model. getBundleExtras stores the ProjectDetailBean, and initView then
 * attaches the loading and unloading list adapters and calls bindProjectDetail, which fills every
 * row and does nothing if no project arrived. The commit button opens a confirmation that calls
 * publish with flag 1. showDailog is a second route that warns about the price and publishes with
 * flag 2 or finishes an activity. Each dialog is built on first use and reused on later calls.
 * infoBuilder is a shared scratch buffer that is cleared before each text it builds.
 */
package com.jalvidor.user.view.activity;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.velmelin.baselib.ActivityManager;
import com.velmelin.baselib.mvvm.IView;
import com.velmelin.dialoglib.dialog.listener.OnBtnClickL;
import com.velmelin.dialoglib.dialog.widget.NormalDialog;
import com.jalvidor.common.bean.ProjectDetailBean;
import com.jalvidor.common.interfaces.NoDoubleClickListener;
import com.jalvidor.common.utils.DateUtils;
import com.jalvidor.common.utils.DialogUtils;
import com.jalvidor.common.utils.StringUtil;
import com.jalvidor.common.view.widget.ItemView;
import com.jalvidor.common.view.widget.NoScrollListView;
import com.jalvidor.common.view.widget.StateButton;
import com.jalvidor.user.R;
import com.jalvidor.user.utils.JudgeUtil;
import com.jalvidor.user.view.activity.base.BaseActivity;
import com.jalvidor.user.view.adapter.FromInfoAdapter;
import com.jalvidor.user.view.adapter.ToInfoAdapter;
import com.jalvidor.user.viewmodel.CheckInfoVM;

/**
 * 核对信息
 * <p>
 * 提交项目
 */
public class CheckInfoActivity extends BaseActivity<CheckInfoActivity, CheckInfoVM> implements IView{

    /**
     * These fields are assigned by ButterKnife.bind in onCreate through
     * CheckInfoActivity$$ViewBinder using the ids given here; they stay package-private so that
     * binder can write them.
     */
    @Bind(R.id.project_name)
    ItemView projectName;
    @Bind(R.id.follow_plan)
    ItemView followPlan;
    @Bind(R.id.zhuchang)
    ItemView zhuchang;
    @Bind(R.id.fromaddress)
    ItemView fromaddress;
    @Bind(R.id.consignee)
    ItemView consignee;
    @Bind(R.id.toAddress)
    ItemView toAddress;
    @Bind(R.id.goods_info)
    ItemView goodsInfo;
    @Bind(R.id.car_demand)
    ItemView carDemand;
    @Bind(R.id.dispatcher)
    ItemView dispatcher;
    @Bind(R.id.remarks)
    ItemView remarks;
    @Bind(R.id.noticeTime)
    ItemView noticeTime;
    @Bind(R.id.order_num)
    ItemView order_num;
    @Bind(R.id.receivingParty)
    ItemView receivingParty;
    @Bind(R.id.tv_payType)
    TextView tv_payType;
    @Bind(R.id.tv_pay_total)
    TextView tv_pay_total;
    @Bind(R.id.tv_oilcar)
    TextView tv_oilcar;
    @Bind(R.id.payment)
    TextView payment;
    @Bind(R.id.iv_info)
    ImageView iv_info;
    @Bind(R.id.tv_oilType)
    TextView tv_oilType;
    @Bind(R.id.final_payment)
    TextView final_payment;
    @Bind(R.id.tv_finaloilcar)
    TextView tv_finaloilcar;
    @Bind(R.id.final_payType)
    TextView final_payType;
    @Bind(R.id.btn_commit)
    StateButton btnCommit;

    /**
     * 项目信息
     */
    public ProjectDetailBean projectDetailBean;
    /**
     * Content view of subGoodsDialog, taken once when that dialog is first built.
     */
    private View dialogView;
    @Bind(R.id.zhuanghuoListView)
    NoScrollListView zhuanghuoListView;
    @Bind(R.id.xiehuoListView)
    NoScrollListView xiehuoListView;
    /**
     * Created on the first commit click and kept, so later clicks reuse the same dialog and
     * listeners.
     */
    private NormalDialog confirmDialog;
    @Bind(R.id.tv_appoint)
    TextView tv_appoint;
    private FromInfoAdapter fromInfoAdapter;
    private ToInfoAdapter toInfoAdapter;
    private NormalDialog priceDialog;
    /**
     * This view and subGoodsContainer are found inside subGoodsDialog's layout and remain null
     * until showSubGoodsPriceDialog runs for the first time.
     */
    private TextView totalPriceView;
    private LinearLayout subGoodsContainer;
    private NormalDialog subGoodsDialog;
    /**
     * Scratch buffer shared by the goods and car-demand texts; each use starts with setLength(0)
     * so text from the previous use does not leak in.
     */
    private StringBuilder infoBuilder=new StringBuilder();

    @Override
    protected int tellMeLayout() {
        return R.layout.activity_checkinfo;
    }

    @Override
    public Class<CheckInfoVM> getViewModelClass() {
        return CheckInfoVM.class;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        super.initView(savedInstanceState);
        setTitle("核对信息");
        fromInfoAdapter=new FromInfoAdapter(context);
        toInfoAdapter=new ToInfoAdapter(context);
        // Adapters are attached before bindProjectDetail runs, so its setDatas calls fill lists
        // that are already on screen.
        zhuanghuoListView.setAdapter(fromInfoAdapter);
        xiehuoListView.setAdapter(toInfoAdapter);
        bindProjectDetail();
        btnCommit.setOnClickListener(new NoDoubleClickListener() {
            @Override
            public void onNoDoubleClick(View v) {
                // With no project from the extras, a click does nothing, so publish is never
                // called with a null project from this path.
                if (projectDetailBean != null) {
                    showConfirmDialog();
                }

            }
        });
    }

    /**
     * Cancel only dismisses. Confirm dismisses, then publishes with flag 1. Because the listeners
     * read the projectDetailBean field when clicked, a reused dialog publishes the current
     * project.
     */
    private void showConfirmDialog() {

        if (confirmDialog==null){
            confirmDialog = DialogUtils.showDoubleNoTitleDialog(context,"是否确认信息无误提交至订单？",false);
            confirmDialog.contentTextSize(15);
            confirmDialog.setOnBtnClickL(new OnBtnClickL() {
                @Override
                public void onBtnClick() {
                    confirmDialog.dismiss();
                }
            },new OnBtnClickL() {
                @Override
                public void onBtnClick() {
                    confirmDialog.dismiss();
                    getViewModel().publish(projectDetailBean, 1);
                }
            });
            confirmDialog.show();
        }else {
            confirmDialog.show();
        }

    }

    /**
     * Copies the project into the bound views. Rows whose source value is empty, zero or an
     * unlisted code are left with whatever text they already have.
     */
    private void bindProjectDetail() {
        if (projectDetailBean != null) {
            // Contract projects show notice time and receiving party and hide the follow plan and
            // dispatcher; other projects get the reverse, so these four rows never show together.
            if (JudgeUtil.isContract(projectDetailBean.project_id)) {
                followPlan.setVisibility(View.GONE);
                noticeTime.setVisibility(View.VISIBLE);
                receivingParty.setVisibility(View.VISIBLE);
                dispatcher.setVisibility(View.GONE);
            } else {
                followPlan.setVisibility(View.VISIBLE);
                noticeTime.setVisibility(View.GONE);
                receivingParty.setVisibility(View.GONE);
                dispatcher.setVisibility(View.VISIBLE);
            }

            //付款信息
            if(projectDetailBean.payee_type==2){
                tv_appoint.setText("经纪人");
            }
            if(projectDetailBean.payee_type==4){
                tv_appoint.setText("司机");
            }
            // Codes 1 to 5 map to fixed labels, and final_payType below uses the same mapping; a
            // code outside that range leaves the label unchanged.
            if (projectDetailBean.prepay_type == 1) {
                tv_payType.setText("线上支付");
            } else if (projectDetailBean.prepay_type == 2) {
                tv_payType.setText("预付");
            } else if (projectDetailBean.prepay_type == 3) {
                tv_payType.setText("回单付");
            }else if (projectDetailBean.prepay_type == 4) {
                tv_payType.setText("预付+回单付");
            }else if (projectDetailBean.prepay_type == 5){
                tv_payType.setText("线下支付");
            }
            if(projectDetailBean.final_payType==1){
                final_payType.setText("线上支付");
            }else if (projectDetailBean.final_payType==2){
                final_payType.setText("预付");
            }else if (projectDetailBean.final_payType==3){
               final_payType.setText("回单付");
            }else if (projectDetailBean.final_payType == 4) {
               final_payType.setText("预付+回单付");
            }else if (projectDetailBean.final_payType == 5){
               final_payType.setText("线下支付");
            }

            tv_pay_total.setText(projectDetailBean.pay_amount + "");
            // payee_type picks which four amounts fill the prepay and final views: 2 uses the
            // plain fields and 4 uses the *_driver fields, for example prepay_cash_driver into
            // payment. Any other value leaves all four views untouched.
            if (projectDetailBean.payee_type == 2) {
                tv_oilcar.setText(projectDetailBean.prepay_oilcard + "");
                payment.setText(projectDetailBean.prepay_cash + "");
                final_payment.setText(projectDetailBean.final_cash + "");
                tv_finaloilcar.setText(projectDetailBean.final_oilcard+"");
            } else if (projectDetailBean.payee_type == 4) {
                tv_oilcar.setText(projectDetailBean.prepay_oilcard_driver + "");
                payment.setText(projectDetailBean.prepay_cash_driver + "");
                final_payment.setText(projectDetailBean.final_cash_driver + "");
                tv_finaloilcar.setText(projectDetailBean.final_oilcard_driver+"");
            }

            //支付信息
            if (projectDetailBean.pub_type == 2 && projectDetailBean.sub_goods != null && projectDetailBean.sub_goods.size() > 0) {
            }
            if (!TextUtils.isEmpty(projectDetailBean.project_name)) {
                projectName.setRightText(projectDetailBean.project_name);
            }
            if (!TextUtils.isEmpty(projectDetailBean.trace_name)) {
                followPlan.setRightText(projectDetailBean.trace_name);
            }
            // A notify_time of 0 counts as unset; otherwise the number is passed as a string to
            // DateUtils.timedate and formatted to minute precision.
            if (projectDetailBean.notify_time != 0) {
                noticeTime.setRightText(DateUtils.timedate("" + projectDetailBean.notify_time, "yyyy-MM-dd HH:mm"));
            }
            if (!TextUtils.isEmpty(projectDetailBean.factory_sn)) {
                order_num.setRightText(projectDetailBean.factory_sn);
            }

            infoBuilder.setLength(0);
            //货物信息
            if (projectDetailBean.pub_type == 2) {
                //拼单
                if (!TextUtils.isEmpty(projectDetailBean.total_goods_name)) {
                    infoBuilder.append(projectDetailBean.total_goods_name+"、");
                }
                if (projectDetailBean.total_weight > 0) {
                    infoBuilder.append(projectDetailBean.total_weight + "吨" + "、");
                }
                if (projectDetailBean.total_volume > 0) {
                    infoBuilder.append(projectDetailBean.total_volume + "方" + "、");
                }
                if (projectDetailBean.total_items > 0) {
                    infoBuilder.append(projectDetailBean.total_items + "件" + "、");
                }
            } else {
                if (!TextUtils.isEmpty(projectDetailBean.goods_name)) {
                    infoBuilder.append(StringUtil.getLengthStr(projectDetailBean.goods_name) + "、");
                }
                if (projectDetailBean.weight > 0) {
                    infoBuilder.append(projectDetailBean.weight + "吨"+ "、");
                }
                if (projectDetailBean.volume > 0) {
                    infoBuilder.append(projectDetailBean.volume + "方"+ "、");
                }
                if (projectDetailBean.items > 0) {
                    infoBuilder.append(projectDetailBean.items + "件"+ "、");
                }
            }
            // Runs only when at least one part was appended, so the end index is never negative;
            // it drops the trailing separator, turning for example A、B、 into A、B.
            if(!TextUtils.isEmpty(infoBuilder.toString())){
                goodsInfo.setRightText(infoBuilder.toString().substring
                        (0,infoBuilder.toString().length()-1));
                goodsInfo.setRightTextColor(getResources().getColor(R.color.C4));
            }

            infoBuilder.setLength(0);
            //要车信息
            if (projectDetailBean.sub_type == 2) {
                //拼单用车类型
                infoBuilder.append("拼车"+"、");
            }else if (projectDetailBean.sub_type == 1){
                infoBuilder.append("整车"+"、");
            }
            if (projectDetailBean.board_flag != 0) {
                if (projectDetailBean.board_flag == 1) {
                    infoBuilder.append("带板" + "、");
                } 
            }
            // The length string is parsed as a float, and a value of 0.1 or less, or an empty
            // string, shows the carlength resource instead; parseFloat throws on text that is not
            // a number.
            if(!TextUtils.isEmpty(projectDetailBean.vehicle_long)){
                if (Float.parseFloat(projectDetailBean.vehicle_long) > 0.1) {
                    infoBuilder.append(projectDetailBean.vehicle_long + "米"+"、");
                }else {
                    infoBuilder.append(getResources().getString(R.string.carlength)+"、");
                }
            }else {
                infoBuilder.append(getResources().getString(R.string.carlength)+"、");
            }
            if(!TextUtils.isEmpty(projectDetailBean.vehicle_type)){
                // An empty vehicle_type and the value 不限 both show the car_type resource; any
                // other value is shown as given, with no separator after it because it is the last
                // part.
                if("不限".equals(projectDetailBean.vehicle_type)){
                    infoBuilder.append(getResources().getString(R.string.car_type));
                }else {
                    infoBuilder.append(projectDetailBean.vehicle_type);
                }
            }else {
                infoBuilder.append(getResources().getString(R.string.car_type));
            }
            if(!TextUtils.isEmpty(infoBuilder.toString())){
                carDemand.setRightText(infoBuilder.toString());
            }

            // If either the name or the phone is present, both are written joined by a space.
            if (!TextUtils.isEmpty(projectDetailBean.dispatcher_name) || !TextUtils.isEmpty(projectDetailBean.dispatcher_phone)) {
                dispatcher.setRightText(projectDetailBean.dispatcher_name + " " + projectDetailBean.dispatcher_phone);
            }
            // With both labels and remark present they appear on two lines; otherwise whichever
            // one is present is shown alone.
            if (!TextUtils.isEmpty(projectDetailBean.getLabels()) && !TextUtils.isEmpty(projectDetailBean.remark)) {
                remarks.setRightText(projectDetailBean.getLabels() + "\n" + projectDetailBean.remark);
            } else if (!TextUtils.isEmpty(projectDetailBean.getLabels())) {
                remarks.setRightText(projectDetailBean.getLabels());
            } else if (!TextUtils.isEmpty(projectDetailBean.remark)) {
                remarks.setRightText(projectDetailBean.remark);
            }
            fromInfoAdapter.setDatas(projectDetailBean.from_info);
            toInfoAdapter.setDatas(projectDetailBean.to_info);

            // Titles are padded with trailing spaces of differing counts so the labels line up in
            // width.
            consignee.setTitleText2("收货人    ");
            receivingParty.setTitleText2("收货方    ");
            dispatcher.setTitleText2("调度员    ");
            remarks.setTitleText2("备注        ");
            zhuchang.setTitleText2("3PL驻厂 ");

        }
    }


    /**
     * 多单 金额显示
     *
     * @param price
     */
    private void showSubGoodsPriceDialog(final float price) {
        // The first call builds the dialog and caches its child views, and every call then writes
        // the price and rebuilds the rows. The dialog is shown before its content is filled, so
        // the text changes on a dialog already on screen.
        if (subGoodsDialog == null) {
            subGoodsDialog = DialogUtils.showCustomNoTitleSingleDialog(context, R.layout.dialog_pdinfo2);
            subGoodsDialog.canceledOnTouchOutside(true);
            dialogView = subGoodsDialog.getChildView();
            totalPriceView = (TextView) dialogView.findViewById(R.id.tv_total);
            subGoodsContainer = (LinearLayout) dialogView.findViewById(R.id.ll_child);

            subGoodsDialog.setOnBtnClickL(new OnBtnClickL() {
                @Override
                public void onBtnClick() {
                    subGoodsDialog.dismiss();
                }
            });
            subGoodsDialog.show();
        } else {
            subGoodsDialog.show();
        }
        totalPriceView.setText(price + "元");
        // Rows from the previous call are removed first; without this each reopening would append
        // another full set.
        subGoodsContainer.removeAllViews();
        if (projectDetailBean != null && projectDetailBean.sub_goods != null && projectDetailBean.sub_goods.size() > 0) {
            final int size = projectDetailBean.sub_goods.size();
            for (int i = 0; i < size; i++) {
                View view = View.inflate(context, R.layout.item_pd, null);
                TextView tv_title = (TextView) view.findViewById(R.id.tv_title);
                TextView tv_price = (TextView) view.findViewById(R.id.tv_price);
                // Rows are numbered from 1, so index 0 is titled 拼单1.
                tv_title.setText("拼单" + (i + 1));
                tv_price.setText(projectDetailBean.sub_goods.get(i).getFreight_price() + "元");
                subGoodsContainer.addView(view);
            }
        }
    }

    @Override
    protected void getBundleExtras(@NonNull Bundle extras) {
        // If the key is missing, projectDetailBean stays null, which makes bindProjectDetail and
        // the commit click do nothing.
        projectDetailBean = (ProjectDetailBean) extras.getSerializable("ProjectDetailBean");
    }

    @Override
    protected View getStatusTargetView() {
        return null;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Fills every @Bind field through the binder; code that touches the views, such as
        // initView, needs this binding to have happened first.
        ButterKnife.bind(this);
    }

    public void loadInfoData() {

    }


    /**
     * Built once and reused afterwards. show is called before the listeners are set, which works
     * because both steps run on the same thread before any click can arrive.
     */
    public void showDailog() {

        if(priceDialog==null){
            priceDialog = DialogUtils.showDoubleNoTitleDialog(context, "当前不是最低竞价价格，是否继续", "取消", "确定", getResources().getColor(R.color.C2), getResources().getColor(R.color.C1),false);
            priceDialog.contentTextSize(15);
            priceDialog.canceledOnTouchOutside(false);
            priceDialog.show();
            priceDialog.setOnBtnClickL(new OnBtnClickL() {
                @Override
                public void onBtnClick() {
                    priceDialog.dismiss();
                    // Cancel does more than dismiss: it also asks the app's ActivityManager to
                    // finish an activity, so the user leaves instead of staying on the summary.
                    ActivityManager.getAppManager().finishActivity();
                }
            }, new OnBtnClickL() {
                @Override
                public void onBtnClick() {
                    priceDialog.dismiss();
                    // Confirm publishes the same project as the commit path, but with flag 2
                    // instead of 1.
                    getViewModel().publish(projectDetailBean, 2);
                }
            });
        }else {
            priceDialog.show();
        }
    }
}
