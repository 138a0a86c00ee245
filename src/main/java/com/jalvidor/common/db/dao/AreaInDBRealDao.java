/*
 * Wraps the generated greenDAO DAO for AreaInDB rows in YDBaseDao, typed with an Integer key.
 */
package com.jalvidor.common.db.dao;

import com.jalvidor.common.db.address.AreaInDB;

import org.greenrobot.greendao.AbstractDao;

public class AreaInDBRealDao extends YDBaseDao<AreaInDB, Integer> {
    /**
     * 构造函数
     *
     * @param dao
     */
    public AreaInDBRealDao(AbstractDao dao) {
        super(dao);
    }
}
