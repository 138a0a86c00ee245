/*
 * Holds one month's group of wallet statement rows, filled field by field through setters after
 * parsing. The nested ListBean repeats the group's month and sum on every row, so a row taken out
 * of its group and put into a flat list still carries its own header data. Both types are
 * Serializable, so a whole group, rows included, can be written with Java serialization.
 */
package com.jalvidor.common.bean;

import java.io.Serializable;
import java.util.List;

/**
 * One month of wallet statements: month as "yyyy-MM", sum the month's total and list its
 * transactions. The list screens copy month and sum onto each row to draw the month headers.
 */
public class GTransactionDetailsEntity implements Serializable {
    private String month;
    private String sum;
    /**
     * Null until setList runs. The getter hands back the stored list itself, so changes a caller
     * makes to it change this entity too.
     */
    private List<ListBean> list;

    public String getMonth() {
        return month;
    }

    public void setMonth(String month) {
        this.month = month;
    }

    public String getSum() {
        return sum;
    }

    public void setSum(String sum) {
        this.sum = sum;
    }

    public List<ListBean> getList() {
        return list;
    }

    public void setList(List<ListBean> list) {
        this.list = list;
    }

    /**
     * Field names follow the reply's keys. amount stays as unparsed text, so any arithmetic on it
     * has to parse it first and handle null.
     */
    public static class ListBean implements Serializable {
        private String month;
        private String sum;
        private String trade_no;
        private String op_name;
        private String amount;
        /**
         * A long rather than an object, so a reply without this key leaves it at 0 and not at
         * null.
         */
        private long create_time;

        public String getMonth() {
            return month;
        }

        public void setMonth(String month) {
            this.month = month;
        }

        public String getSum() {
            return sum;
        }

        public void setSum(String sum) {
            this.sum = sum;
        }

        public String getTrade_no() {
            return trade_no;
        }

        public void setTrade_no(String trade_no) {
            this.trade_no = trade_no;
        }

        public String getOp_name() {
            return op_name;
        }

        public void setOp_name(String op_name) {
            this.op_name = op_name;
        }

        public String getAmount() {
            return amount;
        }

        public void setAmount(String amount) {
            this.amount = amount;
        }

        public long getCreate_time() {
            return create_time;
        }

        public void setCreate_time(long create_time) {
            this.create_time = create_time;
        }
    }
}
