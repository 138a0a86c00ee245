/*
 * Holds the guarantee money as a whole int, 0 until set, with no unit or checks.
 */
package com.jalvidor.user.bean;

import java.io.Serializable;

/**
 * The guarantee money held.
 */
public class GuaranteeMoneyBean implements Serializable {

    private int deposit;

    public int getDeposit() {
        return deposit;
    }

    public void setDeposit(int deposit) {
        this.deposit = deposit;
    }
}
