/*
 * Wraps one int registration value read through getIsreg; callers can compare it with REGIST_NO,
 * which is 0.
 */
package com.jalvidor.common.bean;

public class IsRegist {

    public static final int REGIST_NO = 0;

    private int registered;

    public int getIsreg() {
        return registered;
    }

    public void setIsreg(int registered) {
        this.registered = registered;
    }
}
