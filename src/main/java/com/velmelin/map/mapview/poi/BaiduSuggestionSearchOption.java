/*
 * Wraps a Baidu SuggestionSearchOption. Each setter forwards its value to the wrapped option and
 * returns this for chaining, and BaiduSuggestionSearch sends the object from getReal to the Baidu
 * search.
 */
package com.velmelin.map.mapview.poi;

import com.velmelin.map.mapview.ABLatLng;
import com.velmelin.map.mapview.RealResult;
import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.search.sug.SuggestionSearchOption;

public class BaiduSuggestionSearchOption implements RealResult,ABSuggestionSearchOption {
    SuggestionSearchOption suggestionOption=new SuggestionSearchOption();
    @Override
    public ABSuggestionSearchOption city(String s) {
        suggestionOption.city(s);
        return this;
    }

    @Override
    public ABSuggestionSearchOption keyword(String s) {
        suggestionOption.keyword(s);
        return this;
    }

    @Override
    public ABSuggestionSearchOption location(ABLatLng abLatLng) {
        // The cast needs abLatLng.getReal() to return a Baidu LatLng, and abLatLng itself must not
        // be null.
        suggestionOption.location((LatLng) abLatLng.getReal());
        return this;
    }

    @Override
    public SuggestionSearchOption getReal() {
        return suggestionOption;
    }
}
