/*
 * Creates the suggestion search engine for Strategy.MAP_TYPE: 3 gives Baidu, 2 gives Gaode, and
 * any other value gives null.
 */
package com.velmelin.map.mapview.poi;

import com.velmelin.map.mapview.Strategy;
import com.velmelin.map.mapview.overlay.ABContext;

public class ABSuggestionSearchContext implements ABContext{
    @Override
    public ABSuggestionSearch getResult() {
        return Strategy.MAP_TYPE==3?new BaiduSuggestionSearch():
                Strategy.MAP_TYPE==2?new GaodeSuggestionSearch():
                        null;
    }
}
