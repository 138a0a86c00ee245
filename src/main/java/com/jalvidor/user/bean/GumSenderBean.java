/*
 * Holds one sender's id, contact data and address as plain fields, each with a getter and setter,
 * and no logic of its own. It is Serializable with no declared serialVersionUID, so its stream id
 * is derived from the class shape. Adding or renaming a field therefore stops older serialized
 * instances from being read back.
 */
package com.jalvidor.user.bean;

import java.io.Serializable;

/**
 * One sender in the user-manager sender list.
 */
public class GumSenderBean implements Serializable {

    /**
     * A long primitive, so a sender whose id was never set reads as 0, not null.
     */
    private long uid;
    private String name;
    private String phone;
    private String avatar;
    /**
     * Province, city, district and street are kept as separate Strings, and nothing here joins
     * them into one line.
     */
    private String province;
    private String city;
    private String district;
    private String address;

    public long getUid() {
        return uid;
    }

    public void setUid(long uid) {
        this.uid = uid;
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
