/*
 * Represents one node of an area tree: a code, name, coordinates, a level string, pinyin forms,
 * sort letters and a list of child CityBean nodes. It supplies picker text by returning its area
 * name. The level constants PROVINCE, CITY and AREA are strings, so a level must be compared with
 * equals, not ==.
 */
package com.jalvidor.common.bean;

import com.jalvidor.common.view.widget.optionspickerview.model.IPickerViewData;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class CityBean implements IPickerViewData, Serializable {
    //1:省  2:市  3:区
    public static final String PROVINCE = "1";
    public static final String CITY = "2";
    public static final String AREA = "3";

    private String areaCode;
    private String areaName;
    private String latitude;
    private String longitude;
    private String level;
    private String pinyin;
    private String py;
    private String sortLetters; //显示数据拼音的首字母
    /**
     * Starts empty, but the two-argument constructor and setCityList replace it with whatever is
     * passed, including null.
     */
    private List<CityBean> cityList = new ArrayList<>();

    public CityBean() {
    }

    /**
     * Sets only the name and children; code, coordinates, level and pinyin stay null.
     */
    public CityBean(String areaName, List<CityBean> cityList) {
        this.areaName = areaName;
        this.cityList = cityList;
    }

    public String getPy() {
        return py;
    }

    public void setPy(String py) {
        this.py = py;
    }

    public String getAreaName() {
        return areaName;
    }

    public void setAreaName(String areaName) {
        this.areaName = areaName;
    }

    public String getPinyin() {
        return pinyin;
    }

    public void setPinyin(String pinyin) {
        this.pinyin = pinyin;
    }

    public String getLevel() {
        return level;
    }

    public void setLevel(String level) {
        this.level = level;
    }

    public String getAreaCode() {
        return areaCode;
    }

    public void setAreaCode(String areaCode) {
        this.areaCode = areaCode;
    }

    public String getLatitude() {
        return latitude;
    }

    public void setLatitude(String latitude) {
        this.latitude = latitude;
    }

    public String getLongitude() {
        return longitude;
    }

    public void setLongitude(String longitude) {
        this.longitude = longitude;
    }

    public List<CityBean> getCityList() {
        return cityList;
    }

    public void setCityList(List<CityBean> cityList) {
        this.cityList = cityList;
    }

    public String getSortLetters() {
        return sortLetters;
    }

    public void setSortLetters(String sortLetters) {
        this.sortLetters = sortLetters;
    }

    /**
     * Returns areaName, so a node built with the no-argument constructor and never given a name
     * yields null.
     */
    @Override
    public String getPickerViewText() {
        return areaName;
    }
}
