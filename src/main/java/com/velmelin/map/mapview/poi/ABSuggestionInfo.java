package com.velmelin.map.mapview.poi;

import com.velmelin.map.mapview.ABLatLng;

/**
 * 联想词条检索结果信息类
 */

public interface ABSuggestionInfo {
    /**
     * 获取 key 值
     *
     * @return key 值
     */
    public String getKey();

    /**
     * 获取城市
     *
     * @return 城市
     */
    public String getCity();

    /**
     * 获取区域
     *
     * @return 区域
     */
    public String getDistrict();

    /**
     * 获取拾取坐标点的经纬度信息坐标点
     *
     * @return 地理坐标
     */
    public ABLatLng getPt();

    /**
     * 获取兴趣点id
     *
     * @return id
     */
    public String getUid();
}
