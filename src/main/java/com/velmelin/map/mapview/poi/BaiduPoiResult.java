/*
 * Adapts a Baidu PoiResult to both ABPoiResult and ABSearchResultError. Every accessor tolerates a
 * null wrapped result and returns zero, false, null or RESULT_NOT_FOUND instead of throwing.
 * getAllPoi copies each Baidu PoiInfo into a new ABPoiInfo and converts its coordinates to
 * ABLatLng.
 */
package com.velmelin.map.mapview.poi;

import com.velmelin.map.mapview.ABERRORNO;
import com.velmelin.map.mapview.ABLatLng;
import com.velmelin.map.mapview.ABSearchResultError;
import com.baidu.mapapi.search.core.PoiInfo;
import com.baidu.mapapi.search.poi.PoiResult;

import java.util.ArrayList;
import java.util.List;

public class BaiduPoiResult implements ABSearchResultError, ABPoiResult {
    PoiResult poiResult;

    public BaiduPoiResult(PoiResult poiResult) {
        this.poiResult = poiResult;
    }

    @Override
    public int getCurrentPageNum() {
        return poiResult==null?0:poiResult.getCurrentPageNum();
    }

    @Override
    public int getTotalPageNum() {
        return poiResult==null?0:poiResult.getTotalPageNum();
    }

    @Override
    public int getCurrentPageCapacity() {
        return poiResult==null?0:poiResult.getCurrentPageCapacity();
    }

    @Override
    public int getTotalPoiNum() {
        return poiResult==null?0:poiResult.getTotalPoiNum();
    }

    @Override
    public List<ABPoiInfo> getAllPoi() {
        List<ABPoiInfo> abPoiInfos=null;
        // Returns null rather than an empty list when there is no result or no POI list, so
        // callers must check before iterating.
        if (poiResult==null||poiResult.getAllPoi()==null){
            return null;
        }
        abPoiInfos=new ArrayList<>();
        for (PoiInfo poiInfo:poiResult.getAllPoi()){
            ABPoiInfo abPoiInfo=new ABPoiInfo();
            // Only address, city, name, uid, phone number, postcode, the caterer flag and the
            // location are copied; every other ABPoiInfo field stays null.
            abPoiInfo.address=poiInfo.address;
            abPoiInfo.city=poiInfo.city;
            abPoiInfo.hasCaterDetails=poiInfo.hasCaterDetails;
            if (poiInfo.location!=null){
                abPoiInfo.location=new ABLatLng(poiInfo.location.latitude,poiInfo.location.longitude);
            }
            abPoiInfo.name=poiInfo.name;
            abPoiInfo.uid=poiInfo.uid;
            abPoiInfo.phoneNum=poiInfo.phoneNum;
            abPoiInfo.postCode=poiInfo.postCode;
            abPoiInfo.hasCaterDetails=poiInfo.hasCaterDetails;
            // Entries without a location are dropped, so the list can be shorter than the page's
            // POI count; for example, 10 Baidu POIs with 2 lacking a location yield 8 entries.
            if (poiInfo.location!=null){
                abPoiInfos.add(abPoiInfo);
            }
        }
        return abPoiInfos;
    }

    @Override
    public boolean isHasAddrInfo() {
        return poiResult==null?false:poiResult.isHasAddrInfo();
    }

    @Override
    public int describeContents() {
        return poiResult==null?0:poiResult.describeContents();
    }

    @Override
    public ABERRORNO getResultCode() {
        // A null result maps to RESULT_NOT_FOUND; otherwise ABERRORNO translates the Baidu error
        // code.
        return poiResult==null? ABERRORNO.RESULT_NOT_FOUND:ABERRORNO.parseToABErrorForBaidu(poiResult.error);
    }
}
