/*
 * Holds one address as plain mutable fields: province, city and district, a free-text address
 * line, a coordinate pair, a coordinate-type code and a creation time. Each accessor only reads or
 * writes its field, so no value is checked, parsed or defaulted here.
 */
package com.jalvidor.common.bean;

import java.io.Serializable;

public class AddressBean implements Serializable {
    private String id;
    private String province;
    private String city;
    private String district;
    private String addr;
    /**
     * Longitude and latitude stay as strings and are never parsed here, so a caller that needs
     * numbers must convert them and handle empty or malformed text itself.
     */
    private String lng;
    private String lat;
    private int coord_type;
    private int create_time;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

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

    public String getAddr() {
        return addr;
    }

    public void setAddr(String addr) {
        this.addr = addr;
    }

    public String getDistrict() {
        return district;
    }

    public void setDistrict(String district) {
        this.district = district;
    }

    public String getLng() {
        return lng;
    }

    public void setLng(String lng) {
        this.lng = lng;
    }

    public String getLat() {
        return lat;
    }

    public void setLat(String lat) {
        this.lat = lat;
    }

    public int getCoord_type() {
        return coord_type;
    }

    public void setCoord_type(int coord_type) {
        this.coord_type = coord_type;
    }

    public int getCreate_time() {
        return create_time;
    }

    public void setCreate_time(int create_time) {
        this.create_time = create_time;
    }
}
