/*
 * Wraps the generated greenDAO DAO for ProvinceInDB rows in YDBaseDao, typed with an Integer key.
 */
package com.jalvidor.common.db.dao;

import com.jalvidor.common.db.address.ProvinceInDB;

import org.greenrobot.greendao.AbstractDao;

public class ProvinceInDBRealDao extends YDBaseDao<ProvinceInDB, Integer> {

    /**
     * 构造函数
     *
     * @param dao
     */
    public ProvinceInDBRealDao(AbstractDao dao) {
        super(dao);
    }
}
