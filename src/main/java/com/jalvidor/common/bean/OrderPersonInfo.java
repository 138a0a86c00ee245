/*
 * Serializable value holder for one stop of an order, filled by setters after parsing. Address
 * parts, company, person and phone are text. The coordinates are doubles and the time window is
 * two longs, so an absent number reads as 0 while absent text reads as null.
 */
package com.jalvidor.common.bean;

import java.io.Serializable;

/**
 * One loading or unloading stop of an order as the order detail reports it; lng and lat are
 * numbers here.
 */
public class OrderPersonInfo implements Serializable {
    private String province;
    private String city;
    private String district;
    private String addr;
    /**
     * These are doubles, while ProjectDetailBean.AddrInfoBean keeps lng and lat as strings, so
     * copying a stop between the two types needs a parse or a format step.
     */
    private double lng;
    private double lat;
    private String company;
    private String person;
    private String phone;
    /**
     * time_beg and time_end are stored exactly as given. No order between them is enforced here,
     * so any code that needs the begin time to come first must check it itself.
     */
    private long time_beg;
    private long time_end;

    public String getProvince() {
        return province;
    }

    public void setProvince(String province) {
        this.province = province;
    }

    public String getCity() {
        return city;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public String getDistrict() {
        return district;
    }

    public void setDistrict(String district) {
        this.district = district;
    }

    public String getAddr() {
        return addr;
    }

    public void setAddr(String addr) {
        this.addr = addr;
    }

    public double getLng() {
        return lng;
    }

    public void setLng(double lng) {
        this.lng = lng;
    }

    public double getLat() {
        return lat;
    }

    public void setLat(double lat) {
        this.lat = lat;
    }

    public String getCompany() {
        return company;
    }

    public void setCompany(String company) {
        this.company = company;
    }

    public String getPerson() {
        return person;
    }

    public void setPerson(String person) {
        this.person = person;
    }

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public long getTime_beg() {
        return time_beg;
    }

    public void setTime_beg(long time_beg) {
        this.time_beg = time_beg;
    }

    public long getTime_end() {
        return time_end;
    }

    public void setTime_end(long time_end) {
        this.time_end = time_end;
    }
}
