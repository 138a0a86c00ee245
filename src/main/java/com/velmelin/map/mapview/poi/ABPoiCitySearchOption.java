package com.velmelin.map.mapview.poi;

import com.velmelin.map.mapview.RealResult;

/**
 * 兴趣点检索配置类
 */

public interface ABPoiCitySearchOption extends RealResult {
    /**
     * 设置poi检索配置类的检索参数
     * @param city  城市名称
     */
    ABPoiCitySearchOption city(String city);

    /**
     * 设置poi检索配置类的检索参数
     * @param keyWord 关键词
     */
    ABPoiCitySearchOption keyword(String keyWord);

    /**
     * 设置poi检索配置类的检索参数
     * @param pageNum 分页编号
     */
    ABPoiCitySearchOption pageNum(int pageNum);

    /**
     * 设置poi检索配置类的检索参数
     * @param pageCapacity 分页容量
     */
    ABPoiCitySearchOption pageCapacity(int pageCapacity);

}
