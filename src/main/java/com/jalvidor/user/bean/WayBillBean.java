/*
 * Holds one goods record's ids, status, publish type, route, goods measures, truck needs, loading
 * window and quote figures. The five fields at the top are public and read or written directly,
 * while the rest sit behind getters and setters, so code must use both styles. Nothing here
 * computes or validates a value.
 */
package com.jalvidor.user.bean;

import java.io.Serializable;

/**
 * One goods record in the shipper's goods lists; times are in seconds.
 */
public class WayBillBean implements Serializable {

    /**
     * Multiply by 1000 to get milliseconds, so 90 becomes 90000. To compare with the current
     * millisecond clock, divide that clock by 1000 first.
     */
    public long expired_time;
    /**
     * individual and tender_flag are ints with no accessors. Their values are not defined here,
     * and both read 0 until set.
     */
    public int individual;
    public int tender_flag;
    /**
     * agent_id and tender_id are public Strings that are null until set; QuotedPriceBean has
     * fields with the same names.
     */
    public String agent_id;
    public String tender_id;
    private String goods_id;
    private String order_id;
    private String order_sn;
    /**
     * A bare int status code that reads 0 until set.
     */
    private int status;
    private int pub_type;
    private String from_province;
    private String from_city;
    private String to_province;
    private String to_city;
    private String goods_name;
    /**
     * Weight and volume are floats and items is an int; all three read 0 until set.
     */
    private float weight;
    private float volume;
    private int items;
    /**
     * Truck length is a String here, though OrderStateBean holds it as a float, so moving it
     * across needs parsing.
     */
    private String truck_len;
    private String truck_type;
    /**
     * The begin and end of the loading window, in seconds; nothing here checks that begin is not
     * after end.
     */
    private long from_begin_time;
    private long from_end_time;
    /**
     * The quote price is a float and qoute_times is an int count; both read 0 before any quote is
     * stored.
     */
    private float qoute_price;
    private int qoute_times;

    public String getGoods_id() {
        return goods_id;
    }

    public void setGoods_id(String goods_id) {
        this.goods_id = goods_id;
    }

    public String getOrder_id() {
        return order_id;
    }

    public void setOrder_id(String order_id) {
        this.order_id = order_id;
    }

    public String getOrder_sn() {
        return order_sn;
    }

    public void setOrder_sn(String order_sn) {
        this.order_sn = order_sn;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public int getPub_type() {
        return pub_type;
    }

    public void setPub_type(int pub_type) {
        this.pub_type = pub_type;
    }

    public String getFrom_province() {
        return from_province;
    }

    public void setFrom_province(String from_province) {
        this.from_province = from_province;
    }

    public String getFrom_city() {
        return from_city;
    }

    public void setFrom_city(String from_city) {
        this.from_city = from_city;
    }

    public String getTo_province() {
        return to_province;
    }

    public void setTo_province(String to_province) {
        this.to_province = to_province;
    }

    public String getTo_city() {
        return to_city;
    }

    public void setTo_city(String to_city) {
        this.to_city = to_city;
    }

    public String getGoods_name() {
        return goods_name;
    }

    public void setGoods_name(String goods_name) {
        this.goods_name = goods_name;
    }

    public float getWeight() {
        return weight;
    }

    public void setWeight(float weight) {
        this.weight = weight;
    }

    public float getVolume() {
        return volume;
    }

    public void setVolume(float volume) {
        this.volume = volume;
    }

    public int getItems() {
        return items;
    }

    public void setItems(int items) {
        this.items = items;
    }

    public String getTruck_len() {
        return truck_len;
    }

    public void setTruck_len(String truck_len) {
        this.truck_len = truck_len;
    }

    public String getTruck_type() {
        return truck_type;
    }

    public void setTruck_type(String truck_type) {
        this.truck_type = truck_type;
    }

    public long getFrom_begin_time() {
        return from_begin_time;
    }

    public void setFrom_begin_time(long from_begin_time) {
        this.from_begin_time = from_begin_time;
    }

    public long getFrom_end_time() {
        return from_end_time;
    }

    public void setFrom_end_time(long from_end_time) {
        this.from_end_time = from_end_time;
    }

    public float getQoute_price() {
        return qoute_price;
    }

    public void setQoute_price(float qoute_price) {
        this.qoute_price = qoute_price;
    }

    public int getQoute_times() {
        return qoute_times;
    }

    public void setQoute_times(int qoute_times) {
        this.qoute_times = qoute_times;
    }
}
