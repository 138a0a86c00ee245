/*
 * Describes an agent candidate for selection: identity, contact, rating, follow flag, company
 * details and a role code. Every accessor copies one field in or out unchanged, so the status
 * codes listed on the fields are not enforced and any int is stored. Accessor names are snake_case
 * while fields are camelCase, so mapping by accessor and mapping by field yield different property
 * names.
 */
package com.jalvidor.user.bean;

import java.io.Serializable;

public class ChiceAgentBean implements Serializable {
    /** 人ID*/
    private long agentId;
    /** 实名认证状态（0: 未提交, 1:通过  2:审核中, 3拒绝*/
    private int certRealname;
    /** 真实姓名*/
    private String realname;
     /** 头像*/
    private String avatar;
    /** 手机号码*/
    private String phone;
    /**是否关注（1:关注, 0:没关注）*/
    private int isfocus;
    /** 平均星级*/
    private int averageStar;
    /** 公司名称*/
    private String company;
     /**公司Logo*/
    private String companyLogo;
     /**公司认证状态（0: 未提交, 1:通过  2:审核中, 3拒绝*/
    private int certCompany;

    /**
     * role has no documented values; like the other ints it reads 0 when unset.
     */
    private int role;

    public int getRole() {
        return role;
    }

    public void setRole(int role) {
        this.role = role;
    }

    /**
     * Returns the long id; passing it through an int would truncate ids above Integer.MAX_VALUE.
     */
    public long getAgent_id() {
        return agentId;
    }

    public void setAgent_id(long agent_id) {
        this.agentId = agent_id;
    }

    public int getCert_realname() {
        return certRealname;
    }

    public void setCert_realname(int cert_realname) {
        this.certRealname = cert_realname;
    }

    public String getRealname() {
        return realname;
    }

    public void setRealname(String realname) {
        this.realname = realname;
    }

    public String getAvatar() {
        return avatar;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public int getIsfocus() {
        return isfocus;
    }

    public void setIsfocus(int isfocus) {
        this.isfocus = isfocus;
    }

    /**
     * averageStar is an int, so setAverage_star cannot take a fractional rating; callers holding a
     * decimal value must round or cast it first.
     */
    public int getAverage_star() {
        return averageStar;
    }

    public void setAverage_star(int average_star) {
        this.averageStar = average_star;
    }

    public String getCompany() {
        return company;
    }

    public void setCompany(String company) {
        this.company = company;
    }

    public String getCompany_logo() {
        return companyLogo;
    }

    public void setCompany_logo(String company_logo) {
        this.companyLogo = company_logo;
    }

    public int getCert_company() {
        return certCompany;
    }

    public void setCert_company(int cert_company) {
        this.certCompany = cert_company;
    }

}
