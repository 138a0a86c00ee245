/*
 * Base view-model for an enterprise price quote: it holds the order id, offer type (1 by default),
 * price, remark and a dialog reference, with empty authentication and offer hooks left to
 * subclasses.
 */
package com.jalvidor.common.viewmodel;

import com.velmelin.baselib.mvvm.AbstractViewModel;
import com.velmelin.dialoglib.dialog.widget.NormalDialog;
import com.jalvidor.common.view.activity.BaseEnterpriseQuotedPriceActivity;

public abstract class BaseEnterpriseQuotedPriceVM<T extends BaseEnterpriseQuotedPriceActivity> extends AbstractViewModel<T> {
    /**
     * Public key constant; nothing in this class reads it.
     */
    public static final String PRICE = "PRICE";
    public int offer_type = 1;
    public String remark;
    public String price;
    public NormalDialog dialog;
    public String order_id;

    public void setOrderId(String id) {
        this.order_id = id;
    }

    /**
     * 判断认证
     */
    public void authentication(){

    }

    /**
     * 报价
     */
    public void offer(){

    }
}
