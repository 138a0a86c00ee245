/*
 * Moves CityInDB objects to and from rows of the city table, in the four-column order id,
 * city_name, code, ids. The order is fixed by createTable, repeated in Properties, and used by
 * index in bindValues and both readEntity methods. Without a key column, inserted rows are never
 * written back to the object, and objects are never matched to stored rows.
 */
package com.jalvidor.common.db.address;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/**
 * Maps the "city" table with no primary key (key type Void), like ProvinceInDBDao.
 */
public class CityInDBDao extends AbstractDao<CityInDB, Void> {

    public static final String TABLENAME = "city";

    /**
     * Properties of entity CityInDB.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        public final static Property Id = new Property(0, Integer.class, "id", false, "id");
        /**
         * The third argument is the Java field name and the last is the column name; they differ
         * here, which is why QueryBuilder conditions should use this constant.
         */
        public final static Property CityName = new Property(1, String.class, "cityName", false, "city_name");
        public final static Property Code = new Property(2, Integer.class, "code", false, "code");
        public final static Property Ids = new Property(3, Integer.class, "ids", false, "ids");
    }


    public CityInDBDao(DaoConfig config) {
        super(config);
    }

    public CityInDBDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // With ifNotExists true the statement reads CREATE TABLE IF NOT EXISTS "city" (...), so it
        // does nothing on a database that already has the table instead of failing.
        String constraint = ifNotExists ? "IF NOT EXISTS " : "";
        db.execSQL("CREATE TABLE " + constraint + "\"city\" (" + //
                "\"id\" INTEGER," + // 0: id
                "\"city_name\" TEXT," + // 1: cityName
                "\"code\" INTEGER," + // 2: code
                "\"ids\" INTEGER);"); // 3: ids
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"city\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, CityInDB entity) {
        stmt.clearBindings();

        Integer id = entity.getId();
        // Bind indexes are 1-based: column 0 binds at 1, so ids, column 3, binds at 4.
        if (id != null) {
            stmt.bindLong(1, id);
        }

        String cityName = entity.getCityName();
        if (cityName != null) {
            stmt.bindString(2, cityName);
        }

        Integer code = entity.getCode();
        if (code != null) {
            stmt.bindLong(3, code);
        }

        Integer ids = entity.getIds();
        if (ids != null) {
            stmt.bindLong(4, ids);
        }
    }

    /**
     * Same binding as the DatabaseStatement overload, for Android's own SQLiteStatement; any
     * change must be made in both.
     */
    @Override
    protected final void bindValues(SQLiteStatement stmt, CityInDB entity) {
        stmt.clearBindings();

        Integer id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }

        String cityName = entity.getCityName();
        if (cityName != null) {
            stmt.bindString(2, cityName);
        }

        Integer code = entity.getCode();
        if (code != null) {
            stmt.bindLong(3, code);
        }

        Integer ids = entity.getIds();
        if (ids != null) {
            stmt.bindLong(4, ids);
        }
    }

    @Override
    public Void readKey(Cursor cursor, int offset) {
        return null;
    }

    @Override
    public CityInDB readEntity(Cursor cursor, int offset) {
        // The null checks keep a NULL column as null instead of converting it through getInt.
        CityInDB entity = new CityInDB( //
                cursor.isNull(offset + 0) ? null : cursor.getInt(offset + 0), // id
                cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // cityName
                cursor.isNull(offset + 2) ? null : cursor.getInt(offset + 2), // code
                cursor.isNull(offset + 3) ? null : cursor.getInt(offset + 3) // ids
        );
        return entity;
    }

    @Override
    public void readEntity(Cursor cursor, CityInDB entity, int offset) {
        // Refills an existing object in place with the same offsets as the constructor path, so a
        // caller can reuse one CityInDB while walking a cursor.
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getInt(offset + 0));
        entity.setCityName(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setCode(cursor.isNull(offset + 2) ? null : cursor.getInt(offset + 2));
        entity.setIds(cursor.isNull(offset + 3) ? null : cursor.getInt(offset + 3));
    }

    /**
     * Returns null, so the row id SQLite assigns on insert is not stored anywhere on the entity.
     */
    @Override
    protected final Void updateKeyAfterInsert(CityInDB entity, long rowId) {
        // Unsupported or missing PK type
        return null;
    }

    @Override
    public Void getKey(CityInDB entity) {
        return null;
    }

    @Override
    public boolean hasKey(CityInDB entity) {
        // Always false, so save always inserts a new row rather than updating an existing one.
        return false;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }

}
