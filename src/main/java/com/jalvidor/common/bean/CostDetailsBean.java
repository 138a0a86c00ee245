/*
 * Holds the cost and payment settings of one order: the order kind and status, the prepaid and
 * final parts split into cash and fuel-card amounts, the payee, the fuel card and an agency fee.
 * Fields are only stored and returned, with no checks or arithmetic. Amounts are kept as Strings,
 * so any parsing, rounding or sum is left to the code that reads them.
 */
package com.jalvidor.common.bean;

import java.io.Serializable;

/**
 * desc :费用状态接口
 */
public class CostDetailsBean implements Serializable {

    /**
     * These four fields, together with dispType and individual, use camelCase accessors, while the
     * rest use snake_case ones, so one object exposes property names in both styles.
     */
    private int orderClassify;
    private int orderStatus;
    private int orderType;
    private int individual;

    public int getDispType() {
        return dispType;
    }

    public void setDispType(int dispType) {
        this.dispType = dispType;
    }

    /**
     * The field is declared below its accessors; Java allows this, and the order has no effect on
     * behavior.
     */
    private int dispType;

    public int getIndividual() {
        return individual;
    }

    public void setIndividual(int individual) {
        this.individual = individual;
    }

    /**
     * Money values are Strings, so the text is kept exactly as given, such as "12.50"; code that
     * adds the cash and fuel-card parts must parse them and handle null or empty text itself.
     */
    private String payAmount;
    private int prepayType;
    private String prepayCash;
    private String prepayOilcard;
    private int finalType;
    private String finalCash;
    private String finalOilcard;
    private int payeeType;
    private String payeeName;
    private String payeeTel;
    /**
     * The card number and card info are free text and are not checked against each other.
     */
    private String oilcardNo;
    private String oilcardInfo;
    private String agencyFee;

    public int getOrderClassify() {
        return orderClassify;
    }

    public void setOrderClassify(int orderClassify) {
        this.orderClassify = orderClassify;
    }

    public int getOrderStatus() {
        return orderStatus;
    }

    public void setOrderStatus(int orderStatus) {
        this.orderStatus = orderStatus;
    }

    public int getOrderType() {
        return orderType;
    }

    public void setOrderType(int orderType) {
        this.orderType = orderType;
    }

    public String getPay_amount() {
        return payAmount;
    }

    public void setPay_amount(String payAmount) {
        this.payAmount = payAmount;
    }

    public int getPrepay_type() {
        return prepayType;
    }

    public void setPrepay_type(int prepayType) {
        this.prepayType = prepayType;
    }

    public String getPrepay_cash() {
        return prepayCash;
    }

    public void setPrepay_cash(String prepayCash) {
        this.prepayCash = prepayCash;
    }

    public String getPrepay_oilcard() {
        return prepayOilcard;
    }

    public void setPrepay_oilcard(String prepayOilcard) {
        this.prepayOilcard = prepayOilcard;
    }

    public int getFinal_type() {
        return finalType;
    }

    public void setFinal_type(int finalType) {
        this.finalType = finalType;
    }

    public String getFinal_cash() {
        return finalCash;
    }

    public void setFinal_cash(String finalCash) {
        this.finalCash = finalCash;
    }

    public String getFinal_oilcard() {
        return finalOilcard;
    }

    public void setFinal_oilcard(String finalOilcard) {
        this.finalOilcard = finalOilcard;
    }

    public int getPayee_type() {
        return payeeType;
    }

    public void setPayee_type(int payeeType) {
        this.payeeType = payeeType;
    }

    public String getPayee_name() {
        return payeeName;
    }

    public void setPayee_name(String payeeName) {
        this.payeeName = payeeName;
    }

    public String getPayee_tel() {
        return payeeTel;
    }

    public void setPayee_tel(String payeeTel) {
        this.payeeTel = payeeTel;
    }

    public String getOilcard_no() {
        return oilcardNo;
    }

    public void setOilcard_no(String oilcardNo) {
        this.oilcardNo = oilcardNo;
    }

    public String getOilcard_info() {
        return oilcardInfo;
    }

    public void setOilcard_info(String oilcardInfo) {
        this.oilcardInfo = oilcardInfo;
    }

    public String getAgency_fee() {
        return agencyFee;
    }

    public void setAgency_fee(String agencyFee) {
        this.agencyFee = agencyFee;
    }


}
