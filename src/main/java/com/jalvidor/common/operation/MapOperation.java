/*
 * Wraps one map view and the map library's search services behind a single object that serves as
 * their shared listener. A caller picks services with init(operation), which creates each one and
 * registers this object on it. The request methods (poiResult, drivingSearch, geoCode,
 * reverseGeoCode, requestSuggestion) fill reusable option objects and send them. The library
 * answers through the overridden callbacks, which drop null results and pass the rest to the
 * optional listeners stored by the setters. Request methods need the matching init call first,
 * drawing and camera methods need the two-argument constructor, and onDestroy removes drawn
 * markers and tears down the view and the services currently held.
 */
package com.jalvidor.common.operation;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;

import com.velmelin.baselib.Log;
import com.velmelin.baselib.ToastUtils;
import com.velmelin.map.mapview.ABLatLng;
import com.velmelin.map.mapview.ABMapView;
import com.velmelin.map.mapview.Strategy;
import com.velmelin.map.mapview.event.OnABMapLoadedCallback;
import com.velmelin.map.mapview.event.OnABMapStatusChangeListener;
import com.velmelin.map.mapview.event.OnGetABGeoCoderResultListener;
import com.velmelin.map.mapview.event.OnGetABPoiSearchResultListener;
import com.velmelin.map.mapview.event.OnGetABRoutePlanResultListener;
import com.velmelin.map.mapview.event.OnGetABSuggestionResultListener;
import com.velmelin.map.mapview.geocode.ABGeoCodeOpitionContext;
import com.velmelin.map.mapview.geocode.ABGeoCodeOption;
import com.velmelin.map.mapview.geocode.ABGeoCodeResult;
import com.velmelin.map.mapview.geocode.ABGeoCoder;
import com.velmelin.map.mapview.geocode.ABGeoCoderContext;
import com.velmelin.map.mapview.geocode.ABReverseGeoCodeOption;
import com.velmelin.map.mapview.geocode.ABReverseGeoCodeOptionContext;
import com.velmelin.map.mapview.geocode.ABReverseGeoCodeResult;
import com.velmelin.map.mapview.map.ABMap;
import com.velmelin.map.mapview.map.mapstatus.ABMapStatusUpdate;
import com.velmelin.map.mapview.overlay.ABLatLngBounds;
import com.velmelin.map.mapview.overlay.ABLatLngBoundsContext;
import com.velmelin.map.mapview.overlay.Bitmap.ABBitmapDescriptor;
import com.velmelin.map.mapview.overlay.line.ABPloyLineOptionsContext;
import com.velmelin.map.mapview.overlay.line.ABPolyline;
import com.velmelin.map.mapview.overlay.line.ABPolylineResult;
import com.velmelin.map.mapview.overlay.marker.ABMarker;
import com.velmelin.map.mapview.overlay.marker.ABMarkerOptions;
import com.velmelin.map.mapview.overlay.marker.ABMarkerOptionsContext;
import com.velmelin.map.mapview.poi.ABPoiCitySearchOption;
import com.velmelin.map.mapview.poi.ABPoiCitySearchOptionContext;
import com.velmelin.map.mapview.poi.ABPoiInfo;
import com.velmelin.map.mapview.poi.ABPoiResult;
import com.velmelin.map.mapview.poi.ABPoiSearch;
import com.velmelin.map.mapview.poi.ABPoiSearchContext;
import com.velmelin.map.mapview.poi.ABSuggestionInfo;
import com.velmelin.map.mapview.poi.ABSuggestionSearch;
import com.velmelin.map.mapview.poi.ABSuggestionSearchContext;
import com.velmelin.map.mapview.poi.ABSuggestionSearchOption;
import com.velmelin.map.mapview.poi.ABSuggestionSearchOptionContext;
import com.velmelin.map.mapview.route.driving.ABDrivingRoutePlanOptionsContext;
import com.velmelin.map.mapview.route.driving.ABDrivingRouteResult;
import com.velmelin.map.mapview.route.driving.ABRoutePlanSearch;
import com.velmelin.map.mapview.route.driving.ABRoutePlanSearchContext;
import com.velmelin.map.mapview.setting.ABUiSetting;
import com.jalvidor.common.R;
import com.jalvidor.common.interfaces.OnMyGetABSuggestionResultListener;
import com.jalvidor.common.interfaces.OnMyGetDrivingRouteResultListener;
import com.jalvidor.common.interfaces.OnMyGetGeoCodeListener;
import com.jalvidor.common.interfaces.OnMyGetPoiSearchResultListener;
import com.jalvidor.common.interfaces.OnMyGetReverseGeoCoderLintener;
import com.jalvidor.common.interfaces.OnMyMapLoadedListener;
import com.jalvidor.common.interfaces.OnMyMapStatusChangeFinishListener;

import java.util.ArrayList;
import java.util.List;

public class MapOperation implements OnABMapLoadedCallback,
        OnABMapStatusChangeListener, OnGetABGeoCoderResultListener,
        OnGetABPoiSearchResultListener,
        OnGetABRoutePlanResultListener, OnGetABSuggestionResultListener {
    /**
     * POI检索初始化
     */
    public static final int OPERATION_ONE = 1;
    /**
     * 开车行驶
     */
    public static final int OPERATION_TWO = 2;
    /**
     * Has no case in init, so init(OPERATION_THREE) creates nothing.
     */
    public static final int OPERATION_THREE = 3;
    /**
     * Creates a geocoder with a forward geocode option; geoCode needs this or OPERATION_SIXTH.
     */
    public static final int OPERATION_FOURTH = 4;
    /**
     * 反向地理编码初始化
     */
    public static final int OPERATION_FIFTH = 5;
    /**
     * Sets up forward geocoding plus input suggestions; requestSuggestion needs this, and it is
     * also enough for geoCode.
     */
    public static final int OPERATION_SIXTH = 6;
    /**
     * 行驶路线规划初始化
     */
    public static final int OPERATION_SEVEN = 7;

    private Context context;
    private ABMapView mapView;
    /**
     * Taken from mapView in the two-argument constructor; with the one-argument constructor it
     * stays null, and every drawing or camera method reaches it.
     */
    private ABMap map;

    /**
     * 定位Map设置
     */
    private ABUiSetting uiSetting;
    /**
     * 根据地点、关键字检索POI信息
     */
    private ABPoiSearch poiSearch;
    /**
     * 城市内检索配置
     */
    private ABPoiCitySearchOption poiCitySearchOption;
    /**
     * 规划驾车路线搜索 规划路线
     */
    private ABRoutePlanSearch routePlanSearch;
    /**
     * 用来移动地图的回调
     */
    private OnMyMapStatusChangeFinishListener mapStatusChangeFinishListener;
    /**
     * 地图加载完毕后
     */
    private OnMyMapLoadedListener mapLoadedListener;
    /**
     * 行驶路线绘制完成后
     */
    private OnMyGetDrivingRouteResultListener drivingRouteResultListener;
    /**
     * 发起poi检索结果后
     */
    private OnMyGetPoiSearchResultListener poiSearchResultListener;
    /**
     * 地理编码或者反向地理编码的设置
     */
    private ABGeoCodeOption geoCodeOption;
    /**
     * 正向查询或者反向查询
     */
    private ABGeoCoder geoCoder;
    /**
     * 发起反向地理编码的设置
     */
    private ABReverseGeoCodeOption reverseGeoCodeOption;
    /**
     * 地理正向编码查询回调接口
     */
    private OnMyGetGeoCodeListener geoCodeListener;
    /**
     * 反向查询回调
     */
    private OnMyGetReverseGeoCoderLintener reverseGeoCoderListener;
    /**
     * 地图覆盖物
     */
    private List<ABMarker> markers = new ArrayList<>();

    /**
     * 输入提示(联想建议)服务
     */
    private ABSuggestionSearch suggestionSearch;
    /**
     * 获得输入内容的设置
     */
    private ABSuggestionSearchOption suggestionSearchOption;
    /**
     * 输入框内容开始输入后的回调
     */
    private OnMyGetABSuggestionResultListener suggestionResultListener;
    /**
     * 地图zoom缩放
     */
    private float zoom = 14;

    /**
     * Sets only the context, leaving mapView, map and uiSetting null; the search and geocode
     * requests can work this way, but init(OPERATION_TWO) and the drawing methods use map.
     */
    public MapOperation(Context context) {
        this.context = context;
    }

    /**
     * Enables the compass and the my-location layer as soon as the map is obtained.
     */
    public MapOperation(Context context, ABMapView mapView) {
        this.context = context;
        this.mapView = mapView;
        this.map = mapView.getMyMap();

        uiSetting = map.getUiSetting();
        uiSetting.setCompassEnable(true);//这是指南针
        // 开启定位图层
        map.setMyLocationEnabled(true);
    }

    public ABMap getAbMap() {
        return map;
    }

    public ABMapView getAbMapView() {
        return mapView;
    }

    /**
     * 初始化
     *
     * @param operation 类型选择
     */
    public void init(int operation) {
        // Each case builds new service instances and registers this object as their listener;
        // calling init again replaces the held fields. Request methods read these fields directly,
        // so each needs its case to have run first: poiResult needs ONE, drivingSearch TWO or
        // SEVEN, geoCode FOURTH or SIXTH, reverseGeoCode FIFTH, requestSuggestion SIXTH.
        switch (operation) {
            case OPERATION_ONE://POI检索初始化
                poiSearch = new ABPoiSearchContext().getResult(context);
                poiCitySearchOption = new ABPoiCitySearchOptionContext().getResult();
                poiSearch.setOnGetPoiSearchResultListener(this);
                break;
            case OPERATION_TWO://开车行驶
                routePlanSearch = new ABRoutePlanSearchContext().getResult(context);
                routePlanSearch.setOnGetABRoutePlanResultListener(this);
                // Only this case hooks the map-loaded callback, so onMapLoaded reaches
                // mapLoadedListener only after init(OPERATION_TWO).
                map.setOnMapLoadedCallback(this);
                break;
            case OPERATION_FOURTH:
                geoCoder = new ABGeoCoderContext().getResult(context);
                geoCodeOption = new ABGeoCodeOpitionContext().getResult();
                geoCoder.setOnGetGeoCodeResultListener(this);
                break;
            // Replaces any geocoder from FOURTH or SIXTH but leaves geoCodeOption as it was, so
            // geoCode still works after both inits.
            case OPERATION_FIFTH:
                // 初始化反地理编码
                reverseGeoCodeOption = new ABReverseGeoCodeOptionContext()
                        .getResult();
                geoCoder = new ABGeoCoderContext().getResult(context);
                geoCoder.setOnGetGeoCodeResultListener(this);
                break;
            case OPERATION_SIXTH:
                // 初始化匹配结果
                geoCoder = new ABGeoCoderContext().getResult(context);
                geoCodeOption = new ABGeoCodeOpitionContext().getResult();
                geoCoder.setOnGetGeoCodeResultListener(this);
                suggestionSearch = new ABSuggestionSearchContext()
                        .getResult();
                suggestionSearchOption = new ABSuggestionSearchOptionContext()
                        .getResult();
                suggestionSearch
                        .setOnGetABSuggestionResultListener(this);
                break;
            // Same route service as OPERATION_TWO but without registering the map-loaded callback,
            // so it does not touch map.
            case OPERATION_SEVEN:

                routePlanSearch = new ABRoutePlanSearchContext()
                        .getResult(context);
                routePlanSearch
                        .setOnGetABRoutePlanResultListener(this);

                break;
            default:
                break;
        }
    }

    /**
     * 设置地图缩放比例
     */
    public void setMapZoom(float zoom) {
        // Read only by setMapStatus; showReadyMap fits bounds instead of using it.
        this.zoom = zoom;//缩放的比例
    }

    /**
     * Removes the tracked markers, then destroys the view and each service that is non-null; only
     * geoCoder is also set back to null.
     */
    public void onDestroy() {
        for (ABMarker marker : markers) {
            marker.remove();
        }
        if (mapView != null)
            mapView.destroy();
        if (poiSearch != null)
            poiSearch.destroy();
        if (suggestionSearch != null)
            suggestionSearch.destroy();
        if (routePlanSearch != null)
            routePlanSearch.destroy();

        if (geoCoder != null) {
            geoCoder.destroy();
            geoCoder = null;
        }
    }

    /**
     * 设置缩放控件位置
     */
    public void setZoomPosition(int type) {
        // Any exception, including one from the null uiSetting left by the one-argument
        // constructor, is printed and not rethrown.
        try {
            uiSetting.setZoomPosition(type);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 调整地图到规划道路的位置
     */
    public void showReadyMap(ABLatLng startPo, ABLatLng endPo) {
        Log.d("showReadyMap");
        // Bounds cover both points so the camera update can fit the route, and the target is their
        // midpoint: for (30, 120) and (32, 122) it is (31, 121).
        ABLatLngBounds boundsStart = new ABLatLngBoundsContext()
                .getResult();
        boundsStart.include(startPo);
        boundsStart.include(endPo);

        ABMapStatusUpdate msu = new ABMapStatusUpdate(boundsStart);
        msu.target(new ABLatLng(((startPo.latitude + endPo.latitude) / 2),
                ((startPo.longitude + endPo.longitude) / 2)));
        map.animateMapStatus(msu);
    }

    /**
     * 改变地图的位置
     */
    public void setMapStatus(double startLat, double startLon) {
        ABLatLng po = new ABLatLng(startLat, startLon);
        // 设置缩放级别
        ABMapStatusUpdate msu = new ABMapStatusUpdate();
        // Moves to the point at the current zoom field, which is 14 unless setMapZoom changed it.
        msu.target(po).zoom(zoom);
        map.animateMapStatus(msu);
    }

    /**
     * 覆盖地图标记
     */
    public List<ABMarker> setMultiOverlay(List<ABLatLng> lls, ABBitmapDescriptor
            place, int start, ABBitmapDescriptor startBit, ABBitmapDescriptor endBit) {
        Log.i("setStartOverlay");
        ABMarker marker;
        ABMarkerOptions option;
        // Markers from an earlier call are removed from the map before the list is cleared.
        for (ABMarker old : markers) {
            old.remove();
        }
        markers.clear();
        // 添加覆盖物
        for (int i = 0; i < lls.size(); i++) {
            // 判断是最后一个覆盖物,还是开始覆盖物
            if (i == lls.size() - 1) {
                // The last index is tested first, so it gets endBit even when it equals start. For
                // three points with start 0 the icons are startBit, place, endBit; a single point
                // gets only endBit, and a start outside the list gives no start icon.
                option = new ABMarkerOptionsContext().getResult().position(lls.get(i)).icon(endBit)
                        .zIndex(0)
                        .draggable(false).anchor(0.5f, 0.5f);
            } else if (i == start) {
                // 设置开始覆盖物
                option = new ABMarkerOptionsContext().getResult().position(lls.get(i)).icon(startBit)
                        .zIndex(0)
                        .draggable(false).anchor(0.5f, 0.5f);
            } else {
                option = new ABMarkerOptionsContext().getResult().position(lls.get(i)).icon(place)
                        .zIndex(0)
                        .draggable(false).anchor(0.5f, 0.5f);
            }

            // 创建添加覆盖物
            marker = map.addMarker(option);
            // Only these markers are tracked for removal by the next call and by onDestroy.
            markers.add(marker);
        }
        // Returns the tracked list itself, so a caller's reference is cleared and refilled by the
        // next call.
        return markers;
    }

    /**
     * 某一点显示覆盖物
     */
    public ABMarker setSingleOverlay(ABLatLng latitude,
                                     ABBitmapDescriptor icon) {
        // Draggable and untracked: the marker is not added to markers, so neither setMultiOverlay
        // nor onDestroy removes it and the caller owns it.
        ABMarkerOptions option = new ABMarkerOptionsContext().getResult().position(latitude).icon(icon).zIndex(0)
                .draggable(true).title("").anchor(0.5f, 0.5f);
        // 创建添加覆盖物
        return map.addMarker(option);
    }

    /**
     * 显示infoWindow
     */
    public void showInfoWindow(View infoWindow, ABMarker marker) {
        if (marker != null) {
            // Map type 3 anchors the view at the marker's position and type 2 at the marker
            // itself; for other types, or a null marker, nothing is added.
            if (Strategy.getMapType() == 3) {
                mapView.addView(infoWindow, marker.getPosition());
            } else if (Strategy.getMapType() == 2) {
                mapView.addView(infoWindow, marker);
            }
        }

    }

    /**
     * 添加一段折线
     */
    public ABPolyline addLine(List<ABLatLng> mPoints, int color, int width,
                              boolean dottedLine) {
        ABPolylineResult mOptions = new ABPloyLineOptionsContext()
                .getResult().width(width)
                .color(color).points(mPoints);

        ABPolyline polyline = map.addPolyLine(mOptions);
        // Dashing is applied to the created polyline rather than through the options.
        polyline.setDottedLine(dottedLine);
        return polyline;
    }

    /**
     * 请求提示关键字集合
     *
     * @param city
     * @param keyWord
     */
    public void requestSuggestion(String city, String keyWord) {
        // 城市和关键字都为空时不发起请求
        if (TextUtils.isEmpty(city) && TextUtils.isEmpty(keyWord)) {
            return;
        }
        Log.d("MapOperation", "搜索框列表Inputtips查询");
        // The option object is reused across calls and a field is set only when its argument is
        // non-empty, so an empty argument keeps the earlier value: after ("A", "cafe"), a call
        // with ("", "tea") still searches city A.
        if (!TextUtils.isEmpty(city)) {
            suggestionSearchOption.city(city);
        }
        if (!TextUtils.isEmpty(keyWord)) {
            suggestionSearchOption.keyword(keyWord);
        }
        // Type 3 sends the option alone and type 2 also passes the context; other types send
        // nothing.
        if (Strategy.getMapType() == 3) {
            suggestionSearch.requestSuggestion(suggestionSearchOption);
        } else if (Strategy.getMapType() == 2) {
            suggestionSearch.requestSuggestion(context, suggestionSearchOption);
        }
    }

    /**
     * 获取提示关键字集合
     */
    @Override
    public void onGetSuggestionResult(List<ABSuggestionInfo> list) {
        // 获取在线建议检索结果
        if (list != null && list.size() > 0) {
            // Null or empty lists are not forwarded, so the listener never gets an empty result
            // from here.
            Log.i("ww", "var:" + list.size());
            if (suggestionResultListener != null)
                suggestionResultListener.onMyGetSuggestionResult(list);
        }
    }

    /**
     * 地图加载完成后回调
     */
    @Override
    public void onMapLoaded() {
        // Fires only if init(OPERATION_TWO) registered this callback on the map.
        if (mapLoadedListener != null)
            mapLoadedListener.onMapLoaded();
    }

    // 开车规划路线 搜索（起点、终点、策略、途经点）
    public void drivingSearch(ABLatLng start, ABLatLng end, ABDrivingRoutePlanOptionsContext.ABDrivingPolicy polices, List<ABLatLng> passBy) {
        // A fresh option object is built per call; routePlanSearch must come from
        // init(OPERATION_TWO) or init(OPERATION_SEVEN).
        routePlanSearch.drivingSearch(new ABDrivingRoutePlanOptionsContext()
                .getResult().from(start).to(end).policy(polices).passBy(passBy));
    }

    @Override
    public void onGetDrivingRouteResult(ABDrivingRouteResult result, int wayNum) {
        // 显示行车路线
        if (result == null) {
            // A null result shows a toast and is not forwarded.
            ToastUtils.showCustomMessage("抱歉，未找到结果");
        } else if (drivingRouteResultListener != null)
            drivingRouteResultListener.onGetDrivingRouteResult(result, wayNum);
    }

    /**
     * This variant carries no route count, so the listener gets wayNum 0.
     */
    @Override
    public void onGetDrivingRouteResult(ABDrivingRouteResult result) {
        // 显示行车路线
        if (result == null) {
            ToastUtils.showCustomMessage("抱歉，未找到结果");
        } else if (drivingRouteResultListener != null)
            drivingRouteResultListener.onGetDrivingRouteResult(result, 0);
    }

    /**
     * 发起poi 检索
     *
     * @param city
     * @param keyWord
     */
    public void poiResult(String city, String keyWord) {
        // Either argument alone is enough to search; the request is skipped only when both are
        // empty.
        if (TextUtils.isEmpty(city) && TextUtils.isEmpty(keyWord)) {
            return;
        }
        Log.d("MapOperation", "city=" + city);
        Log.d("MapOperation", "keyWord=" + keyWord);
        if (!TextUtils.isEmpty(city)) {
            poiCitySearchOption.city(city);
        } else {
            // Unlike requestSuggestion, an empty city is cleared to an empty string instead of
            // being kept from the last call, while an empty keyword still keeps the previous one.
            poiCitySearchOption.city("");
        }
        if (!TextUtils.isEmpty(keyWord)) {
            poiCitySearchOption.keyword(keyWord);
        }

        // Each search restarts at page 0.
        poiCitySearchOption.pageNum(0);
        poiSearch.searchInCity(poiCitySearchOption);
    }

    @Override
    public void onGetPoiResult(ABPoiResult result) {
        try {
            // A null result or null POI list shows a not-found toast; an empty list passes this
            // check.
            if (result == null || result.getAllPoi() == null) {
                Log.i("MapOperation", "未查到经纬度");
                ToastUtils.showCustomMessage(R.string.not_quer);
                return;
            }

            // The listener runs before the log below; with an empty list, get(0) then throws and
            // the catch prints it after the listener already has the result. Exceptions from the
            // listener are caught the same way.
            if (poiSearchResultListener != null)
                poiSearchResultListener.onGetPoiResult(result);

            Log.d("MapOperation", "city:" + ((ABPoiInfo) result.getAllPoi().get(0)).city + "title:" + ((ABPoiInfo) result.getAllPoi().get(0)).name
                    + " address:" + ((ABPoiInfo) result.getAllPoi().get(0)).address
                    + " adcode:" + ((ABPoiInfo) result.getAllPoi().get(0)).adcode
                    + " citycode:" + ((ABPoiInfo) result.getAllPoi().get(0)).cityCode
                    + " latitude:" + ((ABPoiInfo) result.getAllPoi().get(0)).location.latitude
                    + " longitude:" + ((ABPoiInfo) result.getAllPoi().get(0)).location.longitude
                    + " province: " + ((ABPoiInfo) result.getAllPoi().get(0)).province
                    + " adName:" + ((ABPoiInfo) result.getAllPoi().get(0)).adName
                    + " businessArea:" + ((ABPoiInfo) result.getAllPoi().get(0)).businessArea);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Both city and address are required, unlike poiResult, and the log runs before that check.
     * The shared option is overwritten on each call, and synchronized serialises callers on this
     * object while they set and send it.
     */
    public synchronized void geoCode(String city, String address) {
        Log.d("MapOperation", "正向查询:city=" + city + " address=" + address);
        if (TextUtils.isEmpty(city) || TextUtils.isEmpty(address)) {
            return;
        }

        geoCodeOption.city(city);
        geoCodeOption.address(address);

        geoCoder.geocode(geoCodeOption);
    }

    /**
     * 地理编码结果回调
     */
    @Override
    public void onGetGeoCodeResult(ABGeoCodeResult result) {
        Log.d("MapOperation", "正向查询回调成功");
        // Null results are logged as received but not forwarded.
        if (null != result) {
            if (geoCodeListener != null)
                geoCodeListener.onGetGeoCodeResult(result);
        }
    }

    /**
     * 地理反编码
     *
     * @param pt
     */
    public void reverseGeoCode(ABLatLng pt) {
        Log.d("MapOperation", "地理反向查询");
        // A null point sends nothing; otherwise the reused option from init(OPERATION_FIFTH) gets
        // the new location.
        if (pt == null) {
            return;
        }
        // 发起反向地理编码
        reverseGeoCodeOption.location(pt);
        geoCoder.reverseGeoCode(reverseGeoCodeOption);
    }

    @Override
    public void onGetReverseGeoCodeResult(ABReverseGeoCodeResult result) {
        // 地理编码返回结果
        if (result == null
                ) {
            // Null results are only logged; the listener hears nothing.
            Log.i("地理位置未查询到");
        } else {
            // 地址
            Log.d("MapOperation", "省份名称：" + result.getProvince());
            Log.d("MapOperation", "城市名称：" + result.getCity());
            Log.d("MapOperation", "区：" + result.getDistrict());
            Log.d("MapOperation", "地址：" + result.getAddress());

            if (reverseGeoCoderListener != null)
                reverseGeoCoderListener.onGetReverseGeoCodeResult(result);
        }
    }

    /**
     * Must be called for onMapStatusChangeFinish to fire; without it mapStatusChangeFinishListener
     * is never reached.
     */
    public void mapStatusChangeFinish() {
        // 设置地图状态改变监听
        map.setOnABMapStatusChangeListener(this);
    }

    /**
     * 在地图移动时的事件(手势)
     */
    @Override
    public void onMapStatusChangeStart(ABMapStatusUpdate status) {

    }

    /**
     * Start and in-progress changes are ignored; only the finished state is forwarded.
     */
    @Override
    public void onMapStatusChange(ABMapStatusUpdate status) {
    }

    @Override
    public void onMapStatusChangeFinish(ABMapStatusUpdate status) {
        if (mapStatusChangeFinishListener != null)
            mapStatusChangeFinishListener.onMapStatusChangeFinish(status);
    }

    /**
     * Each setter only stores the listener. Callbacks read the field when they fire, so a listener
     * set before the result arrives still gets it, and null turns forwarding off.
     */
    public void setOnMyMapStatusChangeFinishListener(
            OnMyMapStatusChangeFinishListener onMyMapStatusChangeFinishListener) {
        this.mapStatusChangeFinishListener = onMyMapStatusChangeFinishListener;
    }

    public void setonMyMapLoadedListener(
            OnMyMapLoadedListener onMyMapLoadedListener) {
        this.mapLoadedListener = onMyMapLoadedListener;
    }

    public void setonMyGetDrivingRouteResultListener(
            OnMyGetDrivingRouteResultListener onMyGetDrivingRouteResultListener) {
        this.drivingRouteResultListener = onMyGetDrivingRouteResultListener;
    }

    public void setOnMyGetPoiSearchResultListener(
            OnMyGetPoiSearchResultListener onMyGetPoiSearchResultListener) {
        this.poiSearchResultListener = onMyGetPoiSearchResultListener;
    }

    public void setOnMyGetGeoCodeListener(
            OnMyGetGeoCodeListener onMyGetGeoCodeListener) {
        this.geoCodeListener = onMyGetGeoCodeListener;
    }

    public void setOnMyGetReverseGeoCodeResult(
            OnMyGetReverseGeoCoderLintener onMyGetReverseGeoCoderLintener) {
        this.reverseGeoCoderListener = onMyGetReverseGeoCoderLintener;
    }

    public void setOnMyGetABSuggestionResultListener(
            OnMyGetABSuggestionResultListener onMyGetABSuggestionResultListener) {
        this.suggestionResultListener = onMyGetABSuggestionResultListener;
    }


}
