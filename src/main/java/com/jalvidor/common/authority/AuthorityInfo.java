/*
 * Serializable holder of the account-wide permission masks, one long per category. AuthorityUtil
 * keeps one static instance of it and tests required bits against its order, tms and app masks.
 */
package com.jalvidor.common.authority;

import java.io.Serializable;

public class AuthorityInfo implements Serializable{

    /**
     * Every mask starts at -1, with all 64 bits set, so a check against a field that was never
     * assigned passes for any required value.
     */
    private long account = -1;
    private long order = -1;
    private long project = -1;
    private long common = -1;
    private long app = -1;
    private long tms = -1;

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

    public long getProject() {
        return project;
    }

    public void setProject(long project) {
        this.project = project;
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

    public long getTms() {
        return tms;
    }

    public void setTms(long tms) {
        this.tms = tms;
    }
}
