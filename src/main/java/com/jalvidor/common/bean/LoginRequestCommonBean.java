/*
 * Collects device details and a current city and coordinates into one Serializable bean. The
 * constructor fills the device fields and saves the new instance to DataCache. getFromDache reuses
 * that cached copy, or builds one if none is cached, then sets city and coordinates. It takes them
 * from a cached SelectedAreaModel, or else a cached LocationModel, or else uses "" and "0". The
 * device id is kept in SPUtils under KEY_IMEI, so once stored it returns the same value on later
 * calls.
 */
package com.jalvidor.common.bean;

import android.Manifest;
import android.content.Context;
import android.os.Build;
import android.text.TextUtils;

import com.velmelin.baselib.NetWorkUtils;
import com.velmelin.baselib.SPUtils;
import com.velmelin.baselib.SystemTool;
import com.velmelin.baselib.cache.cachemanager.DataCache;
import com.velmelin.baselib.runtimepermission.PermissionsManager;

import java.io.Serializable;
import java.util.UUID;

public class LoginRequestCommonBean implements Serializable {

    private String city;
    private String lng;
    private String lat;
    public static final String KEY_IMEI = "KEY_IMEI";
    private String imei;//设备号
    private String brand;// 'hw-mate9', //机型
    private String ostype;// '2', //系统类型：1苹果，2安卓
    private String osversion;/*5.1*/
    private String spType;/*1*/
    private String networktype;/*1*/
    private String maptype;
    private String channel;

    public static final String LOGINREQUESTCOMMONBEAN = "LOGINREQUESTCOMMONBEAN";

    /**
     * When a cached bean exists the constructor is not run, so the device fields reflect the
     * moment that copy was built, while city, lng and lat are set again on every call.
     */
    public static LoginRequestCommonBean getFromDache(Context context){
        LoginRequestCommonBean bean = (LoginRequestCommonBean) DataCache.getSerializableDirect(LOGINREQUESTCOMMONBEAN);
        if(bean == null){
            bean = new LoginRequestCommonBean(context);
        }
        // A cached SelectedAreaModel takes precedence, so with both models cached, city and
        // coordinates come from the selected area.
        SelectedAreaModel areaModel = (SelectedAreaModel) DataCache.getSerializableDirect(SELECTEDMODEL);
        if(areaModel == null){
            LocationModel locationModel = (LocationModel) DataCache.getSerializableDirect(LOCATIONMODEL);
            // With no LocationModel, city becomes "" and both coordinates "0". Otherwise the
            // coordinates come from latLng, not from the model's latitude and longitude fields.
            bean.city = locationModel == null ? "" : locationModel.city;
            bean.lng = locationModel == null ? "0" : locationModel.latLng.longitude+"";
            bean.lat = locationModel == null ? "0" : locationModel.latLng.latitude+"";
        }else {
            if(areaModel != null) {
                bean.city = areaModel.city;
                bean.lng = areaModel.longitude + "";
                bean.lat = areaModel.latitude + "";
            }else{
                bean.city = "";
                bean.lng = "0";
                bean.lat = "0";
            }
        }
        return bean;
    }

    public static final String SELECTEDMODEL = "selectedmodel";

    public static final String LOCATIONMODEL = "locationmodel";

    /**
     * ostype, maptype and channel are fixed values, and carrier and network type are turned into
     * strings by concatenation with "". The save at the end means each new instance replaces the
     * cached one under LOGINREQUESTCOMMONBEAN.
     */
    public LoginRequestCommonBean(Context context) {
        imei = getImei(context);
        brand = Build.BRAND;
        ostype = "2";
        osversion = SystemTool.getSystemVersion();
        spType = "" + NetWorkUtils.getCarrieroperator(context);
        networktype = "" + NetWorkUtils.GetNetworkType(context);
        maptype = "baidu";
        channel = "main";
        //另存一份到缓存
        DataCache.save(LOGINREQUESTCOMMONBEAN,this);
    }


    /**
     * Takes a random UUID's 36-character text of five hyphen-separated groups and removes the
     * hyphens, leaving 32 hex characters.
     */
    public static String getUUID() {
        UUID uuid = UUID.randomUUID();
        String str = uuid.toString();
        String id = str.trim().replaceAll("-", "");
        return id;
    }

    /**
     * Resolves the id in order: the value saved under KEY_IMEI, then the device IMEI only if
     * READ_PHONE_STATE is granted, then a fresh getUUID(). The result is saved, so a UUID chosen
     * once keeps being returned even if the permission is granted later.
     */
    public static String getImei(Context context) {
        String imei = (String) SPUtils.get(KEY_IMEI, "");
        if (TextUtils.isEmpty(imei)) {
            if (PermissionsManager.getInstance().hasPermission(context,
                    Manifest.permission.READ_PHONE_STATE)) {
                imei = SystemTool.getPhoneIMEI(context);
            }
            if (TextUtils.isEmpty(imei)) {
                imei = getUUID();
            }
            SPUtils.put(KEY_IMEI, imei);
        }
        return imei;
    }

    /**
     * Returns the field set at construction, unlike the static getImei(Context), which resolves or
     * creates the id.
     */
    public String getImei() {
        return imei;
    }

    public void setImei(String imei) {
        this.imei = imei;
    }

    public String getBrand() {
        return brand;
    }

    public void setBrand(String brand) {
        this.brand = brand;
    }

    public String getOstype() {
        return ostype;
    }

    public void setOstype(String ostype) {
        this.ostype = ostype;
    }

    public String getOsversion() {
        return osversion;
    }

    public void setOsversion(String osversion) {
        this.osversion = osversion;
    }

    public String getSp_type() {
        return spType;
    }

    public void setSp_type(String spType) {
        this.spType = spType;
    }

    public String getNetworktype() {
        return networktype;
    }

    public void setNetworktype(String networktype) {
        this.networktype = networktype;
    }

    public String getMaptype() {
        return maptype;
    }

    public void setMaptype(String maptype) {
        this.maptype = maptype;
    }

    public String getChannel() {
        return channel;
    }

    public void setChannel(String channel) {
        this.channel = channel;
    }

    public String getCity() {
        return city;
    }

    public void setCity(String city) {
        this.city = city;
    }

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
}
