/*
 * Serializable record of one project's permission masks, identified by project id and branch id.
 * AuthorityUtil.check scans a list of these, matches getProject_id against the caller's project id
 * and tests the order, tms or app mask. Unlike AuthorityInfo, the masks default to 0, so an entry
 * with no mask assigned grants only a required value of 0.
 */
package com.jalvidor.common.authority;

import java.io.Serializable;

/***
 *
 * 作用：项目的权限
 *
 *
 */

public class ProjectAuthorityInfo implements Serializable {
    private String branchId;
    private String projectId;
    private long role;
    private long account;
    private long order;
    private long tms;
    private long oilcard;
    private long common;
    private long app;

    public String getBranch_id() {
        return branchId;
    }

    public void setBranch_id(String branchId) {
        this.branchId = branchId;
    }

    /**
     * Compared with equals against the caller's id, so a match must be exact and is
     * case-sensitive.
     */
    public String getProject_id() {
        return projectId;
    }

    public void setProject_id(String projectId) {
        this.projectId = projectId;
    }

    public long getRole() {
        return role;
    }

    public void setRole(long role) {
        this.role = role;
    }

    public long getAccount() {
        return account;
    }

    public void setAccount(long account) {
        this.account = account;
    }

    public long getOrder() {
        return order;
    }

    public void setOrder(long order) {
        this.order = order;
    }

    public long getTms() {
        return tms;
    }

    public void setTms(long tms) {
        this.tms = tms;
    }

    public long getOilcard() {
        return oilcard;
    }

    public void setOilcard(long oilcard) {
        this.oilcard = oilcard;
    }

    public long getCommon() {
        return common;
    }

    public void setCommon(long common) {
        this.common = common;
    }

    public long getApp() {
        return app;
    }

    public void setApp(long app) {
        this.app = app;
    }
}
