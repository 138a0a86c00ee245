/*
 * Holds the full record of one insurance order: policy holder and insured party, route by
 * province, city and district, goods, packing and value, premium, payment and issue status, policy
 * and invoice links, and linked order ids. Every member is a plain field with a getter and setter,
 * so the class does no checking of its own. Money, weight and volume are kept as strings, while
 * counts, codes and flags are ints and ids are longs.
 */
package com.jalvidor.common.bean;

import java.io.Serializable;

/**
 * Serializable with no explicit serialVersionUID, so adding, removing or retyping a field changes
 * the computed id, and instances serialized before the change will then fail to deserialize.
 */
public class TiananInsuranceDetailBean implements Serializable {
    /**
     * volume and weight are Strings while items is an int, so any arithmetic on them needs a parse
     * that can fail on empty or non-numeric text.
     */
    private String volume;
    private int items;
    /**
     * Code-and-name pairs such as pack_type and pack_typename are set separately, and nothing
     * keeps the name matching the code.
     */
    private String pack_type;
    private String pack_typename;
    /**
     * issued, pay_type, status and invoice_status are int codes whose meanings are not defined in
     * this class, and each reads as 0 when unset.
     */
    private int issued;
    private String policy_no;
    private String epolicy_url;
    private int pay_type;
    private int status;
    /**
     * amount and premium are text, so they keep the exact form they were given: "12.50" stays
     * "12.50", where a float would read back as 12.5.
     */
    private String amount;
    private String premium;
    private String invoice_url;
    private int invoice_status;

    /**
     * invoice_url is only a stored string; the bean does not tie it to invoice_status.
     */
    public String getInvoice_url() {
        return invoice_url;
    }

    public void setInvoice_url(String invoice_url) {
        this.invoice_url = invoice_url;
    }

    public int getInvoice_status() {
        return invoice_status;
    }

    public void setInvoice_status(int invoice_status) {
        this.invoice_status = invoice_status;
    }

    /**
     * These fields are declared after the invoice accessors, and declaration order has no effect
     * on Java serialization or on the getters. create_time is a long but from_time is an int, so
     * the two don't share a type when compared or copied.
     */
    private long create_time;
    private String goods_codename;
    private String insure_typename;
    /**
     * insure_id and trade_no are longs here, while TiananSign holds the same-named fields as
     * Strings, so moving values between the two needs Long.parseLong or String.valueOf, and
     * parseLong throws on empty text.
     */
    private long insure_id;
    private long trade_no;
    /**
     * The holder_ and insured_ groups mirror each other: a name, an int type, a certificate type
     * code with its display name, an id string and a phone. Copying one party to the other means
     * setting all seven fields.
     */
    private String holder_name;
    private int holder_type;
    private String holder_certtype;
    private String holder_certtypename;
    private String holder_id;
    private String holder_phone;
    private String insured_name;
    private int insured_type;
    private String insured_certtype;
    private String insured_certtypename;
    private String insured_id;
    private String insured_phone;
    private int from_time;
    /**
     * Place fields here are returned exactly as stored; unlike PushContentBean, the district
     * getters do not swap null for an empty string.
     */
    private String from_province;
    private String from_city;
    private String from_district;
    private String to_province;
    private String to_city;
    private String to_district;
    /**
     * order_id is a long while order_sn is a String; SourceBean stores order_id as a String
     * instead.
     */
    private long order_id;
    private String order_sn;
    private String goods_name;
    /**
     * goods_value is text, like amount and premium.
     */
    private String goods_value;
    private String weight;

    public String getGoods_codename() {
        return goods_codename;
    }

    public void setGoods_codename(String goods_codename) {
        this.goods_codename = goods_codename;
    }

    public String getInsure_typename() {
        return insure_typename;
    }

    public void setInsure_typename(String insure_typename) {
        this.insure_typename = insure_typename;
    }

    public long getInsure_id() {
        return insure_id;
    }

    public void setInsure_id(long insure_id) {
        this.insure_id = insure_id;
    }

    public long getTrade_no() {
        return trade_no;
    }

    public void setTrade_no(long trade_no) {
        this.trade_no = trade_no;
    }

    public String getHolder_name() {
        return holder_name;
    }

    public void setHolder_name(String holder_name) {
        this.holder_name = holder_name;
    }

    public int getHolder_type() {
        return holder_type;
    }

    public void setHolder_type(int holder_type) {
        this.holder_type = holder_type;
    }

    public String getHolder_certtype() {
        return holder_certtype;
    }

    public void setHolder_certtype(String holder_certtype) {
        this.holder_certtype = holder_certtype;
    }

    public String getHolder_certtypename() {
        return holder_certtypename;
    }

    public void setHolder_certtypename(String holder_certtypename) {
        this.holder_certtypename = holder_certtypename;
    }

    public String getHolder_id() {
        return holder_id;
    }

    public void setHolder_id(String holder_id) {
        this.holder_id = holder_id;
    }

    public String getHolder_phone() {
        return holder_phone;
    }

    public void setHolder_phone(String holder_phone) {
        this.holder_phone = holder_phone;
    }

    public String getInsured_name() {
        return insured_name;
    }

    public void setInsured_name(String insured_name) {
        this.insured_name = insured_name;
    }

    public int getInsured_type() {
        return insured_type;
    }

    public void setInsured_type(int insured_type) {
        this.insured_type = insured_type;
    }

    public String getInsured_certtype() {
        return insured_certtype;
    }

    public void setInsured_certtype(String insured_certtype) {
        this.insured_certtype = insured_certtype;
    }

    public String getInsured_certtypename() {
        return insured_certtypename;
    }

    public void setInsured_certtypename(String insured_certtypename) {
        this.insured_certtypename = insured_certtypename;
    }

    public String getInsured_id() {
        return insured_id;
    }

    public void setInsured_id(String insured_id) {
        this.insured_id = insured_id;
    }

    public String getInsured_phone() {
        return insured_phone;
    }

    public void setInsured_phone(String insured_phone) {
        this.insured_phone = insured_phone;
    }

    public int getFrom_time() {
        return from_time;
    }

    public void setFrom_time(int from_time) {
        this.from_time = from_time;
    }

    public String getFrom_province() {
        return from_province;
    }

    public void setFrom_province(String from_province) {
        this.from_province = from_province;
    }

    public String getFrom_city() {
        return from_city;
    }

    public void setFrom_city(String from_city) {
        this.from_city = from_city;
    }

    public String getFrom_district() {
        return from_district;
    }

    public void setFrom_district(String from_district) {
        this.from_district = from_district;
    }

    public String getTo_province() {
        return to_province;
    }

    public void setTo_province(String to_province) {
        this.to_province = to_province;
    }

    public String getTo_city() {
        return to_city;
    }

    public void setTo_city(String to_city) {
        this.to_city = to_city;
    }

    public String getTo_district() {
        return to_district;
    }

    public void setTo_district(String to_district) {
        this.to_district = to_district;
    }

    public long getOrder_id() {
        return order_id;
    }

    public void setOrder_id(long order_id) {
        this.order_id = order_id;
    }

    public String getOrder_sn() {
        return order_sn;
    }

    public void setOrder_sn(String order_sn) {
        this.order_sn = order_sn;
    }

    public String getGoods_name() {
        return goods_name;
    }

    public void setGoods_name(String goods_name) {
        this.goods_name = goods_name;
    }

    public String getGoods_value() {
        return goods_value;
    }

    public void setGoods_value(String goods_value) {
        this.goods_value = goods_value;
    }

    public String getWeight() {
        return weight;
    }

    public void setWeight(String weight) {
        this.weight = weight;
    }

    public String getVolume() {
        return volume;
    }

    public void setVolume(String volume) {
        this.volume = volume;
    }

    public int getItems() {
        return items;
    }

    public void setItems(int items) {
        this.items = items;
    }

    public String getPack_type() {
        return pack_type;
    }

    public void setPack_type(String pack_type) {
        this.pack_type = pack_type;
    }

    public String getPack_typename() {
        return pack_typename;
    }

    public void setPack_typename(String pack_typename) {
        this.pack_typename = pack_typename;
    }

    public int getIssued() {
        return issued;
    }

    public void setIssued(int issued) {
        this.issued = issued;
    }

    public String getPolicy_no() {
        return policy_no;
    }

    public void setPolicy_no(String policy_no) {
        this.policy_no = policy_no;
    }

    public String getEpolicy_url() {
        return epolicy_url;
    }

    public void setEpolicy_url(String epolicy_url) {
        this.epolicy_url = epolicy_url;
    }

    public int getPay_type() {
        return pay_type;
    }

    public void setPay_type(int pay_type) {
        this.pay_type = pay_type;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public String getAmount() {
        return amount;
    }

    public void setAmount(String amount) {
        this.amount = amount;
    }

    public String getPremium() {
        return premium;
    }

    public void setPremium(String premium) {
        this.premium = premium;
    }

    public long getCreate_time() {
        return create_time;
    }

    public void setCreate_time(long create_time) {
        this.create_time = create_time;
    }
}
