/*
 * Receives suggestion lookups as a List of ABSuggestionInfo in a single callback.
 */
package com.velmelin.map.mapview.event;

import com.velmelin.map.mapview.poi.ABSuggestionInfo;

import java.util.List;

/**
 * 联想词查询结果回调监听接口
 *
 */

public interface OnGetABSuggestionResultListener {
    void onGetSuggestionResult(List<ABSuggestionInfo> suggestionInfos);
}
