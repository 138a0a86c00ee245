/*
 * Collects a keyword, city and page number for a city-scoped POI search and turns them into an
 * AMap PoiSearch.Query on demand. The setters chain by returning the option itself. getReal builds
 * a fresh query on each call and keeps it in a field, so a later pageNum call changes that same
 * query.
 */
package com.velmelin.map.gaode.poi;

import com.amap.api.services.poisearch.PoiSearch;
import com.velmelin.map.mapview.poi.ABPoiCitySearchOption;

public class GaodePoiCitySearchOption implements ABPoiCitySearchOption {
    public String mKeyWord;
    private PoiSearch.Query query;
    /**
     * Boxed so that null means no page was set; getReal then leaves the query's own page number
     * alone.
     */
    private Integer mPageNum;

    public String mCity;
    @Override
    public ABPoiCitySearchOption city(String cityName) {
        this.mCity = cityName;
        return this;
    }

    @Override
    public ABPoiCitySearchOption keyword(String keyword) {
        this.mKeyWord = keyword;
        return this;
    }

    /**
     * Stored and applied to every query built by getReal; also updates a query already built.
     */
    @Override
    public ABPoiCitySearchOption pageNum(int pageNum) {
        this.mPageNum = pageNum;
        if(query != null){
            query.setPageNum(pageNum);
        }
        return this;
    }

    @Override
    public ABPoiCitySearchOption pageCapacity(int pageCapacity) {
        return null;
    }

    @Override
    public Object getReal() {
        if(mKeyWord != null || mCity != null){
            query = new PoiSearch.Query(mKeyWord, "", mCity);
            if(mPageNum != null){
                query.setPageNum(mPageNum);
            }
        } else {
            query = null;
        }
        return query;
    }
}
