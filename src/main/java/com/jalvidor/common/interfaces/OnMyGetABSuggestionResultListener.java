package com.jalvidor.common.interfaces;

import com.velmelin.map.mapview.poi.ABSuggestionInfo;

import java.util.List;

/**
 * 地图的sugesstion检索
 */
public interface OnMyGetABSuggestionResultListener {
    /**
     * 获取输入的聚合剂检索内容
     *
     * @param abSuggestionInfos
     */
    void onMyGetSuggestionResult(List<ABSuggestionInfo> abSuggestionInfos);
}
