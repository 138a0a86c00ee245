/*
 * Holds the quote being entered as public fields: cash and fuel-card caps and prepayments, order
 * id, remark, offer type and price, plus a shared dialog slot. authentication and offer have empty
 * bodies here, so they act only where a subclass overrides them.
 */
package com.jalvidor.common.viewmodel;

import com.velmelin.baselib.mvvm.AbstractViewModel;
import com.velmelin.dialoglib.dialog.widget.NormalDialog;
import com.jalvidor.common.view.activity.BaseQuotedPriceActivity;

/**
 * 报价
 *
 */

public abstract class BaseQuotedPriceVM<T extends BaseQuotedPriceActivity> extends AbstractViewModel<T> {
    public NormalDialog dialog;

    public  float final_cash;      //现金最高价
    public  float final_oilcard;   //油卡最高价
    public  float prepay_cash;      //现金预付
    public  float prepay_oilcard;   //油卡预付
    public  String order_id;
    public  String remark;
    /**
     * 拟接单司机   0不需要，1需要
     */
    public int offer_type = 1;
    public float price;
    public static final String PRICE = "PRICE";

    public void setOrderId(String order_id) {
        this.order_id = order_id;
    }

    /**
     * 个人身份认证检查
     */
    public void authentication() {

    }

    /**
     * 报价
     */
    public void offer() {

    }

}
