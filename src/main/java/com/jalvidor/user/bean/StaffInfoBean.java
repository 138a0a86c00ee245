/*
 * Holds one staff member's id, name, phone, avatar, company, title and address as plain fields
 * with paired accessors and no logic. Its id and contact fields match ReceiverInfoBean, but it has
 * a title and a single address String instead of a project name and a split address. Every field
 * is a String or a long, so serializing an instance for an event needs nothing more.
 */
package com.jalvidor.user.bean;

import java.io.Serializable;

/**
 * Details of one staff member; posted with events 10011 and 10012 when picked.
 */
public class StaffInfoBean implements Serializable {

    private long pl3_id;
    private String name;
    private String phone;
    private String avatar;
    private String company;
    private String title;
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

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }
}
