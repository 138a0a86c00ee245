package com.velmelin.map.mapview.geocode;

import com.velmelin.map.mapview.ABLatLng;
import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.search.core.PoiInfo;
import com.baidu.mapapi.search.geocode.ReverseGeoCodeResult;

import java.util.ArrayList;
import java.util.List;

/**
 * <p>Class:BaiduReverseGeoCodeResult</p>
 * <p>Function:return address's result after send the reverse geocode request</p>
 */
public class BaiduReverseGeoCodeResult implements ABReverseGeoCodeResult {

    /**
     * May be null; most getters return null in that case.
     */
    ReverseGeoCodeResult result;
    private LatLng location;
    boolean resultOk;

    public BaiduReverseGeoCodeResult(ReverseGeoCodeResult reverseGeoCodeResult) {
        result = reverseGeoCodeResult;
    }


    /**
     * 获取参考位置取得的地址
     *
     * @return 参考位置的地址，根据不同的流程发起，可能未填写。
     * 1、ReverseGeoCodeOption 中填写了location，则此处有地址；
     * 2、通过PoiSearch获取到POI返回时，通过POI列表返回，此处一般为空；
     * 3、通过RoutePlanSearch获取到路线规划结果时，通过路线规划返回，此处一般为空
     */
    @Override
    public String getAddress() {
        return result==null?null:result.getAddress();
    }

    /**
     * 将返回的地址结果按区域聚合，"紫竹桥,知春路,古北路"
     * 若返回有此结果，可将此结果填入TextView中，以显示周边区域信息。
     *
     * @return 位置所在区域/位置聚合 ，可能返回null
     */
    @Override
    public String getBusinessCircle() {
        return result==null?null:result.getBusinessCircle();
    }

    /**
     * 获取发起反地理编码请求时，填写的地理坐标
     *
     * @return 位置坐标
     */
    @Override
    public ABLatLng getLocation() {
        if (result==null){
            return null;
        }
        // A result without a coordinate gives null.
        location = result.getLocation();
        if (location == null) {
            return null;
        }
        return new ABLatLng(location.latitude, location.longitude);
    }

    /**
     * 获取门牌号
     *
     * @return 门牌号，null表示获取失败
     */
    @Override
    public String getStreetNumber() {
        // A null result or a null address detail gives null, here and in the other address
        // getters.
        return result==null||result.getAddressDetail()==null?null:result.getAddressDetail().streetNumber;
    }

    /**
     * 获取街路名
     *
     * @return 街路名，null表示获取失败
     */
    @Override
    public String getStreet() {
        return result==null||result.getAddressDetail()==null?null:result.getAddressDetail().street;
    }

    /**
     * 获取区（县）名称
     *
     * @return 区（县）名称，null表示获取失败
     */
    @Override
    public String getDistrict() {
        return result==null||result.getAddressDetail()==null?null:result.getAddressDetail().district;
    }

    /**
     * 获取城市名称
     *
     * @return 城市名称，null表示获取失败
     */
    @Override
    public String getCity() {
        return result==null||result.getAddressDetail()==null?null:result.getAddressDetail().city;
    }

    /**
     * 获取省份
     *
     * @return 省份
     */
    @Override
    public String getProvince() {
        return result==null||result.getAddressDetail()==null?null:result.getAddressDetail().province;
    }

    /**
     * 获取城市ID
     *
     * @return 城市ID，null表示获取失败
     */
    @Override
    public String getCityCode() {
        // The Baidu detail is not read for this, so it always returns null; callers cannot tell
        // that from a failed lookup.
        return null;
    }

    /**
     * 获取区域编码
     *
     * @return 区域编码，null表示获取失败
     */
    @Override
    public String getAdCode() {
        // Always returns null for Baidu, the same as getCityCode.
        return null;
    }

    /**
     * 获取反向地理编码周边的POI列表
     *
     * @return 反向地理编码周边的POI列表
     */
    @Override
    public List<ABPoiInfo> getPoiList() {
        // Builds a new list on each call. A null result or a null POI list gives an empty list.
        List<ABPoiInfo> list = new ArrayList<>();
        if (result == null || result.getPoiList() == null) {
            return list;
        }
        for (PoiInfo poiInfo : result.getPoiList()){
            list.add(new ABPoiInfo(poiInfo));
        }
        return list;
    }

    /**
     * 得到搜索结果是否有错标志
     *
     * @return true代表无错，false代表有错
     */
    @Override
    public boolean isResultOk() {
        return resultOk;
    }

    @Override
    public BaiduReverseGeoCodeResult setReslutCode(boolean b) {
        resultOk = b;
        return this;
    }
}
