/*
 * Moves AreaInDB objects to and from rows of the area table for greenDAO. bindValues writes the
 * three fields into a prepared statement by 1-based parameter index, and readEntity reads them
 * back from cursor columns starting at offset. Both follow the column order fixed in createTable
 * and Properties, so the three places must change together. The table has no primary key, so the
 * key methods return null or false and greenDAO never matches an object to an existing row.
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
 * Maps the "area" table with no primary key (key type Void), like ProvinceInDBDao.
 */
public class AreaInDBDao extends AbstractDao<AreaInDB, Void> {

    public static final String TABLENAME = "area";

    /**
     * Properties of entity AreaInDB.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * The first argument is the column ordinal, equal to the cursor offset in readEntity and
         * one less than the bind index in bindValues; false marks the column as not a primary key.
         */
        public final static Property Id = new Property(0, Integer.class, "id", false, "id");
        public final static Property Name = new Property(1, String.class, "name", false, "name");
        public final static Property Code = new Property(2, Integer.class, "code", false, "code");
    }


    public AreaInDBDao(DaoConfig config) {
        super(config);
    }

    public AreaInDBDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        String constraint = ifNotExists ? "IF NOT EXISTS " : "";
        // No column is PRIMARY KEY, UNIQUE or NOT NULL, so duplicate ids and NULL values are all
        // accepted.
        db.execSQL("CREATE TABLE " + constraint + "\"area\" (" + //
                "\"id\" INTEGER," + // 0: id
                "\"name\" TEXT," + // 1: name
                "\"code\" INTEGER);"); // 2: code
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"area\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, AreaInDB entity) {
        // The statement is reused between rows; clearing it first makes a skipped null field bind
        // as NULL instead of keeping the previous entity's value.
        stmt.clearBindings();

        Integer id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }

        String name = entity.getName();
        if (name != null) {
            stmt.bindString(2, name);
        }

        Integer code = entity.getCode();
        if (code != null) {
            stmt.bindLong(3, code);
        }
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, AreaInDB entity) {
        stmt.clearBindings();

        Integer id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }

        String name = entity.getName();
        if (name != null) {
            stmt.bindString(2, name);
        }

        Integer code = entity.getCode();
        if (code != null) {
            stmt.bindLong(3, code);
        }
    }

    @Override
    public Void readKey(Cursor cursor, int offset) {
        return null;
    }

    @Override
    public AreaInDB readEntity(Cursor cursor, int offset) {
        // Columns are read at offset plus ordinal, so this also works when the entity's columns
        // start further into a joined cursor; isNull comes first because getInt returns a
        // primitive and cannot report NULL.
        AreaInDB entity = new AreaInDB( //
                cursor.isNull(offset + 0) ? null : cursor.getInt(offset + 0), // id
                cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // name
                cursor.isNull(offset + 2) ? null : cursor.getInt(offset + 2) // code
        );
        return entity;
    }

    @Override
    public void readEntity(Cursor cursor, AreaInDB entity, int offset) {
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getInt(offset + 0));
        entity.setName(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setCode(cursor.isNull(offset + 2) ? null : cursor.getInt(offset + 2));
    }

    @Override
    protected final Void updateKeyAfterInsert(AreaInDB entity, long rowId) {
        // Unsupported or missing PK type
        return null;
    }

    @Override
    public Void getKey(AreaInDB entity) {
        return null;
    }

    @Override
    public boolean hasKey(AreaInDB entity) {
        // Always false, so greenDAO's save always inserts; saving the same area twice stores two
        // rows.
        return false;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }

}
