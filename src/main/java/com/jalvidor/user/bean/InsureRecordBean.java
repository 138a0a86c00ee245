/*
 * Carries one policy's ids, type name, premium, status codes and two document addresses as plain
 * fields with paired accessors. Nothing here checks or converts a value: setters store what they
 * get and getters hand it back unchanged.
 */
package com.jalvidor.user.bean;

import java.io.Serializable;

/**
 * One insurance policy in the shipper's policy lists.
 */
public class InsureRecordBean implements Serializable {

    private long insure_id;
    private String policy_no;
    private String order_sn;
    private String insure_typename;
    /**
     * Held as a String, so any sum or comparison of premiums needs the caller to parse it first.
     */
    private String premium;
    /**
     * Both status codes are bare ints whose values are not defined here, and an unset code reads
     * as 0.
     */
    private int status;
    private int invoice_status;
    /**
     * Either address is null until set, and the getters return it exactly as stored.
     */
    private String invoice_url;
    private String epolicy_url;

    public long getInsure_id() {
        return insure_id;
    }

    public void setInsure_id(long insure_id) {
        this.insure_id = insure_id;
    }

    public String getPolicy_no() {
        return policy_no;
    }

    public void setPolicy_no(String policy_no) {
        this.policy_no = policy_no;
    }

    public String getOrder_sn() {
        return order_sn;
    }

    public void setOrder_sn(String order_sn) {
        this.order_sn = order_sn;
    }

    public String getInsure_typename() {
        return insure_typename;
    }

    public void setInsure_typename(String insure_typename) {
        this.insure_typename = insure_typename;
    }

    public String getPremium() {
        return premium;
    }

    public void setPremium(String premium) {
        this.premium = premium;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public int getInvoice_status() {
        return invoice_status;
    }

    public void setInvoice_status(int invoice_status) {
        this.invoice_status = invoice_status;
    }

    public String getInvoice_url() {
        return invoice_url;
    }

    public void setInvoice_url(String invoice_url) {
        this.invoice_url = invoice_url;
    }

    public String getEpolicy_url() {
        return epolicy_url;
    }

    public void setEpolicy_url(String epolicy_url) {
        this.epolicy_url = epolicy_url;
    }
}
