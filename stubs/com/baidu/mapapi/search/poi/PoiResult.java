// Stand-in for the Baidu Map SDK (not served here): a plain class with only the members this project calls.
package com.baidu.mapapi.search.poi;

import com.baidu.mapapi.search.core.PoiInfo;
import com.baidu.mapapi.search.core.SearchResult;

import java.util.List;

public class PoiResult extends SearchResult {
    List<PoiInfo> allPoi;
    int currentPageNum;
    int totalPageNum;
    int currentPageCapacity;
    int totalPoiNum;
    boolean hasAddrInfo;

    public List<PoiInfo> getAllPoi() { return allPoi; }
    public int getCurrentPageNum() { return currentPageNum; }
    public int getTotalPageNum() { return totalPageNum; }
    public int getCurrentPageCapacity() { return currentPageCapacity; }
    public int getTotalPoiNum() { return totalPoiNum; }
    public boolean isHasAddrInfo() { return hasAddrInfo; }
    public int describeContents() { return 0; }
}
