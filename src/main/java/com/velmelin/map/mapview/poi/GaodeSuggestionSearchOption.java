/*
 * Holds the keyword and city for a Gaode input-tip search; GaodeSuggestionSearch reads them
 * through getReal when it starts a request.
 */
package com.velmelin.map.mapview.poi;

import com.amap.api.services.help.InputtipsQuery;
import com.velmelin.map.mapview.ABLatLng;
import com.velmelin.map.mapview.RealResult;

public class GaodeSuggestionSearchOption implements RealResult,ABSuggestionSearchOption {
       // 查询时以关键字与城市构造 InputtipsQuery
        String keyword;
        String city;

    @Override
    public ABSuggestionSearchOption city(String s) {
        this.city=s;
        return this;
    }

    @Override
    public ABSuggestionSearchOption keyword(String s) {
        this.keyword=s;
        return this;
    }

    /**
     * The location is not stored, so it has no effect on Gaode queries.
     */
    @Override
    public ABSuggestionSearchOption location(ABLatLng abLatLng) {

        return this;
    }

    @Override
    public InputtipsQuery getReal() {
        // Builds a new query on each call, so setter calls made later do not change a query
        // already handed out.
        return new InputtipsQuery(keyword,city);
    }
}
