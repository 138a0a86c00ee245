/*
 * Holds one cancellation request: the applicant's id, type, name and phone, the reason and time of
 * the request, and an operation status and reason, all with plain accessors.
 */
package com.jalvidor.common.bean;

import java.io.Serializable;

public class CancelApplyBean implements Serializable {
    private long apply_id;

    private long apply_user_id;

    private int apply_user_type;

    private String apply_user_name;

    private String apply_user_phone;

    private String apply_reason;

    /**
     * A 32-bit int, so any value above 2147483647 cannot be stored.
     */
    private int apply_time;

    /**
     * op_status and op_reason are set independently; nothing here requires a reason for any status
     * value.
     */
    private int op_status;

    private String op_reason;

    public long getApply_id() {
        return apply_id;
    }

    /**
     * Takes an int and widens it into the long field, so ids above 2147483647 cannot be set
     * through this method even though getApply_id returns a long.
     */
    public void setApply_id(int apply_id) {
        this.apply_id = apply_id;
    }

    public long getApply_user_id() {
        return apply_user_id;
    }

    public void setApply_user_id(long apply_user_id) {
        this.apply_user_id = apply_user_id;
    }

    public int getApply_user_type() {
        return apply_user_type;
    }

    public void setApply_user_type(int apply_user_type) {
        this.apply_user_type = apply_user_type;
    }

    public String getApply_user_name() {
        return apply_user_name;
    }

    public void setApply_user_name(String apply_user_name) {
        this.apply_user_name = apply_user_name;
    }

    public String getApply_user_phone() {
        return apply_user_phone;
    }

    public void setApply_user_phone(String apply_user_phone) {
        this.apply_user_phone = apply_user_phone;
    }

    public String getApply_reason() {
        return apply_reason;
    }

    public void setApply_reason(String apply_reason) {
        this.apply_reason = apply_reason;
    }

    public int getApply_time() {
        return apply_time;
    }

    public void setApply_time(int apply_time) {
        this.apply_time = apply_time;
    }

    public int getOp_status() {
        return op_status;
    }

    public void setOp_status(int op_status) {
        this.op_status = op_status;
    }

    public String getOp_reason() {
        return op_reason;
    }

    public void setOp_reason(String op_reason) {
        this.op_reason = op_reason;
    }
}
