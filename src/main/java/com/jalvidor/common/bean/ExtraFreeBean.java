/*
 * Holds one extra cost entry on an order: the cost type with its text name, the amount, the payee
 * type with its name, reason and remark, creation time, and the order and goods it belongs to.
 * Fields are only stored and returned. Accessor names mix camelCase and snake_case, so property
 * names in both styles appear on the same object.
 */
package com.jalvidor.common.bean;

import java.io.Serializable;

//额外费用
public class ExtraFreeBean implements Serializable {

    private long costId;
    private int costType;
    /**
     * costType2name and payeeType2name sit next to the int codes, but nothing here keeps each name
     * in step with its code; a caller that changes a code must update the name as well.
     */
    private String costType2name;
    private String costName;
    /**
     * The amount is a String, kept as given, so any parsing or sum is left to the caller.
     */
    private String cash;
    private int payeeType;
    private String payeeType2name;
    private String reason;
    private String remark;
    private long createTime;
    private String title;
    private int orderType;
    /**
     * The goods id is a String, exposed as "goods_id" through its accessors.
     */
    private String goodsId;

    public int getPosition() {
        return position;
    }

    public void setPosition(int position) {
        this.position = position;
    }

    /**
     * position, orderClassify and status use camelCase accessors, unlike the snake_case ones used
     * for the cost fields.
     */
    private int position;
    private int orderClassify;
    private int status;

    public int getOrderClassify() {
        return orderClassify;
    }

    public void setOrderClassify(int orderClassify) {
        this.orderClassify = orderClassify;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public String getGoods_id() {
        return goodsId;
    }

    public void setGoods_id(String goodsId) {
        this.goodsId = goodsId;
    }

    public long getCost_id() {
        return costId;
    }

    public void setCost_id(long costId) {
        this.costId = costId;
    }

    public int getCost_type() {
        return costType;
    }

    public void setCost_type(int costType) {
        this.costType = costType;
    }

    public String getCost_type2name() {
        return costType2name;
    }

    public void setCost_type2name(String costType2name) {
        this.costType2name = costType2name;
    }

    public String getCost_name() {
        return costName;
    }

    public void setCost_name(String costName) {
        this.costName = costName;
    }

    public String getCash() {
        return cash;
    }

    public void setCash(String cash) {
        this.cash = cash;
    }

    public int getPayee_type() {
        return payeeType;
    }

    public void setPayee_type(int payeeType) {
        this.payeeType = payeeType;
    }

    public String getPayee_type2name() {
        return payeeType2name;
    }

    public void setPayee_type2name(String payeeType2name) {
        this.payeeType2name = payeeType2name;
    }

    public String getReason() {
        return reason;
    }

    public void setReason(String reason) {
        this.reason = reason;
    }

    public String getRemark() {
        return remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public long getCreate_time() {
        return createTime;
    }

    public void setCreate_time(long createTime) {
        this.createTime = createTime;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public int getOrderType() {
        return orderType;
    }

    public void setOrderType(int orderType) {
        this.orderType = orderType;
    }
}
