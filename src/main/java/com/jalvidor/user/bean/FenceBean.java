/*
 * Describes a geofence: a coordinate type, a fee, a radius and a list of points, where each point
 * gives province, city and area names, a street address, and its longitude and latitude. Both
 * classes only store values, and list is null until setList runs. Outer and nested accessors use
 * snake_case names over camelCase fields.
 */
package com.jalvidor.user.bean;

import java.io.Serializable;
import java.util.List;

public class FenceBean implements Serializable {

    /**
     * coordType is an int code whose values are not checked here.
     */
    private int coordType;
    /**
     * fee and radius are text, so callers must parse them and handle null or non-numeric input.
     */
    private String fee;
    private String radius;
    private List<ListBean> list;

    public int getCoord_type() {
        return coordType;
    }

    public void setCoord_type(int coordType) {
        this.coordType = coordType;
    }

    public String getFee() {
        return fee;
    }

    public void setFee(String fee) {
        this.fee = fee;
    }

    public String getRadius() {
        return radius;
    }

    public void setRadius(String radius) {
        this.radius = radius;
    }

    public List<ListBean> getList() {
        return list;
    }

    public void setList(List<ListBean> list) {
        this.list = list;
    }

    public static class ListBean implements Serializable{

        private String provinceName;
        private String cityName;
        private String areaName;
        private String addr;
        /**
         * Coordinates are strings, unlike the double lng and lat in DriverBean; convert them
         * before doing arithmetic, and expect null when a point has no position.
         */
        private String lng;
        private String lat;

        public String getProvince_name() {
            return provinceName;
        }

        public void setProvince_name(String provinceName) {
            this.provinceName = provinceName;
        }

        public String getCity_name() {
            return cityName;
        }

        public void setCity_name(String cityName) {
            this.cityName = cityName;
        }

        public String getArea_name() {
            return areaName;
        }

        public void setArea_name(String areaName) {
            this.areaName = areaName;
        }

        public String getAddr() {
            return addr;
        }

        public void setAddr(String addr) {
            this.addr = addr;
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
    }
}
