/*
 * Shows a driving route between a project's origin and destination on a map, lets the user switch
 * between three route strategies, and hands off to an installed map app for navigation.
 * getBundleExtras copies the place names and distance out of the passed ProjectDetailBean, and
 * initView then binds the views, wires the clicks and fills the header, so it needs those fields
 * set first. The view model holds the shared route state: cached results in routeData, overlay
 * data, start and end points and the marker bitmaps. refurbish either reuses a cached result for
 * the current drivingRoute or asks mapOperation for a new search. Lifecycle calls are forwarded to
 * mapview, and onDestroy frees the marker bitmaps before the map is destroyed.
 */
package com.jalvidor.common.view.activity;

import android.app.ProgressDialog;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.velmelin.baselib.ActivityManager;
import com.velmelin.baselib.ToastUtils;
import com.velmelin.baselib.mvvm.IView;
import com.velmelin.dialoglib.dialog.listener.OnOperItemClickL;
import com.velmelin.dialoglib.dialog.widget.ActionSheetDialog;
import com.velmelin.map.mapview.ABLatLng;
import com.velmelin.map.mapview.ABMapView;
import com.velmelin.map.mapview.Strategy;
import com.velmelin.map.mapview.route.ABRouteStep;
import com.velmelin.map.mapview.route.driving.ABDrivingRoutePlanOptionsContext;
import com.velmelin.map.mapview.route.driving.ABDrivingRouteResult;
import com.jalvidor.common.R;
import com.jalvidor.common.bean.ProjectDetailBean;
import com.jalvidor.common.utils.AMapUtil;
import com.jalvidor.common.utils.DialogUtils;
import com.jalvidor.common.utils.JumpNavigate;
import com.jalvidor.common.viewmodel.BaseShowPreviewMapVM;
import com.jalvidor.user.view.activity.base.BaseActivity;

import java.util.ArrayList;
import java.util.List;

/**
 * 地图
 *
 */

public abstract class BaseShowPreviewMapActivity<T extends BaseShowPreviewMapVM<BaseShowPreviewMapActivity>> extends BaseActivity<BaseShowPreviewMapActivity, T> implements View.OnClickListener, IView {

    /**
     * Bundle key for the zoom level; getBundleExtras reads it into maxZoomLevel, getting 0 when
     * the key is absent.
     */
    public static final String MAXZOOMLEVEL = "MAXZOOMLEVEL";
    public static final String APPTYPE = "APPTYPE";
    protected LinearLayout ll_shortDistance; //最短距离
    protected LinearLayout ll_LessCost; //最少费用
    protected LinearLayout ll_highSpeed; //最少高速
    protected TextView tv_shortDistance; //最短距离
    protected TextView tv_lesscost; //最少费用
    protected TextView tv_highspeed; //最短高速
    /**
     * Label views that pair with tv_shortDistance, tv_lesscost and tv_highspeed; restTextViewColor
     * recolours each pair together.
     */
    protected TextView tv_sd;
    protected TextView tv_lc;
    protected TextView tv_hs;
    protected LinearLayout ll_navigation;
    protected TextView btn_back;
    /**
     * Origin, destination and distance text copied from ProjectDetailBean in getBundleExtras; they
     * stay null when no bean was passed.
     */
    protected String fromProvince;
    protected String toProvince;
    protected String fromCity;
    protected String toCity;
    protected String distance;
    protected TextView tv_fromProvinceCity;
    protected TextView tv_toProvinceCity;
    protected TextView tvDistance;
    protected RelativeLayout id_toolbar;
    /**
     * Back-arrow icon drawn on btn_back in place of its text.
     */
    protected Drawable drawable_2;
    protected View line_bottom;
    public ProjectDetailBean projectDetailBean;
    /**
     * Zoom level from the MAXZOOMLEVEL extra; 0 when the extra was not supplied.
     */
    public int maxZoomLevel;
    public View infoWindowView;
    public ABMapView mapview;

    /**
     * Created on the first showProgressDialog call and reused after that.
     */
    private ProgressDialog progressDialog = null;

    @Override
    protected int tellMeLayout() {
        return R.layout.activity_cshowmap;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        super.initView(savedInstanceState);
        // initToolbar has to run first, since every later step here uses the view fields it
        // assigns.
        initToolbar();
        id_toolbar.setBackgroundColor(getResources().getColor(R.color.transparent));
        line_bottom.setVisibility(View.GONE);
        initStatusBar();
        // The map view gets onCreate only when the map type is 2; other map types skip this call.
        if(Strategy.getMapType()==2) mapview.onCreate(savedInstanceState);
        showLocationTexts();
        restTextViewColor();
        btn_back.setText("");
        drawable_2 = context.getResources().getDrawable(R.mipmap.map_back);
        // setCompoundDrawables draws with the bounds already on the drawable, so they are set to
        // its intrinsic minimum size first, or the icon would not show.
        drawable_2.setBounds(0, 0, drawable_2.getMinimumWidth(), drawable_2.getMinimumHeight());
        btn_back.setCompoundDrawables(drawable_2, null, null, null);
    }

    //toolbar
    private void initToolbar() {
        tv_fromProvinceCity = (TextView) findViewById(R.id.tv_fromProvinceCity);
        tv_toProvinceCity = (TextView) findViewById(R.id.tv_toProvinceCity);
        tvDistance = (TextView) findViewById(R.id.tv_distance);
        ll_shortDistance = (LinearLayout) findViewById(R.id.ll_shortDistance); //最短距离
        ll_LessCost = (LinearLayout) findViewById(R.id.ll_LessCost); //最少费用
        ll_highSpeed = (LinearLayout) findViewById(R.id.ll_highSpeed); //最少高速
        ll_navigation = (LinearLayout) findViewById(R.id.ll_navigation); //导航
        tv_sd = (TextView) findViewById(R.id.tv_sd);
        tv_shortDistance = (TextView) findViewById(R.id.tv_shortDistance); //最短距离
        tv_lc = (TextView) findViewById(R.id.tv_lc);
        tv_lesscost = (TextView) findViewById(R.id.tv_lesscost); //最少费用
        tv_hs = (TextView) findViewById(R.id.tv_hs);
        btn_back = (TextView) findViewById(R.id.btn_back);
        tv_highspeed = (TextView) findViewById(R.id.tv_highspeed); //最少高速

        mapview = (ABMapView)findViewById(R.id.mapview);
        id_toolbar = (RelativeLayout) findViewById(R.id.main_title);
        line_bottom = findViewById(R.id.line_bottom);
    }

    //导航位置
    private void showLocationTexts() {
        // Province and city are joined with a space, e.g. "A" and "B" give "A B", but when they
        // are equal (both "A") only "A" is shown; if only one is present it is shown alone, and if
        // both are empty the layout's text is left as it is.
        if (!TextUtils.isEmpty(fromProvince) && !TextUtils.isEmpty(fromCity)) {
            tv_fromProvinceCity.setText(fromProvince + " " + fromCity);
            if (fromProvince.equals(fromCity)) {
                tv_fromProvinceCity.setText(fromCity);
            }
        } else if (!TextUtils.isEmpty(fromProvince)) {
            tv_fromProvinceCity.setText(fromProvince);
        } else if (!TextUtils.isEmpty(fromCity)) {
            tv_fromProvinceCity.setText(fromCity);
        }

        if (!TextUtils.isEmpty(toProvince) && !TextUtils.isEmpty(toCity)) {
            tv_toProvinceCity.setText(toProvince + " " + toCity);
            if (toProvince.equals(toCity)) {
                tv_toProvinceCity.setText(toCity);
            }
        } else if (!TextUtils.isEmpty(toProvince)) {
            tv_toProvinceCity.setText(toProvince);
        } else if (!TextUtils.isEmpty(toCity)) {
            tv_toProvinceCity.setText(toCity);
        }

        // Initial distance from the bean with a kilometre suffix; setDistance later overwrites it
        // with the routed distance.
        tvDistance.setText(distance + "公里");

    }

    //初始化底部按钮
    private void initStatusBar() {
        // All five controls send their clicks to this activity's onClick.
        ll_shortDistance.setOnClickListener(this); //最短距离
        ll_LessCost.setOnClickListener(this); //最少费用
        ll_highSpeed.setOnClickListener(this); //最少高速
        ll_navigation.setOnClickListener(this); //导航
        btn_back.setOnClickListener(this);//关闭该页面
    }

    public List<ABRouteStep> stepList = new ArrayList<>();
    /**
     * Current route strategy, one of the three codes below; it starts as DRIVINGROUTEPLAN_ONE, is
     * the key into the view model's routeData cache, and is passed to the Gaode jump.
     */
    public int drivingRoute = 2;
    /**
     * Strategy codes kept in drivingRoute; refurbish maps ONE to distance-first, TWO to fee-first
     * and THREE to time-first searches.
     */
    public static final int DRIVINGROUTEPLAN_ONE = 2; //最短距离
    public static final int DRIVINGROUTEPLAN_TWO = 1;  //最短费用
    public static final int DRIVINGROUTEPLAN_THREE = 19; //高速优先
    /**
     * First resets all three tabs to a white background and C3 text, then highlights only the tab
     * for drivingRoute; a code other than the three constants leaves every tab reset.
     */
    protected void restTextViewColor() {
        tv_sd.setTextColor(getResources().getColor(R.color.C3));
        tv_shortDistance.setTextColor(getResources().getColor(R.color.C3));
        tv_lc.setTextColor(getResources().getColor(R.color.C3));
        tv_lesscost.setTextColor(getResources().getColor(R.color.C3));
        tv_hs.setTextColor(getResources().getColor(R.color.C3));
        tv_highspeed.setTextColor(getResources().getColor(R.color.C3));
        ll_shortDistance.setBackgroundResource(R.drawable.bg_color_white);
        ll_LessCost.setBackgroundResource(R.drawable.bg_color_white);
        ll_highSpeed.setBackgroundResource(R.drawable.bg_color_white);
        switch (drivingRoute) {
            case DRIVINGROUTEPLAN_ONE:
                ll_shortDistance.setBackgroundResource(R.drawable.bg_color_strategy);
                tv_sd.setTextColor(getResources().getColor(R.color.C1));
                tv_shortDistance.setTextColor(getResources().getColor(R.color.C2));
                break;
            case DRIVINGROUTEPLAN_TWO:
                ll_LessCost.setBackgroundResource(R.drawable.bg_color_strategy);
                tv_lc.setTextColor(getResources().getColor(R.color.C1));
                tv_lesscost.setTextColor(getResources().getColor(R.color.C2));
                break;
            case DRIVINGROUTEPLAN_THREE:
                ll_highSpeed.setBackgroundResource(R.drawable.bg_color_strategy);
                tv_hs.setTextColor(getResources().getColor(R.color.C1));
                tv_highspeed.setTextColor(getResources().getColor(R.color.C2));
                break;
        }
    }

    @Override
    protected void getBundleExtras(@NonNull Bundle bundle) {
        // The bean is optional; without it only maxZoomLevel is read.
        projectDetailBean = (ProjectDetailBean) bundle.getSerializable("ProjectDetailBean");
        if(projectDetailBean != null){
            fromProvince = projectDetailBean.getFrom_province();
            fromCity = projectDetailBean.getFrom_city();
            toProvince = projectDetailBean.getTo_province();
            toCity  = projectDetailBean.getTo_city();
            distance = projectDetailBean.getDistance();
        }
        maxZoomLevel = bundle.getInt(MAXZOOMLEVEL);
    }

    @Override
    protected View getStatusTargetView() {
        return null;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }


    @Override
    protected void onPause() {
        super.onPause();
        mapview.onPause();
    }

    @Override
    protected void onResume() {
        super.onResume();
        mapview.onResume();
    }

    @Override
    public void onSaveInstanceState(@NonNull Bundle outState) {
        super.onSaveInstanceState(outState);
        mapview.onSaveInstanceState(outState);
    }

    @Override
    public void onDestroy() {
        // Each marker bitmap is recycled and its reference cleared, so the null checks skip it on
        // any later pass; this happens before the map operation and map view are torn down.
        if (getViewModel().start_Bitmap != null) {
            getViewModel().start_Bitmap.recycle();
            getViewModel().start_Bitmap = null;
        }

        if (getViewModel().end_Bitmap != null) {
            getViewModel().end_Bitmap.recycle();
            getViewModel().end_Bitmap = null;
        }

        if (getViewModel().location_Bitmap != null) {
            getViewModel().location_Bitmap.recycle();
            getViewModel().location_Bitmap = null;
        }
        // mapOperation is released before mapview.destroy and before the parent's onDestroy runs.
        getViewModel().mapOperation.onDestroy();
        mapview.destroy();

        super.onDestroy();
    }

    /**
     * No-op hooks in this class; subclasses can override them.
     */
    public void drawLocationLine() { }
    public void setProgressBar(int percent, int progress) { }

    /**
     * May be called from any thread, since the updates are posted to the UI thread; the duration
     * argument is not used.
     */
    public void setDistance(String distance, String duration) {
        final String tempDistance = distance;
        runOnUiThread(new Runnable() {
            @Override
            public void run() {

                // The header keeps its old text when the new distance is empty, but the active tab
                // is still set, e.g. "12公里" gives "约12公里" and "" gives "约".
                if (!TextUtils.isEmpty(tempDistance)) {
                    tvDistance.setText(tempDistance);
                }

                if (drivingRoute == DRIVINGROUTEPLAN_ONE) {
                    tv_shortDistance.setText("约" + tempDistance);
                } else if (drivingRoute == DRIVINGROUTEPLAN_TWO) {
                    tv_lesscost.setText("约" + tempDistance);
                } else if (drivingRoute == DRIVINGROUTEPLAN_THREE) {
                    tv_highspeed.setText("约" + tempDistance);
                }
            }
        });
    }
    public void setDistanceInfo(String distanceInfo) { }

    @Override
    protected void onRetryListener() {
        super.onRetryListener();
    }

    //===========================导航===============================
    private ActionSheetDialog navigationDialog;
    protected void showChoiceDialog() {

        // Names of the navigation apps that JumpNavigate reports as available; a null or empty
        // result stops here with a toast.
        String[] gps = JumpNavigate.getNavigationArr(context);

        if (gps == null || gps.length == 0) {
            ToastUtils.showCustomMessage("没有安装地图应用，不能导航");
            return;
        }

        String cancel = "";
        // The dialog and its listener are built only once; later calls just show it again, so the
        // item list from the first call is kept.
        if (navigationDialog == null) {
            navigationDialog = DialogUtils.showChoiceDialog(context, gps, cancel);
            navigationDialog.setOnOperItemClickL(new OnOperItemClickL() {
                @Override
                public void onOperItemClick(AdapterView<?> parent, View view, int position, long id) {
                    // The dialog is closed before the jump, so it is not left open behind the
                    // external app.
                    navigationDialog.dismiss();
                    try {
                        // Item 0 prefers Gaode, navigating to the end point's latitude and
                        // longitude with the current strategy, and falls back to Baidu with the
                        // destination city; item 1 opens only Baidu. Any exception is printed and
                        // swallowed.
                        if (position == 0) {
                            if (AMapUtil.isInstallByRead("com.autonavi.minimap")) {
                                JumpNavigate.jumpGaode(context,getViewModel().endLatlng.latitude+"",getViewModel().endLatlng.longitude+"", drivingRoute);
                            } else if (AMapUtil.isInstallByRead("com.baidu.BaiduMap")) {
                                JumpNavigate.jumpBaidu(context, toCity);
                            }
                        }

                        if (position == 1) {
                            if (AMapUtil.isInstallByRead("com.baidu.BaiduMap"))
                                JumpNavigate.jumpBaidu(context, toCity);
                        }

                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            });
            navigationDialog.isTitleShow(false).show();
        } else {
            navigationDialog.isTitleShow(false).show();
        }
    }

    /**
     * Marks the view model's isFirst false on any click. The strategy tabs act only when
     * routeOverlayData has at least three entries, and only when the chosen strategy differs from
     * the current one, so tapping the active tab does not search again.
     */
    public void onBtnClick(View v) {
        getViewModel().isFirst = false;
        int i = v.getId();
        if (i == R.id.ll_shortDistance) {
            if (getViewModel().routeOverlayData.size() >= 3){
                //最短距离

                if (drivingRoute != DRIVINGROUTEPLAN_ONE) {
                    drivingRoute = DRIVINGROUTEPLAN_ONE;
                    refurbish();
                }
            }

        } else if (i == R.id.ll_LessCost) {
            if (getViewModel().routeOverlayData.size() >= 3){
                //最少费用

                if (drivingRoute != DRIVINGROUTEPLAN_TWO) {
                    drivingRoute = DRIVINGROUTEPLAN_TWO;
                    refurbish();
                }

            }
        }else if (i == R.id.ll_highSpeed) {
            if (getViewModel().routeOverlayData.size() >= 3){
                //最少高速

                if (drivingRoute != DRIVINGROUTEPLAN_THREE) {
                    drivingRoute = DRIVINGROUTEPLAN_THREE;
                    refurbish();
                }

            }
        } else if (i == R.id.ll_navigation) {
            //导航
            showChoiceDialog();

        }else if (i == R.id.btn_back) {
            // Back closes the activity through the app-wide ActivityManager.
            ActivityManager.getAppManager().finishActivity();

        }
    }

    /**
     * Shows the loading view and recolours the tabs for the new drivingRoute, then either replays
     * a cached result from routeData through setRouteResult or starts a new driving search between
     * starLatlng and endLatlng with the matching policy.
     */
    public void refurbish() {
        showLoadingView("");

        restTextViewColor();

        if (getViewModel().routeData.containsKey(drivingRoute)) {
            getViewModel().setRouteResult((ABDrivingRouteResult) getViewModel().routeData.get(drivingRoute));
        } else {
            if (drivingRoute == DRIVINGROUTEPLAN_ONE) {
                getViewModel().mapOperation.drivingSearch(getViewModel().starLatlng, getViewModel().endLatlng, ABDrivingRoutePlanOptionsContext.ABDrivingPolicy.ECAR_DIS_FIRST, null);
            } else if (drivingRoute == DRIVINGROUTEPLAN_TWO) {
                getViewModel().mapOperation.drivingSearch(getViewModel().starLatlng, getViewModel().endLatlng, ABDrivingRoutePlanOptionsContext.ABDrivingPolicy.ECAR_FEE_FIRST, null);
            } else if (drivingRoute == DRIVINGROUTEPLAN_THREE) {
                getViewModel().mapOperation.drivingSearch(getViewModel().starLatlng, getViewModel().endLatlng, ABDrivingRoutePlanOptionsContext.ABDrivingPolicy.ECAR_TIME_FIRST, null);
            }
        }
    }

    /**
     * Replaces latLngData with exactly the two given points, in order, and draws them through
     * setMultiOverlay with the view model's start and end bitmaps.
     */
    public void setOverlay(ABLatLng latLonPoint, ABLatLng latLonPoint2) {
        getViewModel().latLngData.clear();
        getViewModel().latLngData.add(latLonPoint);
        getViewModel().latLngData.add(latLonPoint2);
        getViewModel().mapOperation.setMultiOverlay(getViewModel().latLngData, getViewModel().start_Bitmap, 0, getViewModel().start_Bitmap, getViewModel().end_Bitmap);
    }

    /**
     * Values of zero or less are ignored, so a missing MAXZOOMLEVEL extra (read as 0) leaves the
     * map zoom unchanged.
     */
    public void setMaxZoomLevel(int maxZoomLevel) {
        if (maxZoomLevel > 0) {
            getViewModel().mapOperation.getAbMap().setZoomLevel(maxZoomLevel);
        }
    }

    /**
     * Builds a non-cancelable spinner dialog on first use and shows the same instance on later
     * calls.
     */
    public void showProgressDialog() {
        if (progressDialog == null) {
            progressDialog = new ProgressDialog(context);
            progressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
            progressDialog.setIndeterminate(false);
            progressDialog.setCancelable(false);
            progressDialog.setMessage("加载中，请稍后...");
            progressDialog.show();
        } else {
            progressDialog.show();
        }
    }

    /**
     * Does nothing when showProgressDialog has never been called.
     */
    public void dissmissProgressDialog() {
        if (progressDialog != null) {
            progressDialog.dismiss();
        }

    }



}
