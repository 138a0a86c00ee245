/*
 * Maps ProvinceInDB objects to rows of the three-column province table for greenDAO. The static
 * methods create or drop the table. The bindValues overloads write an entity's fields into an
 * insert or update statement. The readEntity methods build or refill an entity from a cursor row.
 * Every one of them uses the same column order: id, province_name, nick at positions 0, 1 and 2.
 * The table has no primary key, so the key methods return null or false.
 */
package com.jalvidor.common.db.address;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

public class ProvinceInDBDao extends AbstractDao<ProvinceInDB, Void> {

    public static final String TABLENAME = "province";

    /**
     * Properties of entity ProvinceInDB.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * The false argument marks id as an ordinary column rather than the primary key; ordinal 0
         * matches cursor offset 0 in readEntity.
         */
        public final static Property Id = new Property(0, Integer.class, "id", false, "id");
        public final static Property ProvinceName = new Property(1, String.class, "provinceName", false, "province_name");
        public final static Property Nick = new Property(2, String.class, "nick", false, "nick");
    }


    public ProvinceInDBDao(DaoConfig config) {
        super(config);
    }

    public ProvinceInDBDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // With ifNotExists true the statement becomes CREATE TABLE IF NOT EXISTS "province" (...),
        // so running it against an existing table does nothing instead of failing.
        String constraint = ifNotExists ? "IF NOT EXISTS " : "";
        db.execSQL("CREATE TABLE " + constraint + "\"province\" (" + //
                "\"id\" INTEGER," + // 0: id
                "\"province_name\" TEXT," + // 1: provinceName
                "\"nick\" TEXT);"); // 2: nick
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"province\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, ProvinceInDB entity) {
        // A statement can be reused across entities, so old values are cleared first and any null
        // field then stays unbound and is stored as NULL; bind positions are 1-based, one above
        // the property ordinals.
        stmt.clearBindings();

        Integer id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }

        String provinceName = entity.getProvinceName();
        if (provinceName != null) {
            stmt.bindString(2, provinceName);
        }

        String nick = entity.getNick();
        if (nick != null) {
            stmt.bindString(3, nick);
        }
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, ProvinceInDB entity) {
        // Binds the same columns as the DatabaseStatement overload, for a raw Android
        // SQLiteStatement; both must change together if a column is added.
        stmt.clearBindings();

        Integer id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }

        String provinceName = entity.getProvinceName();
        if (provinceName != null) {
            stmt.bindString(2, provinceName);
        }

        String nick = entity.getNick();
        if (nick != null) {
            stmt.bindString(3, nick);
        }
    }

    @Override
    public Void readKey(Cursor cursor, int offset) {
        // The key type is Void, so there is no key to read from the row.
        return null;
    }

    /** @inheritdoc */
    @Override
    public ProvinceInDB readEntity(Cursor cursor, int offset) {
        // Columns are read at offset, offset + 1 and offset + 2, so the entity's columns may start
        // anywhere in the cursor, with offset 0 for a plain query; SQL NULL becomes a Java null.
        ProvinceInDB entity = new ProvinceInDB( //
                cursor.isNull(offset + 0) ? null : cursor.getInt(offset + 0), // id
                cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // provinceName
                cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2) // nick
        );
        return entity;
    }

    /** @inheritdoc */
    @Override
    public void readEntity(Cursor cursor, ProvinceInDB entity, int offset) {
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getInt(offset + 0));
        entity.setProvinceName(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setNick(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
    }

    /** @inheritdoc */
    @Override
    protected final Void updateKeyAfterInsert(ProvinceInDB entity, long rowId) {
        // Unsupported or missing PK type
        return null;
    }

    /** @inheritdoc */
    @Override
    public Void getKey(ProvinceInDB entity) {
        return null;
    }

    /** @inheritdoc */
    @Override
    public boolean hasKey(ProvinceInDB entity) {
        // Reports that no entity has a key, in line with getKey and updateKeyAfterInsert returning
        // null.
        return false;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }

}
