/*
 * Carries the inputs for an extra-fee entry on an order: order and goods ids, goods title, a
 * publish type, the fee type, the fee details object and a list of sub-goods. The class only
 * stores values; nothing here checks extraType against goodsId, so keeping the two consistent is
 * up to the caller.
 */
package com.jalvidor.user.bean;

import com.jalvidor.common.bean.ExtraFreeBean;

import java.io.Serializable;
import java.util.List;

public class ExtraFeeInfo implements Serializable{
    /** 订单号*/
    private String orderId;
    private String goodsId;
    private String goodsTitle;
    /**
     * pubType is an int with no allowed values listed here; it reads 0 when unset.
     */
    private int pubType;

    /**如果goods_id非空，则extra_type使用 2金额  如果  goods_id为空，则extra_type 使用 1：提货上楼，２：装货费，３：运货费，４：延滞费，５：卸货费  ６：出仓费*/
    private int extraType;
    private ExtraFreeBean extraFreeBean;

    public List<BOrderDetailBean.SubGoodsBean> getGoodsBeanList() {
        return goodsBeanList;
    }

    public void setGoodsBeanList(List<BOrderDetailBean.SubGoodsBean> goodsBeanList) {
        this.goodsBeanList = goodsBeanList;
    }

    /**
     * goodsBeanList is null until setGoodsBeanList is called, and the setter keeps the given list
     * reference rather than a copy.
     */
    private List<BOrderDetailBean.SubGoodsBean> goodsBeanList;

    public String getOrder_id() {
        return orderId;
    }

    public void setOrder_id(String order_id) {
        this.orderId = order_id;
    }

    public String getGoods_id() {
        return goodsId;
    }

    public void setGoods_id(String goods_id) {
        this.goodsId = goods_id;
    }

    public String getGoods_title() {
        return goodsTitle;
    }

    public void setGoods_title(String goods_title) {
        this.goodsTitle = goods_title;
    }

    public int getExtra_type() {
        return extraType;
    }

    public void setExtra_type(int extra_type) {
        this.extraType = extra_type;
    }

    public ExtraFreeBean getExtraFreeBean() {
        return extraFreeBean;
    }

    public void setExtraFreeBean(ExtraFreeBean extraFreeBean) {
        this.extraFreeBean = extraFreeBean;
    }

    public int getPub_type() {
        return pubType;
    }

    public void setPub_type(int pub_type) {
        this.pubType = pub_type;
    }
}
