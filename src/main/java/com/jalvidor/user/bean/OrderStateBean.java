/*
 * Holds one order's ids, project, route, goods measures, truck needs, loading window, transport
 * type, price and status as plain fields with paired accessors. No method computes anything: each
 * setter stores its argument and each getter returns it. The types differ from the other goods
 * beans. Here the loading times are Strings and the truck length is a float, while WayBillBean
 * holds the times as longs and the length as a String, so copying values between them needs
 * conversion.
 */
package com.jalvidor.user.bean;

import java.io.Serializable;

/**
 * One order in the order lists by state and in the order search.
 */
public class OrderStateBean implements Serializable {

    /**
     * The order id is a String here, while the numeric ids in beans such as ReceiverInfoBean are
     * longs.
     */
    private String order_id;
    private String order_sn;
    private String project_id;
    private String project_name;
    private String from_province;
    private String from_city;
    private String to_province;
    private String to_city;
    private String goods_name;
    /**
     * Weight and volume are floats, which keep about seven significant digits, so a value such as
     * 12.345678 may not come back digit for digit.
     */
    private float weight;
    private float volume;
    /**
     * Item count as an int; an unset count reads 0, the same as a real zero.
     */
    private int items;
    private float truck_len;
    private String truck_type;
    private String from_begin_time;
    private String from_end_time;
    /**
     * A bare int whose values are not defined here; it reads 0 until set.
     */
    private int transport_type;
    /**
     * Kept as a String, so the caller shows or parses the price; nothing here adds prices up.
     */
    private String price;
    /**
     * status and statusName are set separately, and nothing here keeps the name in step with the
     * code.
     */
    private int status;
    private String statusName;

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

    public String getProject_id() {
        return project_id;
    }

    public void setProject_id(String project_id) {
        this.project_id = project_id;
    }

    public String getProject_name() {
        return project_name;
    }

    public void setProject_name(String project_name) {
        this.project_name = project_name;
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

    public float getTruck_len() {
        return truck_len;
    }

    public void setTruck_len(float truck_len) {
        this.truck_len = truck_len;
    }

    public String getTruck_type() {
        return truck_type;
    }

    public void setTruck_type(String truck_type) {
        this.truck_type = truck_type;
    }

    public String getFrom_begin_time() {
        return from_begin_time;
    }

    public void setFrom_begin_time(String from_begin_time) {
        this.from_begin_time = from_begin_time;
    }

    public String getFrom_end_time() {
        return from_end_time;
    }

    public void setFrom_end_time(String from_end_time) {
        this.from_end_time = from_end_time;
    }

    public int getTransport_type() {
        return transport_type;
    }

    public void setTransport_type(int transport_type) {
        this.transport_type = transport_type;
    }

    public String getPrice() {
        return price;
    }

    public void setPrice(String price) {
        this.price = price;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public String getStatusName() {
        return statusName;
    }

    public void setStatusName(String statusName) {
        this.statusName = statusName;
    }
}
