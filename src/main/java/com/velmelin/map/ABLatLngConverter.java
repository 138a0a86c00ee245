/*
 * Converts between the coordinates the map SDK works in and the ones passed in from outside or
 * sent out, choosing the path by Strategy.MAP_TYPE. With type 3 (the "baidu" setting in MapUtil),
 * outgoing points go from Baidu to AMap coordinates through the AMap converter. Incoming points go
 * from common coordinates to Baidu through the Baidu converter. With type 2 the values pass
 * through unchanged, and any other type yields 0. Each public method returns only one component,
 * so a full point costs two conversions.
 */
package com.velmelin.map;

import android.content.Context;

import com.amap.api.maps.CoordinateConverter;
import com.amap.api.maps.model.LatLng;
import com.velmelin.map.mapview.ABLatLng;
import com.velmelin.map.mapview.Strategy;

public class ABLatLngConverter {
    /**
     * Needs a Context because the AMap CoordinateConverter is built from one; the result is packed
     * as "lat,lng" for the public methods to split.
     */
    private static String convertBaiduToGaodeString(ABLatLng location, Context context) {
        CoordinateConverter converter = new CoordinateConverter(context);
        converter.coord(new LatLng(location.latitude,location.longitude));
        converter.from(CoordinateConverter.CoordType.BAIDU);
        LatLng gaodeLatLng = converter.convert();

        return gaodeLatLng.latitude+","+gaodeLatLng.longitude;
    }

    private static String convertCommonToBaiduString(double latitude, double longitude){
        com.baidu.mapapi.utils.CoordinateConverter converter = new com.baidu.mapapi.utils.CoordinateConverter();
        converter.coord(new com.baidu.mapapi.model.LatLng(latitude,longitude));
        converter.from(com.baidu.mapapi.utils.CoordinateConverter.CoordType.COMMON);
        com.baidu.mapapi.model.LatLng baiduLatLng = converter.convert();

        return baiduLatLng.latitude+","+baiduLatLng.longitude;
    }

    public static double convert2ServerLat(ABLatLng location, Context context) {
        double latitude = 0;
        if(Strategy.MAP_TYPE == 3){
            String string = convertBaiduToGaodeString(location, context);
            // Example: if the conversion yields 39.9 and 116.4, the string is "39.9,116.4" and
            // index 0 gives 39.9; the longitude methods read index 1 of the same form.
            latitude = Double.valueOf(string.split(",")[0]);
        }else if(Strategy.MAP_TYPE == 2){
            latitude = location.latitude;
        }
        return latitude;
    }

    public static double convert2ServerLng(ABLatLng location, Context context) {
        double longitude = 0;
        if(Strategy.MAP_TYPE == 3){
            String string = convertBaiduToGaodeString(location, context);
            longitude = Double.valueOf(string.split(",")[1]);
        }else if(Strategy.MAP_TYPE == 2){
            longitude = location.longitude;
        }
        return longitude;
    }

    /**
     * Takes no Context, since the Baidu converter is built without one; both components are passed
     * because the converter needs the whole point even when only one is returned.
     */
    public static double convert2ClientLat(double latitude, double longitude) {
        double locationLatitude = 0;

        if(Strategy.MAP_TYPE == 3){
            String string = convertCommonToBaiduString(latitude, longitude);
            locationLatitude = Double.valueOf(string.split(",")[0]);
        }else if(Strategy.MAP_TYPE == 2){
            locationLatitude = latitude;
        }
        return locationLatitude;
    }

    public static double convert2ClientLng(double latitude, double longitude) {
        double locationLongitude = 0;

        if(Strategy.MAP_TYPE == 3){
            String string = convertCommonToBaiduString(latitude, longitude);
            locationLongitude = Double.valueOf(string.split(",")[1]);
        }else if(Strategy.MAP_TYPE == 2){
            locationLongitude = longitude;
        }
        return locationLongitude;
    }
}
