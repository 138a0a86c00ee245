package com.velmelin.map.mapview.poi;

import com.velmelin.map.mapview.ABLatLng;
import com.velmelin.map.mapview.RealResult;

/**
 * 联想检索配置类
 */

public interface ABSuggestionSearchOption extends RealResult{
    /**
     * 设置 suggestion 检索参数
     *
     * @param city 检索城市
     * @return 设置后的配置信息
     */
    public ABSuggestionSearchOption city(String city);

    /**
     * 设置 suggestion 检索参数
     *
     * @param keyword 检索关键字
     * @return 设置后的配置信息
     */
    public ABSuggestionSearchOption keyword(String keyword);

    /**
     * 设置 suggestion 检索参数
     * 注意：location参数只针对百度地图，对于高德地图，该字段无意义
     *
     * @param location 检索地理坐标点
     * @return 设置后的配置信息
     */
    public ABSuggestionSearchOption location(ABLatLng location);
}
