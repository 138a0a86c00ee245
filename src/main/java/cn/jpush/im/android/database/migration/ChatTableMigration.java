/*
 * Updates each chat table named in one table of an SQLite database, when the old schema version is
 * 4 or below. migrate opens a transaction and reads one column from every row of that table into a
 * list of table names. It logs the list, then runs three statements per name, each made by joining
 * a shared prefix, the name and a suffix from the string table. For higher versions the
 * transaction is committed with no changes.
 */
package cn.jpush.im.android.database.migration;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import cn.jpush.im.android.utils.Logger;

import java.util.ArrayList;
import java.util.List;

public final class ChatTableMigration {

	private static final String[] strings;
	// XOR-decodes the string table
	static {
		String[] decoded = new String[8];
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
								key = 2;
								break;
							case 1:
								key = 92;
								break;
							case 2:
								key = 51;
								break;
							case 3:
								key = 33;
								break;
							default:
								key = 40;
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
					// Each finished string goes into the current slot: the default branch (stage
					// -1) fills slot 0, each later case fills the next slot, and the last case
					// fills slot 7 and publishes the array to strings.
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
		if (4 >= oldVersion && 4 >= oldVersion) {
			List<String> chatTableList = new ArrayList<String>();
			Cursor c = db.query(strings[6], new String[]{strings[7]}, null, null, null, null, null);
			// A null or empty cursor leaves the list empty, so no statements run, and the cursor
			// is still closed in either case.
			if (c != null && c.getCount() > 0) {
				try {
					while (c.moveToNext()) {
						String name = c.getString(c.getColumnIndex(strings[7]));
						chatTableList.add(name);
					}
				} finally {
					c.close();
				}
			} else if (c != null) {
				c.close();
			}
			Logger.debug(strings[2], strings[4] + chatTableList);
			// For each table the statements run in the order prefix + name + strings[0], then
			// strings[1], then strings[3], all inside the one transaction.
			for (String table : chatTableList) {
				db.execSQL(strings[5] + table + strings[0]);
				db.execSQL(strings[5] + table + strings[1]);
				db.execSQL(strings[5] + table + strings[3]);
			}
		}
		db.setTransactionSuccessful();
		db.endTransaction();
	}
}
