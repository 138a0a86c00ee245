/*
 * Brings an SQLite database forward from an older schema version inside one transaction. migrate
 * applies its steps cumulatively. Version 4 or below runs a statement, then rewrites a column that
 * holds a JSON list of strings into a JSON list of ids from UserIdentity.getUserIds. Version 5 or
 * below runs another statement, and version 6 or below runs a third only when tableExists reports
 * the table missing. Any exception skips setTransactionSuccessful, so endTransaction in the
 * finally block rolls back every step.
 */
package cn.jpush.im.android.database.migration;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import cn.jiguang.api.JCoreInterface;
import cn.jpush.im.android.utils.GsonUtils;
import cn.jpush.im.android.utils.Logger;
import cn.jpush.im.android.utils.UserIdentity;

import java.util.List;

public final class DatabaseMigration {

	private static final String[] strings;
	// XOR-decodes the string table
	static {
		String[] decoded = new String[13];
		int slot = 0;
		String encoded = "";
		int stage = -1;
		decodeAll: while (true) {
			char[] chars = encoded.toCharArray();
			int length = chars.length;
			int position = 0;
			boolean decodeStep;
			if (length <= 1) {
				decodeStep = true;
			} else {
				decodeStep = false;
			}
			while (true) {
				if (decodeStep) {
					int keyIndex = position;
					char[] buffer = chars;
					while (true) {
						char ch = buffer[position];
						int key;
						switch (keyIndex % 5) {
							case 0:
								key = 100;
								break;
							case 1:
								key = 11;
								break;
							case 2:
								key = 106;
								break;
							case 3:
								key = 82;
								break;
							default:
								key = 73;
								break;
						}
						buffer[position] = (char) (key ^ ch);
						position = keyIndex + 1;
						if (length != 0) {
							break;
						}
						buffer = chars;
						keyIndex = position;
						position = length;
					}
					decodeStep = false;
					continue;
				}
				if (length <= position) {
					String value = new String(chars).intern();
					// Slot 0 is filled first by the default branch, each case fills the next slot,
					// and the last case fills slot 12 and publishes the array.
					switch (stage) {
						case 0:
							decoded[slot] = value;
							slot = 2;
							encoded = "";
							stage = 1;
							continue decodeAll;
						case 1:
							decoded[slot] = value;
							slot = 3;
							encoded = "";
							stage = 2;
							continue decodeAll;
						case 2:
							decoded[slot] = value;
							slot = 4;
							encoded = "";
							stage = 3;
							continue decodeAll;
						case 3:
							decoded[slot] = value;
							slot = 5;
							encoded = "";
							stage = 4;
							continue decodeAll;
						case 4:
							decoded[slot] = value;
							slot = 6;
							encoded = "";
							stage = 5;
							continue decodeAll;
						case 5:
							decoded[slot] = value;
							slot = 7;
							encoded = "";
							stage = 6;
							continue decodeAll;
						case 6:
							decoded[slot] = value;
							slot = 8;
							encoded = "";
							stage = 7;
							continue decodeAll;
						case 7:
							decoded[slot] = value;
							slot = 9;
							encoded = "";
							stage = 8;
							continue decodeAll;
						case 8:
							decoded[slot] = value;
							slot = 10;
							encoded = "";
							stage = 9;
							continue decodeAll;
						case 9:
							decoded[slot] = value;
							slot = 11;
							encoded = "";
							stage = 10;
							continue decodeAll;
						case 10:
							decoded[slot] = value;
							slot = 12;
							encoded = "";
							stage = 11;
							continue decodeAll;
						case 11:
							decoded[slot] = value;
							strings = decoded;
							break decodeAll;
						default:
							decoded[slot] = value;
							slot = 1;
							encoded = "";
							stage = 0;
							continue decodeAll;
					}
				}
				decodeStep = true;
			}
		}
	}
	
	public static void migrate(SQLiteDatabase db, int oldVersion) {
		db.beginTransaction();
		try {
			// For example, oldVersion 5 skips this block, runs strings[4] and then the table
			// check; oldVersion 3 runs all three steps; oldVersion 7 commits an empty transaction.
			if (4 >= oldVersion) {
				db.execSQL(strings[3]);
				if (4 >= oldVersion) {
					Cursor c = db.query(strings[6], new String[] {strings[2], strings[5]}, null, null, null, null, null);
					if (c != null && c.getCount() > 0) {
						try {
							// One ContentValues is reused for every row; each put replaces its
							// single key, so each update writes only the current row's list.
							ContentValues values = new ContentValues();
							StringListToken listType = new StringListToken();
							while (c.moveToNext()) {
								long id = c.getLong(c.getColumnIndex(strings[2]));
								String newUserListStr = "";
								String userListStr = c.getString(c.getColumnIndex(strings[5]));
								// Each row's JSON array is parsed into strings with
								// StringListToken, mapped to ids for the current app key,
								// serialized back and written to the row whose id matches through
								// strings[1].
								List<String> userList = GsonUtils.fromJson(userListStr, listType);
								List<Long> userIds = UserIdentity.getUserIds(db, userList, JCoreInterface.getAppKey());
								newUserListStr = GsonUtils.toJson(userIds);
								values.put(strings[5], newUserListStr);
								db.update(strings[6], values, strings[1], new String[] {String.valueOf(id)});
							}
						} finally {
							c.close();
						}
					} else if (c != null) {
						c.close();
					}
				}
			}

			if (5 >= oldVersion) {
				db.execSQL(strings[4]);
			}
			// The check runs inside the open transaction, so it sees changes made by the earlier
			// steps on this connection.
			if (6 >= oldVersion && !tableExists(db, strings[6], strings[7])) {
				db.execSQL(strings[0]);
			}
			db.setTransactionSuccessful();
		} finally {
			db.endTransaction();
		}
	}

	/**
	 * Returns true when a query with table_name and table as its two arguments yields at least one
	 * row; any exception is logged and counts as absent, and the cursor is closed in every case.
	 */
	private static boolean tableExists(SQLiteDatabase db, String table_name, String table) {
		boolean exits = true;
		Cursor cursor = null;
		try {
			String sql = strings[8];
			cursor = db.rawQuery(sql, new String[]{table_name, "" + table + ""});
			if (cursor != null && cursor.moveToFirst()) {
				// 表存在
				exits = true;
			} else {
				// 表不存在
				exits = false;
			}
		} catch (Exception e) {
			Logger.warn(strings[10], strings[11] + e.getMessage());
			exits = false;
		} finally {
			if (cursor != null && !cursor.isClosed()) {
				cursor.close();
			}
		}
		Logger.debug(strings[10], strings[9] + table + strings[12] + exits);
		return exits;
	}
}
