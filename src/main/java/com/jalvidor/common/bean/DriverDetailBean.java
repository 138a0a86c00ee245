/*
 * Holds everything a driver detail view reads in one flat record: the driver's projects, an idle
 * window with its from and to areas and spare load, the driver's identity and licence data, and
 * the vehicle's plate, size and type. No method does more than store or return a field, so any
 * check, unit conversion or formatting happens in the caller. Accessors are snake_case versions of
 * the camelCase fields. Sizes and weights are Strings, while the time bounds, flags and truck id
 * are numeric.
 */
package com.jalvidor.common.bean;

import java.io.Serializable;

//司机行情车源详情页信息
public class DriverDetailBean  implements Serializable{

    /**
     * The total project count is kept as a String, so the text is stored as given and nothing here
     * parses it.
     */
    private String projectName;
    private String totalProject;
    /**
     * The idle window bounds are ints, and nothing here checks that the begin value is not after
     * the end value.
     */
    private int idleTimeBeg;
    private int idleTimeEnd;
    /**
     * The from and to areas each take three separate strings, and the class does not check that a
     * district belongs to the given city or province.
     */
    private String idleFromProvince;
    private String idleFromCity;
    private String idleFromDistrict;
    private String idleToProvince;
    private String idleToCity;
    private String idleToDistrict;
    /**
     * The spare weight and volume are Strings, unlike the float weight and volume in
     * ConversantCarQuoteBean, so moving values between the two needs parsing.
     */
    private String idleWeight;
    private String idleVolume;
    private String idleRemark;
    /**
     * int flags with no range check; an unset value reads as 0.
     */
    private int idleAllZone;
    private int idleFlag;
    /**
     * The driver's identity fields are plain strings and an int, and nothing here checks their
     * format.
     */
    private String driverId;
    private String avatar;
    private String realname;
    private String phone;
    private int certRealname;
    private String address;
    /**
     * drivingLic, drivingLicUri and drivingLicUrl are three independent fields; setting one leaves
     * the others unchanged, so a caller that updates the licence must set each one it needs.
     */
    private String drivingLic;
    private String drivingLicUri;
    private String drivingLicUrl;
    /**
     * The vehicle licence has only the text and URL fields, with no matching URI field.
     */
    private String vehicleLic;
    private String vehicleLicUrl;
    private String plateNo;
    /**
     * The vehicle's length, width, height, volume and payload are Strings, so units and number
     * format depend on whoever sets them, and comparing sizes needs parsing first.
     */
    private String vehicleLong;
    private String vehicleWide;
    private String vehicleHeight;
    private String vehicleVolume;
    private String vehiclePayload;
    private String vehicleType;
    /**
     * int codes stored as given; the class gives no meaning to any value.
     */
    private int certVehicle;
    private int ownerType;
    private int isfocus;
    /**
     * A long here, while ConversantCarQuoteBean keeps its truck id as a String.
     */
    private long truckId;

    public String getProject_name() {
        return projectName;
    }

    public void setProject_name(String projectName) {
        this.projectName = projectName;
    }

    public String getTotal_project() {
        return totalProject;
    }

    public void setTotal_project(String totalProject) {
        this.totalProject = totalProject;
    }

    public int getIdle_time_beg() {
        return idleTimeBeg;
    }

    public void setIdle_time_beg(int idleTimeBeg) {
        this.idleTimeBeg = idleTimeBeg;
    }

    public int getIdle_time_end() {
        return idleTimeEnd;
    }

    public void setIdle_time_end(int idleTimeEnd) {
        this.idleTimeEnd = idleTimeEnd;
    }

    public String getIdle_from_province() {
        return idleFromProvince;
    }

    public void setIdle_from_province(String idleFromProvince) {
        this.idleFromProvince = idleFromProvince;
    }

    public String getIdle_from_city() {
        return idleFromCity;
    }

    public void setIdle_from_city(String idleFromCity) {
        this.idleFromCity = idleFromCity;
    }

    public String getIdle_from_district() {
        return idleFromDistrict;
    }

    public void setIdle_from_district(String idleFromDistrict) {
        this.idleFromDistrict = idleFromDistrict;
    }

    public String getIdle_to_province() {
        return idleToProvince;
    }

    public void setIdle_to_province(String idleToProvince) {
        this.idleToProvince = idleToProvince;
    }

    public String getIdle_to_city() {
        return idleToCity;
    }

    public void setIdle_to_city(String idleToCity) {
        this.idleToCity = idleToCity;
    }

    public String getIdle_to_district() {
        return idleToDistrict;
    }

    public void setIdle_to_district(String idleToDistrict) {
        this.idleToDistrict = idleToDistrict;
    }

    public String getIdle_weight() {
        return idleWeight;
    }

    public void setIdle_weight(String idleWeight) {
        this.idleWeight = idleWeight;
    }

    public String getIdle_volume() {
        return idleVolume;
    }

    public void setIdle_volume(String idleVolume) {
        this.idleVolume = idleVolume;
    }

    public String getIdle_remark() {
        return idleRemark;
    }

    public void setIdle_remark(String idleRemark) {
        this.idleRemark = idleRemark;
    }

    public int getIdle_all_zone() {
        return idleAllZone;
    }

    public void setIdle_all_zone(int idleAllZone) {
        this.idleAllZone = idleAllZone;
    }

    public int getIdle_flag() {
        return idleFlag;
    }

    public void setIdle_flag(int idleFlag) {
        this.idleFlag = idleFlag;
    }

    public String getDriver_id() {
        return driverId;
    }

    public void setDriver_id(String driverId) {
        this.driverId = driverId;
    }

    public String getAvatar() {
        return avatar;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }

    public String getRealname() {
        return realname;
    }

    public void setRealname(String realname) {
        this.realname = realname;
    }

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public int getCert_realname() {
        return certRealname;
    }

    public void setCert_realname(int certRealname) {
        this.certRealname = certRealname;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public String getDriving_lic() {
        return drivingLic;
    }

    public void setDriving_lic(String drivingLic) {
        this.drivingLic = drivingLic;
    }

    public String getDriving_lic_uri() {
        return drivingLicUri;
    }

    public void setDriving_lic_uri(String drivingLicUri) {
        this.drivingLicUri = drivingLicUri;
    }

    public String getDriving_lic_url() {
        return drivingLicUrl;
    }

    public void setDriving_lic_url(String drivingLicUrl) {
        this.drivingLicUrl = drivingLicUrl;
    }

    public String getVehicle_lic() {
        return vehicleLic;
    }

    public void setVehicle_lic(String vehicleLic) {
        this.vehicleLic = vehicleLic;
    }

    public String getVehicle_lic_url() {
        return vehicleLicUrl;
    }

    public void setVehicle_lic_url(String vehicleLicUrl) {
        this.vehicleLicUrl = vehicleLicUrl;
    }

    public String getPlate_no() {
        return plateNo;
    }

    public void setPlate_no(String plateNo) {
        this.plateNo = plateNo;
    }

    public String getVehicle_long() {
        return vehicleLong;
    }

    public void setVehicle_long(String vehicleLong) {
        this.vehicleLong = vehicleLong;
    }

    public String getVehicle_wide() {
        return vehicleWide;
    }

    public void setVehicle_wide(String vehicleWide) {
        this.vehicleWide = vehicleWide;
    }

    public String getVehicle_height() {
        return vehicleHeight;
    }

    public void setVehicle_height(String vehicleHeight) {
        this.vehicleHeight = vehicleHeight;
    }

    public String getVehicle_volume() {
        return vehicleVolume;
    }

    public void setVehicle_volume(String vehicleVolume) {
        this.vehicleVolume = vehicleVolume;
    }

    public String getVehicle_payload() {
        return vehiclePayload;
    }

    public void setVehicle_payload(String vehiclePayload) {
        this.vehiclePayload = vehiclePayload;
    }

    public String getVehicle_type() {
        return vehicleType;
    }

    public void setVehicle_type(String vehicleType) {
        this.vehicleType = vehicleType;
    }

    public int getCert_vehicle() {
        return certVehicle;
    }

    public void setCert_vehicle(int certVehicle) {
        this.certVehicle = certVehicle;
    }

    public int getOwner_type() {
        return ownerType;
    }

    public void setOwner_type(int ownerType) {
        this.ownerType = ownerType;
    }

    public int getIsfocus() {
        return isfocus;
    }

    public void setIsfocus(int isfocus) {
        this.isfocus = isfocus;
    }

    public long getTruck_id() {
        return truckId;
    }

    public void setTruck_id(long truckId) {
        this.truckId = truckId;
    }
}
