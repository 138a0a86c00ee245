/*
 * Gathers the shipper's profile text, two balances and two privilege holders into plain fields
 * with paired accessors. The getters and setters pass references straight through, so a caller
 * that changes the returned list changes the bean itself.
 */
package com.jalvidor.user.bean;

import com.jalvidor.common.authority.AuthorityInfo;
import com.jalvidor.common.authority.ProjectAuthorityInfo;
import java.io.Serializable;
import java.util.List;

/**
 * The shipper's own profile and balances, cached under MINE_MYINFO.
 */
public class MyInfoBean implements Serializable {

    private String realname;
    private String role_name;
    private String phone;
    private String address;
    private String id_card;
    private String avatar;
    private String logo;
    /**
     * Both balances are doubles, and binary floating point cannot hold every decimal amount
     * exactly: 0.1 plus 0.2 gives 0.30000000000000004.
     */
    private double money;
    private double oil;
    /**
     * Serializing this bean only succeeds if the objects stored here and in project_privilege are
     * serializable themselves, since Java serialization walks every non-transient field.
     */
    private AuthorityInfo privilege;
    private List<ProjectAuthorityInfo> project_privilege;

    public String getRealname() {
        return realname;
    }

    public void setRealname(String realname) {
        this.realname = realname;
    }

    public String getRole_name() {
        return role_name;
    }

    public void setRole_name(String role_name) {
        this.role_name = role_name;
    }

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public String getId_card() {
        return id_card;
    }

    public void setId_card(String id_card) {
        this.id_card = id_card;
    }

    public String getAvatar() {
        return avatar;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }

    public String getLogo() {
        return logo;
    }

    public void setLogo(String logo) {
        this.logo = logo;
    }

    public double getMoney() {
        return money;
    }

    public void setMoney(double money) {
        this.money = money;
    }

    public double getOil() {
        return oil;
    }

    public void setOil(double oil) {
        this.oil = oil;
    }

    public AuthorityInfo getPrivilege() {
        return privilege;
    }

    public void setPrivilege(AuthorityInfo privilege) {
        this.privilege = privilege;
    }

    public List<ProjectAuthorityInfo> getProject_privilege() {
        return project_privilege;
    }

    /**
     * Stores the given list itself, not a copy; null is accepted and the getter then returns null.
     */
    public void setProject_privilege(List<ProjectAuthorityInfo> project_privilege) {
        this.project_privilege = project_privilege;
    }
}
