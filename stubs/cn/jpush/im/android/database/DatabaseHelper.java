// Stand-in for the IM SDK's database helper (not served here): opens the store's SQLite file in the running Application and runs the migrations on upgrade.
package cn.jpush.im.android.database;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import cn.jpush.im.android.database.migration.ChatTableMigration;
import cn.jpush.im.android.database.migration.DatabaseMigration;

import com.velmelin.baselib.AppController;

public final class DatabaseHelper extends SQLiteOpenHelper {
    /** The migrations step up to versions 5, 6 and 7. */
    static final int VERSION = 7;
    public static final String NAME = "im.db";

    private static DatabaseHelper helper;
    private static DatabaseWrapper wrapper;

    private final Context context;

    private DatabaseHelper(Context context) {
        super(context, NAME, null, VERSION);
        this.context = context;
    }

    /** The store's database, opened in the running Application (reopened when the Application is a new one). */
    public static synchronized DatabaseWrapper getWrapper() {
        AppController app = AppController.getInstance();
        if (helper == null || helper.context != app) {
            if (helper != null) {
                helper.close();
            }
            helper = new DatabaseHelper(app);
            wrapper = DatabaseWrapper.open(helper);
        }
        return wrapper;
    }

    /** The tables are named in the store's own (hidden) string tables; none is made here. */
    @Override
    public void onCreate(SQLiteDatabase db) {
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        DatabaseMigration.migrate(db, oldVersion);
        ChatTableMigration.migrate(db, oldVersion);
    }
}
