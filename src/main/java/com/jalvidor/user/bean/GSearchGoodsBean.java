/*
 * Holds one goods order from a goods search: order identifiers, cargo description and size,
 * project, pickup start, route endpoints, and the factory contact's identity and business details.
 * It is a serializable data holder whose getters return fields unchanged and whose setters
 * overwrite them without checks. Accessors are snake_case over camelCase fields, and with no
 * serialVersionUID declared, changing the field list changes the derived serialization id.
 */
package com.jalvidor.user.bean;

import java.io.Serializable;

public class GSearchGoodsBean implements Serializable {

    /**
     * The order is identified twice: orderId is a long and orderSn a separate string, kept
     * independently, so setting one does not update the other.
     */
    private long orderId;
    private String orderSn;
    private String goodsName;
    /**
     * goodsValue is a string while weight and volume are floats, so only the latter can be used in
     * arithmetic without parsing.
     */
    private String goodsValue;
    private int projectId;
    private String projectName;
    /**
     * weight and volume are floats, so they keep only about seven significant digits; items is an
     * int count whose unset value is 0.
     */
    private float weight;
    private float volume;
    private int items;
    /**
     * fromTimeBeg is text; no date format is parsed or checked here.
     */
    private String fromTimeBeg;
    /**
     * Route endpoints come back exactly as set, unlike BSpellOrderUploadBean, whose location
     * getters pass values through StringUtil.getSubLastString.
     */
    private String fromProvince;
    private String fromCity;
    private String toProvince;
    private String toCity;
    /**
     * factoryUid is a long id; the remaining factory fields are free text with no format checks.
     */
    private long factoryUid;
    private String factoryPerson;
    private String factoryPhone;
    private String factoryTel;
    private String factoryIdcard;
    private String factoryCompany;
    private String factoryBusinessLic;
    private String factoryTaxNo;

    public long getOrder_id() {
        return orderId;
    }

    public void setOrder_id(long order_id) {
        this.orderId = order_id;
    }

    public String getOrder_sn() {
        return orderSn;
    }

    public void setOrder_sn(String order_sn) {
        this.orderSn = order_sn;
    }

    public String getGoods_name() {
        return goodsName;
    }

    public void setGoods_name(String goods_name) {
        this.goodsName = goods_name;
    }

    public String getGoods_value() {
        return goodsValue;
    }

    public void setGoods_value(String goods_value) {
        this.goodsValue = goods_value;
    }

    public int getProject_id() {
        return projectId;
    }

    public void setProject_id(int project_id) {
        this.projectId = project_id;
    }

    public String getProject_name() {
        return projectName;
    }

    public void setProject_name(String project_name) {
        this.projectName = project_name;
    }

    public float getWeight() {
        return weight;
    }

    public void setWeight(float weight) {
        this.weight = weight;
    }

    public float getVolume() {
        return volume;
    }

    public void setVolume(float volume) {
        this.volume = volume;
    }

    public int getItems() {
        return items;
    }

    public void setItems(int items) {
        this.items = items;
    }

    public String getFrom_time_beg() {
        return fromTimeBeg;
    }

    public void setFrom_time_beg(String from_time_beg) {
        this.fromTimeBeg = from_time_beg;
    }

    public String getFrom_province() {
        return fromProvince;
    }

    public void setFrom_province(String from_province) {
        this.fromProvince = from_province;
    }

    public String getFrom_city() {
        return fromCity;
    }

    public void setFrom_city(String from_city) {
        this.fromCity = from_city;
    }

    public String getTo_province() {
        return toProvince;
    }

    public void setTo_province(String to_province) {
        this.toProvince = to_province;
    }

    public String getTo_city() {
        return toCity;
    }

    public void setTo_city(String to_city) {
        this.toCity = to_city;
    }

    public long getFactory_uid() {
        return factoryUid;
    }

    public void setFactory_uid(long factory_uid) {
        this.factoryUid = factory_uid;
    }

    public String getFactory_person() {
        return factoryPerson;
    }

    public void setFactory_person(String factory_person) {
        this.factoryPerson = factory_person;
    }

    public String getFactory_phone() {
        return factoryPhone;
    }

    public void setFactory_phone(String factory_phone) {
        this.factoryPhone = factory_phone;
    }

    public String getFactory_tel() {
        return factoryTel;
    }

    public void setFactory_tel(String factory_tel) {
        this.factoryTel = factory_tel;
    }

    public String getFactory_idcard() {
        return factoryIdcard;
    }

    public void setFactory_idcard(String factory_idcard) {
        this.factoryIdcard = factory_idcard;
    }

    public String getFactory_company() {
        return factoryCompany;
    }

    public void setFactory_company(String factory_company) {
        this.factoryCompany = factory_company;
    }

    public String getFactory_business_lic() {
        return factoryBusinessLic;
    }

    public void setFactory_business_lic(String factory_business_lic) {
        this.factoryBusinessLic = factory_business_lic;
    }

    public String getFactory_tax_no() {
        return factoryTaxNo;
    }

    public void setFactory_tax_no(String factory_tax_no) {
        this.factoryTaxNo = factory_tax_no;
    }
}
