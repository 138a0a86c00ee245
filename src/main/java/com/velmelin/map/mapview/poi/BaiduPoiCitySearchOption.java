/*
 * Wraps a Baidu PoiCitySearchOption. Each chained setter forwards its value to the wrapped option
 * and returns this, and getReal hands that same wrapped object to BaiduPoiSearch.searchInCity,
 * which casts it back to the Baidu type.
 */
package com.velmelin.map.mapview.poi;

import com.baidu.mapapi.search.poi.PoiCitySearchOption;

public class BaiduPoiCitySearchOption implements ABPoiCitySearchOption{
    PoiCitySearchOption realOption=new PoiCitySearchOption();
    @Override
    public ABPoiCitySearchOption city(String s) {
        realOption.city(s);
        return this;
    }

    @Override
    public ABPoiCitySearchOption keyword(String s) {
        realOption.keyword(s);
        return this;
    }

    @Override
    public ABPoiCitySearchOption pageNum(int i) {
        realOption.pageNum(i);
        return this;
    }

    @Override
    public ABPoiCitySearchOption pageCapacity(int i) {
        realOption.pageCapacity(i);
        return this;
    }

    @Override
    public PoiCitySearchOption getReal() {
        return realOption;
    }
}
