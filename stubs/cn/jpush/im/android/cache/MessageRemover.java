// Stand-in for the JMessage SDK class of the same name (not served here): the store's reads and writes, on the database helper's connection.
package cn.jpush.im.android.cache;

import android.content.ContentValues;
import android.database.Cursor;

import cn.jpush.im.android.database.DatabaseHelper;
import cn.jpush.im.android.task.Deferred;

public final class MessageRemover {
    /** A batch of writes. */
    public interface Callback {
        Deferred<Void> execute();
    }

    private static Deferred<Void> now() {
        return Deferred.forResult(null);
    }

    public static Cursor query(String table, String[] columns, String selection, String[] selectionArgs, String orderBy, String limit) {
        return DatabaseHelper.getWrapper().query(table, columns, selection, selectionArgs, orderBy, limit);
    }

    public static Cursor rawQuery(String sql, String[] selectionArgs) {
        return DatabaseHelper.getWrapper().rawQuery(sql, selectionArgs);
    }

    public static Deferred<Cursor> rawQueryAsync(String sql, String[] selectionArgs) {
        return DatabaseHelper.getWrapper().rawQueryAsync(now(), sql, selectionArgs);
    }

    public static long insert(String table, ContentValues values) {
        return DatabaseHelper.getWrapper().insert(table, values);
    }

    public static Deferred<Long> insertAsync(String table, ContentValues values) {
        return DatabaseHelper.getWrapper().insertAsync(now(), table, values);
    }

    public static boolean update(String table, ContentValues values, String whereClause, String[] whereArgs) {
        return DatabaseHelper.getWrapper().update(table, values, whereClause, whereArgs);
    }

    public static Deferred<Boolean> updateAsync(String table, ContentValues values, String whereClause, String[] whereArgs) {
        return DatabaseHelper.getWrapper().updateAsync(now(), table, values, whereClause, whereArgs);
    }

    public static boolean removeMessages(String table, String whereClause, String[] whereArgs) {
        return DatabaseHelper.getWrapper().delete(table, whereClause, whereArgs);
    }
}
