/*
 * Exposes one Baidu suggestion entry through ABSuggestionInfo and reads the wrapped entry's fields
 * on each call.
 */
package com.velmelin.map.mapview.poi;

import com.velmelin.map.mapview.ABLatLng;
import com.baidu.mapapi.search.sug.SuggestionResult;

public class BaiduSuggestionInfo implements ABSuggestionInfo{
    SuggestionResult.SuggestionInfo suggestionInfo;

    public BaiduSuggestionInfo(SuggestionResult.SuggestionInfo suggestionInfo) {
        this.suggestionInfo = suggestionInfo;
    }

    @Override
    public String getKey() {
        return suggestionInfo.key;
    }

    @Override
    public String getCity() {
        return suggestionInfo.city;
    }

    @Override
    public String getDistrict() {
        return suggestionInfo.district;
    }

    @Override
    public ABLatLng getPt() {
        // A null entry or a missing point gives (0.0, 0.0) instead of null. The other getters read
        // the entry directly, so they need a non-null one.
        return suggestionInfo==null||suggestionInfo.pt==null?new ABLatLng(0.0,0.0)
                :new ABLatLng(suggestionInfo.pt.latitude,suggestionInfo.pt.longitude);
    }

    @Override
    public String getUid() {
        return suggestionInfo.uid;
    }
}
