/*
 * Carries the body of a push message: an event type and name, origin and destination places, cargo
 * weight, volume and item figures, vehicle length and type, a button label, a time string and a
 * count. PushBean.setContent(String) fills it through fastjson, and it is Serializable so it can
 * travel inside a serialized PushBean.
 */
package com.jalvidor.common.bean;

import android.text.TextUtils;

import java.io.Serializable;

public class PushContentBean implements Serializable {
    private int event_type;
    private String event_name;
    /**
     * Booleans read as false and numeric fields as zero when nothing has set them.
     */
    private boolean sub_flag;
    private String from_province;
    private String from_city;
    /**
     * from_district and to_district are the only fields whose getters change the stored value; see
     * getFrom_district.
     */
    private String from_district;
    private String from_addr;
    private String from_time;
    private String to_province;
    private String to_city;
    private String to_district;
    private String to_addr;
    private String goods_name;
    /**
     * Weight, volume and vehicle length are doubles, and items is a double too, unlike counts
     * which is an int, so a fractional item value is kept rather than truncated.
     */
    private double weight;
    private double volume;
    private double items;
    private double vehicle_length;
    private String vehicle_type;
    private boolean board_flag;
    private String button_name;
    /**
     * time_now and from_time are kept as plain strings; no parsing or formatting happens in this
     * class.
     */
    private String time_now;
    private int counts;

    public int getEvent_type() {
        return event_type;
    }

    public void setEvent_type(int event_type) {
        this.event_type = event_type;
    }

    public String getEvent_name() {
        return event_name;
    }

    public void setEvent_name(String event_name) {
        this.event_name = event_name;
    }

    public boolean isSub_flag() {
        return sub_flag;
    }

    public void setSub_flag(boolean sub_flag) {
        this.sub_flag = sub_flag;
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

    public String getFrom_addr() {
        return from_addr;
    }

    public void setFrom_addr(String from_addr) {
        this.from_addr = from_addr;
    }

    public String getFrom_time() {
        return from_time;
    }

    public void setFrom_time(String from_time) {
        this.from_time = from_time;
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

    public String getTo_addr() {
        return to_addr;
    }

    public void setTo_addr(String to_addr) {
        this.to_addr = to_addr;
    }

    public String getGoods_name() {
        return goods_name;
    }

    public void setGoods_name(String goods_name) {
        this.goods_name = goods_name;
    }

    public double getVehicle_length() {
        return vehicle_length;
    }

    public void setVehicle_length(double vehicle_length) {
        this.vehicle_length = vehicle_length;
    }

    public String getVehicle_type() {
        return vehicle_type;
    }

    public void setVehicle_type(String vehicle_type) {
        this.vehicle_type = vehicle_type;
    }

    public boolean isBoard_flag() {
        return board_flag;
    }

    public void setBoard_flag(boolean board_flag) {
        this.board_flag = board_flag;
    }

    public String getButton_name() {
        return button_name;
    }

    public void setButton_name(String button_name) {
        this.button_name = button_name;
    }

    public String getTime_now() {
        return time_now;
    }

    public void setTime_now(String time_now) {
        this.time_now = time_now;
    }

    public int getCounts() {
        return counts;
    }

    public void setCounts(int counts) {
        this.counts = counts;
    }

    public double getWeight() {
        return weight;
    }

    public void setWeight(double weight) {
        this.weight = weight;
    }

    public double getVolume() {
        return volume;
    }

    public void setVolume(double volume) {
        this.volume = volume;
    }

    public double getItems() {
        return items;
    }

    public void setItems(double items) {
        this.items = items;
    }

    /**
     * TextUtils.isEmpty is true for null or a zero-length string, so callers get "" instead of
     * null: a missing district yields "", while "East" is returned as is.
     */
    public String getFrom_district() {
        return TextUtils.isEmpty(from_district) ? "" : from_district;
    }

    public void setFrom_district(String from_district) {
        this.from_district = from_district;
    }

    /**
     * Same rule as getFrom_district: null or empty becomes "", so the result can be joined or
     * measured without a null check, though the field itself may still hold null.
     */
    public String getTo_district() {
        return TextUtils.isEmpty(to_district) ? "" : to_district;
    }

    public void setTo_district(String to_district) {
        this.to_district = to_district;
    }
}
