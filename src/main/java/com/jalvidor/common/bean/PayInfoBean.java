/*
 * Serializable carrier for two strings set after parsing. paydata is kept as raw text, so any JSON
 * inside it has to be parsed separately by whoever reads it. trade_no is what identifies the trade
 * in later calls.
 */
package com.jalvidor.common.bean;

import java.io.Serializable;

/**
 * Reply of apppayorder: paydata is the Alipay order string, or for WeChat a JSON text with appid,
 * partnerid, prepayid, package, noncestr, timestamp and sign; trade_no names the trade.
 */
public class PayInfoBean implements Serializable {
    private String paydata;
    private String trade_no;

    public String getPaydata() {
        return paydata;
    }

    public void setPaydata(String paydata) {
        this.paydata = paydata;
    }

    public String getTrade_no() {
        return trade_no;
    }

    public void setTrade_no(String trade_no) {
        this.trade_no = trade_no;
    }
}
