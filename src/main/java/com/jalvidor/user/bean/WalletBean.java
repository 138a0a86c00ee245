/*
 * Stores the wallet's balance, card count, deposit, password flag and frozen balance with plain
 * accessors. The balance is a double, but deposit and frozen_balance are floats. When they are
 * mixed in sums, the floats widen to double with their float rounding already in place. havepwd is
 * an int flag whose values are not defined here.
 */
package com.jalvidor.user.bean;

import java.io.Serializable;

/**
 * The wallet summary.
 */
public class WalletBean implements Serializable {

    private double balance;
    private int total_bank;
    private float deposit;
    private int havepwd;
    private float frozen_balance;

    public double getBalance() {
        return balance;
    }

    public void setBalance(double balance) {
        this.balance = balance;
    }

    public int getTotal_bank() {
        return total_bank;
    }

    public void setTotal_bank(int total_bank) {
        this.total_bank = total_bank;
    }

    public float getDeposit() {
        return deposit;
    }

    public void setDeposit(float deposit) {
        this.deposit = deposit;
    }

    public int getHavepwd() {
        return havepwd;
    }

    public void setHavepwd(int havepwd) {
        this.havepwd = havepwd;
    }

    public float getFrozen_balance() {
        return frozen_balance;
    }

    public void setFrozen_balance(float frozen_balance) {
        this.frozen_balance = frozen_balance;
    }
}
