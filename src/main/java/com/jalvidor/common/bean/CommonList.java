/*
 * A generic container that pairs a list of caller-chosen element type T with counts, quote
 * figures, a timestamp and an optional CommentSummary. Each accessor only reads or writes its
 * field. Serializing an instance works only if the list, every element and the summary can be
 * serialized.
 */
package com.jalvidor.common.bean;

import java.io.Serializable;
import java.util.List;

public class CommonList<T> implements Serializable {

    /**
     * timestamp and time are separate longs with their own accessors; nothing here derives one
     * from the other.
     */
    private long timestamp;
    private long time;
    private int count;
    /**
     * The quote figures are floats, so an amount such as 0.1 is held only approximately; the
     * _final variants are separate fields, never computed here from the base ones.
     */
    private float qoute_price;
    private float qoute_cash;
    private float qoute_cash_final;

    private float qoute_oilcard;
    private float qoute_oilcard_final;


    /**
     * total_row, total_driver and count are independent ints, none tied to the size of the list.
     */
    private int total_row;
    private int total_driver;
    /**
     * Null until setList is called; getList returns the stored reference, so changes made through
     * it show up here.
     */
    private List<T> list;
    private CommentSummary summary;

    public long getTimestamp() {
        return timestamp;
    }

    public void setTimestamp(long timestamp) {
        this.timestamp = timestamp;
    }

    public float getQoute_cash_final() {
        return qoute_cash_final;
    }

    public void setQoute_cash_final(float qoute_cash_final) {
        this.qoute_cash_final = qoute_cash_final;
    }

    public float getQoute_oilcard_final() {
        return qoute_oilcard_final;
    }

    public void setQoute_oilcard_final(float qoute_oilcard_final) {
        this.qoute_oilcard_final = qoute_oilcard_final;
    }

    public float getQoute_price() {
        return qoute_price;
    }

    public void setQoute_price(float qoute_price) {
        this.qoute_price = qoute_price;
    }

    public float getQoute_cash() {
        return qoute_cash;
    }

    public void setQoute_cash(float qoute_cash) {
        this.qoute_cash = qoute_cash;
    }

    public float getQoute_oilcard() {
        return qoute_oilcard;
    }

    public void setQoute_oilcard(float qoute_oilcard) {
        this.qoute_oilcard = qoute_oilcard;
    }

    public int getTotal_row() {
        return total_row;
    }

    public void setTotal_row(int total_row) {
        this.total_row = total_row;
    }

    public long getTime() {
        return time;
    }

    public void setTime(long time) {
        this.time = time;
    }

    public List<T> getList() {
        return list;
    }

    public void setList(List<T> list) {
        this.list = list;
    }

    public CommentSummary getSummary() {
        return summary;
    }

    public void setSummary(CommentSummary summary) {
        this.summary = summary;
    }

    public int getCount() {
        return count;
    }

    public void setCount(int count) {
        this.count = count;
    }

    public int getTotal_driver() {
        return total_driver;
    }

    public void setTotal_driver(int total_driver) {
        this.total_driver = total_driver;
    }
}
