/*
 * Runs Gaode input-tip queries asynchronously and converts the tips to ABSuggestionInfo for the
 * listener. Only the Context overload searches: it builds a new Inputtips for each call with this
 * object as its listener, so the tips come back through onGetInputtips.
 */
package com.velmelin.map.mapview.poi;

import android.content.Context;

import com.amap.api.services.help.Inputtips;
import com.amap.api.services.help.InputtipsQuery;
import com.amap.api.services.help.Tip;
import com.velmelin.map.mapview.event.OnGetABSuggestionResultListener;

import java.util.ArrayList;
import java.util.List;

public class GaodeSuggestionSearch implements Inputtips.InputtipsListener,ABSuggestionSearch{
    private OnGetABSuggestionResultListener resultListener;


    @Override
    public void setOnGetABSuggestionResultListener(OnGetABSuggestionResultListener listener) {
        this.resultListener=listener;
    }

    @Override
    public boolean requestSuggestion(ABSuggestionSearchOption searchOption) {
        // No Inputtips can be built without a Context, so this form returns false without
        // searching.
        return false;
    }

    @Override
    public boolean requestSuggestion(Context context, ABSuggestionSearchOption searchOption) {
        // The option must come from GaodeSuggestionSearchOption, whose getReal builds an
        // InputtipsQuery from the stored keyword and city; any other type throws
        // ClassCastException.
        InputtipsQuery query=(InputtipsQuery) searchOption.getReal();//获取查询参数
        Inputtips inputtips = new Inputtips(context,query);
        inputtips.setInputtipsListener(this);
        inputtips.requestInputtipsAsyn();
        // true only means the request was started; the tips arrive later in onGetInputtips.
        return true;
    }

    @Override
    public void onGetInputtips(List<Tip> list, int i) {
        if (resultListener!=null){
            // A null list is passed on as null rather than as an empty list.
            if (list==null){
                resultListener.onGetSuggestionResult(null);
                return;
            }
            List<ABSuggestionInfo> suggestionInfos=new ArrayList<>();
            for (Tip tip:list){
                suggestionInfos.add(new GaodeSuggestionInfo(tip));
            }
            resultListener.onGetSuggestionResult(suggestionInfos);
        }

    }

    /**
     * This object holds no engine to release, and the listener stays set.
     */
    @Override
    public void destroy() {

    }
}
