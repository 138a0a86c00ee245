/*
 * Holds configuration values: two fence settings kept as strings and an int cfca_pay code, all
 * with plain accessors.
 */
package com.jalvidor.common.bean;

import java.io.Serializable;

public class ConfigBean implements Serializable{

    /**
     * A constant to compare with getCfca_pay(): a stored 1 matches it and the default 0 does not;
     * nothing in this class makes that comparison.
     */
    public static final int ZHONGJIN_OK = 1;
    private String agent_fence_fee;
    private String agent_fence_radius;

    private int cfca_pay;

    public String getAgent_fence_fee() {
        return agent_fence_fee;
    }

    public void setAgent_fence_fee(String agent_fence_fee) {
        this.agent_fence_fee = agent_fence_fee;
    }

    public String getAgent_fence_radius() {
        return agent_fence_radius;
    }

    public void setAgent_fence_radius(String agent_fence_radius) {
        this.agent_fence_radius = agent_fence_radius;
    }

    public int getCfca_pay() {
        return cfca_pay;
    }

    public void setCfca_pay(int cfca_pay) {
        this.cfca_pay = cfca_pay;
    }
}
