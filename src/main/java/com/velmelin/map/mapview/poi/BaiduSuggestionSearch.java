/*
 * Runs Baidu suggestion queries and returns the results as ABSuggestionInfo lists. The constructor
 * registers this object as the Baidu result listener, so each result goes through
 * onGetSuggestionResult to whichever listener was set most recently. The listener only has to be
 * set before the callback fires, not before the request.
 */
package com.velmelin.map.mapview.poi;

import android.content.Context;

import com.velmelin.map.mapview.event.OnGetABSuggestionResultListener;
import com.baidu.mapapi.search.sug.OnGetSuggestionResultListener;
import com.baidu.mapapi.search.sug.SuggestionResult;
import com.baidu.mapapi.search.sug.SuggestionSearch;

import java.util.ArrayList;
import java.util.List;

public class BaiduSuggestionSearch implements ABSuggestionSearch,OnGetSuggestionResultListener {
    SuggestionSearch suggestionSearch=null;
    OnGetABSuggestionResultListener resultListener;

    public BaiduSuggestionSearch() {
        suggestionSearch = SuggestionSearch.newInstance();
        suggestionSearch.setOnGetSuggestionResultListener(this);
    }

    @Override
    public boolean requestSuggestion(ABSuggestionSearchOption searchOption) {
        // This cast accepts only options from the Baidu branch of ABSuggestionSearchOptionContext;
        // any other option throws ClassCastException.
        BaiduSuggestionSearchOption baiduSuggestionSearchOption= (BaiduSuggestionSearchOption) searchOption;
        return suggestionSearch.requestSuggestion(baiduSuggestionSearchOption.getReal());
    }

    @Override
    public boolean requestSuggestion(Context context, ABSuggestionSearchOption searchOption) {
        // The Baidu engine does not use the Context form; it returns false without searching.
        return false;
    }

    @Override
    public void setOnGetABSuggestionResultListener(OnGetABSuggestionResultListener listener) {
        resultListener=listener;
    }

    @Override
    public void onGetSuggestionResult(SuggestionResult suggestionResult) {
        if (resultListener!=null){
            // A missing result or a missing suggestion list is reported as null, not as an empty
            // list.
            if (suggestionResult==null||suggestionResult.getAllSuggestions()==null){
                resultListener.onGetSuggestionResult(null);
            }else {
                List<ABSuggestionInfo> abSuggestionInfos=new ArrayList<>();
                for (SuggestionResult.SuggestionInfo info:suggestionResult.getAllSuggestions()){
                    // Each entry is wrapped rather than copied, so its values are read from the
                    // Baidu object when accessed.
                    abSuggestionInfos.add(new BaiduSuggestionInfo(info));
                }
                resultListener.onGetSuggestionResult(abSuggestionInfos);
            }
        }
    }

    @Override
    public void destroy() {
        if (suggestionSearch!=null){
            suggestionSearch.destroy();
        }
    }
}
