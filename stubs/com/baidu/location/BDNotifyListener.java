// Stand-in for the Baidu Location SDK (not served here): a plain class with only the members this project calls.
package com.baidu.location;

/** Holds the point to be told about; nothing here locates, so onNotify is never reached. */
public abstract class BDNotifyListener {
    double latitude;
    double longitude;
    float radius;
    String coorType;

    public void SetNotifyLocation(double latitude, double longitude, float radius, String coorType) {
        this.latitude = latitude;
        this.longitude = longitude;
        this.radius = radius;
        this.coorType = coorType;
    }

    public void onNotify(BDLocation location, float distance) {
    }
}
