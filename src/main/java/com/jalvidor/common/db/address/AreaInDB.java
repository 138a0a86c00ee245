/*
 * Plain greenDAO entity for one row of the area table. AreaInDBDao fills it either through the
 * three-argument constructor, in column order id, name, code, or through the no-argument
 * constructor and the setters.
 */
package com.jalvidor.common.db.address;

import org.greenrobot.greendao.annotation.Entity;
import org.greenrobot.greendao.annotation.Property;

/**
 * 区县 (table "area"): id is the area's region code, e.g. 110101; code is the code of its city.
 */
@Entity(nameInDb = "area")
public class AreaInDB {
    /**
     * Boxed Integer, so a NULL column maps to null; the DAO then leaves the parameter unbound and
     * it is stored as NULL.
     */
    @Property(nameInDb = "id")
    private Integer id;
    @Property(nameInDb = "name")
    private String name;
    @Property(nameInDb = "code")
    private Integer code;

    public AreaInDB(Integer id, String name, Integer code) {
        this.id = id;
        this.name = name;
        this.code = code;
    }

    public AreaInDB() {
    }

    public Integer getId() {
        return this.id;
    }

    public void setId(Integer id) {
        this.id = id;
    }

    public String getName() {
        return this.name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public Integer getCode() {
        return this.code;
    }

    public void setCode(Integer code) {
        this.code = code;
    }
}
