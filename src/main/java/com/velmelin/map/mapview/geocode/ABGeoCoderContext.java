/*
 * Builds the geocoder that matches Strategy.MAP_TYPE; the Gaode geocoder needs an Android Context,
 * so only the overload that takes a Context can return it.
 */
package com.velmelin.map.mapview.geocode;

import android.content.Context;

import com.velmelin.map.gaode.geocode.GaodeGeoCoder;
import com.velmelin.map.mapview.Strategy;
import com.velmelin.map.mapview.overlay.ABContext;

/**
 * <p>Class:ABGeoCoderContext</p>
 * <p>Function:GeoCoder Context</p>
 */
public class ABGeoCoderContext implements ABContext{

    @Override
    @Deprecated
    public ABGeoCoder getResult() {
        // Gaode needs a Context, use getResult(Context)
        if (Strategy.MAP_TYPE == 3){
            return new BaiduGeoCoder();
        }
        // With the Gaode map type, or any type other than Baidu, this overload gives null.
        return null;
    }

    public ABGeoCoder getResult(Context context) {
        // 3: Baidu, 2: Gaode
        if (Strategy.MAP_TYPE == 3){
            return new BaiduGeoCoder();
        }else if(Strategy.MAP_TYPE == 2){
            return new GaodeGeoCoder(context);
        }
        return null;
    }
}
