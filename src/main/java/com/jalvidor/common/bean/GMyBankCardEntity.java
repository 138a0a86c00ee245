/*
 * Holds one bank card's ids, bank name and logo, number, type, phone and creation time. Two extra
 * String fields, bankname and cardnumber, sit beside bankName and cardNo.
 */
package com.jalvidor.common.bean;

import java.io.Serializable;

public class GMyBankCardEntity implements Serializable {
    /**
     * The constant's text matches the class's simple name; the class itself never reads it.
     */
    public static final String GMYBANKCARDENTITY = "GMyBankCardEntity";

    private String cardid;
    private String bankid;
    private String bankName;
    private String bankLogo;
    private String cardNo;
    private int cardType;
    private String cardPhone;
    private int createTime;

    public String getCardnumber() {
        return cardnumber;
    }

    public void setCardnumber(String cardnumber) {
        this.cardnumber = cardnumber;
    }

    public String getBankname() {
        return bankname;
    }

    public void setBankname(String bankname) {
        this.bankname = bankname;
    }

    /**
     * These fields are separate from bankName and cardNo: setBankname does not change what
     * getBank_name returns, and setCardnumber does not change getCard_no. The properties
     * "bankname" and "bank_name" therefore each need to be set on their own.
     */
    private String cardnumber;
    private String bankname;

    public String getCardid() {
        return cardid;
    }

    public void setCardid(String cardid) {
        this.cardid = cardid;
    }

    public String getBankid() {
        return bankid;
    }

    public void setBankid(String bankid) {
        this.bankid = bankid;
    }

    public String getBank_name() {
        return bankName;
    }

    public void setBank_name(String bankName) {
        this.bankName = bankName;
    }

    public String getBank_logo() {
        return bankLogo;
    }

    public void setBank_logo(String bankLogo) {
        this.bankLogo = bankLogo;
    }

    public String getCard_no() {
        return cardNo;
    }

    public void setCard_no(String cardNo) {
        this.cardNo = cardNo;
    }

    public int getCard_type() {
        return cardType;
    }

    public void setCard_type(int cardType) {
        this.cardType = cardType;
    }

    public String getCard_phone() {
        return cardPhone;
    }

    public void setCard_phone(String cardPhone) {
        this.cardPhone = cardPhone;
    }

    public int getCreate_time() {
        return createTime;
    }

    public void setCreate_time(int createTime) {
        this.createTime = createTime;
    }
}
