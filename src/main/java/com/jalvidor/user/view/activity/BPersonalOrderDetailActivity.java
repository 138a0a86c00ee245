/*
 * Shows the details of one personal order and adapts its header, action button and toolbar menu to
 * the order's status. initView injects orderId through ARouter, sets the initial toolbar label and
 * builds the popup menu. refresh takes a BOrderDetailBean, fills the fixed rows and calls
 * changeType. changeType chooses the driver or arrangement header, the btn_sure label, the confirm
 * text and the toolbar's right label. Taps on btn_sure, on the right label and on popup items
 * branch on the text currently shown, so these labels also act as state. The view model's
 * bOrderDetailBean must be loaded before the driver, phone and map taps are used.
 */
package com.jalvidor.user.view.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.velmelin.baselib.ABTelephoneCall;
import com.velmelin.baselib.mvvm.IView;
import com.velmelin.dialoglib.animation.BounceEnter.BounceTopEnter;
import com.velmelin.dialoglib.animation.SlideExit.SlideTopExit;
import com.velmelin.dialoglib.dialog.listener.OnBtnClickL;
import com.velmelin.dialoglib.dialog.widget.NormalDialog;
import com.jalvidor.common.bean.OrderPersonInfo;
import com.jalvidor.common.bean.ProjectDetailBean;
import com.jalvidor.common.net.NetCommon;
import com.jalvidor.common.utils.DateUtils;
import com.jalvidor.common.utils.DialogUtils;
import com.jalvidor.common.utils.JalvidorCallUtil;
import com.jalvidor.common.view.widget.ItemView;
import com.jalvidor.common.view.widget.SimpleCustomPop;
import com.jalvidor.user.R;
import com.jalvidor.user.bean.BOrderDetailBean;
import com.jalvidor.user.utils.GoInsureNextUtil;
import com.jalvidor.user.view.activity.base.BaseActivity;
import com.jalvidor.user.viewmodel.BPersonalOrderDetailVM;

import java.util.ArrayList;
import java.util.List;

/**
 * ARouter opens this screen by the path given here. The order id arrives as the "order_id" Intent
 * extra, which the generated injector copies into orderId.
 */
@Route(path = "/halispl3/order")
public class BPersonalOrderDetailActivity extends BaseActivity<BPersonalOrderDetailActivity, BPersonalOrderDetailVM> implements IView {


    /**
     * 订单状态 20 的按钮文字
     */
    public static  final String TEXT_ARRANGE="完善装卸货地址";
    /**
     * 订单状态 30 的按钮文字：确认发车
     */
    public static  final String TEXT_SHIPMENT="确认发车";
    /**
     * 订单状态 40 的按钮文字
     */
    public static  final String TEXT_AFFIRM="确认卸货";
    /**
     * 订单状态 50、60 的按钮文字：评价
     */
    public static  final String TEXT_ASSESS="评价";

    @Bind(R.id.tv_name)
    TextView tvName;
    @Bind(R.id.iv_head)
    ImageView ivHead;
    @Bind(R.id.tv_car_length)
    TextView tv_car_length;

    @Bind(R.id.rl_head)
    RelativeLayout rlHead;
    @Bind(R.id.iv_tel)
    ImageView iv_tel;
    @Bind(R.id.tv_car_approve_status)
    TextView tvCarApproveStatus;
    @Bind(R.id.tv_car_type)
    TextView tv_car_type;
    @Bind(R.id.tv_money)
    TextView tv_money;
    @Bind(R.id.tv_money_name)
    TextView tv_money_name;
    @Bind(R.id.item_order_id)
    ItemView itemOrderId;
    @Bind(R.id.item_from_time_beg)
    ItemView itemFromTimeBeg;
    @Bind(R.id.item_from_address)
    ItemView itemFromAddress;
    @Bind(R.id.item_to_address)
    ItemView itemToAddress;
    @Bind(R.id.item_goods_info)
    ItemView itemGoodsInfo;
    @Bind(R.id.item_vehicle_require)
    ItemView itemVehicleRequire;
    @Bind(R.id.item_expect_price)
    ItemView itemExpectPrice;
    @Bind(R.id.item_remark)
    ItemView itemRemark;
    @Bind(R.id.item_payamount)
    ItemView item_payamount;
    @Bind(R.id.btn_sure)
    TextView btn_sure;
    @Bind(R.id.btn_service)
    ImageView btn_service;

    /**
     * These are the toolbar and popup labels. Like the public constants, they are compared with
     * on-screen text to decide what a tap does. Editing a string therefore changes both what is
     * shown and how a tap on it is handled.
     */
    private static final String TEXT_MORE = "更多";
    private static final String TEXT_REORDER = "再来一单";
    private static final String TEXT_BUY_INSURANCE = "购买保险";
    private static final String TEXT_VIEW_INSURANCE = "查看保险";
    private static final String TEXT_VIEW_RECEIPT = "查看回单";

    /**
     * popMenu is created by initStatusBar during initView. changeType calls setBPersonalState on
     * it for statuses 30, 50 and 60, which relies on initView having run first.
     */
    SimpleCustomPop popMenu;

    @Bind(R.id.iv_location)
    ImageView iv_location;
    @Bind(R.id.rl_arrange_topview)
    RelativeLayout rl_arrange_topview;
    @Bind(R.id.rl_status_arrange)
    RelativeLayout rl_status_arrange;

    @Bind(R.id.top_bg)
    RelativeLayout top_bg;

    @Bind(R.id.rl_driver)
    RelativeLayout rl_driver;

    @Bind(R.id.tv_priceInfo)
    TextView tv_priceInfo;

    @Bind(R.id.tv_price)
    TextView tvPrice;

    @Bind(R.id.tv_content)
    TextView tv_content;

    @Bind(R.id.ll_price_info)
    LinearLayout ll_price_info;

    @Bind(R.id.tv_reason_cancle)
    TextView tv_reason_cancle;

    /**
     * This is set only for statuses 30 and 40. It is the message of the confirm dialog that
     * btn_sure opens in those states.
     */
    String confirmMessage;

    /**
     * orderId is filled from the "order_id" extra when initView calls ARouter's inject, and is
     * null before that.
     */
    @Autowired
    String orderId;

    /**
     * Returns the injected id, which is still null if called before initView.
     */
    public String getOrder_id() {
        return orderId;
    }

    @Override
    public Class<BPersonalOrderDetailVM> getViewModelClass() {
        return BPersonalOrderDetailVM.class;
    }


    /**
     * Left empty because the order id arrives through ARouter injection in initView.
     */
    @Override
    protected void getBundleExtras(@NonNull Bundle extras) {
    }

    @Override
    protected int tellMeLayout() {
        return R.layout.activity_bpersonalorderdetail;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        super.initView(savedInstanceState);
        // Must run before anything reads orderId.
        ARouter.getInstance().inject(this);
        setToolbarTransparent("详情");
        // Starts with the reorder label. changeType replaces it once the order status is known.
        setRightRes(TEXT_REORDER, 0, 0);
        // The paid-amount row stays hidden unless showDriverState runs. That happens for statuses
        // 30, 40, 50 and 60, and for 100 when the last status was not 20.
        item_payamount.setVisibility(View.GONE);
        // Despite its name, initStatusBar builds the toolbar's popup menu. It has to run here
        // because changeType uses popMenu.
        initStatusBar();
    }

    /**
     * Fills the fixed rows from the bean, then lets changeType set the status-dependent views. The
     * start time is turned into a string by prefixing "" and formatted as yyyy-MM-dd HH:mm.
     * Addresses are province, city, district and street joined with no separator.
     */
    public void refresh(BOrderDetailBean bean) {
        itemOrderId.setRightText(bean.getOrder_id());
        itemFromTimeBeg.setRightText(DateUtils.timedate("" + bean.getFrom_time_beg(), "yyyy-MM-dd HH:mm"));
        itemFromAddress.setRightText(bean.getFrom_province() + bean.getFrom_city() + bean.getFrom_district() + bean.getFrom_addr());
        itemToAddress.setRightText(bean.getTo_province() + bean.getTo_city() + bean.getTo_district() + bean.getTo_addr());
        // Joins the goods name, weight, volume and item count, each followed by its unit. For
        // example, weight 2 and volume 5 give "... 2吨 5方 ...".
        itemGoodsInfo.setRightText(bean.getGoods_name() + " " + bean.getWeight() + "吨 " + bean.getVolume() + "方 " + bean.getItems() + "件");
        itemVehicleRequire.setRightText(bean.getDriver_truck_type() + " " + bean.getDriver_truck_len() + "米");
        itemExpectPrice.setRightText(bean.getExpect_price() + "元");
        // Puts the labels and the remark on two lines. Java string concatenation prints "null" for
        // a missing part.
        itemRemark.setRightText(bean.getLabels() + "\n" + bean.getRemark());

        changeType(bean.getStatus(),bean);

        // The cancel reason is written for every status, but changeType makes it visible only for
        // 90 and 100.
        tv_reason_cancle.setText("取消原因："+bean.getDesc());
    }

    /**
     * Opens the photo screen for this order and goods id, with type 2 in the bundle. The popup's
     * view-receipt item uses it.
     */
    private void showPhoto(String orderId, String goodId) {
        Bundle bundle = new Bundle();
        bundle.putString("orderId", orderId);
        bundle.putString("goodId", goodId);
        bundle.putInt("type", 2);
        readyGo(BShowPhotoActivity.class, bundle);
    }
    /**
     * Wraps the given address in a single-element list. Lat and lng become strings by
     * concatenation with "".
     */
    private List<ProjectDetailBean.ToInfoBean> buildToInfoList(OrderPersonInfo goodsDetailInfo) {
        List<ProjectDetailBean.ToInfoBean> list = new ArrayList<>();
        ProjectDetailBean.ToInfoBean toInfoBean = new ProjectDetailBean.ToInfoBean();
        toInfoBean.city = goodsDetailInfo.getCity();
        toInfoBean.province = goodsDetailInfo.getProvince();
        toInfoBean.setAddr(goodsDetailInfo.getAddr());
        toInfoBean.setDistrict(goodsDetailInfo.getDistrict());
        toInfoBean.setLat(goodsDetailInfo.getLat()+"");
        toInfoBean.setLng(goodsDetailInfo.getLng()+"");
        list.add(toInfoBean);

        return list;
    }

    /**
     * Does the same as buildToInfoList, but builds a FromInfoBean from the same address fields.
     */
    private List<ProjectDetailBean.FromInfoBean> buildFromInfoList(OrderPersonInfo goodsDetailInfo) {
        List<ProjectDetailBean.FromInfoBean> list = new ArrayList<>();
        ProjectDetailBean.FromInfoBean fromInfoBean = new ProjectDetailBean.FromInfoBean();
        fromInfoBean.city = goodsDetailInfo.getCity();
        fromInfoBean.province = goodsDetailInfo.getProvince();
        fromInfoBean.setAddr(goodsDetailInfo.getAddr());
        fromInfoBean.setDistrict(goodsDetailInfo.getDistrict());
        fromInfoBean.setLat(goodsDetailInfo.getLat()+"");
        fromInfoBean.setLng(goodsDetailInfo.getLng()+"");
        list.add(fromInfoBean);

        return list;
    }

    /**
     * The right label decides the action. The reorder label asks the view model for origin info
     * with argument 2, and the more label opens the popup menu. Any other text does nothing.
     */
    @Override
    public void rightClick() {
        super.rightClick();
       if (TEXT_REORDER.equals(this.btnMenu.getText().toString())){
           getViewModel().origininfo(2);
       }else  if(TEXT_MORE.equals(this.btnMenu.getText().toString())){
           initToolbar();
       }
    }

    /**
     * Opens the driver detail screen for the given driver id, with the GDriverDetailActivity flag
     * set to 1.
     */
    public void goDriverDetail(long id){
        Bundle bundle = new Bundle();
        bundle.putLong("CAR_DRIVERID", id);
        bundle.putInt("GDriverDetailActivity", 1);
        readyGo(GDriverDetailActivity.class, bundle);
    }

    /**
     * Opens the send-project screen prefilled with the given bean, with the INDIVIDUAL flag set to
     * 1.
     */
    public void goAgain(ProjectDetailBean bean){
        Bundle bundle = new Bundle();
        bundle.putInt("INDIVIDUAL", 1);
        bundle.putSerializable("ProjectDetailBean", bean);
        readyGo(CSendProjectActivity.class,bundle);
    }

    /**
     * The request code 102 is the one onActivityResult checks before it refreshes the order
     * detail.
     */
    public void goPerfectAddress(ProjectDetailBean bean){
        Bundle bundle = new Bundle();
        bundle.putSerializable("bean", bean);
        // 102：返回后在 onActivityResult 中刷新订单详情
        readyGoForResult(ZPerfectAddrressActivity.class,102,bundle);
    }

    /**
     * Handles the five views wired by the view binder and switches on the clicked view's id.
     */
    @OnClick({R.id.btn_sure,R.id.rl_driver,R.id.iv_tel,R.id.iv_location,R.id.btn_service})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.btn_sure:
                // Branches on the label changeType put on btn_sure. Evaluate goes to the
                // evaluation flow, and arrange asks for origin info with argument 1.
                if (TEXT_ASSESS.equals(btn_sure.getText().toString())){
                    getViewModel().goBEvaluate();
                }else if (TEXT_ARRANGE.equals(btn_sure.getText().toString())){
                    getViewModel().origininfo(1);

                }else{
                    // Any other label, which means ship or unload, first asks for confirmation
                    // using confirmMessage. Only the confirm button gets a listener; the cancel
                    // slot is given null.
                    final NormalDialog dialog = DialogUtils.showDoubleNoTitleDialog(BPersonalOrderDetailActivity.this, confirmMessage, "取消", "确定");
                    dialog.setOnBtnClickL(
                            null,
                            new OnBtnClickL() {
                                @Override
                                public void onBtnClick() {
                                   // The label is read again when the user confirms, so the action
                                   // follows whatever btn_sure shows at that moment.
                                   if (TEXT_SHIPMENT.equals(btn_sure.getText().toString())){
                                    //确认发车
                                       getViewModel().starttransport();
                                     }
                                   if (TEXT_AFFIRM.equals(btn_sure.getText().toString())){
                                    //确认卸货
                                       getViewModel().receipted();
                                     }
                                    dialog.dismiss();
                                }
                            });
                    dialog.show();
                }
                break;
            case R.id.rl_driver:
                // Long.parseLong throws NumberFormatException if the driver id is null or not
                // numeric, so the view model's bean must already hold a driver.
                goDriverDetail(Long.parseLong(getViewModel().bOrderDetailBean.getDriver_id()));
                break;
            case R.id.iv_tel:
                ABTelephoneCall.dial(context, getViewModel().bOrderDetailBean.getDriver_phone());
                break;
            case R.id.iv_location:
                Bundle bundle = new Bundle();
                // The ids are turned into strings by appending "". ISPOSTRACE is always true from
                // this screen.
                bundle.putString("DRIVER_ID", getViewModel().bOrderDetailBean.getDriver_id() + "");
                bundle.putString("ORDER_ID", getViewModel().bOrderDetailBean.getOrder_id() + "");
                bundle.putString("phone", getViewModel().bOrderDetailBean.getDriver_phone());
                bundle.putString("PLATE_NO", getViewModel().bOrderDetailBean.getPlate_no());
                bundle.putString("DRIVER_AVATAR", getViewModel().bOrderDetailBean.getDriver_avatar());
                bundle.putString("DRIVER_REALNAME", getViewModel().bOrderDetailBean.getDriver_realname());
                bundle.putBoolean("ISPOSTRACE",true);
                readyGo(CShowLocationMapActivity.class, bundle);
                break;
            case R.id.btn_service:
                JalvidorCallUtil.dialSupport(this);
                break;
        }
    }

    /**
     * Shows the driver header and hides the arrangement views. The truck type goes into
     * tv_car_length and the length plus the metre suffix into tv_car_type. It also reveals the
     * paid-amount row.
     */
    private void showDriverState(BOrderDetailBean bean){
        top_bg.setVisibility(View.VISIBLE);
        rl_driver.setVisibility(View.VISIBLE);
        rl_arrange_topview.setVisibility(View.GONE);
        rl_status_arrange.setVisibility(View.GONE);
        tvName.setText(bean.getDriver_realname());
        tv_car_length.setText(bean.getDriver_truck_type());
        tv_car_type.setText(bean.getDriver_truck_len() + "米");
        tv_money.setText(bean.getPlate_no());
        NetCommon.imageCircleLoader(this, bean.getDriver_avatar(), ivHead, R.mipmap.default_head_small, R.mipmap.default_head_small);
        item_payamount.setVisibility(View.VISIBLE);
        item_payamount.setRightText(bean.getPay_amount()+"元");
    }

    /**
     * Shows the arrangement header with the paid amount and a searching message, and hides the
     * driver header and driver row.
     */
    private void showArrangeState(BOrderDetailBean bean){
        rl_arrange_topview.setVisibility(View.VISIBLE);
        rl_status_arrange.setVisibility(View.VISIBLE);
        top_bg.setVisibility(View.GONE);
        rl_driver.setVisibility(View.GONE);
        tv_priceInfo.setText("成交价");
        tvPrice.setText(""+bean.getPay_amount());
        tv_content.setText("拼命筛选司机中");
    }

    /**
     * Maps each order status to its views. For example, status 30 sets the ship label, the ship
     * confirm text, the driver header and the more label. Its popup then offers reorder plus
     * either view insurance or buy insurance, depending on insured equal to 1. A status not listed
     * here leaves every view as it was.
     */
    public void changeType(int status, BOrderDetailBean bean) {
        switch (status) {
            case 20:
                btn_sure.setText(TEXT_ARRANGE);
                showArrangeState(bean);
                setRightRes(TEXT_REORDER, 0, 0);
                break;
            case 30:
                confirmMessage="是否确认发车?";
                btn_sure.setText(TEXT_SHIPMENT);
                showDriverState(bean);
                setRightRes(TEXT_MORE, 0, 0);
                // Reads insured from the view model's bean, not from the bean argument.
                if (getViewModel().bOrderDetailBean.getInsured()==1) {
                    popMenu.setBPersonalState(0, TEXT_REORDER, 0, TEXT_VIEW_INSURANCE, View.GONE, "", View.GONE, "");
                }else{
                    popMenu.setBPersonalState(0, TEXT_REORDER, 0, TEXT_BUY_INSURANCE, View.GONE, "", View.GONE, "");
                }
                break;
            case 40:
                confirmMessage="是否确认卸货?";
                btn_sure.setText(TEXT_AFFIRM);
                showDriverState(bean);
                setRightRes(TEXT_REORDER, 0, 0);
                break;
            case 50:
            case 60:
                // For finished orders the map icon is hidden and btn_sure is shown with the
                // evaluate label. The popup offers receipt access.
                iv_location.setVisibility(View.GONE);
                btn_sure.setVisibility(View.VISIBLE);
                btn_sure.setText(TEXT_ASSESS);
                showDriverState(bean);
                setRightRes(TEXT_MORE, 0, 0);
                if (getViewModel().bOrderDetailBean.getInsured()==1) {
                    popMenu.setBPersonalState(0, TEXT_REORDER, 0, TEXT_VIEW_INSURANCE, 0, TEXT_VIEW_RECEIPT, View.GONE, "");
                }else{
                    popMenu.setBPersonalState(0, TEXT_REORDER, 0, TEXT_VIEW_RECEIPT, View.GONE, TEXT_VIEW_RECEIPT, View.GONE, "");
                }
                break;
            // Status 90 hides both actions, shows the arrangement header and reveals the cancel
            // reason.
            case 90:
                iv_location.setVisibility(View.GONE);
                btn_sure.setVisibility(View.GONE);
                showArrangeState(bean);
                tv_reason_cancle.setVisibility(View.VISIBLE );
                setRightRes(TEXT_REORDER, 0, 0);
                break;
            case 100:
                // For status 100 the header depends on last_status. A value of 20 means no driver
                // view, and any other value shows the driver header. Both then hide the actions
                // and price and show the cancel reason.
                if (bean.getLast_status()==20){
                    showArrangeState(bean);
                }else{
                    showDriverState(bean);
                }
                iv_location.setVisibility(View.GONE);
                btn_sure.setVisibility(View.GONE);
                ll_price_info.setVisibility(View.GONE);
                tv_reason_cancle.setVisibility(View.VISIBLE );
                setRightRes(TEXT_REORDER, 0, 0);
                break;

        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Refreshes only when all three conditions hold: request 102 from goPerfectAddress,
        // RESULT_OK, and a non-null Intent.
        if(requestCode==102&&resultCode==RESULT_OK&&data!=null) {
                getViewModel().refreshOrderDetail();
        }
    }

    @Override
    protected View getStatusTargetView() {
        return null;
    }

    private void initStatusBar() {
        // Each popup tap is matched by its text against every label in turn and then closes the
        // menu. Insurance items pass the view model bean's insured flag, insure id, insure status
        // and order sn to GoInsureNextUtil.
        popMenu = new SimpleCustomPop(this, new SimpleCustomPop.OnPopListener() {
            @Override
            public void onItemClick(View view) {
                TextView textView = (TextView) view;
                if (TEXT_VIEW_RECEIPT.equals(textView.getText().toString())) {
                    showPhoto(getViewModel().orderId, getViewModel().goodsId);
                }
               if (TEXT_BUY_INSURANCE.equals(textView.getText().toString())||TEXT_VIEW_INSURANCE.equals(textView.getText().toString())) {
                    GoInsureNextUtil.goNext(BPersonalOrderDetailActivity.this, getViewModel().bOrderDetailBean.getInsured(), getViewModel().bOrderDetailBean.getInsure_id(), getViewModel().bOrderDetailBean.getInsure_status(), getViewModel().bOrderDetailBean.getOrder_sn());
                }


                if (TEXT_REORDER.equals(textView.getText().toString())){
                   getViewModel().origininfo(2);
                }
                popMenu.dismiss();
            }

            @Override
            public void cancelApplyOrder(NormalDialog popDialog,long vehiclePlanDealId) {

            }

        }, 1, 0L);
    }


    /**
     * Builds the menu if it does not exist yet, then shows it under the toolbar's right view. It
     * opens with a bounce-from-top animation, closes with a slide to the top, and does not dim the
     * background.
     */
    private void initToolbar() {
        if(popMenu == null){
            initStatusBar();
        }
        popMenu.anchorView(findViewById(R.id.toolbar_right))
                .offset(0, 0)
                .gravity(Gravity.BOTTOM)
                .showAnim(new BounceTopEnter())
                .dismissAnim(new SlideTopExit())
                .dimEnabled(false)
                .show();
    }
}
