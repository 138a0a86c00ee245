/*
 * Holds a count with its type code and time, all ints, with plain accessors; Serializable, so
 * instances can be stored or passed whole.
 */
package com.jalvidor.common.bean;

import java.io.Serializable;

public class NewCountBean implements Serializable {
    private int type;
    private int count;
    private int time;

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public int getCount() {
        return count;
    }

    public void setCount(int count) {
        this.count = count;
    }

    public int getTime() {
        return time;
    }

    public void setTime(int time) {
        this.time = time;
    }
}
