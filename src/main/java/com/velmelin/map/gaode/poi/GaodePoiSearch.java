/*
 * Runs an AMap POI search asynchronously and reports the outcome to one ABPoiSearch listener.
 * searchInCity builds a new PoiSearch from the option's query, registers this object as its
 * callback and starts the request. onPoiSearched then wraps the AMap result in a GaodePoiResult.
 * The listener must be set before a search, since the callback calls it without a null check.
 */
package com.velmelin.map.gaode.poi;

import android.content.Context;

import com.amap.api.services.core.PoiItem;
import com.velmelin.map.mapview.event.OnGetABPoiSearchResultListener;
import com.velmelin.map.mapview.poi.ABPoiCitySearchOption;
import com.velmelin.map.mapview.poi.ABPoiSearch;

public class GaodePoiSearch implements com.amap.api.services.poisearch.PoiSearch.OnPoiSearchListener, ABPoiSearch {
    private static final String TAG = "GaodePoiSearch";
    private com.amap.api.services.poisearch.PoiSearch poiSearch;

    public GaodePoiSearch(Context context) {
        this.context = context;
    }

    Context context;
    OnGetABPoiSearchResultListener listener;
    @Override
    public void setOnGetPoiSearchResultListener(OnGetABPoiSearchResultListener listener) {
        this.listener = listener;

    }

    @Override
    public boolean searchInCity(ABPoiCitySearchOption option) {
        // The option's getReal must give an AMap PoiSearch.Query. A new search object is made on
        // each call, so only the latest one is kept.
        poiSearch = new com.amap.api.services.poisearch.PoiSearch(context,
                (com.amap.api.services.poisearch.PoiSearch.Query) option.getReal());
        poiSearch.setOnPoiSearchListener(this);
        poiSearch.searchPOIAsyn();
        return true;
    }

    @Override
    public void destroy() {
        poiSearch = null;
    }

    @Override
    public void onPoiSearched(com.amap.api.services.poisearch.PoiResult poiResult, int i) {
        if(poiResult == null){
            listener.onGetPoiResult(null);
        } else {
            listener.onGetPoiResult(new GaodePoiResult(poiResult));
        }
    }

    @Override
    public void onPoiItemSearched(PoiItem poiItem, int i) {

    }
}
