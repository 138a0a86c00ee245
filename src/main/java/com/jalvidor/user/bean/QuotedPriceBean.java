/*
 * Stores one carrier's quote on an enquiry: who quoted and when, the quote state, certification
 * flags, the deposit, the quoted total with its cash and oil-card parts, and a remark. All fields
 * are plain values with paired accessors, and the bean computes nothing.
 */
package com.jalvidor.user.bean;

import java.io.Serializable;

/**
 * One quote (or fixed-price take) of a carrier for an enquiry; create_time is in seconds.
 */
public class QuotedPriceBean implements Serializable {

    private String tender_id;
    private String agent_id;
    private String name;
    private String phone;
    private String avatar;
    /**
     * Multiply by 1000 before building a millisecond time; for example, a value of 60 becomes
     * 60000.
     */
    private long create_time;
    private int status;
    /**
     * iscontract, cert_realname and cert_company are ints, not booleans. Their meanings are not
     * defined here, and each reads 0 until set.
     */
    private int iscontract;
    /**
     * The deposit is a float and reads 0 until set.
     */
    private float deposit;
    private int cert_realname;
    private int cert_company;
    /**
     * Total, cash and oil-card amounts are stored independently. Nothing here checks that cash
     * plus oil card equals the total, such as 800 plus 200 against a total of 1000.
     */
    private float qoute_price;
    private float qoute_cash;
    private float qoute_oilcard;
    /**
     * The remark is null until set.
     */
    private String remark;

    public String getTender_id() {
        return tender_id;
    }

    public void setTender_id(String tender_id) {
        this.tender_id = tender_id;
    }

    public String getAgent_id() {
        return agent_id;
    }

    public void setAgent_id(String agent_id) {
        this.agent_id = agent_id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public String getAvatar() {
        return avatar;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }

    public long getCreate_time() {
        return create_time;
    }

    public void setCreate_time(long create_time) {
        this.create_time = create_time;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public int getIscontract() {
        return iscontract;
    }

    public void setIscontract(int iscontract) {
        this.iscontract = iscontract;
    }

    public float getDeposit() {
        return deposit;
    }

    public void setDeposit(float deposit) {
        this.deposit = deposit;
    }

    public int getCert_realname() {
        return cert_realname;
    }

    public void setCert_realname(int cert_realname) {
        this.cert_realname = cert_realname;
    }

    public int getCert_company() {
        return cert_company;
    }

    public void setCert_company(int cert_company) {
        this.cert_company = cert_company;
    }

    public float getQoute_price() {
        return qoute_price;
    }

    public void setQoute_price(float qoute_price) {
        this.qoute_price = qoute_price;
    }

    public float getQoute_cash() {
        return qoute_cash;
    }

    public void setQoute_cash(float qoute_cash) {
        this.qoute_cash = qoute_cash;
    }

    public float getQoute_oilcard() {
        return qoute_oilcard;
    }

    public void setQoute_oilcard(float qoute_oilcard) {
        this.qoute_oilcard = qoute_oilcard;
    }

    public String getRemark() {
        return remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }
}
