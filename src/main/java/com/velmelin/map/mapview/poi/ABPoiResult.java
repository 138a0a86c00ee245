/*
 * Read-only view of one page of POI search results: paging counters, the converted POI list and
 * the address-info flag.
 */
package com.velmelin.map.mapview.poi;

import java.util.List;

/**
 *   兴趣点结果类
 */

public interface ABPoiResult {
    public int getCurrentPageNum();
    public int getTotalPageNum();
    public int getCurrentPageCapacity();
    public int getTotalPoiNum();
    public List<ABPoiInfo> getAllPoi();
    public boolean isHasAddrInfo();
    public int describeContents();
}
