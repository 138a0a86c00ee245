/*
 * Holds one staff member's id, name, contact, avatar, company and title as plain fields with a
 * getter and setter each, and no checks. It is Serializable so it can go into an Intent extra
 * whole.
 */
package com.jalvidor.user.bean;

import java.io.Serializable;

/**
 * One staff member in the user-manager enterprise list; handed back to pickers as the "bean" extra.
 */
public class GumEnterpriseBean implements Serializable {

    /**
     * uid is a long, 0 until set, and is the only non-text field.
     */
    private long uid;
    private String name;
    private String phone;
    private String avatar;
    private String company;
    private String title;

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
}
