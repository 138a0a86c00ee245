/*
 * Holds device identifier strings and two long timestamps as a mutable value object. Identifier
 * getters are public, while every setter and both timestamp accessors are package-private, so only
 * same-package code can fill or date an instance.
 */
package com.ta.utdid2.device;

public class Device {
    private String imei;
    private String imsi;
    private String deviceId;
    private String utdid;
    private long updateTime;
    private long createTime;

    long getCreateTime() {
        return this.createTime;
    }

    void setCreateTime(long createTime) {
        this.createTime = createTime;
    }

    long getUpdateTime() {
        return this.updateTime;
    }

    void setUpdateTime(long updateTime) {
        this.updateTime = updateTime;
    }

    /**
     * Empty strings and zero times mark fields as unset, so getters return non-null until a setter
     * is given null.
     */
    public Device() {
        this.imei = "";
        this.imsi = "";
        this.deviceId = "";
        this.utdid = "";
        this.updateTime = 0;
        this.createTime = 0;
    }

    public String getImei() {
        return this.imei;
    }

    void setImei(String imei) {
        this.imei = imei;
    }

    public String getImsi() {
        return this.imsi;
    }

    void setImsi(String imsi) {
        this.imsi = imsi;
    }

    public String getDeviceId() {
        return this.deviceId;
    }

    void setDeviceId(String deviceId) {
        this.deviceId = deviceId;
    }

    public String getUtdid() {
        return this.utdid;
    }

    void setUtdid(String UtDid) {
        this.utdid = UtDid;
    }
}
