/*
 * Wraps an AMap POI search result behind the ABPoiResult interface, reading page numbers from it
 * and copying each PoiItem into an ABPoiInfo. A null result is allowed: the page getters then give
 * 0 and getAllPoi gives null.
 */
package com.velmelin.map.gaode.poi;

import com.amap.api.services.core.PoiItem;
import com.velmelin.map.mapview.ABLatLng;
import com.velmelin.map.mapview.poi.ABPoiInfo;
import com.velmelin.map.mapview.poi.ABPoiResult;

import java.util.ArrayList;
import java.util.List;

public class GaodePoiResult implements ABPoiResult{
    private com.amap.api.services.poisearch.PoiResult poiResult;
    public GaodePoiResult(com.amap.api.services.poisearch.PoiResult result){
        this.poiResult = result;
    }
    @Override
    public int getCurrentPageNum() {
        // The current page is read from the query the result carries, so it is the page number the
        // search was sent with.
        return poiResult == null ? 0 : poiResult.getQuery().getPageNum();
    }

    @Override
    public int getTotalPageNum() {
        return poiResult == null ? 0 : poiResult.getPageCount();
    }

    @Override
    public int getCurrentPageCapacity() {
        return 0;
    }

    @Override
    public int getTotalPoiNum() {
        return 0;
    }

    @Override
    public List<ABPoiInfo> getAllPoi() {
        // Stays null rather than empty when there is no result or the result holds no POI list; an
        // empty POI list gives an empty list.
        List<ABPoiInfo> list = null;
        if(poiResult != null && poiResult.getPois() != null){
            list = new ArrayList<>();
            for (PoiItem item: poiResult.getPois() ) {
                ABPoiInfo info = new ABPoiInfo();
                info.adcode = item.getAdCode();
                info.province = item.getProvinceName();
                info.adName = item.getAdName();
                info.businessArea = item.getBusinessArea();
                info.cityCode = item.getCityCode();
                // AMap's snippet text is used as the address and its title as the name below; uid
                // stays null and hasCaterDetails false.
                info.address = item.getSnippet();
                info.city = item.getCityName();
                info.location = new ABLatLng(item.getLatLonPoint().getLatitude(), item.getLatLonPoint().getLongitude());
                info.name = item.getTitle();
                info.uid = null;
                info.phoneNum = item.getTel();
                info.postCode = item.getPostcode();
                info.hasCaterDetails = false;

                list.add(info);
            }
        }


        return list;
    }

    @Override
    public boolean isHasAddrInfo() {
        return false;
    }

    @Override
    public int describeContents() {
        return 0;
    }
}
