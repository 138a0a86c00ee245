/*
 * Runs forward and reverse geocoding through a single AMap GeocodeSearch created in the
 * constructor. geocode and reverseGeoCode unwrap the option with getReal, cast it to the AMap
 * query type and start an asynchronous search. Results arrive later on the SDK callback installed
 * by setOnGetGeoCodeResultListener, which wraps them or passes null. That listener must therefore
 * be set before a query is issued. destroy drops both the listener and the search object.
 */
package com.velmelin.map.gaode.geocode;

import android.content.Context;
import android.util.Log;

import com.amap.api.services.geocoder.GeocodeQuery;
import com.amap.api.services.geocoder.GeocodeResult;
import com.amap.api.services.geocoder.GeocodeSearch;
import com.amap.api.services.geocoder.RegeocodeQuery;
import com.amap.api.services.geocoder.RegeocodeResult;
import com.velmelin.map.mapview.event.OnGetABGeoCoderResultListener;
import com.velmelin.map.mapview.geocode.ABGeoCodeOption;
import com.velmelin.map.mapview.geocode.ABGeoCoder;
import com.velmelin.map.mapview.geocode.ABReverseGeoCodeOption;

public class GaodeGeoCoder implements ABGeoCoder {
    private OnGetABGeoCoderResultListener listener;
    private GeocodeSearch geocodeSearch;
    @Override
    public boolean geocode(ABGeoCodeOption query) {
        // Returns false only for a null option; true means just that the asynchronous search was
        // started, and the outcome comes through the listener.
        if(query == null){
            return false;
        }else {
            // The cast expects getReal to have built a GeocodeQuery, which GaodeGeoCodeOption does
            // when a city or an address is set.
            GeocodeQuery geocodeQuery = (GeocodeQuery) query.getReal();
            geocodeSearch.getFromLocationNameAsyn(geocodeQuery);
            return true;
        }
    }

    @Override
    public boolean reverseGeoCode(ABReverseGeoCodeOption query) {
        if(query == null){
            return false;
        }else{
            RegeocodeQuery geocodeQuery = (RegeocodeQuery) query.getReal();
            geocodeSearch.getFromLocationAsyn(geocodeQuery);
            return true;
        }
    }

    @Override
    public void setOnGetGeoCodeResultListener(OnGetABGeoCoderResultListener listener) {
        this.listener = listener;
        // The callbacks read the listener field when they fire, so they reach whichever listener
        // was stored last; the integer result code is ignored in both.
        geocodeSearch.setOnGeocodeSearchListener(new GeocodeSearch.OnGeocodeSearchListener() {
            @Override
            public void onRegeocodeSearched(RegeocodeResult regeocodeResult, int i) {
                if (regeocodeResult == null) {
                    GaodeGeoCoder.this.listener.onGetReverseGeoCodeResult(null);
                } else {
                    GaodeGeoCoder.this.listener.onGetReverseGeoCodeResult(new GaodeReverseGeoCodeResult(regeocodeResult));
                }
            }
            @Override
            public void onGeocodeSearched(GeocodeResult geocodeResult, int i) {
            // When a non-null result has no addresses, a log line is written and the listener
            // receives null.
            if (geocodeResult != null && geocodeResult.getGeocodeAddressList().size() <= 0 ) {
                Log.d("zheng","未查询到经纬度");
                GaodeGeoCoder.this.listener.onGetGeoCodeResult(null);
            } else {
                if (geocodeResult == null) {
                    GaodeGeoCoder.this.listener.onGetGeoCodeResult(null);
                } else {
                    GaodeGeoCoder.this.listener.onGetGeoCodeResult(new GaodeGeoCodeResult(geocodeResult));
                }
            }
        }
    });
}

    @Override
    public void destroy() {
        listener = null;
        geocodeSearch = null;
    }

    public GaodeGeoCoder(Context context) {
        geocodeSearch = new GeocodeSearch(context);

    }
}
