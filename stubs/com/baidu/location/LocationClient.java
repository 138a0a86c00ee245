// Stand-in for the Baidu Location SDK (not served here): a plain class with only the members this project calls.
package com.baidu.location;

import android.content.Context;

import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.utils.CoordinateConverter;

import java.util.ArrayList;
import java.util.List;

/** Starts and stops and keeps its listeners, but has no positioning engine: no location is ever delivered. */
public class LocationClient {
    private final List<BDLocationListener> listeners = new ArrayList<>();
    private final List<BDNotifyListener> notifyListeners = new ArrayList<>();
    private LocationClientOption option = new LocationClientOption();
    private BDLocation lastKnownLocation;
    private boolean started;

    public LocationClient(Context context) {
    }

    public void setLocOption(LocationClientOption option) { this.option = option; }
    public void start() { started = true; }
    public void stop() { started = false; }
    public boolean isStarted() { return started; }
    /**
     * Nothing ever sets this field, so the result is always null, unlike the Baidu SDK, which
     * returns the last fix it cached.
     */
    public BDLocation getLastKnownLocation() { return lastKnownLocation; }
    public void registerLocationListener(BDLocationListener listener) { listeners.add(listener); }
    public void unRegisterLocationListener(BDLocationListener listener) { listeners.remove(listener); }
    public void registerNotify(BDNotifyListener listener) { notifyListeners.add(listener); }
    public void removeNotifyEvent(BDNotifyListener listener) { notifyListeners.remove(listener); }

    /** Not sent: there is no offline location store here. */
    public int requestOfflineLocation() { return 1; }
    public String getVersion() { return "stand-in"; }
    public String getAccessKey() { return null; }

    /** Converts a gcj02 location to "bd09ll"; any other type gives the location back as it is. */
    public static BDLocation getBDLocationInCoorType(BDLocation location, String coorType) {
        if (location == null || !"bd09ll".equals(coorType)) {
            return location;
        }
        LatLng converted = new CoordinateConverter().coord(new LatLng(location.latitude, location.longitude))
                .from(CoordinateConverter.CoordType.COMMON).convert();
        BDLocation result = new BDLocation(location);
        result.latitude = converted.latitude;
        result.longitude = converted.longitude;
        return result;
    }
}
