/*
 * Holds a car type code, a flag and three vehicle values as Strings, with plain accessors and no
 * checks. userCarType and boarkflag are bare ints whose values are not defined here, and both read
 * 0 until set. Length and weight stay as text, so any range check needs parsing first.
 */
package com.jalvidor.user.bean;

import java.io.Serializable;

/**
 * Vehicle needs or vehicle data picked on the car screens; handed back as an extra, never parsed.
 */
public class UserCarInfoBean implements Serializable {

    private int userCarType;
    private int boarkflag;
    private String carType;
    private String carLength;
    private String carWeight;

    public int getUserCarType() {
        return userCarType;
    }

    public void setUserCarType(int userCarType) {
        this.userCarType = userCarType;
    }

    public int getBoarkflag() {
        return boarkflag;
    }

    public void setBoarkflag(int boarkflag) {
        this.boarkflag = boarkflag;
    }

    public String getCarType() {
        return carType;
    }

    public void setCarType(String carType) {
        this.carType = carType;
    }

    public String getCarLength() {
        return carLength;
    }

    public void setCarLength(String carLength) {
        this.carLength = carLength;
    }

    public String getCarWeight() {
        return carWeight;
    }

    public void setCarWeight(String carWeight) {
        this.carWeight = carWeight;
    }
}
