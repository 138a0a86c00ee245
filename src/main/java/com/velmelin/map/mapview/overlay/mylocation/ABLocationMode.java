package com.velmelin.map.mapview.overlay.mylocation;

/**
 * 定位图层显示模式
 */
public enum ABLocationMode {
    /**
     * Each constant maps one-to-one onto the Baidu location mode of the same name.
     */
    NORMAL,     //普通模式
    FOLLOWING,  //跟随模式
    COMPASS      //罗盘模式
}
