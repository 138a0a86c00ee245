/*
 * Holds one transport order's data for insurance: goods, project, route, departure time, and the
 * shipper's contact, identity and tax details. Goods value, weight and volume are kept as strings,
 * while the item count and departure time are numeric. Accessors use snake_case names over
 * camelCase fields. Unlike GoodsDetailBean, the class does not implement Serializable, so Java
 * serialization of an instance throws NotSerializableException. Its province and city getters also
 * return values unchanged.
 */
package com.jalvidor.common.bean;

public class InsuranceSearchgoods {
    private String orderId;//id
    private String projectId;//项目id
    private String factoryUid;//发货企业

    private String orderSn;//sn
    private String goodsName;//货物名称
    /**
     * goodsValue is a string, so callers must parse it before arithmetic; an empty or non-numeric
     * value is stored as given.
     */
    private String goodsValue;//货物价值
    private String projectName;//项目名称
    /**
     * weight and volume are strings here, while GoodsDetailBean keeps them as floats, so values
     * moved between the two need conversion.
     */
    private String weight;//重量
    private String volume;//体积
    private int items;//件数
    /**
     * fromTimeBeg is a plain long with no conversion, so its unit is whatever the setter was
     * given.
     */
    private long fromTimeBeg;//发车时间

    private String fromProvince;//起始地省
    private String fromCity;//起始地市
    private String toProvince;//目的地省
    private String toCity;//目的地市

    /**
     * None of the factory fields are validated, so a phone, ID card, licence or tax number comes
     * back exactly as it was set.
     */
    private String factoryPerson;//发货人
    private String factoryPhone;//发货人电话
    private String factoryTel;//电话固话
    private String factoryIdcard;//身份证号
    private String factoryCompany;//公司名称
    private String factoryBusinessLic;//营业执照号
    private String factoryTaxNo;//纳税人识别号

    /**
     * The getter and setter names, not the camelCase field, give bean-style tools the property
     * name order_id; renaming an accessor changes that name.
     */
    public String getOrder_id() {
        return orderId;
    }

    public void setOrder_id(String order_id) {
        this.orderId = order_id;
    }

    public String getProject_id() {
        return projectId;
    }

    public void setProject_id(String project_id) {
        this.projectId = project_id;
    }

    public long getFrom_time_beg() {
        return fromTimeBeg;
    }

    public void setFrom_time_beg(long from_time_beg) {
        this.fromTimeBeg = from_time_beg;
    }

    public String getFactory_uid() {
        return factoryUid;
    }

    public void setFactory_uid(String factory_uid) {
        this.factoryUid = factory_uid;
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

    public String getProject_name() {
        return projectName;
    }

    public void setProject_name(String project_name) {
        this.projectName = project_name;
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

    /**
     * Returns the province unchanged, unlike GoodsDetailBean, whose getter passes it through
     * StringUtil.getSubLastString.
     */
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
