/*
 * Plain greenDAO entity for one row of the province table, filled through the three-argument
 * constructor, in column order, or through the setters. Each field is a boxed or reference type,
 * so a NULL column stays null.
 */
package com.jalvidor.common.db.address;

import org.greenrobot.greendao.annotation.Entity;
import org.greenrobot.greendao.annotation.Property;

/**
 * 省份 (table "province"): id is the region code, e.g. 110000.
 */
@Entity(nameInDb = "province")
public class ProvinceInDB {
    /**
     * CityInDB.ids holds this same value for the province's cities, e.g. 110000.
     */
    @Property(nameInDb = "id")
    private Integer id;
    @Property(nameInDb = "province_name")
    private String provinceName;
    @Property(nameInDb = "nick")
    private String nick;

    public ProvinceInDB(Integer id, String provinceName, String nick) {
        this.id = id;
        this.provinceName = provinceName;
        this.nick = nick;
    }

    public ProvinceInDB() {
    }

    public Integer getId() {
        return this.id;
    }

    public void setId(Integer id) {
        this.id = id;
    }

    public String getProvinceName() {
        return this.provinceName;
    }

    public void setProvinceName(String provinceName) {
        this.provinceName = provinceName;
    }

    public String getNick() {
        return this.nick;
    }

    public void setNick(String nick) {
        this.nick = nick;
    }
}
