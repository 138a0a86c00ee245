/*
 * Hands out one lazily built DAO wrapper each for cities, provinces and areas. All three come from
 * a single greenDAO session on the city database, held by the enum's only instance. The first
 * getter to run opens that session, copying the database from the app's assets when no file exists
 * yet. Later getters reuse the same session.
 */
package com.jalvidor.common.db.dao;

import android.content.Context;

import com.velmelin.baselib.AppController;
import com.jalvidor.common.db.address.DaoMaster;
import com.jalvidor.common.db.address.DaoSession;

public enum DbUtil {

    instance;
    private static final String CITY_DB_NAME = "city.db";
    private DaoSession session;
    CityInDBRealDao cityDao;
    ProvinceInDBRealDao provinceDao;
    AreaInDBRealDao areaDao;

    private DaoSession obtainSession(Context ctx, String dbName) {
        if (session == null) {
            // Always opens "city.db" whatever dbName is given; a first start copies the shipped one from the assets.
            copyShippedDb(ctx);
            DaoMaster.DevOpenHelper helper = new DaoMaster.DevOpenHelper(ctx, CITY_DB_NAME, null);
            DaoMaster master = new DaoMaster(helper.getWritableDatabase());
            session = master.newSession();
        }
        return session;
    }


    private static void copyShippedDb(Context ctx) {
        java.io.File db = ctx.getDatabasePath(CITY_DB_NAME);
        if (db.exists()) {
            return;
        }
        // Creates the databases directory if it is missing, so the FileOutputStream can open the
        // target file.
        db.getParentFile().mkdirs();
        try (java.io.InputStream in = ctx.getAssets().open(CITY_DB_NAME);
             java.io.OutputStream out = new java.io.FileOutputStream(db)) {
            byte[] buffer = new byte[8192];
            // read returns -1 at end of stream, which ends the loop; each pass writes only the n
            // bytes just read.
            for (int n; (n = in.read(buffer)) > 0; ) {
                out.write(buffer, 0, n);
            }
        } catch (java.io.IOException e) {
            // Removes a partly written copy, so the exists check fails on the next start and the
            // copy is tried again.
            db.delete();
        }
    }

    public CityInDBRealDao getCityDao() {
        if (cityDao == null) {
            cityDao = new CityInDBRealDao(obtainSession(AppController.getInstance(), CITY_DB_NAME).getCityInDBDao());
        }
        return cityDao;
    }

    public ProvinceInDBRealDao getProvinceInDBDao() {
        if (provinceDao == null) {
            provinceDao = new ProvinceInDBRealDao(obtainSession(AppController.getInstance(), CITY_DB_NAME).getProvinceInDBDao());
        }
        return provinceDao;
    }


    public AreaInDBRealDao getAreaInDBDao() {
        if (areaDao == null) {
            areaDao = new AreaInDBRealDao(obtainSession(AppController.getInstance(), CITY_DB_NAME).getAreaInDBDao());
        }
        return areaDao;
    }


}
