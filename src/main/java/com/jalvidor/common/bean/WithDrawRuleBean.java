/*
 * Plain Serializable holder for one withdrawal rule. It has no logic; callers fill it through the
 * setters and read it back through the getters. All fields are strings except the double fee_rate.
 * The getter for free_name is called getfreeName, while its setter is setFree_name.
 */
package com.jalvidor.common.bean;

import java.io.Serializable;

/**
 * One way of withdrawing: fee_rate is a percentage of the amount (0.6 means 0.6%), free_name the
 * label shown beside the fee.
 */
public class WithDrawRuleBean implements Serializable {
    private String rule_id;
    private String title;
    private String intro;
    private double fee_rate;
    private String free_name;

    public String getRule_id() {
        return rule_id;
    }

    public void setRule_id(String rule_id) {
        this.rule_id = rule_id;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getIntro() {
        return intro;
    }

    public void setIntro(String intro) {
        this.intro = intro;
    }

    public double getFee_rate() {
        return fee_rate;
    }

    public void setFee_rate(double fee_rate) {
        this.fee_rate = fee_rate;
    }

    public String getfreeName() {
        return free_name;
    }

    public void setFree_name(String free_name) {
        this.free_name = free_name;
    }
}
