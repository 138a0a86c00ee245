/*
 * Holds the detail of one wallet transaction, set field by field after parsing, with fixed fields
 * for amount, parties and payment plus an open list of extra title and value rows. Some getters
 * are camelCase (getShowContent, getModePayment, getCardIdTitle, isShowStatementAccount) while
 * their setters keep the snake_case key. By JavaBeans naming each such pair describes two
 * different properties, for example showContent against show_content. A tool that writes beans
 * through getters would therefore produce keys unlike the ones the reply used.
 */
package com.jalvidor.common.bean;

import java.io.Serializable;
import java.util.List;

/**
 * Reply of statementdetail: one wallet transaction. extend holds further title/value rows that
 * the detail screen lists as they come; show_statement_account tells whether a statement
 * (batch_no, trade_no) can be opened for it.
 */
public class TransactionDetailBean implements Serializable {
    private String amount;
    private String show_content;
    private String op_name;
    private String mode_payment;
    private String card_id_title;
    private String card_no;
    private String trade_no;
    private String batch_no;
    /**
     * A long, so it reads as 0 when absent.
     */
    private long create_time;
    private String message;
    /**
     * A primitive boolean, so a reply without this key leaves it false and the statement stays
     * unavailable.
     */
    private boolean show_statement_account;
    /**
     * Null when the reply carries no extra rows, so check it before iterating. The getter returns
     * the stored list itself.
     */
    private List<KeyValues> extend;

    public String getAmount() {
        return amount;
    }

    public void setAmount(String amount) {
        this.amount = amount;
    }

    public String getShowContent() {
        return show_content;
    }

    public void setShow_content(String show_content) {
        this.show_content = show_content;
    }

    public String getOp_name() {
        return op_name;
    }

    public void setOp_name(String op_name) {
        this.op_name = op_name;
    }

    public String getModePayment() {
        return mode_payment;
    }

    public void setMode_payment(String mode_payment) {
        this.mode_payment = mode_payment;
    }

    public String getCardIdTitle() {
        return card_id_title;
    }

    public void setCard_id_title(String card_id_title) {
        this.card_id_title = card_id_title;
    }

    public String getCard_no() {
        return card_no;
    }

    public void setCard_no(String card_no) {
        this.card_no = card_no;
    }

    public String getTrade_no() {
        return trade_no;
    }

    public void setTrade_no(String trade_no) {
        this.trade_no = trade_no;
    }

    public String getBatch_no() {
        return batch_no;
    }

    public void setBatch_no(String batch_no) {
        this.batch_no = batch_no;
    }

    public long getCreate_time() {
        return create_time;
    }

    public void setCreate_time(long create_time) {
        this.create_time = create_time;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public boolean isShowStatementAccount() {
        return show_statement_account;
    }

    public void setShow_statement_account(boolean show_statement_account) {
        this.show_statement_account = show_statement_account;
    }

    public List<KeyValues> getExtend() {
        return extend;
    }

    public void setExtend(List<KeyValues> extend) {
        this.extend = extend;
    }

    /**
     * One extra row: key is the title shown and val its text. Neither is checked, so either can be
     * null.
     */
    public static class KeyValues implements Serializable {
        private String key;
        private String val;

        public String getKey() {
            return key;
        }

        public void setKey(String key) {
            this.key = key;
        }

        public String getVal() {
            return val;
        }

        public void setVal(String val) {
            this.val = val;
        }
    }
}
