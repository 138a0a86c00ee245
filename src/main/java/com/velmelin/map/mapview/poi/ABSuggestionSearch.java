/*
 * Requests keyword suggestions and delivers them to a listener.
 */
package com.velmelin.map.mapview.poi;

import android.content.Context;

import com.velmelin.map.mapview.ABMapLifeCycle;
import com.velmelin.map.mapview.event.OnGetABSuggestionResultListener;

/**
 * 联想词条检索工具类
 */

public interface ABSuggestionSearch extends ABMapLifeCycle {
    /**
     * Each shown implementation searches through only one overload: the Baidu engine uses this
     * form, and the Gaode engine needs the Context form; the other overload returns false.
     */
    public boolean requestSuggestion(ABSuggestionSearchOption searchOption);
    public boolean requestSuggestion(Context context, ABSuggestionSearchOption searchOption);
    /**
     * 设置检索监听者
     * @param listener 联想词条检索监听类
     */
    public void setOnGetABSuggestionResultListener(OnGetABSuggestionResultListener listener);
}
