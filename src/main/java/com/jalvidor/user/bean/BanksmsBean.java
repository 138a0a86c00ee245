/*
 * Holds one bound bank card as plain data: card and bank ids, bank name and logo, the reserved
 * phone number, the card number and the card type. Every accessor reads or writes one field
 * unchanged, and the accessor names (getCardid, getBank_name) differ in form from the camelCase
 * fields.
 */
package com.jalvidor.user.bean;

public class BanksmsBean {

    /** 卡ID*/
    private int cardId;
    /** 银行ID*/
    private int bankId;
    /** 银行名称*/
    private String bankName;
    /** 银行Logo*/
    private String bankLogo;
    /** 预留手机号码*/
    private String cardPhone;
    /** 卡号*/
    private String cardNo;
    /** 银行卡类型（1：储蓄卡，2：信用卡）*/
    private int cardType;

    public int getCardid() {
        return cardId;
    }

    public void setCardid(int card_id) {
        this.cardId = card_id;
    }

    public int getBankid() {
        return bankId;
    }

    public void setBankid(int bank_id) {
        this.bankId = bank_id;
    }

    public String getBank_name() {
        return bankName;
    }

    public void setBank_name(String bank_name) {
        this.bankName = bank_name;
    }

    public String getBank_logo() {
        return bankLogo;
    }

    public void setBank_logo(String bank_logo) {
        this.bankLogo = bank_logo;
    }

    public String getCard_phone() {
        return cardPhone;
    }

    public void setCard_phone(String card_phone) {
        this.cardPhone = card_phone;
    }

    public String getCard_no() {
        return cardNo;
    }

    public void setCard_no(String card_no) {
        this.cardNo = card_no;
    }

    /**
     * Returns the raw int; nothing here limits it to the two documented card types, so callers
     * must handle any other value.
     */
    public int getCard_type() {
        return cardType;
    }

    public void setCard_type(int card_type) {
        this.cardType = card_type;
    }
}
