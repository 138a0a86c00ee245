/*
 * Builds CityBean trees from the address tables: level 1 beans for provinces, level 2 for cities
 * and level 3 for areas, each holding its children in its city list. A city belongs to a province
 * when the city's Ids column holds that province's id. An area belongs to a city when its Code
 * column matches the city's code string. Each public method runs one query for the parent list and
 * one more per parent.
 */
package com.jalvidor.common.db.dao;

import com.jalvidor.common.bean.CityBean;
import com.jalvidor.common.db.address.AreaInDB;
import com.jalvidor.common.db.address.AreaInDBDao;
import com.jalvidor.common.db.address.CityInDB;
import com.jalvidor.common.db.address.CityInDBDao;
import com.jalvidor.common.db.address.ProvinceInDB;

import java.util.ArrayList;
import java.util.List;

/**
 * 列出所有省份、城市、区域
 */
public class ObtainAddress {

    /**
     * 列出所有市（地级）
     *
     * @return
     */
    public static List<CityBean> getCitys() {
        List<CityInDB> all = DbUtil.instance.getCityDao().queryAll();
        return convertCities(all);
    }

    /**
     * 列出所有省市区
     *
     * @return
     */
    public static List<CityBean> getProvinceAndCityAndArea() {
        List<CityBean> cityBeans = new ArrayList<>();
        List<ProvinceInDB> provinceInDB = DbUtil.instance.getProvinceInDBDao().queryAll();
        for (ProvinceInDB province : provinceInDB) {
            CityBean bean = new CityBean();
            bean.setAreaName(province.getProvinceName());
            bean.setLevel("1");
            // Codes are string copies of the numbers: province id 11 gives areaCode "11", and a
            // null id would give "null".
            bean.setAreaCode(province.getId() + "");
            // Picks the cities whose Ids column equals this province's id, for example every city
            // stored with Ids 11 under province 11.
            List<CityInDB> cities = DbUtil.instance.getCityDao().queryBuilder().where(CityInDBDao.Properties.Ids.eq(province.getId())).list();
            // Cities are converted first so each bean carries the code that attachAreas matches
            // areas against; attachAreas then fills those beans in place.
            bean.setCityList(convertCities(cities));
            //attach areas
            attachAreas(bean.getCityList());
            cityBeans.add(bean);
        }
        return cityBeans;
    }


    private static List<CityBean> convertAreas(List<AreaInDB> areas) {
        List<CityBean> areaBeans = new ArrayList<>();
        for (AreaInDB areaInDB : areas) {
            CityBean bean = new CityBean();
            bean.setLevel("3");
            bean.setAreaName(areaInDB.getName());
            bean.setAreaCode(areaInDB.getId() + "");
            areaBeans.add(bean);
        }
        return areaBeans;
    }

    private static List<CityBean> attachAreas(List<CityBean> cities) {
        for (CityBean cityBean : cities) {
            // Compares the area Code column with the city bean's code as a string, for example
            // "1101" for a city coded 1101, and replaces that city's child list with the areas
            // found.
            List<AreaInDB> areaInDB = DbUtil.instance.getAreaInDBDao().queryBuilder().where(AreaInDBDao.Properties.Code.eq(cityBean.getAreaCode())).list();
            cityBean.setCityList(convertAreas(areaInDB));
        }
        return cities;
    }

    /**
     * 列出所有省市
     *
     * @return
     */
    public static List<CityBean> getProvinceAndCity() {
        List<CityBean> cityBeans = new ArrayList<>();
        List<ProvinceInDB> provinceInDB = DbUtil.instance.getProvinceInDBDao().queryAll();
        for (ProvinceInDB province : provinceInDB) {
            CityBean bean = new CityBean();
            bean.setAreaName(province.getProvinceName());
            bean.setLevel("1");
            bean.setAreaCode(province.getId() + "");
            List<CityInDB> cities = DbUtil.instance.getCityDao().queryBuilder().where(CityInDBDao.Properties.Ids.eq(province.getId())).list();
            bean.setCityList(convertCities(cities));
            cityBeans.add(bean);
        }
        return cityBeans;
    }

    private static List<CityBean> convertCities(List<CityInDB> cityInDBS) {
        List<CityBean> cityBeans = new ArrayList<>();
        for (CityInDB cityInDB : cityInDBS) {
            CityBean bean = new CityBean();
            bean.setLevel("2");
            bean.setAreaName(cityInDB.getCityName());
            // The city's code, not its id, becomes the areaCode, because attachAreas matches areas
            // against this value.
            bean.setAreaCode(cityInDB.getCode() + "");
            cityBeans.add(bean);
        }
        return cityBeans;
    }
}
