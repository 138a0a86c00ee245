/*
 * Common contract letting search result objects report their outcome as a merged ABERRORNO code.
 */
package com.velmelin.map.mapview;

/**
 * 地图搜索结果对象均实现此接口,以提供统一的错误码调用
 */

public interface ABSearchResultError {
    ABERRORNO getResultCode();
}
