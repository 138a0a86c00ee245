/*
 * Holds insure_id and trade_no as strings, a payurl string and a PayparamsBean whose only member
 * is the public string requestDoc, all behind plain accessors.
 */
package com.jalvidor.common.bean;

import java.io.Serializable;

public class TiananSign implements Serializable {

    private String insure_id;
    private String trade_no;
    private String payurl;
    private PayparamsBean payparams;

    public String getInsure_id() {
        return insure_id;
    }

    public void setInsure_id(String insure_id) {
        this.insure_id = insure_id;
    }

    public String getTrade_no() {
        return trade_no;
    }

    public void setTrade_no(String trade_no) {
        this.trade_no = trade_no;
    }

    public String getPayurl() {
        return payurl;
    }

    public void setPayurl(String payurl) {
        this.payurl = payurl;
    }

    public PayparamsBean getPayparams() {
        return payparams;
    }

    public void setPayparams(PayparamsBean payparams) {
        this.payparams = payparams;
    }

    /**
     * Static nested and Serializable, so it serializes along with the outer bean without holding a
     * reference to it.
     */
    public static class PayparamsBean implements Serializable {

        public String requestDoc;

    }

}
