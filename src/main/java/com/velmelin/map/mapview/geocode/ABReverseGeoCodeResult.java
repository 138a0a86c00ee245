package com.velmelin.map.mapview.geocode;

import com.velmelin.map.mapview.ABLatLng;

import java.util.List;

/**
 * <p>Class:ABReverseGeoCodeResult</p>
 * <p>Function:return address's result after send the reverse geocode request</p>
 */
public interface ABReverseGeoCodeResult extends SearchResult{

    /**
     * 获取参考位置取得的地址
     *
     * @return 参考位置的地址，根据不同的流程发起，可能未填写。
     * 1、ReverseGeoCodeOption 中填写了location，则此处有地址；
     * 2、通过PoiSearch获取到POI返回时，通过POI列表返回，此处一般为空；
     * 3、通过RoutePlanSearch获取到路线规划结果时，通过路线规划返回，此处一般为空
     */
    String getAddress();

    /**
     * 获取发起反地理编码请求时，填写的地理坐标
     *
     * @return 位置坐标
     */
    ABLatLng getLocation();

    /**
     * 将返回的地址结果按区域聚合，"紫竹桥,知春路,古北路"
     * 若返回有此结果，可将此结果填入TextView中，以显示周边区域信息。
     *
     * @return 位置所在区域/位置聚合 ，可能返回null
     */
    String getBusinessCircle();

    /**
     * 获取反向地理编码周边的POI列表
     *
     * @return 反向地理编码周边的POI列表
     */
    List<ABPoiInfo> getPoiList();

    /**
     * 获取城市名称
     *
     * @return 城市名称，null表示获取失败
     */
    String getCity();

    /**
     * 获取城市ID
     *
     * @return 城市ID，null表示获取失败
     */
    String getCityCode();

    /**
     * 获取区（县）名称
     *
     * @return 区（县）名称，null表示获取失败
     */
    String getDistrict();

    /**
     * 获取区域编码
     *
     * @return 区域编码，null表示获取失败
     */
    String getAdCode();

    /**
     * 获取街路名
     *
     * @return 街路名，null表示获取失败
     */
    String getStreet();

    /**
     * 获取门牌号
     *
     * @return 门牌号，null表示获取失败
     */
    String getStreetNumber();

    /**
     * 获取省份
     *
     * @return 省份
     */
    String getProvince();
}
