// Stand-in for the JMessage SDK class of the same name (not served here): a cursor read after the query's step is done.
package cn.jpush.im.android.database;

import android.database.Cursor;
import android.database.CursorWrapper;

import java.util.concurrent.ExecutorService;

public final class SafeCursor extends CursorWrapper {
    private SafeCursor(Cursor cursor) {
        super(cursor);
    }

    public static Cursor wrap(Cursor cursor, ExecutorService executor) {
        return cursor == null ? null : new SafeCursor(cursor);
    }
}
