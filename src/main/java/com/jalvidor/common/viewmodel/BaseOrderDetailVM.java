/*
 * Drives the order-detail screen: on binding it reads the order's classification, type and state
 * from the launching intent and builds the two tab titles, and initState later picks which layout
 * the activity loads from the order state and bid outcome. Every initState call first applies
 * initDefaultLayout, and the classification read at bind time feeds each layout call, so binding
 * must happen before initState. Two dialog helpers let the user confirm a phone call or a
 * navigation launch before the view acts.
 */
package com.jalvidor.common.viewmodel;

import android.content.Context;
import android.support.annotation.NonNull;
import android.text.TextUtils;

import com.velmelin.baselib.ABTelephoneCall;
import com.velmelin.baselib.ToastUtils;
import com.velmelin.baselib.mvvm.AbstractViewModel;
import com.velmelin.dialoglib.dialog.listener.OnBtnClickL;
import com.velmelin.dialoglib.dialog.widget.NormalDialog;
import com.jalvidor.common.R;
import com.jalvidor.common.utils.DialogUtils;
import com.jalvidor.common.utils.JumpNavigate;
import com.jalvidor.common.view.activity.BaseOrderDetailActivity;

import java.util.ArrayList;
import java.util.List;

public abstract class BaseOrderDetailVM<T extends BaseOrderDetailActivity> extends AbstractViewModel<T> {

    public String projectId;      //项目id
    public int userType;
    public int individual;   /* 0 司机 ，1 货主 */
    public int orderType;    /* 1 专线，2 竞价，3 抢单 */
    public int orderState;  //0新订单待报价,10已报价,20已安排车辆,30待发货,40提货确认,50待收货,60已确认收货,70已账户结算,90已取消/驳回，100已关闭
    public int orderClassify; // 0 货单，1 合同
    /**
     * 未分配车辆
     */
    private int unusedCount;
    /**
     * Reused tab title list handed to initViewPager; initTitle clears it before refilling.
     */
    private List<String> titles = new ArrayList<>();

    @Override
    public void onBindView(@NonNull T t) {
        super.onBindView(t);
        // Intent defaults are classification 0, type 1 and state 0 when the launching intent
        // carries no such extra.
        orderClassify = getView().getIntent().getIntExtra("ORDERCLASSIFY", 0);
        orderType = getView().getIntent().getIntExtra("ORDERTYPE", 1);
        orderState = getView().getIntent().getIntExtra("STATE", 0);
        if (getView() != null) {
            initTitle();

        }
    }

    /**
     * Titles are replaced on each call, so calling this twice still gives two tabs.
     */
    public void initTitle() {
        titles.clear();
        titles.add(getView().getResources().getString(R.string.transport));
        titles.add(getView().getResources().getString(R.string.insurance_and_cost));
        getView().initViewPager(titles);
    }

    /**
     * 显示订单详情布局
     *
     * @param individual  0司机 ，1货主
     * @param orderState  0待报价,10已报价,20已安排车辆,30待发货,40提货确认,50待收货,60已确认收货,70已账户结算,90已取消/驳回,100已关闭
     * @param cancelReason
     * @param orderType
     * @param userType
     * @param offerCount
     * @param bidStatus   0竞价失败 ；10竞价中 ；20竞价成功,可修改 ；21竞价成功,不可修改 ；30撤销 ；40 超时；
     */
    public void initState(int individual, int orderState, int cancelReason, int orderType, int userType, int offerCount, int bidStatus) {
        // The shorter overloads pass a null project id and an arrangeId of -1, which reaches the
        // arrange and shipment layouts unchanged.
        initState(individual, orderState, cancelReason, orderType, userType, offerCount, bidStatus, null, -1);
    }

    public void initState(int individual, int orderState, int cancelReason, int orderType, int userType, int offerCount, int bidStatus, String projectId) {
        initState(individual, orderState, cancelReason, orderType, userType, offerCount, bidStatus, projectId, -1);
    }

    public void initState(int individual, int orderState, int cancelReason, int orderType, int userType, int offerCount, int bidStatus, String projectId, int arrangeId) {

        // 合同单的待付款状态按已安排车辆显示
        if (orderClassify == 1 && orderState == 21) {
            // Only contract orders are remapped, so the 21 case in the switch below is reached
            // just for classification 0; e.g. classification 1 with state 21 stores 20 and shows
            // the arrange layout.
            orderState = 20;
        }
        this.individual = individual;
        this.orderState = orderState;
        this.orderType = orderType;
        this.userType = userType;
        this.projectId = projectId;
        // The default layout is applied on every call before any specific layout, including the
        // early returns below.
        getView().initDefaultLayout(orderClassify, this.orderType, this.userType);
        // Bid outcome overrides the state only when offerCount is non-zero: -1 or 40 loads the
        // no-bidding layout, 30 the cancel layout, and any other status falls through to the state
        // switch; with offerCount 0 the bid status is ignored.
        if (offerCount != 0) {
            if (bidStatus == -1 || bidStatus == 40) {         //未中标
                getView().loadLayoutNoBidding(orderClassify, this.orderType, this.userType);
                return;
            } else {
                if (bidStatus == 30) {          //已取消
                    getView().loadLayoutCancel(cancelReason, orderClassify, this.orderType, this.userType);
                    return;
                }
            }
        }


        // States with no case, such as 80, leave just the default layout; 90 and 100 share the
        // cancel layout with the cancel reason.
        switch (orderState) {
            case 0:         //未报价
                getView().loadLayoutUnOffer(orderClassify, this.orderType, this.userType);
                break;
            case 10:         //已报价
                getView().loadLayoutOffer(orderClassify, this.orderType, this.userType, offerCount);
                break;
            case 21:         //待付款
                getView().loadWaitPayInfo(orderClassify, this.orderType, this.userType);
                break;
            case 1000:         //修改货源
                getView().loadLayoutEditSource(orderClassify, this.orderType, this.userType);
                break;
            case 20:         //待安排车辆
                getView().loadlayoutAeeange(orderClassify, this.orderType, this.userType,arrangeId);
                break;
            case 30:          //待发货
                getView().loadLayoutShipment(orderClassify, this.orderType, this.userType, arrangeId);
                break;
            case 40:         //接单
                getView().loadLayoutAffirm(orderClassify, this.orderType, this.userType);
                break;
            case 50:         //待确认收货
                getView().loadLayoutUnReceipt(orderClassify, this.orderType, this.userType);
                break;
            case 60:         //已确认收货
                getView().loadLayoutReceipt(orderClassify, this.orderType, this.userType);
                break;
            case 70:         //账户已结算
                getView().loadCloseAccount(orderClassify, this.orderType, this.userType);
                break;
            case 90://已取消
            case 100://已驳回
                getView().loadLayoutCancel(cancelReason, orderClassify, this.orderType, this.userType);
                break;

        }
    }

    public void showCallPhone(String msg, final String phone) {
        // A null or empty number only shows a toast; no dialog is built.
        if (TextUtils.isEmpty(phone)) {
            ToastUtils.showCustomMessage("电话不存在");
        } else {
            final NormalDialog dialog = DialogUtils.showDoubleNoTitleDialog(getView(), msg);
            dialog.show();
            // The first button only closes the dialog; the second dials the number and then closes
            // it.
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
                            ABTelephoneCall.dial(getView(), phone);
                            dialog.dismiss();
                        }
                    });
        }
    }

    public void showGPS(String hint, final String proviceName, final String cityName,final String areaName,final String address,
                                 final String latitude, final String longitude) {
        // Built like the call dialog: the first button only closes it, the second starts
        // navigation.
        final NormalDialog dialog = DialogUtils.showDoubleNoTitleDialog(getView(), hint);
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
                        // The destination is the four address parts joined with no separator, and
                        // longitude goes before latitude in this call.
                        JumpNavigate.jumpNavigation(getView(),proviceName+cityName+areaName+address, longitude, latitude);
                        dialog.dismiss();
                    }
                });
    }
}
