/*
 * Holds one red-packet entry with its ids, name, value, frozen balance, status and end time; field
 * names already match the snake_case accessors.
 */
package com.jalvidor.common.bean;

import java.io.Serializable;

public class GFreezeMoneyBean implements Serializable{

    private long my_redpack_id;
    private long redpack_id;
    private String redpack_name;
    /**
     * The value and end time are ints and the frozen balance is a String, so these numbers cannot
     * be compared without parsing first.
     */
    private int redpack_value;
    /**
     * Stored as text, exactly as given.
     */
    private String frozen_balance;
    private int status;
    private int redpack_end_time;

    public long getMy_redpack_id() {
        return my_redpack_id;
    }

    public void setMy_redpack_id(long my_redpack_id) {
        this.my_redpack_id = my_redpack_id;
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

    public int getRedpack_value() {
        return redpack_value;
    }

    public void setRedpack_value(int redpack_value) {
        this.redpack_value = redpack_value;
    }

    public String getFrozen_balance() {
        return frozen_balance;
    }

    public void setFrozen_balance(String frozen_balance) {
        this.frozen_balance = frozen_balance;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public int getRedpack_end_time() {
        return redpack_end_time;
    }

    public void setRedpack_end_time(int redpack_end_time) {
        this.redpack_end_time = redpack_end_time;
    }
}
