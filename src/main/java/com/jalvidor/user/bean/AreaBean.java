/*
 * Holds a picked district name and position as public fields with no accessors.
 */
package com.jalvidor.user.bean;

import com.velmelin.map.mapview.ABLatLng;
import java.io.Serializable;

/**
 * A picked place: its district name and position.
 */
public class AreaBean implements Serializable {

    public String district;
    public ABLatLng latLng;
}
