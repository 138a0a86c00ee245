/*
 * Describes one goods record offered for merging: ids, project, route, goods name, loading window,
 * measures, vehicle needs and publish type, plus a selected flag. Every field is a plain value
 * behind a getter and setter. selected is the one field with no counterpart in the other goods
 * beans, and it starts false for every new instance.
 */
package com.jalvidor.user.bean;

import java.io.Serializable;

/**
 * One goods record that can be merged into a shared-ride order; selected marks it as picked.
 */
public class SourceBean implements Serializable {

    private String goods_id;
    private String order_sn;
    private String project_id;
    private String project_name;
    private String goods_name;
    private String from_province;
    private String from_city;
    private String to_province;
    private String to_city;
    /**
     * The window's start and end are longs, while OrderStateBean keeps its loading times as
     * Strings; nothing here checks that start comes before end.
     */
    private long from_time_beg;
    private long from_time_end;
    /**
     * Weight and volume are floats, and adding many floats gathers rounding error: 0.1f added ten
     * times gives about 1.0000001, not 1.
     */
    private float weight;
    private float volume;
    /**
     * An int item count that reads 0 until set, the same as a real zero.
     */
    private int items;
    /**
     * Vehicle length is a String, unlike OrderStateBean's float truck_len, so numeric checks need
     * parsing first.
     */
    private String vehicle_long;
    private String vehicle_type;
    /**
     * A bare int whose values are not defined here.
     */
    private int pub_type;
    /**
     * A primitive boolean that stays false until setSelected(true). It is serialized with the
     * other fields, so a copy passed elsewhere keeps the pick.
     */
    private boolean selected;

    public String getGoods_id() {
        return goods_id;
    }

    public void setGoods_id(String goods_id) {
        this.goods_id = goods_id;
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

    public String getGoods_name() {
        return goods_name;
    }

    public void setGoods_name(String goods_name) {
        this.goods_name = goods_name;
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

    public long getFrom_time_beg() {
        return from_time_beg;
    }

    public void setFrom_time_beg(long from_time_beg) {
        this.from_time_beg = from_time_beg;
    }

    public long getFrom_time_end() {
        return from_time_end;
    }

    public void setFrom_time_end(long from_time_end) {
        this.from_time_end = from_time_end;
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

    public String getVehicle_long() {
        return vehicle_long;
    }

    public void setVehicle_long(String vehicle_long) {
        this.vehicle_long = vehicle_long;
    }

    public String getVehicle_type() {
        return vehicle_type;
    }

    public void setVehicle_type(String vehicle_type) {
        this.vehicle_type = vehicle_type;
    }

    public int getPub_type() {
        return pub_type;
    }

    public void setPub_type(int pub_type) {
        this.pub_type = pub_type;
    }

    public boolean isSelected() {
        return selected;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }
}
