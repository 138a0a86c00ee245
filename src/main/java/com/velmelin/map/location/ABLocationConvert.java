/*
 * Adjusts location data to the active map type. With MAP_TYPE 3 the passed BaiduLocationData is
 * mutated to hold its bd09ll form and returned; with 2 it is returned untouched; otherwise the
 * result is null.
 */
package com.velmelin.map.location;

import com.velmelin.map.mapview.Strategy;
import com.baidu.location.LocationClient;

public class ABLocationConvert {
    //定位数据转换
    public static ABLocationData convertData(ABLocationData data){
        if (Strategy.MAP_TYPE == 3) {
            data = (BaiduLocationData)data;
            ((BaiduLocationData)data).setLocationData(LocationClient.getBDLocationInCoorType(((BaiduLocationData)data).getReal(), "bd09ll"));
        } else if (Strategy.MAP_TYPE == 2) {

        }else{
            data = null;
        }
        return data;
    }
}
