/*
 * Wraps the generated greenDAO DAO for CityInDB rows in YDBaseDao, typed with an Integer key.
 */
package com.jalvidor.common.db.dao;

import com.jalvidor.common.db.address.CityInDB;

import org.greenrobot.greendao.AbstractDao;

public class CityInDBRealDao extends YDBaseDao<CityInDB, Integer> {
    /**
     * 构造函数
     *
     * @param dao
     */
    public CityInDBRealDao(AbstractDao dao) {
        super(dao);
    }

}
