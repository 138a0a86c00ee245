/*
 * Runs Baidu city POI searches and passes the results on to an OnGetABPoiSearchResultListener. The
 * Baidu callback is attached only inside setOnGetPoiSearchResultListener, so that method must run
 * before searchInCity or no result is delivered. Each non-null result is wrapped in a
 * BaiduPoiResult, and a null result is passed on as null.
 */
package com.velmelin.map.mapview.poi;

import com.velmelin.map.mapview.event.OnGetABPoiSearchResultListener;
import com.baidu.mapapi.search.poi.OnGetPoiSearchResultListener;
import com.baidu.mapapi.search.poi.PoiCitySearchOption;
import com.baidu.mapapi.search.poi.PoiDetailResult;
import com.baidu.mapapi.search.poi.PoiResult;
import com.baidu.mapapi.search.poi.PoiSearch;

public class BaiduPoiSearch implements ABPoiSearch {
    PoiSearch poiSearch=PoiSearch.newInstance();
    OnGetABPoiSearchResultListener resultListener;

    @Override
    public void setOnGetPoiSearchResultListener(final OnGetABPoiSearchResultListener listener) {
        resultListener=listener;
        poiSearch.setOnGetPoiSearchResultListener(new OnGetPoiSearchResultListener() {
            @Override
            public void onGetPoiResult(PoiResult poiResult) {
                // destroy clears resultListener, so this check drops any callback that arrives
                // after destroy.
                if (resultListener!=null){
                    if (poiResult==null){
                        resultListener.onGetPoiResult(null);
                    }else {
                        resultListener.onGetPoiResult(new BaiduPoiResult(poiResult));
                    }
                }
            }

            @Override
            public void onGetPoiDetailResult(PoiDetailResult poiDetailResult) {

            }
        });
    }

    @Override
    public boolean searchInCity(ABPoiCitySearchOption POIcitySearchOption) {
        // Unless getReal returns a Baidu PoiCitySearchOption, as BaiduPoiCitySearchOption's does,
        // this cast throws ClassCastException.
        return poiSearch.searchInCity((PoiCitySearchOption) POIcitySearchOption.getReal());
    }

    @Override
    public void destroy() {
        resultListener=null;
        poiSearch.destroy();
    }
}
