/*
 * Shows a driver's location history on a map, with a slide-up list of the records below it. Once
 * the map reports it has loaded, the view model is asked to load data. loadData then fills the
 * list and keeps only the records with positive coordinates. It draws one marker per kept point
 * and a track line, and links each marker id to its record. Tapping a row or a marker opens either
 * the driver info window (first marker) or an address window filled from that record.
 * setDriverLocation places one live driver marker and sets a flag that makes history drawing skip
 * its centering and route results skip zooming.
 */
package com.jalvidor.common.view.activity;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;

import com.velmelin.baselib.mvvm.IView;
import com.velmelin.baselib.widget.viewloading.VaryConfig;
import com.velmelin.baselib.widget.viewloading.VaryConfigBuilder;
import com.velmelin.map.mapview.ABLatLng;
import com.velmelin.map.mapview.ABMapView;
import com.velmelin.map.mapview.Strategy;
import com.velmelin.map.mapview.event.OnABMarkerClickListener;
import com.velmelin.map.mapview.map.mapstatus.ABMapStatusUpdate;
import com.velmelin.map.mapview.overlay.Bitmap.ABBitmapDescriptor;
import com.velmelin.map.mapview.overlay.Bitmap.ABBitmapDescriptorFactoryContext;
import com.velmelin.map.mapview.overlay.line.ABPolyline;
import com.velmelin.map.mapview.overlay.marker.ABMarker;
import com.velmelin.map.mapview.route.driving.ABDrivingRoutePlanOptionsContext;
import com.velmelin.map.mapview.route.driving.ABDrivingRouteResult;
import com.velmelin.map.mapview.route.routeoverlay.ABDrivingRouteOverlay;
import com.velmelin.map.mapview.route.routeoverlay.ABDrivingRouteOverlayContext;
import com.jalvidor.common.R;
import com.jalvidor.common.bean.LocatehistoryBean;
import com.jalvidor.common.interfaces.OnMyGetDrivingRouteResultListener;
import com.jalvidor.common.interfaces.OnMyMapLoadedListener;
import com.jalvidor.common.interfaces.OnMyMapStatusChangeFinishListener;
import com.jalvidor.common.net.NetCommon;
import com.jalvidor.common.operation.MapOperation;
import com.jalvidor.common.utils.DateUtils;
import com.jalvidor.common.utils.DensityUtil;
import com.jalvidor.common.view.adapter.HistoryLocateAdapter;
import com.jalvidor.common.viewmodel.BaseShowLocationMapVM;
import com.jalvidor.user.view.activity.base.BaseActivity;
import com.yinglan.scrolllayout.ScrollLayout;
import com.yinglan.scrolllayout.content.ContentListView;

import java.io.BufferedReader;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 显示定位数据
 */

public abstract class BaseShowLocationMapActivity<T extends BaseShowLocationMapVM<BaseShowLocationMapActivity>> extends BaseActivity<BaseShowLocationMapActivity, T> implements AdapterView.OnItemClickListener, IView, OnMyGetDrivingRouteResultListener, OnMyMapLoadedListener {

    /**
     * Sliding panel that holds the history list; its offsets and starting state are set in
     * initStatusBar.
     */
    private ScrollLayout scrollLayout;
    private ImageView handleImageView;
    private LinearLayout handleLayout;
    private ContentListView listView;
    /**
     * The spinner row stays in the layout's initial state until plateNo makes it visible.
     */
    public Spinner spinner;
    public RelativeLayout rl_spinner;

    public static final String ISPOSTRACE = "ISPOSTRACE";
    private HistoryLocateAdapter historyAdapter;

    /**
     * nodeBitmap, pointBitmap and startNodeBitmap go to setMultiOverlay for the history markers,
     * and driverBitmap is used for the live driver marker; pointBitmap and driverBitmap load the
     * same image.
     */
    private ABBitmapDescriptor nodeBitmap, pointBitmap, driverBitmap, startNodeBitmap;
    /**
     * Used as the route overlay's start marker; end_Bitmap loads the same image and becomes its
     * terminal marker.
     */
    public ABBitmapDescriptor start_Bitmap;

    public ABBitmapDescriptor end_Bitmap;

    /**
     * infoWindowView holds the driver avatar and name, while infoWindowView2 holds one record's
     * time and address plus a close button.
     */
    public View infoWindowView;
    public View infoWindowView2;
    public ImageView iv_driverHead;
    public TextView tv_driverName;
    public RatingBar ratingbar_evaluate;

    public ImageView iv_close;
    public TextView tv_time;
    public TextView tv_address;

    //你要跟踪的订单id
    public static final String ORDER_ID = "ORDER_ID";
    //你要跟踪的车牌
    public static final String PLATE_NO = "PLATE_NO";
    //司机手机号
    public static final String PHONE = "phone";
    //司机id
    public static final String DRIVER_ID = "DRIVER_ID";
    //司机头像
    public static final String DRIVER_AVATAR = "DRIVER_AVATAR";
    //司机姓名
    public static final String DRIVER_REALNAME = "DRIVER_REALNAME";

    public static final String ISLOCATEHISTORY = "ISLOCATEHISTORY";

    /**
     * Returns an empty string here, so subclasses override these getters to supply trip details;
     * loadDriverData reads the avatar and real-name getters.
     */
    public String getPhone() {
        return "";
    }

    public String getPlate_no() {
        return "";
    }

    public String getOrder_id() {
        return "";
    }

    public String getDriver_id() {
        return "";
    }

    public String getDriver_avatar() {
        return "";
    }

    public String getDriver_realname() {
        return "";
    }

    @Override
    protected int tellMeLayout() {
        return R.layout.activity_cshowlocationmap;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        super.initView(savedInstanceState);

        setTitle("定位司机");
        setRightRes("刷新", 0, 0);
        setRightColors(R.color.C1);

        // Inflated with no parent so the views can be handed to the map as standalone info
        // windows; bindViews reads their children, so these two lines must come first.
        infoWindowView = View.inflate(context, R.layout.driver_infowindow, null);
        infoWindowView2 = View.inflate(context, R.layout.address_infowindow, null);

        bindViews(savedInstanceState);

        // MapOperation wraps mapView, which bindViews has just looked up; initStatusBar and
        // initToolbar run last because they use views and mapOperation set up here.
        mapOperation = new MapOperation(context, mapView);
        mapOperation.init(2);
        mapOperation.setZoomPosition(1);
        historyAdapter = new HistoryLocateAdapter(context);
        listView.setAdapter(historyAdapter);
        // Each bitmap descriptor is created from a fresh factory context.
        nodeBitmap = new ABBitmapDescriptorFactoryContext().getResult().fromResource(R.mipmap.node);
        pointBitmap = new ABBitmapDescriptorFactoryContext().getResult().fromResource(R.mipmap.driver_location);
        driverBitmap = new ABBitmapDescriptorFactoryContext().getResult().fromResource(R.mipmap.driver_location);
        startNodeBitmap = new ABBitmapDescriptorFactoryContext().getResult().fromResource(R.mipmap.start_node);

        start_Bitmap = new ABBitmapDescriptorFactoryContext().getResult().fromResource(R.mipmap.location_dot_history);

        end_Bitmap = new ABBitmapDescriptorFactoryContext().getResult().fromResource(R.mipmap.location_dot_history);

        initStatusBar();
        initToolbar();
    }


    /**
     * Looks up the activity's views and the children of both inflated info windows; the map view
     * gets its onCreate call here only for map type 2.
     */
    private void bindViews(Bundle savedInstanceState) {
        scrollLayout = (ScrollLayout) findViewById(R.id.scroll_down_layout);
        handleImageView = (ImageView) findViewById(R.id.iv_handle);
        handleLayout = (LinearLayout) findViewById(R.id.ll_handle);
        listView = (ContentListView) findViewById(R.id.list_view);
        spinner = (Spinner) findViewById(R.id.spinner);
        rl_spinner = (RelativeLayout) findViewById(R.id.rl_spinner);

        iv_driverHead = (ImageView) infoWindowView.findViewById(R.id.iv_driverHead);
        tv_driverName = (TextView) infoWindowView.findViewById(R.id.tv_driverName);

        iv_close = (ImageView) infoWindowView2.findViewById(R.id.iv_close);
        tv_time = (TextView) infoWindowView2.findViewById(R.id.tv_time);
        tv_address = (TextView) infoWindowView2.findViewById(R.id.tv_address);

        mapView = (ABMapView) findViewById(R.id.mapview);

        if (Strategy.getMapType() == 2) {
            mapView.onCreate(savedInstanceState);
        }
    }

    /**
     * Shows the spinner row and fills it with the given plates. The selection listener indexes the
     * view model's plates list, not this argument, and passes that plate to readLoad.
     */
    public void plateNo(List<String> plates) {
        rl_spinner.setVisibility(View.VISIBLE);

        ArrayAdapter<String> adapter = new ArrayAdapter<>(this, R.layout.item_spinner, plates.toArray(new String[plates.size()]));
        spinner.setAdapter(adapter);
        spinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                // Skips the call while the view model's list is empty, so get(position) is never
                // reached on an empty list.
                if (getViewModel().plates.size() > 0)
                    readLoad(getViewModel().plates.get(spinner.getSelectedItemPosition()));
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });
    }


    /**
     * Empty hook that receives the chosen plate; subclasses can override it.
     */
    public void readLoad(String s) {

    }

    /**
     * Configures the panel in pixels. For example, on a 1920 px tall screen the max offset is 960
     * px, and the exit offset is 150 dp converted to px; the panel starts open and its background
     * is made fully transparent.
     */
    private void initStatusBar() {
        scrollLayout.setMinOffset(100);
        scrollLayout.setMaxOffset((int) (DensityUtil.getScreenHeight(this) * 0.5));
        scrollLayout.setExitOffset(DensityUtil.dip2px(this, 150));
        scrollLayout.setIsSupportExit(true);
        scrollLayout.setAllowHorizontalScroll(true);
        scrollLayout.setToOpen();
        scrollLayout.getBackground().setAlpha(0);
    }

    @Override
    public void titleClick() {
        super.titleClick();
    }


    /**
     * Wires map, list, panel, marker and close-button listeners; it relies on mapOperation and all
     * views already being set.
     */
    private void initToolbar() {
        mapOperation.setonMyMapLoadedListener(this);
        listView.setOnItemClickListener(this);

        // Each finished camera change passes its zoom back to mapOperation.
        mapOperation.mapStatusChangeFinish();
        mapOperation.setOnMyMapStatusChangeFinishListener(new OnMyMapStatusChangeFinishListener() {
            @Override
            public void onMapStatusChangeFinish(ABMapStatusUpdate mapStatus) {
                mapOperation.setMapZoom(mapStatus.zoom);
            }
        });

        handleLayout.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                scrollLayout.setToOpen();
            }
        });

        scrollLayout.setOnScrollChangedListener(new ScrollLayout.OnScrollChangedListener() {

            @Override
            public void onScrollProgressChanged(float currentProgress) {


            }

            @Override
            public void onScrollFinished(ScrollLayout.Status currentStatus) {
                // EXIT and OPENED both show the open icon, and only CLOSED shows the close icon.
                switch (currentStatus) {
                    case EXIT:

                        handleImageView.setImageResource(R.mipmap.location_open);
                        break;
                    case OPENED:
                        handleImageView.setImageResource(R.mipmap.location_open);
                        break;
                    case CLOSED:
                        handleImageView.setImageResource(R.mipmap.location_close);
                        break;
                    default:
                        break;
                }
            }

            @Override
            public void onChildScroll(int top) {

            }
        });

        mapOperation.getAbMap().setOnMarkerClickListener(new OnABMarkerClickListener() {

            // Keeps the tapped marker and picks the window. The first history marker gets the
            // driver window. A marker with a record gets that record's time and address. Any other
            // marker, such as the live driver marker, which is never put into historyByMarkerId,
            // falls back to the driver window.
            @Override
            public boolean onMarkerClick(ABMarker marker) {
                selectedMarker = marker;
                // The isEmpty check stops get(0) from throwing when a marker is tapped before any
                // history was drawn.
                if (!markers.isEmpty() && marker.getId().equals(markers.get(0).getId())) {
                    mapOperation.showInfoWindow(infoWindowView, selectedMarker);
                } else {

                    if (historyByMarkerId.get(marker.getId()) != null) {
                        loadAddressData(historyByMarkerId.get(marker.getId()));
                        mapOperation.showInfoWindow(infoWindowView2, selectedMarker);
                    } else
                        mapOperation.showInfoWindow(infoWindowView, selectedMarker);

                }
                return false;
            }
        });
        iv_close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Closing only removes the address window from the map view; the driver window is
                // untouched.
                mapView.removeView(infoWindowView2);
            }
        });
    }

    /**
     * Markers from the last history drawing, in the same order as hisBeanData.
     */
    private List<ABMarker> markers = new ArrayList<>();
    /**
     * Marker id to record, rebuilt on each history drawing and read on marker taps to fill the
     * address window.
     */
    private Map<String, LocatehistoryBean> historyByMarkerId = new HashMap<>();
    private ABMarker selectedMarker;
    private ABMarker driverMarker;


    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // Rows with no positive coordinates have no marker, because loadData skipped them, so
        // tapping them does nothing.
        if (historyAdapter.getItem(position).getLat() <= 0 || historyAdapter.getItem(position).getLng() <= 0)
            return;
        mapOperation.setMapStatus(Double.parseDouble(historyAdapter.getItem(position).getLat() + ""), Double.parseDouble(historyAdapter.getItem(position).getLng() + ""));
        // The highlighted row is stored here and redrawn by notifyDataSetChanged at the end, which
        // runs even if the marker lookup throws.
        historyAdapter.setCurrentPosition(position);

        try {
            // The marker index is the item's place among the located beans that loadData kept.
            // An out-of-range index is caught below.
            int index = hisBeanData.indexOf(historyAdapter.getItem(position));
            if (markers.get(index) != null) {

                if (markers.get(index).getPosition().latitude > 0 && markers.get(index).getPosition().longitude > 0) {
                    // Index 0 is the first kept point, which gets the driver window just as in the
                    // marker click handler.
                    if (index == 0) {
                        mapOperation.showInfoWindow(infoWindowView, markers.get(index));
                    } else {
                        loadAddressData(historyAdapter.getItem(position));
                        mapOperation.showInfoWindow(infoWindowView2, markers.get(index));
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        historyAdapter.notifyDataSetChanged();
    }

    public MapOperation getMapOperation() {
        return mapOperation;
    }

    private ABMapView mapView;
    public MapOperation mapOperation;

    @Override
    protected void getBundleExtras(@NonNull Bundle bundle) {

    }

    protected View getStatusTargetView() {
        return listView;
    }

    /**
     * onPause, onResume and onSaveInstanceState each forward the matching call to the map view
     * after the activity's own handling.
     */
    @Override
    protected void onPause() {
        super.onPause();
        mapView.onPause();
    }

    @Override
    protected void onResume() {
        super.onResume();
        mapView.onResume();
    }

    @Override
    public void onSaveInstanceState(@NonNull Bundle outState) {
        super.onSaveInstanceState(outState);
        mapView.onSaveInstanceState(outState);
    }

    /**
     * Releases the map view, the node bitmap and mapOperation before super.onDestroy; mapOperation
     * is left null afterwards.
     */
    @Override
    public void onDestroy() {
        mapView.destroy();
        nodeBitmap.recycle();
        mapOperation.onDestroy();
        mapOperation = null;
        super.onDestroy();
    }

    /**
     * Data is only requested after the map has loaded, so markers and lines are drawn onto a ready
     * map.
     */
    @Override
    public void onMapLoaded() {
        getViewModel().loadData();
    }


    /**
     * A retry from the base class also reloads data through the view model.
     */
    @Override
    protected void onRetryListener() {
        super.onRetryListener();
        getViewModel().loadData();
    }

    /**
     * Positive coordinates kept by loadData, in input order; drawHistoryOverlays, drawTrackLine
     * and searchDrivingRoute all read this list.
     */
    public List<ABLatLng> hisLalnData = new ArrayList<>();
    public List<ABLatLng> throughLalnData = new ArrayList<>();
    private List<LocatehistoryBean> hisBeanData = new ArrayList<>();

    /**
     * 加载历史数据数据
     */
    public void loadData(List<LocatehistoryBean> models) {
        // The adapter keeps every model, but hisLalnData and hisBeanData keep only positive
        // coordinates. Marker i matches hisBeanData item i.
        historyAdapter.setDatas(models);
        hisLalnData.clear();
        hisBeanData.clear();
        for (LocatehistoryBean model : models) {
            // Rows with zero or negative latitude or longitude stay in the list but get no point,
            // bean or marker.
            if (model.getLat() <= 0 || model.getLng() <= 0)
                continue;

            // The coordinates go through a string and are parsed back into doubles.
            ABLatLng latLng = new ABLatLng(Double.parseDouble("" + model.getLat()), Double.parseDouble("" + model.getLng()));

            hisLalnData.add(latLng);
            hisBeanData.add(model);
        }

        // The driver window's avatar and name are filled before drawing, because drawing may show
        // that window on the first marker at once.
        loadDriverData();
        drawHistoryOverlays(hisLalnData);
    }

    /**
     * Reads a raw text resource line by line, with longitude first and latitude second, and
     * appends the points to hisLalnData without clearing it first.
     */
    private void loadPointsFromRaw() {
        InputStream is = null;
        FileOutputStream outputStream = null;


        try {
            is = getResources().openRawResource(R.raw.point10w);
            BufferedReader bufferedReader = new BufferedReader(new InputStreamReader(is));
            String temp = null;
            while ((temp = bufferedReader.readLine()) != null) {
                String[] split = temp.split(",");
                if (split != null) {
                    double lat = Double.parseDouble(split[1].trim());
                    double lng = Double.parseDouble(split[0].trim());
                    ABLatLng latLng = new ABLatLng(lat, lng);
                    hisLalnData.add(latLng);
                }
            }
        } catch (IOException e) {
            e.printStackTrace();
        } finally {
            // The finally block runs even after a read error, so whatever points were read are
            // still drawn before the stream is closed.
            loadDriverData();
            drawHistoryOverlays(hisLalnData);
            try {
                if (is != null) {
                    is.close();
                }
                if (outputStream != null) {
                    outputStream.close();
                }
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * 绘制历史数据
     */
    private void drawHistoryOverlays(List<ABLatLng> points) {
        // With no points nothing changes, so the markers and record links from any earlier drawing
        // stay in place.
        if (points.size() > 0) {
            historyByMarkerId.clear();
            // Before the driver is located, the driver window opens on the first marker and the
            // map centers on the first point. Once the driver is located, only the markers are
            // drawn.
            if (!driverLocated) {

                // A single point passes pointBitmap in the last bitmap slot; two or more pass
                // startNodeBitmap there.
                if (points != null && points.size() == 1) {
                    markers = mapOperation.setMultiOverlay(points, nodeBitmap, 0, pointBitmap, pointBitmap);
                } else {
                    markers = mapOperation.setMultiOverlay(points, nodeBitmap, 0, pointBitmap, startNodeBitmap);
                }
                mapOperation.showInfoWindow(infoWindowView, markers.get(0));
                mapOperation.setMapStatus(points.get(0).latitude, points.get(0).longitude);
            } else {
                if (points != null && points.size() == 1) {
                    markers = mapOperation.setMultiOverlay(points, nodeBitmap, 0, pointBitmap, pointBitmap);
                } else {
                    markers = mapOperation.setMultiOverlay(points, nodeBitmap, 0, pointBitmap, startNodeBitmap);
                }
            }
            // drawTrackLine returns early for a single point, so one point gives a marker but no
            // line.
            drawTrackLine(points);

            // Indexes markers and located beans by the point count. Both lists must have at least
            // that many entries.
            for (int i = 0; i < points.size(); i++) {
                historyByMarkerId.put(markers.get(i).getId(), hisBeanData.get(i));
            }
        }
    }

    //是否定位到司机
    private boolean driverLocated;

    private boolean firstLoad = true;

    /**
     * 设置司机即时位置
     */
    public void setDriverLocation(List<ABLatLng> ABLatLng) {
        if (ABLatLng.size() > 0) {
            mapOperation.setMapStatus(ABLatLng.get(0).latitude, ABLatLng.get(0).longitude);

            // Removes the previous driver marker so at most one is kept; only the list's first
            // entry is used.
            if (driverMarker != null)
                driverMarker.remove();
            driverMarker = mapOperation.setSingleOverlay(ABLatLng.get(0), driverBitmap);

            mapOperation.showInfoWindow(infoWindowView, driverMarker);

            // Stays true for the rest of the activity's life in this code; it suppresses centering
            // in drawHistoryOverlays and zoomToSpan on route results.
            driverLocated = true;
        }
    }

    private ABPolyline trackPolyline;

    /**
     * 绘制轨迹
     */
    private void drawTrackLine(List<ABLatLng> points) {
        // A line needs at least two points; for example, 5 points give one width-15 line in color
        // C04, framed between hisLalnData's first and last entries.
        if (points == null || points.size() <= 1)
            return;
        trackPolyline = mapOperation.addLine(points, context.getResources().getColor(R.color.C04), 15, false);
        if (points.size() > 1) {
            mapOperation.showReadyMap(hisLalnData.get(0), hisLalnData.get(hisLalnData.size() - 1));
        }
    }


    private ABDrivingRouteOverlay routeOverlay;

    /**
     * Starts a time-first driving search from the last history point back to the first. The
     * in-between points are passed in reverse order, from the second-to-last down to the second.
     */
    private void searchDrivingRoute(List<ABLatLng> points) {
        throughLalnData.clear();
        firstPoint = hisLalnData.get(0);
        lastPoint = hisLalnData.get(hisLalnData.size() - 1);

        if (hisLalnData.size() > 18) {
            // Both branches build the same through-list and issue the same search, so the 18-point
            // threshold gives the same result either way.
            for (int i = points.size() - 2; i >= 1; i--) {
                throughLalnData.add(hisLalnData.get(i));
            }

            mapOperation.drivingSearch(lastPoint, firstPoint, ABDrivingRoutePlanOptionsContext.ABDrivingPolicy.ECAR_TIME_FIRST, throughLalnData);
        } else {
            for (int i = points.size() - 2; i >= 1; i--) {
                throughLalnData.add(hisLalnData.get(i));
            }
            mapOperation.drivingSearch(lastPoint, firstPoint, ABDrivingRoutePlanOptionsContext.ABDrivingPolicy.ECAR_TIME_FIRST, throughLalnData);
        }
    }

    private ABLatLng firstPoint;
    private ABLatLng lastPoint;

    private int routeIndex;


    @Override
    public void onGetDrivingRouteResult(ABDrivingRouteResult result, int errCode) {
        // Results with no route lines are ignored, and errCode is not read.
        if (result != null && result.getRouteLines() != null && result.getRouteLines().size() > 0) {
            // 获取routeOverlay
            if (routeOverlay == null) {
                // The overlay is created and initialised from the first non-empty result only;
                // later results remove and re-add that same overlay.
                routeOverlay = new ABDrivingRouteOverlayContext().getResult();
                routeOverlay.initData(this, mapOperation.getAbMap(), result);
                routeOverlay.setStartMarker(start_Bitmap);
                routeOverlay.setTerminalMarker(end_Bitmap);
            }
            // 清除route图层
            routeOverlay.removeFromMap();
            // 地图添加routeOverlay
            routeOverlay.addToMap();
            // Zooming to the whole route is skipped once the driver is located, so the camera
            // stays where setDriverLocation put it.
            if (!driverLocated)
                routeOverlay.zoomToSpan();
        }
    }

    /**
     * Hides the empty-state button, and the error state's click reloads data through the view
     * model.
     */
    protected VaryConfig tellMeVaryConfig() {
        VaryConfig myVaryViewConfig = new VaryConfigBuilder()
                .setEmptyBtnVisible(View.GONE)
                .setErrorClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        getViewModel().loadData();
                    }
                })
                .createVaryConfig();
        return myVaryViewConfig;
    }


    /**
     * Loads the avatar as a circle, with default_circle_list for both placeholder and error, and
     * sets the name in the driver info window.
     */
    public void loadDriverData() {
        NetCommon.imageCircleLoader(context, getDriver_avatar(), iv_driverHead, R.mipmap.default_circle_list, R.mipmap.default_circle_list);
        tv_driverName.setText(getDriver_realname());
    }

    /**
     * Formats the record's time with the pattern "yyyy-MM-dd HH:mm:ss" and writes its address into
     * the address info window.
     */
    public void loadAddressData(LocatehistoryBean model) {
        tv_time.setText(DateUtils.timedate(model.getTime() + "", "yyyy-MM-dd HH:mm:ss"));
        tv_address.setText(model.getAddress());
    }

    /**
     * Empty hook that subclasses can override.
     */
    public void goToService() {

    }


}
