/*
 * Describes one driver and the truck they operate, including certification, position and idle
 * state, as a serializable record with no logic of its own. Each getter returns its field
 * unchanged and each setter overwrites it without checks, so unset numbers read 0 or 0.0 and unset
 * strings read null. Accessors are snake_case, and some names differ from their fields (getWeigth
 * for weight, getVehicle_imgae for vehicleImage), so an accessor-based mapper uses those
 * spellings.
 */
package com.jalvidor.user.bean;

import java.io.Serializable;

public class DriverBean implements Serializable {

    private long driverId;
    private int certRealname;
    private String realname;
    private String avatar;
    private String phone;
    private int isfocus;
    /**
     * averageStar is a double, so fractional ratings are kept as set.
     */
    private double averageStar;
    private String plateNo;
    /**
     * Truck length, weight, height and volume are doubles with no unit or range enforced; 0.0 is
     * both the default and a possible real value.
     */
    private double truckLen;
    private double weight;
    private double height;
    private double volume;
    private String truckType;
    private int certVehicle;
    private int status;
    private String province;
    private String city;
    private String area;
    /**
     * lng and lat are separate doubles with no range check, and an unset position reads 0.0, 0.0.
     */
    private double lng;
    private double lat;
    /**
     * locateTime is not touched by setLng or setLat, so callers must set all three together to
     * keep the position and its time consistent.
     */
    private int locateTime;
    private int ownerType;
    /**
     * driverId and truckId are longs; keep them long elsewhere so large ids are not truncated.
     */
    private long truckId;
    private String vehicleImage;
    private int idleFlag;

    public int getIdle_flag() {
        return idleFlag;
    }

    public void setIdle_flag(int idle_flag) {
        this.idleFlag = idle_flag;
    }

    public long getDriver_id() {
        return driverId;
    }

    public void setDriver_id(long driver_id) {
        this.driverId = driver_id;
    }

    public int getCert_realname() {
        return certRealname;
    }

    public void setCert_realname(int cert_realname) {
        this.certRealname = cert_realname;
    }

    public String getRealname() {
        return realname;
    }

    public void setRealname(String realname) {
        this.realname = realname;
    }

    public String getAvatar() {
        return avatar;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public int getIsfocus() {
        return isfocus;
    }

    public void setIsfocus(int isfocus) {
        this.isfocus = isfocus;
    }

    public double getAverage_star() {
        return averageStar;
    }

    public void setAverage_star(double average_star) {
        this.averageStar = average_star;
    }

    public String getPlate_no() {
        return plateNo;
    }

    public void setPlate_no(String plate_no) {
        this.plateNo = plate_no;
    }

    public double getTruck_len() {
        return truckLen;
    }

    public void setTruck_len(double truck_len) {
        this.truckLen = truck_len;
    }

    /**
     * Reads and writes weight under the names getWeigth and setWeigth; renaming them changes the
     * property name that accessor-based mappers see.
     */
    public double getWeigth() {
        return weight;
    }

    public void setWeigth(double weight) {
        this.weight = weight;
    }

    public double getVolume() {
        return volume;
    }

    public void setVolume(double volume) {
        this.volume = volume;
    }

    public String getTruck_type() {
        return truckType;
    }

    public void setTruck_type(String truck_type) {
        this.truckType = truck_type;
    }

    public int getCert_vehicle() {
        return certVehicle;
    }

    public void setCert_vehicle(int cert_vehicle) {
        this.certVehicle = cert_vehicle;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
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

    public String getArea() {
        return area;
    }

    public void setArea(String area) {
        this.area = area;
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

    public int getLocate_time() {
        return locateTime;
    }

    public void setLocate_time(int locate_time) {
        this.locateTime = locate_time;
    }

    public int getOwner_type() {
        return ownerType;
    }

    public void setOwner_type(int owner_type) {
        this.ownerType = owner_type;
    }

    public double getHeight() {
        return height;
    }

    public void setHeight(double height) {
        this.height = height;
    }

    public long getTruck_id() {
        return truckId;
    }

    public void setTruck_id(long truck_id) {
        this.truckId = truck_id;
    }

    /**
     * Reads vehicleImage under the accessor name getVehicle_imgae.
     */
    public String getVehicle_imgae() {
        return vehicleImage;
    }

    public void setVehicle_imgae(String vehicle_imgae) {
        this.vehicleImage = vehicle_imgae;
    }
}
