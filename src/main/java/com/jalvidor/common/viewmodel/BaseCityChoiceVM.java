/*
 * Drives a city picker: it builds a pinyin-sorted city list with a side-bar index of first
 * letters, matches hot-city names and search keywords against it, and shows the device's city. On
 * bind, the abstract initLocation runs first, then the comparator and parser are created and
 * getCityData loads all cities from ObtainAddress, sorts them and calls the abstract
 * getHotCityData. The location client, when present, is started in onStart, stopped in onStop, and
 * stopped early once a location with a city name arrives.
 */
package com.jalvidor.common.viewmodel;

import android.support.annotation.NonNull;
import android.text.TextUtils;

import com.alibaba.fastjson.JSON;
import com.velmelin.baselib.Log;
import com.velmelin.baselib.mvvm.AbstractViewModel;
import com.velmelin.map.location.ABLocationClient;
import com.velmelin.map.location.ABLocationConvert;
import com.velmelin.map.location.ABLocationData;
import com.velmelin.map.location.listener.ABLocationListener;
import com.jalvidor.common.bean.CityBean;
import com.jalvidor.common.bean.CommonList;
import com.jalvidor.common.db.dao.ObtainAddress;
import com.jalvidor.common.utils.CharacterParser;
import com.jalvidor.common.utils.PinyinComparator;
import com.jalvidor.common.view.activity.BaseCityChoiceActivity;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public abstract class BaseCityChoiceVM<T extends BaseCityChoiceActivity> extends AbstractViewModel<T> implements ABLocationListener {

    /**
     * Raw cities from ObtainAddress; mSortModelCitys holds new beans built from them with pinyin
     * and sort letters.
     */
    protected List<CityBean> mAllCities = new ArrayList<>();
    protected List<CityBean> mSortModelCitys = new ArrayList<>();
    /**
     * Side-bar letters; getCitySortList appends to this list on every call and then deduplicates
     * it, so repeated calls keep it unique.
     */
    protected List<String> zm = new ArrayList<>();
    protected List<String> hotCity = new ArrayList<>();
    protected List<CityBean> hotCityList = new ArrayList<>();
    protected List<String> tempHotCity = new ArrayList<>();
    protected List<CityBean> searchCity = new ArrayList<>();
    protected PinyinComparator pinyinComparator;
    public CharacterParser characterParser;
    public ABLocationClient abLocationClient;
    protected ABLocationData location;

    @Override
    public void onBindView(@NonNull T view) {
        super.onBindView(view);
        // The parser and comparator must exist before getCityData runs, because getCitySortList
        // uses both.
        initLocation();
        pinyinComparator = new PinyinComparator();
        characterParser = CharacterParser.getInstance();
        getCityData("");
    }

    /**
     * 获取热门城市
     */
    protected abstract void getHotCityData();

    /**
     * 获取城市列表数据
     * @param hotJsonData
     */
    protected void getCityData(String hotJsonData) {
        mAllCities.clear();
        // The old list is emptied and mAllCities then points at the newly loaded list.
        mAllCities = ObtainAddress.getCitys();
        setCityData(mAllCities);
        // Hot cities are parsed only when JSON is given; onBindView passes an empty string, so on
        // bind this step is skipped.
        if(!TextUtils.isEmpty(hotJsonData)){
            tempHotCity = JSON.parseObject(hotJsonData, CommonList.class).getList();
            hotCityList = getHoctCityData(tempHotCity);
            getView().loadHotCity(hotCityList);
        }
        // Called even when hot cities were just loaded from JSON.
        getHotCityData();
    }

    /**
     * Matches by substring: each name in citys adds every city whose name contains it, so one name
     * can add several cities and the same city can appear twice; results follow the order of
     * citys.
     */
    protected List<CityBean> getHoctCityData(List<String> citys) {
        List<CityBean> data = new ArrayList<>();
        for (int i = 0; i < citys.size(); i++) {
            for (int j = 0; j < mAllCities.size(); j++) {
                if (mAllCities.get(j).getAreaName().contains(citys.get(i))) {
                    data.add(mAllCities.get(j));
                }
            }
        }
        return data;
    }

    /**
     * 根据拼音排序
     *
     * @param city
     */
    protected void setCityData(List<CityBean> city) {
        // mSortModelCitys is replaced with the new beans; the beans in mAllCities receive no
        // pinyin or sort letter.
        mSortModelCitys = getCitySortList(city);
        //设置数据
        if (null != getView()) {
            getView().loadCityData(mSortModelCitys);
            for (CityBean c : mSortModelCitys) {
            }
        }

    }

    /**
     * 对城市按照字母排序
     *
     * @param city
     * @return
     */
    public List<CityBean> getCitySortList(List<CityBean> city) {
        // Each city is copied into a new bean with its upper-case pinyin and a sort letter, which
        // is the first pinyin character upper-cased or "#" when it is not A–Z; e.g. pinyin
        // "beijing" gives BEIJING and B. The pinyin must be non-empty, since substring(0, 1)
        // throws on an empty string.
        List<CityBean> cityBeans = new ArrayList<>();
        for (int i = 0; i < city.size(); i++) {
            CityBean cityBean = new CityBean();
            cityBean.setAreaName(city.get(i).getAreaName());
            String pinyin = characterParser.getSelling(city.get(i).getAreaName());
            cityBean.setPinyin(pinyin.toUpperCase());
            String sortString = pinyin.substring(0, 1).toUpperCase();
            if (sortString.matches("[A-Z]")) {
                cityBean.setSortLetters(sortString.toUpperCase());
            } else {
                cityBean.setSortLetters("#");
            }
            zm.add(cityBean.getSortLetters());
            cityBeans.add(cityBean);
        }
        // 根据a-z进行排序
        Collections.sort(cityBeans, pinyinComparator);
        // Letters are deduplicated, "热门" is removed if an earlier call left it, the rest are
        // sorted and "热门" is put back at index 0 so the hot section heads the side bar; e.g. [B,
        // #, B] becomes [热门, #, B], since "#" sorts before the letters.
        zm = singleElement(zm);
        zm.remove("热门");
        // 根据a-z进行排序
        Collections.sort(zm);
        zm.add(0, "热门");
        getView().setSideBar(zm);
        return cityBeans;
    }

    /**
     * 去重
     *
     * @param letters
     * @return
     */
    public List<String> singleElement(List<String> letters) {
        // Keeps the first occurrence of each value in its original order.
        List<String> newLetters = new ArrayList<>();
        for (String letter : letters) {
            if (!newLetters.contains(letter)) {
                newLetters.add(letter);
            }
        }
        return newLetters;
    }

    /**
     * 搜索匹配
     *
     * @param keyWord
     */
    public List<CityBean> searchCity(String keyWord, List<CityBean> allCities) {
        // The shared searchCity list is cleared and returned, so a caller holding an earlier
        // result sees it replaced by the new matches.
        searchCity.clear();
        // Upper-casing lets Latin input match the stored upper-case pinyin and initials; Chinese
        // text is unaffected. Each city is tested by name, then full pinyin, then initials, and is
        // added at most once, so the beans must carry pinyin as getCitySortList produces.
        String word = keyWord.toUpperCase();
        for (int i = 0; i < allCities.size(); i++) {
            //判断关键字是否为城市名或拼音
            if (allCities.get(i).getAreaName().contains(word)) {
                searchCity.add(allCities.get(i));
            } else if (allCities.get(i).getPinyin().contains(word)) {
                searchCity.add(allCities.get(i));
            } else {
                // Initials are built once and cached in the bean with setPy, one upper-case first
                // letter per character; e.g. syllables "bei" and "jing" give BJ.
                if (TextUtils.isEmpty(allCities.get(i).getPy())) {
                    StringBuilder str = new StringBuilder();
                    for (int j = 0; j < allCities.get(i).getAreaName().length(); j++) {
                        str.append(characterParser.getSelling(allCities.get(i).getAreaName().substring(j, j + 1)).substring(0, 1).toUpperCase());
                    }
                    allCities.get(i).setPy(str.toString());
                    if (allCities.get(i).getPy().contains(word))
                        searchCity.add(allCities.get(i));
                } else {
                    if (allCities.get(i).getPy().contains(word))
                        searchCity.add(allCities.get(i));
                }
            }
        }
        return searchCity;
    }

    /**
     * 定位相关初始化
     */
    protected abstract void initLocation();

    @Override
    public void onStart() {
        super.onStart();
        // The client is registered and started only when initLocation has left a non-null client.
        if (abLocationClient != null) {
            abLocationClient.registerLocationListener(this);
            abLocationClient.start();
        }
    }

    @Override
    public void onStop() {
        super.onStop();
        // Unregistering and stopping here keeps updates from arriving while the screen is stopped.
        if (abLocationClient != null) {
            abLocationClient.unRegisterLocationListener(this);
            abLocationClient.stop();
        }
    }

    @Override
    public void onReceiveLocation(ABLocationData aBLocationData) {
        // A location arriving after onDestroy cleared the client is only logged.
        if (abLocationClient == null) {
            Log.d("zheng", "无定位");
        } else {
            handleLocation(aBLocationData);
        }
    }

    /**
     * 处理定位结果
     *
     * @param data
     */
    private void handleLocation(ABLocationData data) {
        this.location = ABLocationConvert.convertData(data);
        // With a city name the view shows it and the client is stopped, so no further updates
        // arrive until the next onStart; without one the view shows a failure text and the client
        // keeps running.
        if (!TextUtils.isEmpty(location.getCity())) {
            getView().setLocation(location.getCity());
            abLocationClient.unRegisterLocationListener(this);
            abLocationClient.stop();
        } else {
            getView().setLocation("定位失败");
        }
    }

    @Override
    public void onDestroy() {
        // Clearing the client makes onStart, onStop and onReceiveLocation skip it afterwards.
        abLocationClient = null;
        super.onDestroy();
    }
}
