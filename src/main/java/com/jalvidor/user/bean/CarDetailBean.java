/*
 * Carries a driver's advertised idle capacity together with the driver's profile, certification
 * codes and vehicle details as one serializable record. It has no logic: each getter returns its
 * field as stored and each setter overwrites it without checks, so unset ints read 0 and unset
 * strings read null. Accessor names are snake_case (getIdle_time_beg) while fields are camelCase,
 * so mapping by accessor and mapping by field see different property names. With no
 * serialVersionUID declared, the serialization runtime derives one from the class shape, so adding
 * or renaming a field can make earlier serialized instances unreadable.
 */
package com.jalvidor.user.bean;

import java.io.Serializable;

public class CarDetailBean implements Serializable {

    /**
     * The idle window bounds are plain ints; nothing orders them, so idleTimeBeg may exceed
     * idleTimeEnd, and both read 0 when never set.
     */
    private int idleTimeBeg;
    private int idleTimeEnd;
    /**
     * Origin and destination are each split into province, city and district strings stored
     * independently; no getter combines or validates them.
     */
    private String idleFromProvince;
    private String idleFromCity;
    private String idleFromDistrict;
    private String idleToProvince;
    private String idleToCity;
    private String idleToDistrict;
    /**
     * Weight and volume are kept as text, so callers must parse them and cope with null or
     * non-numeric values.
     */
    private String idleWeight;
    private String idleVolume;
    private String idleRemark;
    /**
     * idleAllZone is an int switch whose values are not enforced here; an unset value reads 0 and
     * cannot be told apart from an explicit 0.
     */
    private int idleAllZone;
    /**
     * driverId is the only long identifier in the class; the other numeric fields are int.
     */
    private long driverId;
    private String avatar;
    private String realname;
    private String phone;
    /**
     * certRealname and certVehicle are int status codes with no range check in this class.
     */
    private int certRealname;
    private String address;
    /**
     * The driving and vehicle licences each have a text field plus a Url string and a Uri string,
     * and the card has a Url and a Uri; each is set on its own, so changing an image means
     * updating both of its location fields.
     */
    private String drivingLic;
    private String drivingLicUrl;
    private String drivingLicUri;
    private String vehicleLic;
    private String vehicleLicUrl;
    private String vehicleLicUri;
    private String cardUrl;
    private String cardUri;
    /**
     * Vehicle length, type, payload and volume are strings, so the bean imposes no unit or numeric
     * format.
     */
    private String vehicleLong;
    private String vehicleType;
    private String vehiclePayload;
    private String vehicleVolume;
    private String plateNo;
    private int certVehicle;
    private int ownerType;
    /**
     * isfocus and isContract are int flags rather than booleans, so any int is accepted.
     */
    private int isfocus;
    private int isContract;
    /**
     * totalProject is a plain counter; no relation to projectName is kept.
     */
    private int totalProject;
    private String projectName;
    private int idleFlag;

    public int getIdle_time_beg() {
        return idleTimeBeg;
    }

    public void setIdle_time_beg(int idle_time_beg) {
        this.idleTimeBeg = idle_time_beg;
    }

    public int getIdle_time_end() {
        return idleTimeEnd;
    }

    public void setIdle_time_end(int idle_time_end) {
        this.idleTimeEnd = idle_time_end;
    }

    public String getIdle_from_province() {
        return idleFromProvince;
    }

    public void setIdle_from_province(String idle_from_province) {
        this.idleFromProvince = idle_from_province;
    }

    public String getIdle_from_city() {
        return idleFromCity;
    }

    public void setIdle_from_city(String idle_from_city) {
        this.idleFromCity = idle_from_city;
    }

    public String getIdle_from_district() {
        return idleFromDistrict;
    }

    public void setIdle_from_district(String idle_from_district) {
        this.idleFromDistrict = idle_from_district;
    }

    public String getIdle_to_province() {
        return idleToProvince;
    }

    public void setIdle_to_province(String idle_to_province) {
        this.idleToProvince = idle_to_province;
    }

    public String getIdle_to_city() {
        return idleToCity;
    }

    public void setIdle_to_city(String idle_to_city) {
        this.idleToCity = idle_to_city;
    }

    public String getIdle_to_district() {
        return idleToDistrict;
    }

    public void setIdle_to_district(String idle_to_district) {
        this.idleToDistrict = idle_to_district;
    }

    public String getIdle_weight() {
        return idleWeight;
    }

    public void setIdle_weight(String idle_weight) {
        this.idleWeight = idle_weight;
    }

    public String getIdle_volume() {
        return idleVolume;
    }

    public void setIdle_volume(String idle_volume) {
        this.idleVolume = idle_volume;
    }

    public String getIdle_remark() {
        return idleRemark;
    }

    public void setIdle_remark(String idle_remark) {
        this.idleRemark = idle_remark;
    }

    public int getIdle_all_zone() {
        return idleAllZone;
    }

    public void setIdle_all_zone(int idle_all_zone) {
        this.idleAllZone = idle_all_zone;
    }

    public int getIdle_flag() {
        return idleFlag;
    }

    public void setIdle_flag(int idle_flag) {
        this.idleFlag = idle_flag;
    }

    /**
     * Returns the long id; narrowing it to int elsewhere would truncate values above
     * Integer.MAX_VALUE.
     */
    public long getDriver_id() {
        return driverId;
    }

    public void setDriver_id(long driver_id) {
        this.driverId = driver_id;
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

    public void setCert_realname(int cert_realname) {
        this.certRealname = cert_realname;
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

    public void setDriving_lic(String driving_lic) {
        this.drivingLic = driving_lic;
    }

    public String getDriving_lic_url() {
        return drivingLicUrl;
    }

    public void setDriving_lic_url(String driving_lic_url) {
        this.drivingLicUrl = driving_lic_url;
    }

    public String getDriving_lic_uri() {
        return drivingLicUri;
    }

    public void setDriving_lic_uri(String driving_lic_uri) {
        this.drivingLicUri = driving_lic_uri;
    }

    public String getVehicle_lic() {
        return vehicleLic;
    }

    public void setVehicle_lic(String vehicle_lic) {
        this.vehicleLic = vehicle_lic;
    }

    public String getVehicle_lic_url() {
        return vehicleLicUrl;
    }

    public void setVehicle_lic_url(String vehicle_lic_url) {
        this.vehicleLicUrl = vehicle_lic_url;
    }

    public String getVehicle_lic_uri() {
        return vehicleLicUri;
    }

    public void setVehicle_lic_uri(String vehicle_lic_uri) {
        this.vehicleLicUri = vehicle_lic_uri;
    }

    public String getCard_url() {
        return cardUrl;
    }

    public void setCard_url(String card_url) {
        this.cardUrl = card_url;
    }

    public String getCard_uri() {
        return cardUri;
    }

    public void setCard_uri(String card_uri) {
        this.cardUri = card_uri;
    }

    public String getVehicle_long() {
        return vehicleLong;
    }

    public void setVehicle_long(String vehicle_long) {
        this.vehicleLong = vehicle_long;
    }

    public String getVehicle_type() {
        return vehicleType;
    }

    public void setVehicle_type(String vehicle_type) {
        this.vehicleType = vehicle_type;
    }

    public String getVehicle_payload() {
        return vehiclePayload;
    }

    public void setVehicle_payload(String vehicle_payload) {
        this.vehiclePayload = vehicle_payload;
    }

    public String getVehicle_volume() {
        return vehicleVolume;
    }

    public void setVehicle_volume(String vehicle_volume) {
        this.vehicleVolume = vehicle_volume;
    }

    public String getPlate_no() {
        return plateNo;
    }

    public void setPlate_no(String plate_no) {
        this.plateNo = plate_no;
    }

    public int getCert_vehicle() {
        return certVehicle;
    }

    public void setCert_vehicle(int cert_vehicle) {
        this.certVehicle = cert_vehicle;
    }

    public int getOwner_type() {
        return ownerType;
    }

    public void setOwner_type(int owner_type) {
        this.ownerType = owner_type;
    }

    public int getIsfocus() {
        return isfocus;
    }

    public void setIsfocus(int isfocus) {
        this.isfocus = isfocus;
    }

    public int getIs_contract() {
        return isContract;
    }

    public void setIs_contract(int is_contract) {
        this.isContract = is_contract;
    }

    public int getTotal_project() {
        return totalProject;
    }

    public void setTotal_project(int total_project) {
        this.totalProject = total_project;
    }

    public String getProject_name() {
        return projectName;
    }

    public void setProject_name(String project_name) {
        this.projectName = project_name;
    }

}
