/*
 * Holds order and goods data: ids and an order number, a transport type, goods name, weight,
 * volume, item count, truck length and type, several timestamps, a tender flag and quote figures.
 * Origin and destination province and city are public fields, yet their getters return the stored
 * text after passing it through StringUtil.getSubLastString, so the two ways of reading can
 * differ. Other members are plain storage, and the class is Serializable.
 */
package com.jalvidor.common.bean;

import com.jalvidor.common.utils.StringUtil;

import java.io.Serializable;

public class SourceBean implements Serializable{
    private String order_sn;
    /**
     * Static, so it is not part of the serialized state; it is a fixed string equal to the class's
     * simple name and carries no per-instance data.
     */
    public static final String SOURCEBEAN = "SourceBean";
    private String id;
    private String goods_id;
    private String order_id;
    private int transport_type;
    private String goods_name;
    /**
     * Weight, volume and truck length are floats while items is an int, so an item count is
     * whole-number only.
     */
    private float weight;
    private float volume;
    private int items;
    private float truck_len;
    private String truck_type;
    /**
     * create_time, from_begin_time, from_end_time and time are longs with no unit fixed by this
     * class; compare them only with values of the same unit.
     */
    private long create_time;
    private long from_begin_time;
    private long from_end_time;
    private long time;
    /**
     * tender_flag and individual are int codes, not booleans, so any int value can be stored.
     */
    private int tender_flag;
    /**
     * qoute_price, qoute_cash and qoute_oilcard are separate floats with no relation enforced
     * between them, and qoute_times is an int.
     */
    private float qoute_price;
    private float qoute_cash;
    private float qoute_oilcard;
    private int qoute_times;
    private int individual;

    public int getIndividual() {
        return individual;
    }

    public void setIndividual(int individual) {
        this.individual = individual;
    }

    public String getOrder_sn() {
        return order_sn;
    }

    public void setOrder_sn(String order_sn) {
        this.order_sn = order_sn;
    }

    public String getId() {
        return id;
    }

    /**
     * These public fields are declared among the methods. Reading them directly gives the raw
     * stored text, while getFrom_city and the other place getters apply
     * StringUtil.getSubLastString.
     */
    public String from_city;
    public String from_province;
    public String to_city;
    public String to_province;
    public void setId(String id) {
        this.id = id;
    }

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

    /**
     * Each place getter returns StringUtil.getSubLastString of the field rather than the field
     * itself, so what callers see can differ from what the setter stored; the setters store the
     * value unchanged.
     */
    public String getFrom_province() {
        return StringUtil.getSubLastString(from_province);
    }

    public void setFrom_province(String from_province) {
        this.from_province = from_province;
    }

    public String getFrom_city() {
        return StringUtil.getSubLastString(from_city);
    }

    public void setFrom_city(String from_city) {
        this.from_city = from_city;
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

    public int getTransport_type() {
        return transport_type;
    }

    public void setTransport_type(int transport_type) {
        this.transport_type = transport_type;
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

    public long getCreate_time() {
        return create_time;
    }

    public void setCreate_time(long create_time) {
        this.create_time = create_time;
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

    public long getTime() {
        return time;
    }

    public void setTime(long time) {
        this.time = time;
    }

    public int getTender_flag() {
        return tender_flag;
    }

    public void setTender_flag(int tender_flag) {
        this.tender_flag = tender_flag;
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

    public int getQoute_times() {
        return qoute_times;
    }

    public void setQoute_times(int qoute_times) {
        this.qoute_times = qoute_times;
    }
}
