/*
 * Holds one point of interest as a serializable record of public fields that the search adapters
 * fill in. Equality compares only the name, so two entries with the same name but different
 * locations or uids count as equal.
 */
package com.velmelin.map.mapview.poi;

import android.util.Log;

import com.velmelin.map.mapview.ABLatLng;

import java.io.Serializable;

/**
 * poi信息类
 */

public class ABPoiInfo implements Serializable{
    public String address;
    public String city;
    public String name;
    public String uid;

    public ABLatLng location;

    /**
     * 代表当前POI 是否有对应的外卖信息，
     * 在搜索返回的 POI 中涉及到外卖点，点餐等操作相关的交互逻辑可根据此字段是否为true 进行相应的交互操作
     */
    public boolean hasCaterDetails;
    public String province;
    public String cityCode;
    public String adcode;
    public String adName;
    public String postCode;//邮编
    public String phoneNum;
    public String businessArea;//商圈
    public String provinceCode;

    @Override
    public boolean equals(Object o) {
        boolean result=false;
        if (!(o instanceof ABPoiInfo)){
            return false;
        }
        ABPoiInfo abPoiInfo= (ABPoiInfo) o;
        // Logs on every comparison, so list lookups such as contains or remove write one debug
        // line per element they check.
        Log.d("poi","当前："+this.name+"  要比较的是："+abPoiInfo.name);
        // A null name is equal only to another null name.
        result=this.name==null?abPoiInfo.name==null:this.name.equals(abPoiInfo.name);
        return result;
    }
}
