/*
 * Shows a project's driving route on a map, from its first pickup point to its last destination,
 * and plans that route three times with different policies. onBindView builds the MapOperation and
 * marker icons, then registers this object for map-loaded and route-result callbacks. onMapLoaded
 * reads the project from the intent and starts the first search. Each result goes to
 * onGetDrivingRouteResult, which counts it and hands it to setRouteResult, and that method starts
 * the next search, so the three searches run one after another. The view's drivingRoute value is
 * the shared key under which results and overlays are stored.
 */
package com.jalvidor.common.viewmodel;

import android.content.Context;
import android.support.annotation.NonNull;
import android.text.TextUtils;

import com.velmelin.baselib.Log;
import com.velmelin.baselib.ToastUtils;
import com.velmelin.baselib.mvvm.AbstractViewModel;
import com.velmelin.map.location.ABLocationClient;
import com.velmelin.map.location.ABLocationData;
import com.velmelin.map.mapview.ABLatLng;
import com.velmelin.map.mapview.ABMapView;
import com.velmelin.map.mapview.map.mapstatus.ABMapStatusUpdate;
import com.velmelin.map.mapview.overlay.Bitmap.ABBitmapDescriptor;
import com.velmelin.map.mapview.overlay.Bitmap.ABBitmapDescriptorFactoryContext;
import com.velmelin.map.mapview.overlay.line.ABPolyline;
import com.velmelin.map.mapview.overlay.marker.ABMarker;
import com.velmelin.map.mapview.route.driving.ABDrivingRouteLine;
import com.velmelin.map.mapview.route.driving.ABDrivingRoutePlanOptionsContext;
import com.velmelin.map.mapview.route.driving.ABDrivingRouteResult;
import com.velmelin.map.mapview.route.routeoverlay.ABDrivingRouteOverlay;
import com.velmelin.map.mapview.route.routeoverlay.ABDrivingRouteOverlayContext;
import com.jalvidor.common.R;
import com.jalvidor.common.bean.ProjectDetailBean;
import com.jalvidor.common.interfaces.OnMyGetDrivingRouteResultListener;
import com.jalvidor.common.interfaces.OnMyMapLoadedListener;
import com.jalvidor.common.interfaces.OnMyMapStatusChangeFinishListener;
import com.jalvidor.common.operation.MapOperation;
import com.jalvidor.common.utils.AMapUtil;
import com.jalvidor.common.view.activity.BaseShowPreviewMapActivity;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 显示地图界面ViewModel
 */

public abstract class BaseShowPreviewMapVM<T extends BaseShowPreviewMapActivity> extends AbstractViewModel<T> implements
        OnMyGetDrivingRouteResultListener, OnMyMapLoadedListener {
    /**
     * 其他公用参数
     */
    public List<ABLatLng> latLngData = new ArrayList<>();
    public MapOperation mapOperation;
    public ABLatLng starLatlng;//起点经纬度
    public ABLatLng endLatlng;//终点经纬度
    public ProjectDetailBean projectDetailBean;//项目数据bean
    /**
     * Route results keyed by the view's drivingRoute when each result arrives; only the first
     * result for a key is kept.
     */
    public Map<Integer, ABDrivingRouteResult> routeData = new HashMap<>();
    /**
     * Overlays keyed the same way as routeData; each is built once and reused when that key comes
     * up again.
     */
    public Map<Integer, ABDrivingRouteOverlay> routeOverlayData = new HashMap<>();
    public ABLocationData location;
    public ABLocationClient abLocationClient;
    public ABLatLng latLng;
    public ABMarker locationMarker;
    /**
     * Number of route results received, successful or not. setRouteResult uses 1, 2 and 3 to chain
     * the searches, then raises it to 4 after the third so later results take the
     * show-selected-route path.
     */
    public int count;
    /**
     * 定位
     */
    public ABPolyline locationLine;
    public boolean isFirst = true;
    public List<ABLatLng> lsList = new ArrayList<>();

    /**
     * 起点终点图标展示
     */
    public ABBitmapDescriptor start_Bitmap;
    public ABBitmapDescriptor end_Bitmap;
    public ABBitmapDescriptor location_Bitmap;

    /**
     * 路线规划
     */
    private ABDrivingRouteOverlay currentRouteOverlay;

    @Override
    public void onBindView(@NonNull T view) {
        super.onBindView(view);
        // Setup runs only while a view is bound; initMap must come first because initListeners
        // uses the MapOperation it creates.
        if (getView() != null) {
            initMap(getView().mapview);
            initListeners();
        }
    }

    /**
     * 初始化一些监听
     */
    private void initListeners() {
        mapOperation.setonMyGetDrivingRouteResultListener(BaseShowPreviewMapVM.this);
        mapOperation.setonMyMapLoadedListener(BaseShowPreviewMapVM.this);
        mapOperation.mapStatusChangeFinish();
        // With a positive maxZoomLevel, each finished map move above zoom 5 reapplies the view's
        // zoom limit: zoom 12 reapplies it, zoom 4 leaves it.
        if (getView().maxZoomLevel > 0) {
            mapOperation.setOnMyMapStatusChangeFinishListener(new OnMyMapStatusChangeFinishListener() {
                @Override
                public void onMapStatusChangeFinish(ABMapStatusUpdate target) {
                    if (target.zoom > 5) {
                        getView().setMaxZoomLevel(getView().maxZoomLevel);
                    }
                }
            });
        }
    }

    @Override
    public void onMapLoaded() {
        // Without this intent extra nothing is searched or drawn.
        projectDetailBean = (ProjectDetailBean) getView().getIntent().getSerializableExtra("ProjectDetailBean");
        if (projectDetailBean != null) {
            // Needs at least one from_info and one to_info entry with non-empty lat and lng. The
            // first from_info entry gives the start and the last to_info entry gives the end; a
            // non-numeric string makes Double.parseDouble throw NumberFormatException.
            if (projectDetailBean != null && projectDetailBean.from_info.size() > 0
                    && projectDetailBean.to_info.size() > 0
                    && !TextUtils.isEmpty(projectDetailBean.from_info.get(0).getLat())
                    && !TextUtils.isEmpty(projectDetailBean.from_info.get(0).getLng())
                    && !TextUtils.isEmpty(projectDetailBean.to_info.get(projectDetailBean.to_info.size() - 1).getLat())
                    && !TextUtils.isEmpty(projectDetailBean.to_info.get(projectDetailBean.to_info.size() - 1).getLng())) {
                starLatlng = new ABLatLng(Double.parseDouble(projectDetailBean.from_info.get(0).getLat()), Double.parseDouble(projectDetailBean.from_info.get(0).getLng()));
                endLatlng = new ABLatLng(Double.parseDouble(projectDetailBean.to_info.get(projectDetailBean.to_info.size() - 1).getLat()),
                        Double.parseDouble(projectDetailBean.to_info.get(projectDetailBean.to_info.size() - 1).getLng()));
                // The loading view stays until setRouteResult dismisses it, either on the first
                // result or on a failure.
                getView().showLoadingView("");
                mapOperation.showReadyMap(starLatlng, endLatlng);
                // Distance-first is the first of three chained searches; fee-first and time-first
                // are started later from setRouteResult.
                mapOperation.drivingSearch(starLatlng, endLatlng, ABDrivingRoutePlanOptionsContext.ABDrivingPolicy.ECAR_DIS_FIRST, null);
            } else {
                Log.d("zheng", "经纬度为空");
            }
        }
    }

    public void initMap(ABMapView mapView) {
        mapOperation = new MapOperation((Context) getView(), mapView);
        mapOperation.init(2);
        // Icons for the start, destination and current-position markers; the first two are set on
        // every route overlay built in setRouteResult.
        start_Bitmap = new ABBitmapDescriptorFactoryContext().getResult().fromResource(R.mipmap.start_latlng);
        end_Bitmap = new ABBitmapDescriptorFactoryContext().getResult().fromResource(R.mipmap.destination_latlng);
        location_Bitmap = new ABBitmapDescriptorFactoryContext().getResult().fromResource(R.mipmap.my_location);
    }

    public MapOperation getMapOperation() {
        return mapOperation;
    }

    @Override
    public void onGetDrivingRouteResult(ABDrivingRouteResult drivingRouteResult, int mode) {
        // The result is stored under the key the view holds now. setRouteResult changes that key
        // before it starts the next search, so each policy lands under its own key.
        if (!routeData.containsKey(getView().drivingRoute)) {
            routeData.put(getView().drivingRoute, drivingRouteResult);
        }
        // The count is raised before setRouteResult runs, so the first result is handled with
        // count 1.
        count++;
        Log.d("zheng", "count=" + count);
        setRouteResult(drivingRouteResult);
    }


    public ABBitmapDescriptor getStart_Bitmap() {
        return start_Bitmap;
    }

    public ABBitmapDescriptor getEnd_Bitmap() {
        return end_Bitmap;
    }

    public void setRouteResult(ABDrivingRouteResult result) {
        // Only the first route line of a result is used.
        if (result != null && result.getRouteLines() != null && result.getRouteLines().size() > 0) {
            float len = (((ABDrivingRouteLine) result.getRouteLines().get(0)).getDistance());
            if (getView() != null) {
                // The distance is cast to int before formatting, and the duration divided by 60 is
                // shown as minutes.
                getView().setDistance(AMapUtil.getFriendlyLength((int) len), ((ABDrivingRouteLine) result.getRouteLines().get(0)).getDuration() / 60 + "分钟");
                Log.d("zheng", "路线长度:" + AMapUtil.getFriendlyLength((int) len) + " 所需时间:" + ((ABDrivingRouteLine) result.getRouteLines().get(0)).getDuration() / 60 + "分钟");
            }
            // An overlay is built once per key and reused after that.
            if (routeOverlayData.containsKey(getView().drivingRoute)) {
                currentRouteOverlay = routeOverlayData.get(getView().drivingRoute);
            } else {
                currentRouteOverlay = new ABDrivingRouteOverlayContext().getResult();
                currentRouteOverlay.initData((Context) getView(), mapOperation.getAbMap(), result);
                currentRouteOverlay.setStartMarker(start_Bitmap);
                currentRouteOverlay.setTerminalMarker(end_Bitmap);
                routeOverlayData.put(getView().drivingRoute, currentRouteOverlay);
            }
            // Chain trace: result 1 (count 1) switches the key to 1, shows the overlay under key 2
            // and starts the fee-first search. Result 2 (count 2) is stored under key 1, switches
            // to 19 and starts time-first. Result 3 (count 3) is stored under 19, switches back to
            // 2 and sets count to 4.
            if (count == 1) {
                getView().drivingRoute = 1;

                // This reads the overlay stored under key 2, so the view's drivingRoute must be 2
                // when the first result arrives.
                routeOverlayData.get(2).addToMap();
                routeOverlayData.get(2).zoomToSpan();
                mapOperation.drivingSearch(starLatlng, endLatlng, ABDrivingRoutePlanOptionsContext.ABDrivingPolicy.ECAR_FEE_FIRST, null);
                getView().dissmissLoadingView();
            }
            if (count == 2) {
                getView().drivingRoute = 19;
                mapOperation.drivingSearch(starLatlng, endLatlng, ABDrivingRoutePlanOptionsContext.ABDrivingPolicy.ECAR_TIME_FIRST, null);
            }
            // Counts 1 and 2 match neither this branch nor the next one, so they fall to the final
            // else, which reapplies the zoom limit.
            if (count == 3) {
                getView().drivingRoute = 2;
                count++;
                showInfoWindow();
            } else if (count > 3) {
                //先移除所有路线，再显示当前选中的路线
                for (int i = 0; i < routeOverlayData.size(); i++) {
                    // Loop indices 0, 1 and 2 stand for keys 2, 1 and 19, and the loop runs once
                    // per stored overlay.
                    if (i == 1 && routeOverlayData.get(1) != null) {
                        routeOverlayData.get(1).removeFromMap();
                    }
                    if (i == 0 && routeOverlayData.get(2) != null) {
                        routeOverlayData.get(2).removeFromMap();
                    }
                    if (i == 2 && routeOverlayData.get(19) != null) {
                        routeOverlayData.get(19).removeFromMap();
                    }
                }
                currentRouteOverlay.addToMap();
                currentRouteOverlay.zoomToSpan();
                getView().dissmissLoadingView();
                getView().setMaxZoomLevel(getView().maxZoomLevel);
                showInfoWindow();
            } else {
                getView().setMaxZoomLevel(getView().maxZoomLevel);
                showInfoWindow();

            }

        } else {
            // A failed or empty result still moves the chain on for counts 1 to 3, so one failed
            // policy does not stop the remaining searches.
            ToastUtils.showCustomMessage("路径规划失败");
            getView().dissmissLoadingView();
            if (count == 1) {
                getView().drivingRoute = 1;
                mapOperation.drivingSearch(starLatlng, endLatlng, ABDrivingRoutePlanOptionsContext.ABDrivingPolicy.ECAR_FEE_FIRST, null);
            } else if (count == 2) {
                getView().drivingRoute = 19;
                mapOperation.drivingSearch(starLatlng, endLatlng, ABDrivingRoutePlanOptionsContext.ABDrivingPolicy.ECAR_TIME_FIRST, null);
            } else if (count == 3) {
                getView().drivingRoute = 2;
                count++;
            }
        }
    }

    /**
     * Empty hook, called after a route is handled; subclasses override it.
     */
    public void showInfoWindow() {

    }

}
