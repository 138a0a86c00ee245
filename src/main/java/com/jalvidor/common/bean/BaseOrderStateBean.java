/*
 * Represents one order summary: ids, route, cargo, truck, pickup time window, transport type,
 * price and an int status. Route getters pass the stored province and city through
 * StringUtil.getSubLastString on every read while setters keep the raw text, so stored and
 * returned values can differ. getTruck_len parses its string on demand, and getStatusName turns
 * the status code into a fixed label.
 */
package com.jalvidor.common.bean;

import android.text.TextUtils;

import com.jalvidor.common.utils.StringUtil;

import java.io.Serializable;

public class BaseOrderStateBean implements Serializable {

    private String order_id;
    private String order_sn;
    private String project_id;
    private String project_name;
    private String from_province;
    private String from_city;
    private String to_province;
    private String to_city;
    private String goods_name;
    private String truck_len;
    private String truck_type;
    /**
     * Weight and volume are stored as floats directly, unlike truck_len, which stays a string
     * until its getter parses it.
     */
    private float weight;
    private float volume;
    private String from_begin_time;
    private String from_end_time;
    private int transport_type;
    private String price;
    /**
     * Only interpreted by getStatusName; its default of 0 has its own label there rather than
     * falling to the fallback.
     */
    private int status;

    public String getOrder_id() {
        return order_id;
    }

    public void setOrder_id(String order_id) {
        this.order_id = order_id;
    }

    /**
     * Returns StringUtil.getSubLastString applied to the raw value, not the value itself, so text
     * read back may differ from text set; the other three route getters follow the same rule.
     */
    public String getFrom_province() {

        return StringUtil.getSubLastString(from_province);
    }

    public void setFrom_province(String from_province) {
        this.from_province =from_province;
    }

    public String getFrom_city() {

        return StringUtil.getSubLastString(from_city);
    }

    public void setFrom_city(String from_city) {
        this.from_city =from_city;
    }

    public String getTo_province() {
        return StringUtil.getSubLastString(to_province);
    }

    public void setTo_province(String to_province) {
        this.to_province = to_province;
    }

    public String getTo_city() {

        return StringUtil.getSubLastString(to_city);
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

    /**
     * Parses on each call: null or empty text gives 0, otherwise Float.parseFloat runs, so "9.6"
     * yields 9.6f and non-numeric text throws NumberFormatException.
     */
    public float getTruck_len() {
        return TextUtils.isEmpty(truck_len) ? 0 : Float.parseFloat(truck_len);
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

    /**
     * Tests the status from top to bottom and returns the first match: codes 10, 20, 21, 30, 40,
     * 50, 60, 0 and 70 each have a label, with 20 and 21 sharing one. Any other code, such as 35
     * or -1, falls through to the final label, so a new status needs its own branch before the
     * last one or it is shown with that label.
     */
    public String getStatusName() {
        return 	 status==10?"已报价":
                status==20?"待安排":
                        status==21?"待安排":
                                status==30?"待发车":
                                                status==40?"待签收":
                                                        status==50?"待收回单":
                                                                status==60?"已收回单":
                                                                        status==0?"未报价":
                                                                                status==70?"已结清":"已取消";
    }

    public void setStatus(int status) {
        this.status = status;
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
}
