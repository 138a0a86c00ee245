/*
 * Describes one red packet together with the activity that issues it: ids, names, a value, a rule
 * and status codes, begin and end times, release and send counters, and an unfreeze amount. It
 * also carries a list of MyRedpackBean entries, each with its own id, balance, status and creation
 * time. Everything is plain get/set storage with no validation, and both classes are Serializable
 * so an instance can be passed whole.
 */
package com.jalvidor.common.bean;

import java.io.Serializable;
import java.util.List;

public class RedPacketBean implements Serializable {

    /**
     * Ids and end times are longs while several counters and codes are ints; the setters store
     * whatever they receive with no range checks.
     */
    private long redpack_id;
    private String redpack_name;
    private int redpack_type;
    /**
     * redpack_value and unfreeze_money are floats while MyRedpackBean.balance is a String, so
     * comparing a balance with a value needs a parse first.
     */
    private float redpack_value;
    private int redpack_rule;
    private long redpack_end_time;
    private int redpack_status;
    private long activity_id;
    private String activity_name;
    private String activity_banner;
    /**
     * activity_begin_time is an int but activity_end_time is a long, so the two are held at
     * different widths.
     */
    private int activity_begin_time;
    private long activity_end_time;
    /**
     * release_num, havesend_num and userget_num are independent ints, and no relation between them
     * is enforced here.
     */
    private int release_num;
    private int havesend_num;
    private int userget_num;
    private int activity_status;
    private int have;
    private float unfreeze_money;
    private String desc;//活动描述
    /**
     * Stays null until setMy_redpack is called or a parser fills it, so check before iterating.
     * The setter stores the caller's list reference, not a copy.
     */
    private List<MyRedpackBean> my_redpack;

    public float getUnfreeze_money() {
        return unfreeze_money;
    }

    public void setUnfreeze_money(float unfreeze_money) {
        this.unfreeze_money = unfreeze_money;
    }

    public long getRedpack_id() {
        return redpack_id;
    }

    public void setRedpack_id(long redpack_id) {
        this.redpack_id = redpack_id;
    }

    public String getRedpack_name() {
        return redpack_name;
    }

    public void setRedpack_name(String redpack_name) {
        this.redpack_name = redpack_name;
    }

    public int getRedpack_type() {
        return redpack_type;
    }

    public void setRedpack_type(int redpack_type) {
        this.redpack_type = redpack_type;
    }

    public float getRedpack_value() {
        return redpack_value;
    }

    public void setRedpack_value(float redpack_value) {
        this.redpack_value = redpack_value;
    }

    public int getRedpack_rule() {
        return redpack_rule;
    }

    public void setRedpack_rule(int redpack_rule) {
        this.redpack_rule = redpack_rule;
    }

    public long getRedpack_end_time() {
        return redpack_end_time;
    }

    public void setRedpack_end_time(long redpack_end_time) {
        this.redpack_end_time = redpack_end_time;
    }

    public int getRedpack_status() {
        return redpack_status;
    }

    public void setRedpack_status(int redpack_status) {
        this.redpack_status = redpack_status;
    }

    public long getActivity_id() {
        return activity_id;
    }

    public void setActivity_id(long activity_id) {
        this.activity_id = activity_id;
    }

    public String getActivity_name() {
        return activity_name;
    }

    public void setActivity_name(String activity_name) {
        this.activity_name = activity_name;
    }

    public String getActivity_banner() {
        return activity_banner;
    }

    public void setActivity_banner(String activity_banner) {
        this.activity_banner = activity_banner;
    }

    public int getActivity_begin_time() {
        return activity_begin_time;
    }

    public void setActivity_begin_time(int activity_begin_time) {
        this.activity_begin_time = activity_begin_time;
    }

    public long getActivity_end_time() {
        return activity_end_time;
    }

    public void setActivity_end_time(long activity_end_time) {
        this.activity_end_time = activity_end_time;
    }

    public int getRelease_num() {
        return release_num;
    }

    public void setRelease_num(int release_num) {
        this.release_num = release_num;
    }

    public int getHavesend_num() {
        return havesend_num;
    }

    public void setHavesend_num(int havesend_num) {
        this.havesend_num = havesend_num;
    }

    public int getUserget_num() {
        return userget_num;
    }

    public void setUserget_num(int userget_num) {
        this.userget_num = userget_num;
    }

    public int getActivity_status() {
        return activity_status;
    }

    public void setActivity_status(int activity_status) {
        this.activity_status = activity_status;
    }

    public int getHave() {
        return have;
    }

    public void setHave(int have) {
        this.have = have;
    }

    public String getDesc() {
        return desc;
    }

    public void setDesc(String desc) {
        this.desc = desc;
    }

    /**
     * Returns the stored list itself, so changes made through it are seen by this bean.
     */
    public List<MyRedpackBean> getMy_redpack() {
        return my_redpack;
    }

    public void setMy_redpack(List<MyRedpackBean> my_redpack) {
        this.my_redpack = my_redpack;
    }

    /**
     * Static nested, so instances hold no reference to an enclosing RedPacketBean and serialize on
     * their own. Serializing the outer list also needs the list implementation itself to be
     * Serializable.
     */
    public static class MyRedpackBean implements Serializable {

        private long my_redpack_id;
        /**
         * balance is text, while create_time is an int and my_redpack_id a long.
         */
        private String balance;
        private int status;
        private int create_time;

        public long getMy_redpack_id() {
            return my_redpack_id;
        }

        public void setMy_redpack_id(long my_redpack_id) {
            this.my_redpack_id = my_redpack_id;
        }

        public String getBalance() {
            return balance;
        }

        public void setBalance(String balance) {
            this.balance = balance;
        }

        public int getStatus() {
            return status;
        }

        public void setStatus(int status) {
            this.status = status;
        }

        public int getCreate_time() {
            return create_time;
        }

        public void setCreate_time(int create_time) {
            this.create_time = create_time;
        }
    }
}
