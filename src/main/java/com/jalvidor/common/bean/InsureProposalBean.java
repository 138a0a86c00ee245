/*
 * Holds the state of one insurance policy: id, payment method, status code, trade and policy
 * numbers, premium, proposal number, rate and e-policy address. It is not Serializable, and its
 * accessors use snake_case names over camelCase fields.
 */
package com.jalvidor.common.bean;

public class InsureProposalBean {
    private long insureId;//保险id
    private int payType;//支付方式(1:alipay, 2:balance)
    private int status;//状态(0:已创建投保单 1：保单支付中 2：投保成功(未完成分单) 3: 保单支付失败 4:退保成功 5:保单支付成功)
    private String tradeNo;//Alipay 流水号
    private String policyNo;//保单号
    /**
     * premium is an int, so it holds whole numbers only, while rate is a double and can carry
     * fractions.
     */
    private int premium;//保费
    private String propsalNo;//投保单号
    private double rate;//费率
    private String epolicyUrl;//电子保单地址

    public long getInsure_id() {
        return insureId;
    }

    public void setInsure_id(long insure_id) {
        this.insureId = insure_id;
    }

    public int getPay_type() {
        return payType;
    }

    public void setPay_type(int pay_type) {
        this.payType = pay_type;
    }

    /**
     * Returns the raw status code. The meanings listed on the field are not enforced, so any int
     * can be set and read back.
     */
    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public String getTrade_no() {
        return tradeNo;
    }

    public void setTrade_no(String trade_no) {
        this.tradeNo = trade_no;
    }

    public String getPolicy_no() {
        return policyNo;
    }

    public void setPolicy_no(String policy_no) {
        this.policyNo = policy_no;
    }

    public int getPremium() {
        return premium;
    }

    public void setPremium(int premium) {
        this.premium = premium;
    }

    public String getPropsal_no() {
        return propsalNo;
    }

    public void setPropsal_no(String propsal_no) {
        this.propsalNo = propsal_no;
    }

    public double getRate() {
        return rate;
    }

    public void setRate(double rate) {
        this.rate = rate;
    }

    public String getEpolicy_url() {
        return epolicyUrl;
    }

    /**
     * The e-policy address is stored as a plain string with no format check.
     */
    public void setEpolicy_url(String epolicy_url) {
        this.epolicyUrl = epolicy_url;
    }
}
