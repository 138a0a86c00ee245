/*
 * Holds phone, company, real name, plate number, vehicle length and vehicle type as strings behind
 * plain getters and setters.
 */
package com.jalvidor.common.bean;

import java.io.Serializable;

public class ShareBean implements Serializable {
    /**
     * All six fields start null, and nothing here checks or trims what the setters receive.
     */
    private String phone;
    private String company;
    private String realName;
    private String plate_no;
    /**
     * vehicle_long is a String, not a number, so any length arithmetic needs a parse, and an unset
     * value reads as null.
     */
    private String vehicle_long;
    private String vehicle_type;

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public String getCompany() {
        return company;
    }

    public void setCompany(String company) {
        this.company = company;
    }

    public String getRealName() {
        return realName;
    }

    public void setRealName(String realName) {
        this.realName = realName;
    }

    public String getPlate_no() {
        return plate_no;
    }

    public void setPlate_no(String plate_no) {
        this.plate_no = plate_no;
    }

    public String getVehicle_long() {
        return vehicle_long;
    }

    public void setVehicle_long(String vehicle_long) {
        this.vehicle_long = vehicle_long;
    }

    public String getVehicle_type() {
        return vehicle_type;
    }

    public void setVehicle_type(String vehicle_type) {
        this.vehicle_type = vehicle_type;
    }
}
