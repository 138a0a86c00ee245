/*
 * Drives a main screen. On bind it builds the tab data, sets a placeholder city label, asks for
 * coarse-location permission and, once the permission flow finishes, registers itself with the
 * location client. Each fix is checked for a city and non-zero coordinates. The first good fix,
 * and the first one after the cached city changes or after a bad fix, is saved to DataCache under
 * "locationmodel" and passed to the setLocationSuccess hook. Two flags stop repeated fixes and
 * repeated errors from updating the screen again. The client follows the screen's start and stop
 * calls and is released on destroy.
 */
package com.jalvidor.common.viewmodel;

import android.Manifest;
import android.content.Context;
import android.support.annotation.NonNull;
import android.text.TextUtils;

import com.velmelin.baselib.Log;
import com.velmelin.baselib.NetWorkUtils;
import com.velmelin.baselib.ToastUtils;
import com.velmelin.baselib.cache.cachemanager.DataCache;
import com.velmelin.baselib.event.ABEvent;
import com.velmelin.baselib.event.ABEventBusManager;
import com.velmelin.baselib.mvvm.AbstractViewModel;
import com.velmelin.dialoglib.animation.BaseAnimatorSet;
import com.velmelin.dialoglib.animation.BounceEnter.BounceTopEnter;
import com.velmelin.dialoglib.animation.SlideExit.SlideBottomExit;
import com.velmelin.dialoglib.dialog.listener.OnBtnClickL;
import com.velmelin.dialoglib.dialog.widget.NormalDialog;
import com.velmelin.map.location.ABLocationClient;
import com.velmelin.map.location.ABLocationConvert;
import com.velmelin.map.location.ABLocationData;
import com.velmelin.map.location.listener.ABLocationListener;
import com.velmelin.map.mapview.ABLatLng;
import com.jalvidor.common.R;
import com.jalvidor.common.bean.LocationModel;
import com.jalvidor.common.bean.NewCountBean;
import com.jalvidor.common.bean.SelectedAreaModel;
import com.jalvidor.common.permissions.HiPermission;
import com.jalvidor.common.permissions.PermissionCallback;
import com.jalvidor.common.permissions.PermissionItem;
import com.jalvidor.common.view.activity.BaseMainActivity;
import com.jalvidor.common.view.widget.commontablayout.CustomTabEntity;
import com.jalvidor.common.view.widget.commontablayout.TabEntity;

import java.util.ArrayList;
import java.util.List;

public abstract class BaseMainVM<T extends BaseMainActivity> extends AbstractViewModel<T> implements ABLocationListener {

    protected NormalDialog dialog;

    protected BaseAnimatorSet mBasIn;
    protected BaseAnimatorSet mBasOut;

    protected String[] mTabList;

    public String[] mMenuList;
    public int[] mIconUnselectIds;
    public int[] mIconSelectIds;

    protected ArrayList<CustomTabEntity> mTabEntities = new ArrayList<>();

    /**
     * Nothing in this class assigns it; while it stays null no listener is registered, the
     * lifecycle methods skip it and incoming fixes are dropped.
     */
    public ABLocationClient abLocationClient;
    /**
     * Last converted fix, overwritten for every fix, good or bad; setPermissions asks for
     * permission only while it is still null.
     */
    protected ABLocationData location;

    /**
     * Created by initLocation and reused: each processed fix writes its coordinates into this same
     * object.
     */
    protected ABLatLng latLng;

    /**
     * Set when the next good fix should be saved and reported; cleared once one has been handled.
     */
    protected boolean isFistLocation = true;
    /**
     * Set when the next bad fix should update the city label; cleared once one has been shown.
     */
    protected boolean isFistErrorLocation = true;

    protected SelectedAreaModel selectedAreaModel;

    protected BaseMainActivity activity;


    protected int newCount;
    protected List<NewCountBean> newCountList = new ArrayList<>();

    protected List<String> list = new ArrayList<>();


    @Override
    public void onBindView(@NonNull T view) {
        super.onBindView(view);
        this.activity = getView();
        // Order matters: the tabs are built first, and initLocation creates latLng before
        // setPermissions can lead to location callbacks that write into it.
        initCommonTabLayout();
        initLocation();
        if (!NetWorkUtils.isNetworkAvailable()) {
            getView().setCityContent("当前无网络");
        } else {
            getView().setCityContent("定位中...");
        }

        setPermissions();
        initNavigation();
    }

    protected void initNavigation() {
    }


    protected void initLocation() {
        latLng = new ABLatLng(0, 0);
    }


    /**
     * setInitCommonTabLayout must fill mTabList and both icon arrays first, and each icon array
     * needs at least mTabList.length entries or the indexing fails. The entities are cleared
     * before rebuilding so that a second call does not duplicate tabs.
     */
    protected void initCommonTabLayout() {
        setInitCommonTabLayout();
        mTabEntities.clear();
        for (int i = 0; i < mTabList.length; i++) {
            mTabEntities.add(new TabEntity(mTabList[i], mIconSelectIds[i], mIconUnselectIds[i]));
        }
        setCommonTabLayout();
    }

    protected void setInitCommonTabLayout(){

    }

    public void setCommonTabLayout() {
        getView().getCommonTabLayout().setTabData(mTabEntities);
    }

    //获取位置权限
    private List<PermissionItem> buildLocationPermissions() {
        List<PermissionItem> list = new ArrayList<>();
        list.add(new PermissionItem(Manifest.permission.ACCESS_COARSE_LOCATION, " 定位权限"));
        return list;
    }

    protected void onGetLocationPermissions() {
    }


    //设置定位权限
    public void setPermissions() {
        // Skips the request once a fix has been received. When the permission flow finishes, the
        // listener is registered and the client started before the onGetLocationPermissions hook
        // runs; closing the request only logs and shows a toast.
        if (location == null) {
            HiPermission permission = HiPermission.create(getView());
            permission.setPermissions(buildLocationPermissions());
            permission.checkMutiPermission(new PermissionCallback() {
                        @Override
                        public void onClose() {
                            Log.d("locate", "您已拒绝定位服务");
                            ToastUtils.showCustomMessage("您已拒绝定位服务");
                        }

                        @Override
                        public void onFinish() {
                            Log.d("locate", "onFinish");
                            setRegisterLocationListener();
                            onGetLocationPermissions();
                        }

                        @Override
                        public void onDeny(String permission, int position) {
                            Log.d("locate", "onDeny");
                        }

                        @Override
                        public void onGuarantee(String permission, int position) {
                            Log.d("locate", "onGuarantee");
                        }
                    });
        }
    }

    protected void setRegisterLocationListener() {
        if (abLocationClient != null) {
            abLocationClient.registerLocationListener(this);
            abLocationClient.start();
        }
    }

    /**
     * Only stops the client and leaves the listener registered, so onStart can resume updates by
     * calling start alone.
     */
    public void setUnRegisterLocationListener() {
        if (abLocationClient != null) {
            abLocationClient.stop();
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        if (abLocationClient != null) {
            abLocationClient.start();
        }
    }

    @Override
    public void onStop() {
        super.onStop();
        setUnRegisterLocationListener();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (abLocationClient != null) {
            // Unlike onStop, this also removes the listener before stopping the client.
            abLocationClient.unRegisterLocationListener(this);
            abLocationClient.stop();
        }
    }

    @Override
    public void onReceiveLocation(ABLocationData abLocationData) {
        if (abLocationClient == null) {
            Log.d("locate", "无定位");
        } else {
            setOnReceiveLocation(abLocationData);
        }
    }

    public void setOnReceiveLocation(ABLocationData abLocationData) {
        location = ABLocationConvert.convertData(abLocationData);
        // A fix counts as good only with a non-empty city and both coordinates non-zero; anything
        // else goes to the error branch.
        if (!TextUtils.isEmpty(location.getCity()) && location.getLatitude() != 0 && location.getLongitude() != 0) {
            // If the cached location is for a different city, the flag is forced back on: with "A"
            // cached, a fix in "B" is saved and reported, and the next fix in "B" then matches the
            // cache and is skipped.
            if (DataCache.getSerializableDirect("locationmodel") != null && !((LocationModel) DataCache.getSerializableDirect("locationmodel")).city.equals(location.getCity()))
                isFistLocation = true;
            if (isFistLocation) {
                isFistLocation = false;
                isFistErrorLocation = true;
                Log.d("locate", "latitude=" + location.getLatitude() + " longitude=" + location.getLongitude());
                Log.d("locate", "city=" + location.getCity()); //获取城市
                Log.d("locate", "getStreet=" + location.getStreet()); //获取街道
                Log.d("locate", "getDistrict=" + location.getDistrict()); //获取区县
                Log.d("locate", "getAddrStr=" + location.getAddrStr()); //完整地址
                Log.d("locate", "getAreaName=" + location.getProvince()); //获取省份
                Log.d("locate", "getCountry=" + location.getCountry());//国家
                Log.d("locate", "getLocationDescribe=" + location.getLocationDescribe());//位置描述
                Log.d("locate", "getStreetNumber=" + location.getStreetNumber()); //门牌号
                Log.d("locate", "getAoiName=" + location.getAoiName());//获取地址的短描述
                Log.d("locate", "getAdCode=" + location.getAdCode());// 获取区县编码
                Log.d("locate", "getCityCode=" + location.getCityCode());//获取城市编码
                LocationModel locationModel = new LocationModel();
                locationModel.country = location.getCountry();
                locationModel.province = location.getProvince();
                locationModel.city = location.getCity();
                locationModel.district = location.getDistrict();
                locationModel.address = location.getAddrStr();
                locationModel.shortAddress = location.getAoiName();
                locationModel.latitude = location.getLatitude();
                locationModel.longitude = location.getLongitude();
                latLng.latitude = location.getLatitude();
                latLng.longitude = location.getLongitude();
                // The model points at the shared latLng object, so a later processed fix also
                // changes the coordinates seen through this in-memory model.
                locationModel.latLng = latLng;
                locationModel.areaCode = location.getAdCode();
                locationModel.cityCode = location.getCityCode();
                // Saved before the hook runs, so setLocationSuccess finds the new entry in the
                // cache.
                DataCache.save("locationmodel", locationModel);

                // Reads the area stored under "selectedmodel", which may be null, so subclasses
                // can compare it with the new location in setLocationSuccess.
                selectedAreaModel = (SelectedAreaModel) DataCache.getSerializableDirect("selectedmodel");
                setLocationSuccess(locationModel);

            }
        } else {
            Log.d("locate", getView().getResources().getString(R.string.error_location));
            // The label changes only for the first bad fix in a row. Re-arming isFistLocation
            // makes the next good fix be reported, even when it is in the same city.
            if (isFistErrorLocation) {
                isFistErrorLocation = false;
                isFistLocation = true;
                if (!NetWorkUtils.isNetworkAvailable()) {
                    getView().setCityContent("当前无网络");
                } else {
                    getView().setCityContent(getView().getResources().getString(R.string.error_location));
                }
            }

        }
    }


    /**
     * Empty hook, called once for each location that passes the checks above.
     */
    protected void setLocationSuccess(LocationModel model) {
    }


    /**
     * Asks whether to switch to the located city. It reads location and selectedAreaModel, so it
     * belongs after a fix has been processed and an area is stored. The first button keeps the
     * stored area's city on the label. The second removes "selectedmodel" from the cache, shows
     * model.city and posts an ABEvent with what = 1001 on the shared bus.
     */
    protected void normalDialogStyleTwo(final LocationModel model) {
        if (getView() != null) {
            mBasIn = new BounceTopEnter();
            mBasOut = new SlideBottomExit();
            dialog = new NormalDialog(getView());
            dialog.title("提示")
                    .titleTextColor(R.color.C1)
                    .content("系统定位您在" + location.getCity() + ",是否切换？")
                    .titleTextSize(15)
                    .contentTextSize(15)
                    .style(1)
                    .showAnim(mBasIn)
                    .dismissAnim(mBasOut)
                    .btnTextColor(getView().getResources().getColor(R.color.C2), getView().getResources().getColor(R.color.C1))
                    .isTitleShow(true)
                    .canceledOnTouchOutside(false)
                    .show();

            dialog.setOnBtnClickL(new OnBtnClickL() {
                                      @Override
                                      public void onBtnClick() {
                                          dialog.dismiss();
                                          getView().setCityContent(selectedAreaModel.city);
                                      }
                                  },
                    new OnBtnClickL() {
                        @Override
                        public void onBtnClick() {
                            dialog.dismiss();
                            DataCache.remove("selectedmodel");
                            getView().setCityContent(model.city);
                            ABEvent event = new ABEvent();
                            event.what = 1001;
                            ABEventBusManager.instance.post(event);
                        }
                    });
        }
    }

}
