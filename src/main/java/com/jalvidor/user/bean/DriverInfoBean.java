/*
 * Groups five uploaded images (ID card front and back, vehicle licence, vehicle photo, driving
 * licence), each held as one UploadItemBean.UriBean reference. Setters store the given reference
 * and getters return it, so every field is null until set. This class does not implement
 * Serializable.
 */
package com.jalvidor.user.bean;

import com.jalvidor.common.bean.UploadItemBean;

public class DriverInfoBean {

    /** 身份证正面*/
    private UploadItemBean.UriBean idcardFront;
    /** 身份证反面*/
    private UploadItemBean.UriBean idcardBack;
    /** 车辆行驶证*/
    private UploadItemBean.UriBean vehicleLicense;
    /** 车身照片*/
    private UploadItemBean.UriBean vehiclePic;
    /** 驾驶证*/
    private UploadItemBean.UriBean driverLicense;

    public UploadItemBean.UriBean getDriver_license() {
        return driverLicense;
    }

    public void setDriver_license(UploadItemBean.UriBean driver_license) {
        this.driverLicense = driver_license;
    }

    public UploadItemBean.UriBean getVehicle_license() {
        return vehicleLicense;
    }

    public void setVehicle_license(UploadItemBean.UriBean vehicle_license) {
        this.vehicleLicense = vehicle_license;
    }

    public UploadItemBean.UriBean getVehicle_pic() {
        return vehiclePic;
    }

    public void setVehicle_pic(UploadItemBean.UriBean vehicle_pic) {
        this.vehiclePic = vehicle_pic;
    }

    /**
     * The idcardFront accessors are named getIdcard_fornt and setIdcard_fornt, and that is the
     * property name accessor-based mappers see.
     */
    public UploadItemBean.UriBean getIdcard_fornt() {
        return idcardFront;
    }

    public void setIdcard_fornt(UploadItemBean.UriBean idcard_fornt) {
        this.idcardFront = idcard_fornt;
    }

    public UploadItemBean.UriBean getIdcard_back() {
        return idcardBack;
    }

    public void setIdcard_back(UploadItemBean.UriBean idcard_back) {
        this.idcardBack = idcard_back;
    }

}
