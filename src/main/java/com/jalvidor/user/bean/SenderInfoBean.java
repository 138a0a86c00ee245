/*
 * Stores one sender's name, phone, avatar, address and project name as Strings with paired
 * accessors and no other logic. Unlike GumSenderBean, it keeps the address as one String and
 * carries no id, so this bean alone cannot identify the sender again.
 */
package com.jalvidor.user.bean;

import java.io.Serializable;

/**
 * Details of one sender.
 */
public class SenderInfoBean implements Serializable {

    private String name;
    private String phone;
    private String avatar;
    private String address;
    private String project_name;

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
}
