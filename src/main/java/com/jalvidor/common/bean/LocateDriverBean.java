/*
 * Holds one driver position: longitude and latitude as strings, a long timestamp and a text
 * address, with plain accessors.
 */
package com.jalvidor.common.bean;

import java.io.Serializable;

public class LocateDriverBean implements Serializable {

    /**
     * Coordinates are strings, so callers must parse them before use; no conversion or range check
     * happens here.
     */
    private String lng;//经度，0.或lng_f->x 偏移
    private String lat;//纬度，1.或lat_f->y 偏移
    private long time;//时间戳
    private String addr;//文本地址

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

    public long getTime() {
        return time;
    }

    public void setTime(long time) {
        this.time = time;
    }

    public String getAddr() {
        return addr;
    }

    public void setAddr(String addr) {
        this.addr = addr;
    }
}
