// Stand-in for AMap's com.amap.api.services.geocoder.GeocodeSearch (AMap's geocoding servers can't be had): asks the device's geocoder (android.location.Geocoder).
package com.amap.api.services.geocoder;

import android.content.Context;
import android.location.Address;
import android.location.Geocoder;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import com.amap.api.services.core.LatLonPoint;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;
import java.util.function.BiConsumer;

/**
 * Names to places (coordinates, province, city, district) and coordinates to an address, through
 * the platform's Geocoder on a worker thread; the answer reaches the listener on the main thread,
 * as the SDK's asynchronous calls do: success (1000) with what the geocoder found (nothing when
 * the device has no geocoder), or the SDK's IO error (1902) with no result when it failed.
 */
public final class GeocodeSearch {
    private static final int SUCCESS = 1000;
    private static final int FAILED = 1902;
    private final Context context;
    private OnGeocodeSearchListener listener;

    public GeocodeSearch(Context context) {
        this.context = context.getApplicationContext();
    }

    public interface OnGeocodeSearchListener {
        void onRegeocodeSearched(RegeocodeResult result, int code);

        void onGeocodeSearched(GeocodeResult result, int code);
    }

    public void setOnGeocodeSearchListener(OnGeocodeSearchListener listener) {
        this.listener = listener;
    }

    public void getFromLocationNameAsyn(final GeocodeQuery query) {
        answerApart(() -> {
            List<GeocodeAddress> found = new ArrayList<>();
            for (Address a : placesNamed(context, query.getLocationName(), query.getCity(), 10)) {
                // No adcode, building, neighborhood or level is set on these places, which AMap's
                // geocoding fills in.
                GeocodeAddress place = new GeocodeAddress();
                place.setFormatAddress(a.getMaxAddressLineIndex() >= 0 ? a.getAddressLine(0) : a.getFeatureName());
                place.setProvince(a.getAdminArea());
                place.setCity(a.getLocality());
                place.setDistrict(a.getSubLocality());
                place.setLatLonPoint(new LatLonPoint(a.getLatitude(), a.getLongitude()));
                found.add(place);
            }
            return new GeocodeResult(query, found);
        }, (answer, code) -> {
            if (listener != null) {
                listener.onGeocodeSearched(answer, code);
            }
        });
    }

    /**
     * Runs a search on a worker thread and hands what it found to answer on the main thread, as
     * the SDK's asynchronous calls do: with success (1000), or with no result and the SDK's IO
     * error (1902) when the search failed. The POI and input-tip stand-ins answer the same way.
     */
    public static <T> void answerApart(final Callable<T> search, final BiConsumer<T, Integer> answer) {
        new Thread(() -> {
            T result = null;
            int code = SUCCESS;
            try {
                result = search.call();
            } catch (Exception e) {
                code = FAILED;
            }
            final T found = result;
            final int answerCode = code;
            new Handler(Looper.getMainLooper()).post(() -> answer.accept(found, answerCode));
        }).start();
    }

    /**
     * The device geocoder's places for a name, at most max (none when the device has no geocoder);
     * it takes no city, so a name outside the city is looked up in it. The POI and input-tip
     * stand-ins search the same way.
     */
    public static List<Address> placesNamed(Context context, String name, String city, int max) throws java.io.IOException {
        name = name == null ? "" : name;
        return Geocoder.isPresent() ? new Geocoder(context).getFromLocationName(
                TextUtils.isEmpty(city) || name.contains(city) ? name : city + name, max) : new ArrayList<Address>();
    }

    public void getFromLocationAsyn(final RegeocodeQuery query) {
        answerApart(() -> {
            // Only the query's point is read; its radius and coordinate type are ignored, and no
            // POIs, roads, crossroads, AOIs, adcode or township come back, all of which AMap's
            // reverse geocoding can return.
            RegeocodeAddress address = new RegeocodeAddress();
            address.setStreetNumber(new StreetNumber());
            List<Address> found = Geocoder.isPresent() ? new Geocoder(context).getFromLocation(
                    query.getPoint().getLatitude(), query.getPoint().getLongitude(), 1) : null;
            if (found != null && !found.isEmpty()) {
                Address a = found.get(0);
                address.setFormatAddress(a.getMaxAddressLineIndex() >= 0 ? a.getAddressLine(0) : a.getFeatureName());
                address.setCountry(a.getCountryName());
                address.setProvince(a.getAdminArea());
                address.setCity(a.getLocality());
                address.setDistrict(a.getSubLocality());
                address.getStreetNumber().setStreet(a.getThoroughfare());
                address.getStreetNumber().setNumber(a.getSubThoroughfare());
            }
            return new RegeocodeResult(query, address);
        }, (answer, code) -> {
            if (listener != null) {
                listener.onRegeocodeSearched(answer, code);
            }
        });
    }
}
