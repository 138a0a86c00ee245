/*
 * Plain greenDAO entity for one row of the city table. CityInDBDao fills it either through the
 * four-argument constructor, in column order id, city_name, code, ids, or through the setters on
 * an existing object.
 */
package com.jalvidor.common.db.address;

import org.greenrobot.greendao.annotation.Entity;
import org.greenrobot.greendao.annotation.Property;

/**
 * 城市 (table "city"): code is the city's region code, e.g. 110100; ids is the code of its province.
 */
@Entity(nameInDb = "city")
public class CityInDB {
    @Property(nameInDb = "id")
    private Integer id;
    /**
     * The Java name differs from the column: raw SQL must say city_name, while QueryBuilder uses
     * CityInDBDao.Properties.CityName.
     */
    @Property(nameInDb = "city_name")
    private String cityName;
    /**
     * AreaInDB.code holds this same value for each area of the city, e.g. 110100 for area 110101;
     * nothing in the schema enforces the link.
     */
    @Property(nameInDb = "code")
    private Integer code;
    @Property(nameInDb = "ids")
    private Integer ids;

    public CityInDB(Integer id, String cityName, Integer code, Integer ids) {
        this.id = id;
        this.cityName = cityName;
        this.code = code;
        this.ids = ids;
    }

    public CityInDB() {
    }

    public Integer getId() {
        return this.id;
    }

    public void setId(Integer id) {
        this.id = id;
    }

    public String getCityName() {
        return this.cityName;
    }

    public void setCityName(String cityName) {
        this.cityName = cityName;
    }

    public Integer getCode() {
        return this.code;
    }

    public void setCode(Integer code) {
        this.code = code;
    }

    public Integer getIds() {
        return this.ids;
    }

    public void setIds(Integer ids) {
        this.ids = ids;
    }
}
