/*
 * Flat holder that puts one order's origin (the from_ fields) and destination (the to_ fields)
 * side by side, so a single object can fill a row without walking any stop lists. Every value is
 * set through setters. Absent coordinates and times read as 0 and absent text as null. It does not
 * implement Serializable, unlike the other stop types here, so it cannot be written with Java
 * serialization or passed where that is required.
 */
package com.jalvidor.common.bean;

/**
 * The owner's one-row view of an order: its first loading stop and first unloading stop together.
 */
public class OrderPersonOwnerInfo {
    private String from_province;
    private String from_city;
    private String from_district;
    private String from_addr;
    /**
     * Doubles here, but ProjectDetailBean keeps from_lng and from_lat as strings, so values copied
     * over from that bean have to be parsed first and must handle null or non-numeric text.
     */
    private double from_lng;
    private double from_lat;
    /**
     * Only the loading side has a time window. The to_ fields carry place and coordinates but no
     * times.
     */
    private long from_time_beg;
    private long from_time_end;
    /**
     * The to_ fields mirror the from_ address and coordinate fields one for one, so a change to
     * the shape of one side should be made on the other side as well.
     */
    private String to_province;
    private String to_city;
    private String to_district;
    private String to_addr;
    private double to_lng;
    private double to_lat;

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

    public String getFrom_district() {
        return from_district;
    }

    public void setFrom_district(String from_district) {
        this.from_district = from_district;
    }

    public String getFrom_addr() {
        return from_addr;
    }

    public void setFrom_addr(String from_addr) {
        this.from_addr = from_addr;
    }

    public double getFrom_lng() {
        return from_lng;
    }

    public void setFrom_lng(double from_lng) {
        this.from_lng = from_lng;
    }

    public double getFrom_lat() {
        return from_lat;
    }

    public void setFrom_lat(double from_lat) {
        this.from_lat = from_lat;
    }

    public long getFrom_time_beg() {
        return from_time_beg;
    }

    public void setFrom_time_beg(long from_time_beg) {
        this.from_time_beg = from_time_beg;
    }

    public void setFrom_time_end(long from_time_end) {
        this.from_time_end = from_time_end;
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

    public String getTo_district() {
        return to_district;
    }

    public void setTo_district(String to_district) {
        this.to_district = to_district;
    }

    public String getTo_addr() {
        return to_addr;
    }

    public void setTo_addr(String to_addr) {
        this.to_addr = to_addr;
    }

    public double getTo_lng() {
        return to_lng;
    }

    public void setTo_lng(double to_lng) {
        this.to_lng = to_lng;
    }

    public double getTo_lat() {
        return to_lat;
    }

    public void setTo_lat(double to_lat) {
        this.to_lat = to_lat;
    }
}
