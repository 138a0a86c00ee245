/*
 * Holds a carrier's profile as plain fields, each with a getter and setter that store and return
 * the value with no checks or derived values. Being Serializable, the whole object can be passed
 * between screens or caches.
 */
package com.jalvidor.user.bean;

import java.io.Serializable;

/**
 * Details of one carrier.
 */
public class AgentDetailBean implements Serializable {

    /**
     * Name and contact details, null until set.
     */
    private String realname;
    private String phone;
    private String avatar;
    private String company;
    /**
     * The address is kept as separate province, city, district and street parts, with no combined
     * form.
     */
    private String province;
    private String city;
    private String district;
    private String address;
    private String project_name;
    /**
     * A count of projects, 0 until set. Nothing ties it to project_name.
     */
    private int total_project;
    /**
     * Certification states held as ints, 0 until set.
     */
    private int cert_realname;
    private int cert_company;
    private int role;
    /**
     * Image addresses are kept as strings, one field for each document image.
     */
    private String idcard_url;
    private String idcard_url_r;
    private String idcard_inhand_url;
    private String card_url;
    private String business_lic_img;
    private String transport_lic_img;
    private String company_url;

    public String getRealname() {
        return realname;
    }

    public void setRealname(String realname) {
        this.realname = realname;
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

    public String getCompany() {
        return company;
    }

    public void setCompany(String company) {
        this.company = company;
    }

    public String getProvince() {
        return province;
    }

    public void setProvince(String province) {
        this.province = province;
    }

    public String getCity() {
        return city;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public String getDistrict() {
        return district;
    }

    public void setDistrict(String district) {
        this.district = district;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public String getProject_name() {
        return project_name;
    }

    public void setProject_name(String project_name) {
        this.project_name = project_name;
    }

    public int getTotal_project() {
        return total_project;
    }

    public void setTotal_project(int total_project) {
        this.total_project = total_project;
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

    public int getRole() {
        return role;
    }

    public void setRole(int role) {
        this.role = role;
    }

    public String getIdcard_url() {
        return idcard_url;
    }

    public void setIdcard_url(String idcard_url) {
        this.idcard_url = idcard_url;
    }

    public String getIdcard_url_r() {
        return idcard_url_r;
    }

    public void setIdcard_url_r(String idcard_url_r) {
        this.idcard_url_r = idcard_url_r;
    }

    public String getIdcard_inhand_url() {
        return idcard_inhand_url;
    }

    public void setIdcard_inhand_url(String idcard_inhand_url) {
        this.idcard_inhand_url = idcard_inhand_url;
    }

    public String getCard_url() {
        return card_url;
    }

    public void setCard_url(String card_url) {
        this.card_url = card_url;
    }

    public String getBusiness_lic_img() {
        return business_lic_img;
    }

    public void setBusiness_lic_img(String business_lic_img) {
        this.business_lic_img = business_lic_img;
    }

    public String getTransport_lic_img() {
        return transport_lic_img;
    }

    public void setTransport_lic_img(String transport_lic_img) {
        this.transport_lic_img = transport_lic_img;
    }

    public String getCompany_url() {
        return company_url;
    }

    public void setCompany_url(String company_url) {
        this.company_url = company_url;
    }
}
