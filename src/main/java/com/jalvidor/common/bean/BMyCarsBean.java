/*
 * Describes one vehicle: an id, payload and size figures kept as strings, type, plate, licence and
 * image references, a certification code and a bind flag. Numeric getters turn the stored strings
 * into doubles on every read, giving 0.0 for null or empty text, while getCertRealnameStatusStr
 * maps the certification code to a label from the application's resources. Setters store raw
 * strings unchanged, so a malformed number only surfaces when its getter runs.
 */
package com.jalvidor.common.bean;

import android.text.TextUtils;

import com.jalvidor.common.R;
import com.jalvidor.common.application.CommonApp;

import java.io.Serializable;

public class BMyCarsBean implements Serializable {
    /**
     * A boolean with plain accessors that defaults to false; no other method here reads it.
     */
    private boolean oldVehicle;
    /**
     * Reads the label through CommonApp.getInstance().getString, so a code outside the four
     * BaseVerifyInfo constants 0 to 3 returns the empty string. Example: cert_vehicle 2 matches
     * NET_CERT_FAILED and returns the approve_cert_failed string.
     */
    public String getCertRealnameStatusStr() {
        switch (cert_vehicle) {
            case BaseVerifyInfo.NET_CERT_NEED:
                return CommonApp.getInstance().getString(R.string.approve_cert_need);
            case BaseVerifyInfo.NET_CERT_ING:
                return CommonApp.getInstance().getString(R.string.approve_cert_ing);
            case BaseVerifyInfo.NET_CERT_FAILED:
                return CommonApp.getInstance().getString(R.string.approve_cert_failed);
            case BaseVerifyInfo.NET_CERT_OK:
                return CommonApp.getInstance().getString(R.string.approve_cert_ok);
        }
        return "";
    }

    public String getVehicle_desc() {
        return vehicle_desc;
    }

    public void setVehicle_desc(String vehicle_desc) {
        this.vehicle_desc = vehicle_desc;
    }

    public boolean isOldVehicle() {
        return oldVehicle;
    }

    public void setOldVehicle(boolean oldVehicle) {
        this.oldVehicle = oldVehicle;
    }

    private long vehicle_id;

    private String vehicle_payload;

    private String vehicle_type;

    private String vehicle_volume;

    private String vehicle_long;

    private String vehicle_height;

    private String vehicle_wide;

    private String vehicle_lic;

    private String vehicle_lic_url;

    private String plate_no;

    private String image_url;

    /**
     * Compared against the BaseVerifyInfo constants in getCertRealnameStatusStr; its default of 0
     * matches NET_CERT_NEED.
     */
    private int cert_vehicle;
    private int bind_flag;

    public long getVehicle_id() {
        return vehicle_id;
    }

    public void setVehicle_id(long vehicle_id) {
        this.vehicle_id = vehicle_id;
    }

    /**
     * Returns a primitive double: null or empty text gives 0.0, otherwise Double.parseDouble runs,
     * so "12.5" yields 12.5 and text such as "abc" throws NumberFormatException.
     */
    public double getVehicle_payload() {
        return TextUtils.isEmpty(vehicle_payload) ? 0.0 : Double.parseDouble(vehicle_payload);
    }

    public void setVehicle_payload(String vehicle_payload) {
        this.vehicle_payload = vehicle_payload;
    }

    public String getVehicle_type() {
        return vehicle_type;
    }

    public void setVehicle_type(String vehicle_type) {
        this.vehicle_type = vehicle_type;
    }

    /**
     * Returns a boxed Double, unlike getVehicle_payload; both branches are numeric, so the result
     * is never null, and the same parse rules apply to the height, length and width getters below.
     */
    public Double getVehicle_volume() {
        return TextUtils.isEmpty(vehicle_volume) ? 0.0 : Double.parseDouble(vehicle_volume);
    }

    public void setVehicle_volume(String vehicle_volume) {
        this.vehicle_volume = vehicle_volume;
    }

    public Double getVehicle_long() {
        return TextUtils.isEmpty(vehicle_long) ? 0.0 : Double.parseDouble(vehicle_long);
    }

    public void setVehicle_long(String vehicle_long) {
        this.vehicle_long = vehicle_long;
    }

    public Double getVehicle_height() {
        return TextUtils.isEmpty(vehicle_height) ? 0.0 : Double.parseDouble(vehicle_height);
    }

    public void setVehicle_height(String vehicle_height) {
        this.vehicle_height = vehicle_height;
    }

    public Double getVehicle_wide() {
        return TextUtils.isEmpty(vehicle_wide) ? 0.0 : Double.parseDouble(vehicle_wide);
    }

    public void setVehicle_wide(String vehicle_wide) {
        this.vehicle_wide = vehicle_wide;
    }

    public String getVehicle_lic() {
        return vehicle_lic;
    }

    public void setVehicle_lic(String vehicle_lic) {
        this.vehicle_lic = vehicle_lic;
    }

    public String getVehicle_lic_url() {
        return vehicle_lic_url;
    }

    public void setVehicle_lic_url(String vehicle_lic_url) {
        this.vehicle_lic_url = vehicle_lic_url;
    }

    public String getPlate_no() {
        return plate_no;
    }

    public void setPlate_no(String plate_no) {
        this.plate_no = plate_no;
    }

    public String getImage_url() {
        return image_url;
    }

    public void setImage_url(String image_url) {
        this.image_url = image_url;
    }

    public int getCert_vehicle() {
        return cert_vehicle;
    }

    public void setCert_vehicle(int cert_vehicle) {
        this.cert_vehicle = cert_vehicle;
    }

    public int getBind_flag() {
        return bind_flag;
    }

    public void setBind_flag(int bind_flag) {
        this.bind_flag = bind_flag;
    }

    public String getVehicle_lic_uri() {
        return vehicle_lic_uri;
    }

    public void setVehicle_lic_uri(String vehicle_lic_uri) {
        this.vehicle_lic_uri = vehicle_lic_uri;
    }

    public String getImage_uri() {
        return image_uri;
    }

    public void setImage_uri(String image_uri) {
        this.image_uri = image_uri;
    }

    /**
     * Plain string references with ordinary accessors, declared after those accessors; their
     * position has no effect on how they are read or written.
     */
    private String vehicle_lic_uri;
    private String image_uri;
    private String vehicle_desc;
}
