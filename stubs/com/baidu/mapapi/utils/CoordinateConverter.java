// Stand-in for the Baidu Map SDK (not served here): a plain class with only the members this project calls.
package com.baidu.mapapi.utils;

import com.baidu.mapapi.model.LatLng;

public class CoordinateConverter {
    private LatLng source;
    private CoordType from;

    public enum CoordType {
        COMMON
    }

    public CoordinateConverter coord(LatLng latLng) {
        this.source = latLng;
        return this;
    }

    public CoordinateConverter from(CoordType type) {
        this.from = type;
        return this;
    }

    /** Converts a COMMON (GCJ-02) point to BD-09 with the published offset formula; null without a point. */
    public LatLng convert() {
        if (source == null || from == null) {
            return null;
        }
        return toBd09(source.latitude, source.longitude);
    }

    /** GCJ-02 to BD-09. */
    private static LatLng toBd09(double lat, double lng) {
        double xPi = Math.PI * 3000.0 / 180.0;
        double z = Math.sqrt(lng * lng + lat * lat) + 0.00002 * Math.sin(lat * xPi);
        double theta = Math.atan2(lat, lng) + 0.000003 * Math.cos(lng * xPi);
        return new LatLng(z * Math.sin(theta) + 0.006, z * Math.cos(theta) + 0.0065);
    }
}
