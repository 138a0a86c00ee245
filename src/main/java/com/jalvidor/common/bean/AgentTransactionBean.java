/*
 * Carries one transaction record as mutable fields: origin and destination province and city,
 * truck length and type, weight, volume, price, a waybill name, a goods name and an int time.
 * Accessors only copy values in and out. Its fields and accessors match
 * AllTransactionBean.ListBean one for one, but the two types are unrelated, so a value of one
 * can't stand in for the other without copying each field across.
 */
package com.jalvidor.common.bean;

import java.io.Serializable;

/**
 * 经纪人的交易信息
 */
public class AgentTransactionBean implements Serializable {

    private String from_province;
    private String from_city;
    private String to_province;
    private String to_city;
    /**
     * Truck length, weight, volume and price are kept as raw strings; unlike the numeric getters
     * in BMyCarsBean and BaseOrderStateBean, nothing here converts them, so empty or non-numeric
     * text passes through unchanged.
     */
    private String truck_len;
    private String truck_type;
    private String weigth;
    private String volume;
    private String price;
    private String waybill_name;
    private String goods_name;
    /**
     * Held as a 32-bit int, so any value above 2147483647 cannot be stored.
     */
    private int time;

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

    public String getWeigth() {
        return weigth;
    }

    public void setWeigth(String weigth) {
        this.weigth = weigth;
    }

    public String getVolume() {
        return volume;
    }

    public void setVolume(String volume) {
        this.volume = volume;
    }

    public String getPrice() {
        return price;
    }

    public void setPrice(String price) {
        this.price = price;
    }

    public String getWaybill_name() {
        return waybill_name;
    }

    public void setWaybill_name(String waybill_name) {
        this.waybill_name = waybill_name;
    }

    public String getGoods_name() {
        return goods_name;
    }

    public void setGoods_name(String goods_name) {
        this.goods_name = goods_name;
    }

    public int getTime() {
        return time;
    }

    public void setTime(int time) {
        this.time = time;
    }
}
