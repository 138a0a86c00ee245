/*
 * Keeps one receiver's id, contact data, company, project and split address as plain fields with
 * paired accessors and no logic. Because it is Serializable, a whole instance can travel as an
 * event payload. Every field is a String or a long, so serializing it needs nothing more.
 */
package com.jalvidor.user.bean;

import java.io.Serializable;

/**
 * Details of one receiver; posted with event 10010 when picked.
 */
public class ReceiverInfoBean implements Serializable {

    /**
     * A long primitive, so an unset id reads 0, never null; StaffInfoBean has the same id field.
     */
    private long pl3_id;
    private String name;
    private String phone;
    private String avatar;
    /**
     * Company and project name are separate Strings, and either is null until set.
     */
    private String company;
    private String project_name;
    /**
     * Province, city, district and street are kept apart, as in GumSenderBean, and nothing here
     * joins them.
     */
    private String province;
    private String city;
    private String district;
    private String address;

    public long getPl3_id() {
        return pl3_id;
    }

    public void setPl3_id(long pl3_id) {
        this.pl3_id = pl3_id;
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

    public String getCompany() {
        return company;
    }

    public void setCompany(String company) {
        this.company = company;
    }

    public String getProject_name() {
        return project_name;
    }

    public void setProject_name(String project_name) {
        this.project_name = project_name;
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
}
