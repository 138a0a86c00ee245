/*
 * Wraps one SQLiteDatabase taken from an open helper and offers each operation in two forms. The
 * synchronous methods run on the caller's thread. The async methods chain onto a Deferred the
 * caller supplies: they do the database work on the single-thread serialExecutor, then add a last
 * stage on taskExecutor that passes the result on. Insert returns the row id. Update and delete
 * turn the affected-row count into a Boolean. Transaction methods pass straight through, so their
 * call order is up to the caller.
 */
package cn.jpush.im.android.database;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import cn.jpush.im.android.task.Deferred;
import cn.jpush.im.android.task.DeferredCallback;
import cn.jpush.im.android.task.TaskExecutors;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.ThreadPoolExecutor;

public final class DatabaseWrapper {
    /**
     * Read only by open, which tests bit 0 of it.
     */
    private int openFlags = 0;
    /**
     * One worker thread, so every async database step submitted here runs alone and in submission
     * order; queryAsync and rawQueryAsync also pass it to SafeCursor.wrap.
     */
    public static final ExecutorService serialExecutor =
            Executors.newFixedThreadPool(1);
    /**
     * Runs the last stage of each async chain, so the step that hands a result on does not occupy
     * the single database thread.
     */
    public static final ExecutorService taskExecutor =
            TaskExecutors.newExecutor();

    /**
     * Assigned in open; the null checks in isOpen, endTransaction, inTransaction and close cover a
     * wrapper whose database was never set.
     */
    SQLiteDatabase database;

    private DatabaseWrapper() {
    }

    /**
     * Builds a new wrapper on each call, holding whatever database object the helper returns at
     * that moment.
     */
    static DatabaseWrapper open(SQLiteOpenHelper helper) {
        DatabaseWrapper wrapper = new DatabaseWrapper();
        // bit 0 of the open flags selects the readable database
        wrapper.database = (wrapper.openFlags & 0x1) == 1
                ? helper.getReadableDatabase() : helper.getWritableDatabase();
        return wrapper;
    }

    /**
     * Drops the tasks still waiting in both executors' queues; tasks that are already running are
     * not interrupted.
     */
    public static void clearQueues() {
        ((ThreadPoolExecutor) taskExecutor).getQueue().clear();
        ((ThreadPoolExecutor) serialExecutor).getQueue().clear();
    }

    public final long insert(String table, ContentValues values) {
        // Conflict code 4 is SQLiteDatabase.CONFLICT_IGNORE, so a row that breaks a constraint is
        // skipped and -1 is returned instead of an exception being thrown.
        return this.database.insertWithOnConflict(table, null, values, 4);
    }

    public final Cursor rawQuery(String sql,
                                 String[] selectionArgs) {
        return this.database.rawQuery(sql, selectionArgs);
    }

    public final Cursor query(String table, String[] columns,
                              String selection, String[] selectionArgs,
                              String orderBy, String limit) {
        // A null limit selects the overload without a limit; groupBy and having are always null
        // here, unlike in queryAsync.
        if (limit != null) {
            return this.database.query(table, columns,
                    selection, selectionArgs, null, null,
                    orderBy, limit);
        } else {
            return this.database.query(table, columns,
                    selection, selectionArgs, null, null, orderBy);
        }

    }

    public final Deferred<Long> insertAsync(
            Deferred<Void> deferred, final String table,
            final ContentValues values) {
        // Stage one inserts on serialExecutor with the same ignore-on-conflict mode as insert and
        // boxes the row id.
        return deferred.continueWith(new DeferredCallback() {
            @Override
            public final Object then(Deferred previous)
                    throws Exception {
                long rowId = DatabaseWrapper.this.database.insertWithOnConflict(
                        table, null, values, 4);
                return Long.valueOf(rowId);
            }
        }, serialExecutor).continueWithTask(new DeferredCallback() {
            @Override
            public final Object then(Deferred previous)
                    throws Exception {
                // Returns the previous Deferred as it is, so the row id passes through while this
                // stage runs on taskExecutor.
                return previous;
            }
        }, taskExecutor);
    }

    public final Deferred<Boolean> updateAsync(
            Deferred<Void> deferred, final String table,
            final ContentValues values, final String whereClause,
            final String[] whereArgs) {
        return deferred.continueWith(new DeferredCallback() {
            @Override
            public final Object then(Deferred previous)
                    throws Exception {
                return Integer.valueOf(DatabaseWrapper.this.database.update(
                        table, values, whereClause,
                        whereArgs));
            }
        }, serialExecutor).continueWithTask(new DeferredCallback() {
            @Override
            public final Object then(Deferred previous) throws Exception {
                // Zero matched rows becomes false; an update that hits 3 rows gives 3 > 0, which
                // is true.
                int res = ((Integer) previous.getResult()).intValue();
                return Deferred.forResult(Boolean.valueOf(res > 0));
            }
        }, taskExecutor);
    }

    public final Deferred<Cursor> queryAsync(
            Deferred<Void> deferred, final String table,
            final String[] columns, final String selection,
            final String[] selectionArgs, final String groupBy,
            final String having, final String orderBy,
            final String limit) {
        return deferred.continueWith(new DeferredCallback() {
            @Override
            public final Object then(Deferred previous)
                    throws Exception {
                if (limit != null) {
                    return DatabaseWrapper.this.database.query(table,
                            columns, selection, selectionArgs,
                            groupBy, having, orderBy, limit);
                } else {
                    return DatabaseWrapper.this.database.query(table,
                            columns, selection, selectionArgs,
                            groupBy, having, orderBy);
                }
            }
        }, serialExecutor).continueWith(new DeferredCallback() {
            @Override
            public final Object then(Deferred previous)
                    throws Exception {
                // The cursor is wrapped with serialExecutor, and getCount is called on that
                // executor before the cursor is handed on; for an SQLite cursor getCount is the
                // call that runs the query, so the query runs in the serial order.
                Cursor safeCursor = SafeCursor.wrap((Cursor) previous.getResult(), serialExecutor);
                safeCursor.getCount();
                return safeCursor;
            }
        }, serialExecutor).continueWithTask(new DeferredCallback() {
            @Override
            public final Object then(Deferred previous)
                    throws Exception {
                return previous;
            }
        }, taskExecutor);
    }

    public final Deferred<Cursor> rawQueryAsync(
            Deferred<Void> deferred, final String sql,
            final String[] selectionArgs) {
        return deferred.continueWith(new DeferredCallback() {
            @Override
            public final Object then(Deferred previous)
                    throws Exception {
                // This is the same three-stage chain as queryAsync, except that stage one runs raw
                // SQL.
                return DatabaseWrapper.this.database.rawQuery(sql,
                        selectionArgs);
            }
        }, serialExecutor).continueWith(new DeferredCallback() {
            @Override
            public final Object then(Deferred previous)
                    throws Exception {
                Cursor cursor = SafeCursor.wrap((Cursor) previous.getResult(), serialExecutor);
                cursor.getCount();
                return cursor;
            }
        }, serialExecutor).continueWithTask(new DeferredCallback() {
            @Override
            public final Object then(Deferred previous)
                    throws Exception {
                return previous;
            }
        }, taskExecutor);
    }

    public final void execSql(String sql) {
        this.database.execSQL(sql);
    }

    public final boolean isOpen() {
        // Gives false both for a wrapper with no database and for a closed one.
        return (this.database != null) && (this.database.isOpen());
    }

    public final boolean update(String table, ContentValues values,
                                String whereClause, String[] whereArgs) {
        int rows = this.database.update(table, values,
                whereClause, whereArgs);
        // Returns true only when at least one row changed.
        if (rows > 0) {
            return true;
        }
        return false;
    }

    public final boolean delete(String table, String whereClause,
                                String[] whereArgs) {
        // A null whereClause deletes every row, so any non-empty table then yields true.
        int rows = this.database.delete(table, whereClause,
                whereArgs);
        return rows > 0;
    }

    public final Deferred<Boolean> deleteAsync(
            Deferred<Void> deferred, final String table,
            final String whereClause, final String[] whereArgs) {
        return deferred.continueWith(new DeferredCallback() {
            @Override
            public final Object then(Deferred previous)
                    throws Exception {
                return Integer.valueOf(DatabaseWrapper.this.database.delete(
                        table, whereClause, whereArgs));
            }
        }, serialExecutor).continueWithTask(new DeferredCallback() {
            @Override
            public final Object then(Deferred previous) throws Exception {
                // Maps the delete count to a Boolean in the same way as delete.
                return Deferred.forResult(Boolean.valueOf(((Integer) previous.getResult()).intValue() > 0));
            }
        }, taskExecutor);
    }

    /**
     * The caller must pair this with endTransaction and call setTransactionSuccessful in between
     * to commit; ending without that call rolls back.
     */
    public final void beginTransaction() {
        this.database.beginTransaction();
    }

    public final void setTransactionSuccessful() {
        this.database.setTransactionSuccessful();
    }

    public final void endTransaction() {
        if (this.database != null) {
            this.database.endTransaction();
        }
    }

    public final boolean inTransaction() {
        return (this.database != null) && (this.database.inTransaction());
    }

    public final void close() {
        if (this.database != null) {
            this.database.close();
        }
    }
}
