/*
 * Holds one DAO per address entity over a single database. The constructor clones each DaoConfig
 * registered by DaoMaster, so each session gets its own identity scope of the chosen type without
 * changing the master's configs. It then builds the DAOs and registers each by entity class so
 * AbstractDaoSession's generic methods can find it.
 */
package com.jalvidor.common.db.address;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.AbstractDaoSession;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.identityscope.IdentityScopeType;
import org.greenrobot.greendao.internal.DaoConfig;

import java.util.Map;

/**
 * Holds the DAOs of the address schema for one database.
 *
 * @see org.greenrobot.greendao.AbstractDaoSession
 */
public class DaoSession extends AbstractDaoSession {

    private final DaoConfig provinceInDBDaoConfig;
    private final DaoConfig cityInDBDaoConfig;
    private final DaoConfig areaInDBDaoConfig;

    private final ProvinceInDBDao provinceInDBDao;
    private final CityInDBDao cityInDBDao;
    private final AreaInDBDao areaInDBDao;

    public DaoSession(Database db, IdentityScopeType type, Map<Class<? extends AbstractDao<?, ?>>, DaoConfig>
            daoConfigMap) {
        super(db);

        // get returns null, and the clone call then throws, if DaoMaster did not register that DAO
        // class; the two lists must stay in step.
        provinceInDBDaoConfig = daoConfigMap.get(ProvinceInDBDao.class).clone();
        provinceInDBDaoConfig.initIdentityScope(type);

        cityInDBDaoConfig = daoConfigMap.get(CityInDBDao.class).clone();
        cityInDBDaoConfig.initIdentityScope(type);

        areaInDBDaoConfig = daoConfigMap.get(AreaInDBDao.class).clone();
        areaInDBDaoConfig.initIdentityScope(type);

        provinceInDBDao = new ProvinceInDBDao(provinceInDBDaoConfig, this);
        cityInDBDao = new CityInDBDao(cityInDBDaoConfig, this);
        areaInDBDao = new AreaInDBDao(areaInDBDaoConfig, this);

        registerDao(ProvinceInDB.class, provinceInDBDao);
        registerDao(CityInDB.class, cityInDBDao);
        registerDao(AreaInDB.class, areaInDBDao);
    }

    /**
     * Empties only the per-session identity scopes; rows in the database are untouched.
     */
    public void clear() {
        provinceInDBDaoConfig.clearIdentityScope();
        cityInDBDaoConfig.clearIdentityScope();
        areaInDBDaoConfig.clearIdentityScope();
    }

    public ProvinceInDBDao getProvinceInDBDao() {
        return provinceInDBDao;
    }

    public CityInDBDao getCityInDBDao() {
        return cityInDBDao;
    }

    public AreaInDBDao getAreaInDBDao() {
        return areaInDBDao;
    }

}
