/*
 * Creates the suggestion option for the active map type. Pair it with the engine of the same type,
 * since each engine casts the option to its own form.
 */
package com.velmelin.map.mapview.poi;

import com.velmelin.map.mapview.Strategy;
import com.velmelin.map.mapview.overlay.ABContext;

public class ABSuggestionSearchOptionContext implements ABContext {

    @Override
    public ABSuggestionSearchOption getResult() {
        return Strategy.MAP_TYPE==3?new BaiduSuggestionSearchOption():
                Strategy.MAP_TYPE==2?new GaodeSuggestionSearchOption():
                        null;
    }
}
