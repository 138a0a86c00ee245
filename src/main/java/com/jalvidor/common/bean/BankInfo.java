/*
 * Wraps a single card identifier string with a plain getter and setter.
 */
package com.jalvidor.common.bean;

import java.io.Serializable;

public class BankInfo implements Serializable {

    private String cardid;

    public String getCardid() {
        return cardid;
    }

    public void setCardid(String cardid) {
        this.cardid = cardid;
    }
}
