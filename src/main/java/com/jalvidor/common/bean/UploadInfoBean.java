/*
 * Groups upload records by document kind, keeping one List of UploadItemBean per kind under that
 * kind's backend key. Each getter returns the live list, so callers add or remove entries in place
 * and later serialization sees those changes. A setter replaces the whole list with whatever it is
 * given, null included. The bean and every item in it are Serializable, so a filled set can be
 * handed over as one object.
 */
package com.jalvidor.common.bean;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * The documents uploaded for an order (getbillpic / upbillpic), one list per kind; each list starts
 * empty so the upload screens can add to it before the first reply.
 */
public class UploadInfoBean implements Serializable {
    /**
     * Every list is created together with the bean, so a new instance never returns null from a
     * getter until a setter stores null.
     */
    private List<UploadItemBean> transport_protocol = new ArrayList<>();//运输协议
    private List<UploadItemBean> delivery_bill = new ArrayList<>();//发货单
    private List<UploadItemBean> driver_license = new ArrayList<>();//驾驶证
    private List<UploadItemBean> vehicle_license = new ArrayList<>();//行驶证
    private List<UploadItemBean> vehicle_pic = new ArrayList<>();//车辆照片
    /**
     * The accessor names carry this spelling and map to the JSON key, so renaming them changes the
     * key the bean reads and writes.
     */
    private List<UploadItemBean> idcard_fornt = new ArrayList<>();//身份证正面
    private List<UploadItemBean> idcard_back = new ArrayList<>();//身份证反面
    private List<UploadItemBean> another_license = new ArrayList<>();//其他资料
    private List<UploadItemBean> oilcard = new ArrayList<>();//油卡

    /**
     * Returns the stored list, not a copy.
     */
    public List<UploadItemBean> getTransport_protocol() {
        return transport_protocol;
    }

    /**
     * Stores the given reference as is, so the caller and this bean then share one list.
     */
    public void setTransport_protocol(List<UploadItemBean> transport_protocol) {
        this.transport_protocol = transport_protocol;
    }

    public List<UploadItemBean> getDelivery_bill() {
        return delivery_bill;
    }

    public void setDelivery_bill(List<UploadItemBean> delivery_bill) {
        this.delivery_bill = delivery_bill;
    }

    public List<UploadItemBean> getDriver_license() {
        return driver_license;
    }

    public void setDriver_license(List<UploadItemBean> driver_license) {
        this.driver_license = driver_license;
    }

    public List<UploadItemBean> getVehicle_license() {
        return vehicle_license;
    }

    public void setVehicle_license(List<UploadItemBean> vehicle_license) {
        this.vehicle_license = vehicle_license;
    }

    public List<UploadItemBean> getVehicle_pic() {
        return vehicle_pic;
    }

    public void setVehicle_pic(List<UploadItemBean> vehicle_pic) {
        this.vehicle_pic = vehicle_pic;
    }

    public List<UploadItemBean> getIdcard_fornt() {
        return idcard_fornt;
    }

    public void setIdcard_fornt(List<UploadItemBean> idcard_fornt) {
        this.idcard_fornt = idcard_fornt;
    }

    public List<UploadItemBean> getIdcard_back() {
        return idcard_back;
    }

    public void setIdcard_back(List<UploadItemBean> idcard_back) {
        this.idcard_back = idcard_back;
    }

    public List<UploadItemBean> getAnother_license() {
        return another_license;
    }

    public void setAnother_license(List<UploadItemBean> another_license) {
        this.another_license = another_license;
    }

    public List<UploadItemBean> getOilcard() {
        return oilcard;
    }

    public void setOilcard(List<UploadItemBean> oilcard) {
        this.oilcard = oilcard;
    }
}
