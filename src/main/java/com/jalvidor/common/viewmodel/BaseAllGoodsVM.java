/*
 * Keeps the goods-search filters (origin, destination, truck type and length) and restores them
 * when the view binds. onBindView first reads the last saved search from SPUtils; if every saved
 * key is empty it falls back to the cached selected area, then to the cached location, otherwise
 * it fills the fields and the city and truck views from the saved values. It then calls
 * loadAllGoodsData, which logs the filters and writes them back to SPUtils, so the next bind
 * starts from them. getCityData builds picker data with a nationwide entry first and each
 * province's own name at the head of its city list.
 */
package com.jalvidor.common.viewmodel;

import android.support.annotation.NonNull;
import android.text.TextUtils;

import com.velmelin.baselib.Log;
import com.velmelin.baselib.SPUtils;
import com.velmelin.baselib.cache.cachemanager.DataCache;
import com.velmelin.baselib.mvvm.AbstractViewModel;
import com.jalvidor.common.bean.CityBean;
import com.jalvidor.common.bean.LocationModel;
import com.jalvidor.common.bean.SelectedAreaModel;
import com.jalvidor.common.bean.SourceBean;
import com.jalvidor.common.db.dao.ObtainAddress;
import com.jalvidor.common.net.loadandrefresh.PageSign;
import com.jalvidor.common.view.activity.BaseAllGoodsActivity;

import java.util.ArrayList;
import java.util.List;

/**
 * 描述：全部货源
 */
public abstract class BaseAllGoodsVM<T extends BaseAllGoodsActivity> extends AbstractViewModel<T> {
    public String from_province;
    public String from_city;
    public String to_province;
    public String to_city;
    public String truck_type;   //车型
    public String truck_len;   //车长
    /**
     * Set from the DataCache key "locationmodel", and only when no search is saved and no selected
     * area is cached.
     */
    protected LocationModel locationModel;
    /**
     * Set from the DataCache key "selectedmodel"; onBindView prefers it over locationModel.
     */
    protected SelectedAreaModel selectedAreaModel;
    /**
     * Origin coordinates as text; they are filled only on the cached-model path, so they stay
     * unset when a saved search is restored.
     */
    public String from_lat;
    public String from_lng;
    public int page;
    protected boolean isRefresh = true;
    protected List<SourceBean> dataList = new ArrayList<>();
    public String countrywide = "";
    public List<String> truckTypeData = new ArrayList<>();
    public List<String> truckLenData = new ArrayList<>();
    protected PageSign pageSign = new PageSign();

    /**
     * Only forwards the action to pageSign; nothing in this class reads it back.
     */
    public void setAction(int action) {
        pageSign.setAction(action);
    }

    @Override
    public void onBindView(@NonNull T view) {
        super.onBindView(view);
        //恢复上次的搜索条件，没有记录时使用已选或定位的城市
        String from_province_search = (String) SPUtils.get("SEARCHRECORD_FROMPROVINCE", "");
        String from_city_search = (String) SPUtils.get("SEARCHRECORD_FROMCITY", "");
        String to_province_search = (String) SPUtils.get("SEARCHRECORD_TOPROVINCE", "");
        String to_city_search = (String) SPUtils.get("SEARCHRECORD_TOCITY", "");
        String truck_type_search = (String) SPUtils.get("SEARCHRECORD_CARTYPE", "");
        String truck_len_search = (String) SPUtils.get("SEARCHRECORD_CARLEN", "");
        String start_countrywide = (String) SPUtils.get("SEARCHRECORD_FROMCOUNTRYWIDE", "");
        String end_countrywide = (String) SPUtils.get("SEARCHRECORD_TOCOUNTRYWIDE", "");
        // The fallback runs only when all eight saved keys are empty; a single saved value, for
        // example only a truck length, takes the else branch and leaves the origin unset instead
        // of using the cached location.
        if (TextUtils.isEmpty(from_province_search) && TextUtils.isEmpty(from_city_search) && TextUtils.isEmpty(to_province_search)
                && TextUtils.isEmpty(to_city_search) && TextUtils.isEmpty(truck_type_search) && TextUtils.isEmpty(truck_len_search)
                && TextUtils.isEmpty(start_countrywide) && TextUtils.isEmpty(end_countrywide)) {
            // A selected area wins over the device location; each cache key is read once to test
            // it and again to cast it.
            if (DataCache.getSerializableDirect("selectedmodel") != null) {
                selectedAreaModel = (SelectedAreaModel) DataCache.getSerializableDirect("selectedmodel");
                // String concatenation turns the coordinate values into text; the latLng field
                // feeds the latitude.
                from_lng = selectedAreaModel.longitude + "";
                from_lat = selectedAreaModel.latLng + "";
                view.startCityView.setProvince(selectedAreaModel.province);
                view.startCityView.setCity(selectedAreaModel.city);
                view.startCityView.setTitle(selectedAreaModel.city);
                // The province and city fields are overwritten only when non-empty, while the view
                // setters above receive the values unconditionally.
                if (!TextUtils.isEmpty(selectedAreaModel.province)) {
                    from_province = selectedAreaModel.province;
                }
                if (!TextUtils.isEmpty(selectedAreaModel.city)) {
                    from_city = selectedAreaModel.city;
                }
            } else if (DataCache.getSerializableDirect("locationmodel") != null) {
                locationModel = (LocationModel) DataCache.getSerializableDirect("locationmodel");
                from_lng = locationModel.longitude + "";
                from_lat = locationModel.latLng + "";
                view.startCityView.setProvince(locationModel.province);
                view.startCityView.setCity(locationModel.city);
                view.startCityView.setTitle(locationModel.city);
                if (!TextUtils.isEmpty(locationModel.province)) {
                    from_province = locationModel.province;
                }
                if (!TextUtils.isEmpty(locationModel.city)) {
                    from_city = locationModel.city;
                }
            }
        } else {
            // A saved origin province or city removes the stored nationwide-origin key, so the
            // nationwide block below cannot also be applied to the start view.
            if (!TextUtils.isEmpty(from_province_search)) {
                from_province = (String) SPUtils.get("SEARCHRECORD_FROMPROVINCE", "");
                view.startCityView.setProvince(from_province);
                SPUtils.remove("SEARCHRECORD_FROMCOUNTRYWIDE");
            }
            if (!TextUtils.isEmpty(from_city_search)) {
                from_city = (String) SPUtils.get("SEARCHRECORD_FROMCITY", "");
                view.startCityView.setCity(from_city);
                view.startCityView.setTitle(from_city);
                SPUtils.remove("SEARCHRECORD_FROMCOUNTRYWIDE");
            } else if (!TextUtils.isEmpty(from_province_search)) {
                view.startCityView.setTitle(from_province);
            }
            if (!TextUtils.isEmpty(to_province_search)) {
                to_province = (String) SPUtils.get("SEARCHRECORD_TOPROVINCE", "");
                view.endCityView.setCity(to_province);
                SPUtils.remove("SEARCHRECORD_TOCOUNTRYWIDE");
            }
            if (!TextUtils.isEmpty(to_city_search)) {
                to_city = (String) SPUtils.get("SEARCHRECORD_TOCITY", "");
                view.endCityView.setCity(to_city);
                view.endCityView.setTitle(to_city);
                SPUtils.remove("SEARCHRECORD_TOCOUNTRYWIDE");
            } else if(!TextUtils.isEmpty(to_province_search)){
                view.endCityView.setTitle(to_province);
            }
            if (!TextUtils.isEmpty(truck_type_search)) {
                truck_type = (String) SPUtils.get("SEARCHRECORD_CARTYPE", "");
                // The unrestricted choice "不限" shows as a prefixed label and clears the filter to
                // an empty string; any other value gets the unit suffix, e.g. a saved length of
                // 9.6 shows as "9.6米".
                if ("不限".equals(truck_type)){
                    view.truckTypeView.setTitle("车型" + truck_type);
                    truck_type = "";
                }else {
                    view.truckTypeView.setTitle(truck_type + "型");
                }
            }
            if (!TextUtils.isEmpty(truck_len_search)) {
                truck_len = (String) SPUtils.get("SEARCHRECORD_CARLEN", "");
                if ("不限".equals(truck_len)) {
                    view.truckLenView.setTitle("车长" + truck_len);
                    truck_len = "";
                }else {
                    view.truckLenView.setTitle(truck_len + "米");
                }
            }
            // 上面可能已移除全国记录，这里重新读取
            if (!TextUtils.isEmpty((String) SPUtils.get("SEARCHRECORD_FROMCOUNTRYWIDE", ""))) {
                view.startCityView.setProvince((String) SPUtils.get("SEARCHRECORD_FROMCOUNTRYWIDE", ""));
                view.startCityView.setCity((String) SPUtils.get("SEARCHRECORD_FROMCOUNTRYWIDE", ""));
                view.startCityView.setTitle((String) SPUtils.get("SEARCHRECORD_FROMCOUNTRYWIDE", ""));
            }
            if (!TextUtils.isEmpty((String) SPUtils.get("SEARCHRECORD_TOCOUNTRYWIDE", ""))) {
                view.endCityView.setProvince((String) SPUtils.get("SEARCHRECORD_TOCOUNTRYWIDE", ""));
                view.endCityView.setCity((String) SPUtils.get("SEARCHRECORD_TOCOUNTRYWIDE", ""));
                view.endCityView.setTitle((String) SPUtils.get("SEARCHRECORD_TOCOUNTRYWIDE", ""));
            }
        }
        // Runs on every bind, so the restored or fallback filters are written back to SPUtils
        // straight away.
        loadAllGoodsData();
    }

    /**
     * 打印并保存当前搜索条件
     */
    public void loadAllGoodsData() {
        Log.d("zheng", "货源列表");
        Log.d("zheng", "\nfrom_province=" + from_province + "\n" +
                "from_city=" + from_city + "\n" +
                "to_province=" + to_province + "\n" +
                "to_city=" + to_city + "\n" +
                "latitude=" + from_lat + "\n" +
                "longitude=" + from_lng + "\n" +
                "truck_type=" + truck_type + "\n" +
                "truck_len=" + truck_len
        );

        // Only the six province, city and truck filters are written; this method does not write
        // the nationwide keys or coordinates. After "不限" was cleared to an empty string, saving it
        // means the next bind finds an empty truck key and leaves that truck view untouched.
        SPUtils.put("SEARCHRECORD_FROMPROVINCE", from_province);
        SPUtils.put("SEARCHRECORD_FROMCITY", from_city);
        SPUtils.put("SEARCHRECORD_TOPROVINCE", to_province);
        SPUtils.put("SEARCHRECORD_TOCITY", to_city);
        SPUtils.put("SEARCHRECORD_CARTYPE", truck_type);
        SPUtils.put("SEARCHRECORD_CARLEN", truck_len);
    }

    /**
     * 全国及各省城市数据
     */
    public List<CityBean> getCityData() {
        // This empty list is discarded when allcity is reassigned to ObtainAddress's result below.
        List<CityBean> allcity = new ArrayList<>();
        List<CityBean> preCity = new ArrayList<>();
        // The nationwide entry's city list contains the entry itself, so its first city name
        // equals its own name and the loop below leaves it unchanged.
        CityBean cityBean1 = new CityBean();
        cityBean1.setAreaName("全国");
        preCity.add(cityBean1);
        cityBean1.setCityList(preCity);
        allcity = ObtainAddress.getProvinceAndCity();
        allcity.add(0,cityBean1);
        // For each province whose first city differs from the province name, a new entry carrying
        // the province name is inserted at index 0 of its city list. After one insertion the check
        // is false, so at most one entry is added per province, e.g. cities [A, B] become
        // [Province, A, B]; an empty city list skips the inner loop. cityLists is the province's
        // own list, so the insert changes it in place.
        for (int i = 0; i < allcity.size(); i++) {
            for (int j = 0; j < allcity.get(i).getCityList().size(); j++) {
               if (!allcity.get(i).getCityList().get(0).getAreaName().equals(allcity.get(i).getAreaName())){
                   CityBean cityBean = new CityBean();
                   cityBean.setAreaName(allcity.get(i).getAreaName());
                   List<CityBean> cityLists = new ArrayList<>();
                   cityLists = allcity.get(i).getCityList();
                   cityLists.add(0,cityBean);
                   allcity.get(i).setCityList(cityLists);
               }
            }
        }
        return allcity;
    }
    /**
     * 请求周边货源数据
     */
    public void loadNearGoods() {
        // Only logs in this class; loading nearby goods needs an override.
        Log.d("zheng", "附近货源");
    }
    /**
     *添加常跑线路
     *
     */
    public void alreadyAddRoute() {
    }

    /**
     * 请求有常跑线路的用户数据
     */
    public void getCustomList() {

    }

    /**
     * 车型
     */
    public void getTruckType(){

    }
    /**
     * 车长
     */
    public void getTrucklen(){

    }
}
