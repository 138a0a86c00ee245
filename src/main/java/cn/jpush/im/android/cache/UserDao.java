/*
 * Reads and writes rows of one local user table, keyed either by the user id column or by the user
 * name plus app key pair, and keeps ConversationCache and UserIdentity in step with what it
 * writes. Many methods first call CallbackDispatcher.checkInitialized and return false, 0, null or
 * an empty result when it fails. Synchronous paths pass MessageRemover cursors to reader helpers
 * that close them. Asynchronous paths chain Deferred continuations and run the notification step
 * only after a write reports success. Every table name, column name, SQL fragment and log text
 * comes from the decoded strings array, so the indexes must stay aligned with the encoded entries.
 */
package cn.jpush.im.android.cache;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.text.TextUtils;

import cn.jiguang.api.JCoreInterface;
import cn.jpush.im.android.api.enums.ConversationType;
import cn.jpush.im.android.api.model.UserInfo;
import cn.jpush.im.android.conversation.UserInfoImpl;
import cn.jpush.im.android.task.Deferred;
import cn.jpush.im.android.task.DeferredCallback;
import cn.jpush.im.android.utils.ArrayUtil;
import cn.jpush.im.android.utils.CallbackDispatcher;
import cn.jpush.im.android.utils.Logger;
import cn.jpush.im.android.utils.UserIdentity;

import java.util.ArrayList;
import java.util.List;

public final class UserDao {

    /**
     * Column indexes as used by toContentValues and readUser: 8 id, 22 user name, 14 nickname, 1
     * signature, 16 gender string, 19 birthday string, 7 region, 6 avatar, 21 app key, 29 star, 0
     * blacklist, 27 no-disturb, 18 friend, 25 note name, 9 note text. Index 5 is the table passed
     * to every query, insert and update, and 2 is the first Logger argument throughout.
     */
    private static final String[] strings;

    static {
        String[] encoded = {
                "", "", "", "", "", "", "", "", "", "",
                "", "", "", "", "", "", "", "", "", "",
                "", "", "", "", "", "", "", "", "", "",
                "", "", "", "", "", "", "", "", "", "",
                ""
        };
        // Entries are replaced in place during class initialization, so every index used below
        // refers to decoded text.
        for (int i = 0; i < encoded.length; i++) {
            encoded[i] = decode(encoded[i]);
        }
        strings = encoded;
    }

    // Undoes the XOR masking of the string table, the key repeating every five characters.
    private static String decode(String value) {
        char[] chars = value.toCharArray();
        for (int i = 0; i < chars.length; i++) {
            int key;
            switch (i % 5) {
                case 0:
                    key = 88;
                    break;
                case 1:
                    key = 47;
                    break;
                case 2:
                    key = 113;
                    break;
                case 3:
                    key = 84;
                    break;
                default:
                    key = 83;
                    break;
            }
            chars[i] = (char) (key ^ chars[i]);
        }
        return new String(chars).intern();
    }

    /**
     * Queries the database passed in rather than going through MessageRemover, matching on user
     * name only. When several rows share the name, the first row the cursor yields gives the id.
     * Returns 0 when checkInitialized fails, the cursor is null or empty, or moveToNext fails.
     */
    protected static long queryUserId(SQLiteDatabase database, String userName) {
        Cursor cursor;
        long userId = 0;
        if (CallbackDispatcher.checkInitialized(strings[34])) {
            cursor = database.query(strings[5], new String[]{strings[8]}, ArrayUtil.buildSelection(new String[]{strings[22]}), new String[]{userName}, null, null, null);
            if (cursor != null && cursor.getCount() > 0) {
                try {
                    userId = cursor.moveToNext() ? cursor.getLong(cursor.getColumnIndex(strings[8])) : 0;
                } finally {
                    cursor.close();
                }
            } else if (cursor != null) {
                cursor.close();
            }
        }
        return userId;
    }

    /**
     * Asynchronous save. A null user resolves to false at once. Otherwise an existence query on
     * name and app key is mapped to a Boolean by ExistsMapper. An existing row is updated
     * synchronously through upsertUser without notify and without the blacklist, no-disturb,
     * friend and note columns. A missing row goes through insertUser.
     */
    public static Deferred<Boolean> saveUser(final UserInfoImpl user) {
        if (user == null) {
            Logger.error(strings[2], strings[39]);
            return Deferred.forResult(Boolean.valueOf(false));
        }
        // Runs before any write so the gender enum on the passed object follows its gender string.
        applyGender(user);
        final String userName = user.getUserName();
        final String appKey = user.getAppKey();
        return (!CallbackDispatcher.checkInitialized(strings[17]) ? Deferred.forResult(Boolean.valueOf(false)) : MessageRemover.rawQueryAsync(strings[40] + ArrayUtil.buildSelection(new String[]{strings[22], strings[21]}), new String[]{userName, appKey}).continueWith(new ExistsMapper())).continueWithTask(new DeferredCallback() {
            @Override
            public Object then(Deferred deferred) throws Exception {
                if (((Boolean) deferred.getResult()).booleanValue()) {
                    return Deferred.forResult(Boolean.valueOf(UserDao.upsertUser(user, false, false, false, false)));
                }
                return UserDao.insertUser(user).continueWith(new DeferredCallback() {
                    @Override
                    public Object then(Deferred inserted) throws Exception {
                        // insertUser resolves to the new row id, and any id above 0 counts as
                        // success.
                        return Boolean.valueOf(((Long) inserted.getResult()).longValue() > 0);
                    }
                });
            }
        });
    }

    /**
     * Returns the last matching row as read by readLastUser, or null.
     */
    protected static UserInfoImpl getUserById(long userId) {
        return queryUser(ArrayUtil.buildSelection(new String[]{strings[8]}), new String[]{String.valueOf(userId)});
    }

    protected static UserInfoImpl getUserByNameAndAppKey(String userName, String appKey) {
        return queryUser(ArrayUtil.buildSelection(new String[]{strings[22], strings[21]}), new String[]{userName, appKey});
    }

    /**
     * Passes a null projection so readUser finds every column it reads. Returns null when
     * checkInitialized fails or no row matches.
     */
    private static UserInfoImpl queryUser(String selection, String[] selectionArgs) {
        return !CallbackDispatcher.checkInitialized(strings[17]) ? null : readLastUser(MessageRemover.query(strings[5], null, selection, selectionArgs, null, null));
    }

    /**
     * Uses strings[23] as the selection with no arguments. Returns null only when checkInitialized
     * fails; a null or empty cursor gives an empty list.
     */
    public static List<UserInfo> getAllUsers() {
        return !CallbackDispatcher.checkInitialized(strings[24]) ? null : readUsers(MessageRemover.query(strings[5], null, strings[23], null, null, null));
    }

    /**
     * Synchronous insert-or-update keyed by user name and app key. On an existing row only the
     * flagged optional columns are written, and notification runs only when notify is set and the
     * update succeeded. On a missing row every column is inserted and notification runs whenever
     * the row id is above 0, whatever notify says. Returns false for a null user, a failed
     * checkInitialized on the update path, a failed update, or a row id of 0 or less.
     */
    public static boolean upsertUser(UserInfoImpl user, boolean notify, boolean withBlacklist, boolean withNoDisturb, boolean withFriendAndNotes) {
        if (user == null) {
            Logger.error(strings[2], strings[30]);
            return false;
        }
        applyGender(user);
        if (getUserExists(user.getUserName(), user.getAppKey())) {
            if (!CallbackDispatcher.checkInitialized(strings[31]) || user == null) {
                return false;
            }
            // A false flag leaves that column group out of the update, so the stored blacklist,
            // no-disturb, friend or note values are kept.
            ContentValues updateValues = toContentValues(user, withBlacklist, withNoDisturb, withFriendAndNotes);
            boolean updated = MessageRemover.update(strings[5], updateValues, ArrayUtil.buildSelection(new String[]{strings[22], strings[21]}), new String[]{user.getUserName(), user.getAppKey()});
            if (updated && notify) {
                notifyUserUpdated(user, updateValues);
                return updated;
            } else {
                return updated;
            }
        }
        // All flags are true here, so a new row receives every column the user object carries.
        ContentValues insertValues = toContentValues(user, true, true, true);
        long rowId = MessageRemover.insert(strings[5], insertValues);
        if (rowId > 0) {
            notifyUserUpdated(user, insertValues);
        }
        if (rowId <= 0) {
            return false;
        }
        return true;
    }

    /**
     * Inserts the full column set asynchronously. The continuation notifies only for a positive
     * row id, then returns the same Deferred so callers still receive the row id.
     */
    protected static Deferred<Long> insertUser(final UserInfoImpl user) {
        final ContentValues values = toContentValues(user, true, true, true);
        return MessageRemover.insertAsync(strings[5], values).continueWithTask(new DeferredCallback() {
            @Override
            public Object then(Deferred deferred) throws Exception {
                if (((Long) deferred.getResult()).longValue() > 0) {
                    UserDao.notifyUserUpdated(user, values);
                }
                return deferred;
            }
        });
    }

    /**
     * Asynchronous form of the update branch of upsertUser: no existence check and no insert, and
     * it resolves to false at once when checkInitialized fails or user is null.
     */
    protected static Deferred<Boolean> updateUserWithFlags(UserInfoImpl user, boolean notify, boolean withBlacklist, boolean withNoDisturb, boolean withFriendAndNotes) {
        if (!CallbackDispatcher.checkInitialized(strings[31]) || user == null) {
            return Deferred.forResult(Boolean.valueOf(false));
        }
        final ContentValues values = toContentValues(user, withBlacklist, withNoDisturb, withFriendAndNotes);
        final boolean shouldNotify = notify;
        final UserInfoImpl updatedUser = user;
        return MessageRemover.updateAsync(strings[5], values, ArrayUtil.buildSelection(new String[]{strings[22], strings[21]}), new String[]{user.getUserName(), user.getAppKey()}).continueWith(new DeferredCallback() {
            @Override
            public Object then(Deferred deferred) throws Exception {
                boolean updated = ((Boolean) deferred.getResult()).booleanValue();
                if (updated && shouldNotify) {
                    UserDao.notifyUserUpdated(updatedUser, values);
                }
                return Boolean.valueOf(updated);
            }
        });
    }

    /**
     * Runs the strings[40] query with the name and app key selection. readExists turns the int in
     * column strings[4] into true only when it is positive. Returns false when checkInitialized
     * fails.
     */
    protected static boolean getUserExists(String userName, String appKey) {
        boolean exists = false;
        if (CallbackDispatcher.checkInitialized(strings[17])) {
            exists = readExists(MessageRemover.rawQuery(strings[40] + ArrayUtil.buildSelection(new String[]{strings[22], strings[21]}), new String[]{userName, appKey}));
        }
        return exists;
    }

    /**
     * Every single-column setter below builds one ContentValues entry and goes through updateById,
     * so a successful write also refreshes the ConversationCache user info and, through
     * refreshConversationName, possibly the conversation title.
     */
    protected static Deferred<Boolean> setNickname(long userId, String nickname) {
        ContentValues contentValues = new ContentValues();
        // The new nickname becomes the conversation title only while the stored note name is
        // empty.
        contentValues.put(strings[14], nickname);
        return updateById(contentValues, userId);
    }

    protected static Deferred<Boolean> setNoteName(long userId, String noteName) {
        ContentValues contentValues = new ContentValues();
        // A non-empty note name renames the single conversation to it. An empty one renames
        // nothing, because the values then hold no nickname to fall back on.
        contentValues.put(strings[25], noteName);
        return updateById(contentValues, userId);
    }

    protected static Deferred<Boolean> setNoteText(long userId, String noteText) {
        ContentValues contentValues = new ContentValues();
        contentValues.put(strings[9], noteText);
        return updateById(contentValues, userId);
    }

    protected static Deferred<Boolean> setSignature(long userId, String signature) {
        ContentValues contentValues = new ContentValues();
        contentValues.put(strings[1], signature);
        return updateById(contentValues, userId);
    }

    /**
     * A null gender throws NullPointerException at the switch, before any write.
     */
    protected static Deferred<Boolean> setGender(long userId, UserInfo.Gender gender) {
        String value;
        switch (gender) {
            case male:
                value = "";
                break;
            case female:
                value = "";
                break;
            case unknown:
                value = "";
                break;
            default:
                value = "";
                break;
        }
        ContentValues contentValues = new ContentValues();
        contentValues.put(strings[16], value);
        return updateById(contentValues, userId);
    }

    protected static Deferred<Boolean> setBirthday(long userId, String birthday) {
        ContentValues contentValues = new ContentValues();
        contentValues.put(strings[19], birthday);
        return updateById(contentValues, userId);
    }

    protected static Deferred<Boolean> setRegion(long userId, String region) {
        ContentValues contentValues = new ContentValues();
        contentValues.put(strings[7], region);
        return updateById(contentValues, userId);
    }

    protected static Deferred<Boolean> setAvatar(long userId, String avatar) {
        ContentValues contentValues = new ContentValues();
        contentValues.put(strings[6], avatar);
        return updateById(contentValues, userId);
    }

    /**
     * Stored as given, but readUser treats only the value 1 as a friend.
     */
    protected static Deferred<Boolean> setFriendFlag(long userId, int flag) {
        ContentValues contentValues = new ContentValues();
        contentValues.put(strings[18], Integer.valueOf(flag));
        return updateById(contentValues, userId);
    }

    /**
     * Stored as 1 for true and 0 for false. setNoDisturb below does the same.
     */
    protected static Deferred<Boolean> setBlacklist(long userId, boolean blacklisted) {
        ContentValues contentValues = new ContentValues();
        contentValues.put(strings[0], blacklisted ? Integer.valueOf(1) : Integer.valueOf(0));
        return updateById(contentValues, userId);
    }

    protected static Deferred<Boolean> setNoDisturb(long userId, boolean noDisturb) {
        ContentValues contentValues = new ContentValues();
        contentValues.put(strings[27], noDisturb ? Integer.valueOf(1) : Integer.valueOf(0));
        return updateById(contentValues, userId);
    }

    /**
     * Returns 0 when checkInitialized fails, the cursor is null or empty, or no row matches.
     */
    protected static long getUserIdByNameAndAppKey(String userName, String appKey) {
        return !CallbackDispatcher.checkInitialized(strings[20]) ? 0 : readUserId(MessageRemover.query(strings[5], new String[]{strings[8]}, ArrayUtil.buildSelection(new String[]{strings[22], strings[21]}), new String[]{userName, appKey}, null, null));
    }

    /**
     * queryInt selects by the id column, and each of these three getters returns 0 when no row
     * matches.
     */
    protected static int getFriendFlag(long userId) {
        return queryInt(strings[8], new String[]{String.valueOf(userId)}, strings[18]);
    }

    protected static int getBlacklist(long userId) {
        return queryInt(strings[8], new String[]{String.valueOf(userId)}, strings[0]);
    }

    protected static int getNoDisturb(long userId) {
        return queryInt(strings[8], new String[]{String.valueOf(userId)}, strings[27]);
    }

    /**
     * Returns null only when checkInitialized fails. Otherwise it returns a two-element array of
     * name and app key whose entries stay null if no row matches.
     */
    protected static String[] getUserNameAndAppKey(long userId) {
        return !CallbackDispatcher.checkInitialized(strings[38]) ? null : readNameAndAppKey(MessageRemover.query(strings[5], new String[]{strings[22], strings[21]}, ArrayUtil.buildSelection(new String[]{strings[8]}), new String[]{String.valueOf(userId)}, null, null));
    }

    /**
     * Resolves to false at once when checkInitialized fails. After a successful update the name
     * and app key are looked up in UserIdentity by id, not read from the table. The same
     * ContentValues then feed both ConversationCache.updateUserInfo and refreshConversationName.
     */
    private static Deferred<Boolean> updateById(final ContentValues contentValues, final long userId) {
        return !CallbackDispatcher.checkInitialized(strings[31]) ? Deferred.forResult(Boolean.valueOf(false)) : MessageRemover.updateAsync(strings[5], contentValues, ArrayUtil.buildSelection(new String[]{strings[8]}), new String[]{String.valueOf(userId)}).continueWith(new DeferredCallback() {
            @Override
            public Object then(Deferred deferred) throws Exception {
                boolean updated = ((Boolean) deferred.getResult()).booleanValue();
                if (updated) {
                    String userName = UserIdentity.getUserName(userId);
                    String appKey = UserIdentity.getAppKey(userId);
                    ConversationCache.getInstance().updateUserInfo(userName, appKey, contentValues);
                    UserDao.refreshConversationName(userId, userName, appKey, contentValues);
                }
                return Boolean.valueOf(updated);
            }
        });
    }

    /**
     * Sets the gender enum from the gender string. A string that matches none of the branches
     * leaves the enum as it was.
     */
    private static void applyGender(UserInfoImpl user) {
        String gender = user.getGenderString();
        if (gender.equals("")) {
            user.setGender(UserInfo.Gender.unknown);
        } else if (gender.equals("")) {
            user.setGender(UserInfo.Gender.male);
        } else if (gender.equals("")) {
            user.setGender(UserInfo.Gender.female);
        }
    }

    /**
     * The id, name, nickname, signature, gender string, birthday string, region, avatar, app key
     * and star are written unconditionally. withBlacklist adds blacklist, withNoDisturb adds
     * no-disturb, and withFriendAndNotes adds friend as 1 or 0 together with note name and note
     * text.
     */
    private static ContentValues toContentValues(UserInfoImpl user, boolean withBlacklist, boolean withNoDisturb, boolean withFriendAndNotes) {
        ContentValues contentValues = new ContentValues();
        contentValues.put(strings[8], Long.valueOf(user.getUserID()));
        contentValues.put(strings[22], user.getUserName());
        contentValues.put(strings[14], user.getNickname());
        contentValues.put(strings[1], user.getSignature());
        contentValues.put(strings[16], user.getGenderString());
        contentValues.put(strings[19], user.getBirthdayString());
        contentValues.put(strings[7], user.getRegion());
        contentValues.put(strings[6], user.getAvatar());
        contentValues.put(strings[21], user.getAppKey());
        contentValues.put(strings[29], Integer.valueOf(user.getStar()));
        if (withBlacklist) {
            contentValues.put(strings[0], Integer.valueOf(user.getBlacklist()));
        }
        if (withNoDisturb) {
            contentValues.put(strings[27], Integer.valueOf(user.getNoDisturb()));
        }
        if (withFriendAndNotes) {
            contentValues.put(strings[18], Integer.valueOf(user.isFriend() ? 1 : 0));
            contentValues.put(strings[25], user.getNotename());
            contentValues.put(strings[9], user.getNoteText());
        }
        return contentValues;
    }

    /**
     * Maps the cursor's current row to a new user. The caller positions and closes the cursor, and
     * the cursor must contain every column read here; queryUser and getAllUsers ensure this with a
     * null projection.
     */
    private static UserInfoImpl readUser(Cursor cursor) {
        if (cursor == null) {
            return null;
        }
        UserInfoImpl user = new UserInfoImpl();
        user.setUserID(cursor.getLong(cursor.getColumnIndex(strings[8])));
        user.setUserName(cursor.getString(cursor.getColumnIndex(strings[22])));
        user.setNickname(cursor.getString(cursor.getColumnIndex(strings[14])));
        user.setNotename(cursor.getString(cursor.getColumnIndex(strings[25])));
        user.setNoteText(cursor.getString(cursor.getColumnIndex(strings[9])));
        user.setSignature(cursor.getString(cursor.getColumnIndex(strings[1])));
        user.setBirthdayString(cursor.getString(cursor.getColumnIndex(strings[19])));
        user.setRegion(cursor.getString(cursor.getColumnIndex(strings[7])));
        user.setStar(cursor.getInt(cursor.getColumnIndex(strings[29])));
        user.setBlacklist(cursor.getInt(cursor.getColumnIndex(strings[0])));
        user.setNoDisturbFlag(cursor.getInt(cursor.getColumnIndex(strings[27])));
        // The gender column must be non-null for the equals checks below.
        String gender = cursor.getString(cursor.getColumnIndex(strings[16]));
        // Only the stored value 1 sets the friend flag.
        user.setFriend(cursor.getInt(cursor.getColumnIndex(strings[18])) == 1);
        if (gender.equals("")) {
            user.setGender(UserInfo.Gender.unknown);
        } else if (gender.equals("")) {
            user.setGender(UserInfo.Gender.male);
        } else if (gender.equals("")) {
            user.setGender(UserInfo.Gender.female);
        }
        user.setGenderString(gender);
        user.setAvatar(cursor.getString(cursor.getColumnIndex(strings[6])));
        String appKey = cursor.getString(cursor.getColumnIndex(strings[21]));
        if (TextUtils.isEmpty(appKey)) {
            // Rows stored without an app key get the current one, in memory and in the table.
            user.setAppKey(JCoreInterface.getAppKey());
            String userName = user.getUserName();
            if (!CallbackDispatcher.checkInitialized(strings[26])) {
                Deferred.forResult(Boolean.valueOf(false));
            } else if (userName == null) {
                Logger.warn(strings[2], strings[28]);
                Deferred.forResult(Boolean.valueOf(false));
            } else {
                ContentValues contentValues = new ContentValues();
                contentValues.put(strings[21], JCoreInterface.getAppKey());
                // The write-back is not awaited, and because the selection matches user name only,
                // every row with that name gets the current app key.
                MessageRemover.updateAsync(strings[5], contentValues, ArrayUtil.buildSelection(new String[]{strings[22]}), new String[]{userName});
            }
        } else {
            user.setAppKey(appKey);
        }
        return user;
    }

    /**
     * Returns an empty list, never null, for a null or empty cursor, and closes the cursor in all
     * cases.
     */
    private static List<UserInfo> readUsers(Cursor cursor) {
        List<UserInfo> users = new ArrayList<>();
        if (cursor == null || cursor.getCount() <= 0) {
            if (cursor != null) {
                cursor.close();
            }
            return users;
        }
        try {
            while (cursor.moveToNext()) {
                users.add(readUser(cursor));
            }
            return users;
        } finally {
            cursor.close();
        }
    }

    /**
     * userIds must be non-null, since addAll runs before any check. The SQL is strings[10] plus
     * the id list, with strings[13] and the limit appended unless limit is -1. Returns an empty
     * list when checkInitialized fails or the id list is empty.
     */
    protected static List<UserInfoImpl> getUsersByIds(List<Long> userIds, int limit) {
        List<UserInfoImpl> users = new ArrayList<>();
        if (!CallbackDispatcher.checkInitialized(strings[11])) {
            return users;
        }
        List<Long> remainingIds = new ArrayList<>();
        remainingIds.addAll(userIds);
        String idList = buildIdList(userIds);
        String sql;
        if (TextUtils.isEmpty(idList)) {
            Logger.debug(strings[2], strings[12]);
            sql = null;
        } else {
            sql = strings[10] + idList;
            // Example: with limit 10 the query ends with strings[13] followed by 10, and with -1
            // nothing is appended.
            if (-1 != limit) {
                sql = sql + strings[13] + limit;
            }
        }
        return sql == null ? users : collectUsers(MessageRemover.rawQuery(sql, (String[]) null), users, remainingIds);
    }

    // Adds each row's user whose id is still in remainingIds, removing that id.
    private static List<UserInfoImpl> collectUsers(Cursor cursor, List<UserInfoImpl> users, List<Long> remainingIds) {
        if (cursor == null || cursor.getCount() <= 0) {
            if (cursor != null) {
                cursor.close();
            }
            return users;
        }
        try {
            while (cursor.moveToNext()) {
                UserInfoImpl user = readUser(cursor);
                // Long.valueOf forces remove(Object), matching by value instead of by index.
                // Example: ids [3, 7] and rows 7, 3, 7 give users 7 and 3, because the second 7 is
                // no longer in remainingIds.
                if (remainingIds.remove(Long.valueOf(user.getUserID()))) {
                    users.add(user);
                }
            }
        } finally {
            cursor.close();
        }
        return users;
    }

    /**
     * Returns null for a null or empty list. Otherwise it returns strings[15] followed by the ids
     * in list order, with the last id handled by its own branch.
     */
    private static String buildIdList(List<Long> userIds) {
        if (userIds == null || userIds.size() <= 0) {
            return null;
        }
        StringBuilder stringBuilder = new StringBuilder();
        stringBuilder.append(strings[15]);
        int size = userIds.size();
        for (int i = 0; i < size; i++) {
            if (i == size - 1) {
                stringBuilder.append(userIds.get(i));
                stringBuilder.append("");
            } else {
                stringBuilder.append(userIds.get(i));
                stringBuilder.append("");
            }
        }
        return stringBuilder.toString();
    }

    /**
     * Reads the first row only.
     */
    private static String[] readNameAndAppKey(Cursor cursor) {
        String[] nameAndAppKey = new String[2];
        if (cursor == null || cursor.getCount() <= 0) {
            if (cursor != null) {
                cursor.close();
            }
            return nameAndAppKey;
        }
        try {
            if (cursor.moveToNext()) {
                nameAndAppKey[0] = cursor.getString(cursor.getColumnIndex(strings[22]));
                nameAndAppKey[1] = cursor.getString(cursor.getColumnIndex(strings[21]));
            }
            return nameAndAppKey;
        } finally {
            cursor.close();
        }
    }

    /**
     * Reads the first row only and returns 0 when there is none.
     */
    private static long readUserId(Cursor cursor) {
        long userId = 0;
        if (cursor == null || cursor.getCount() <= 0) {
            if (cursor != null) {
                cursor.close();
            }
            return userId;
        }
        try {
            if (cursor.moveToNext()) {
                userId = cursor.getLong(cursor.getColumnIndex(strings[8]));
            }
            return userId;
        } finally {
            cursor.close();
        }
    }

    /**
     * The selection is whereColumn followed by strings[32], bound to whereArgs. The result is the
     * first row's value of the one requested column, or 0.
     */
    private static int queryInt(String whereColumn, String[] whereArgs, String column) {
        return readInt(MessageRemover.query(strings[5], new String[]{column}, whereColumn + strings[32], whereArgs, null, null), column);
    }

    private static int readInt(Cursor cursor, String column) {
        int value = 0;
        if (cursor == null || cursor.getCount() <= 0) {
            if (cursor != null) {
                cursor.close();
            }
            return value;
        }
        try {
            if (cursor.moveToNext()) {
                value = cursor.getInt(cursor.getColumnIndex(column));
            }
            return value;
        } finally {
            cursor.close();
        }
    }

    /**
     * Returns the initial value when there is no row, and whatever getString yields for the first
     * row otherwise.
     */
    private static String readString(Cursor cursor, String column) {
        String value = "";
        if (cursor == null || cursor.getCount() <= 0) {
            if (cursor != null) {
                cursor.close();
            }
            return value;
        }
        try {
            if (cursor.moveToNext()) {
                value = cursor.getString(cursor.getColumnIndex(column));
            }
            return value;
        } finally {
            cursor.close();
        }
    }

    /**
     * Package-level entry point so ExistsMapper can reuse readExists.
     */
    static boolean checkExists(Cursor cursor) {
        return readExists(cursor);
    }

    /**
     * Keeps the strings[4] int from the last row and logs it. Example: one row holding 1 gives
     * true, and no rows leave 0 and give false.
     */
    private static boolean readExists(Cursor cursor) {
        int count;
        if (cursor == null || cursor.getCount() <= 0) {
            if (cursor != null) {
                cursor.close();
            }
            count = 0;
        } else {
            count = 0;
            try {
                while (cursor.moveToNext()) {
                    count = cursor.getInt(cursor.getColumnIndex(strings[4]));
                }
            } finally {
                cursor.close();
            }
        }
        Logger.debug(strings[2], strings[3] + count);
        return count > 0;
    }

    /**
     * Reads every row and keeps the last user, or returns null for a null or empty cursor.
     */
    private static UserInfoImpl readLastUser(Cursor cursor) {
        UserInfoImpl user = null;
        if (cursor == null || cursor.getCount() <= 0) {
            if (cursor != null) {
                cursor.close();
            }
            return user;
        }
        try {
            while (cursor.moveToNext()) {
                user = readUser(cursor);
            }
            return user;
        } finally {
            cursor.close();
        }
    }

    // Renames the single conversation after a note name, or after the nickname when no note name is stored.
    private static void refreshConversationName(long userId, String userName, String appKey, ContentValues contentValues) {
        String idColumn = strings[8];
        String[] idArgs = {String.valueOf(userId)};
        String noteNameColumn = strings[25];
        // The stored note name is read after the write, so it already reflects a note name just
        // saved.
        String storedNoteName = readString(MessageRemover.query(strings[5], new String[]{noteNameColumn}, idColumn + strings[32], idArgs, null, null), noteNameColumn);
        String nickname = contentValues.getAsString(strings[14]);
        String title = contentValues.getAsString(strings[25]);
        boolean changed;
        // Example: values with note name A rename the conversation to A. Values with only nickname
        // B and no stored note name rename it to B. Nickname B while a note name is stored renames
        // nothing.
        if (!TextUtils.isEmpty(title)) {
            Logger.debug(strings[2], strings[37]);
            changed = true;
        } else if (TextUtils.isEmpty(storedNoteName) && !TextUtils.isEmpty(nickname)) {
            Logger.debug(strings[2], strings[36]);
            changed = true;
            title = nickname;
        } else {
            title = null;
            changed = false;
        }
        if (changed) {
            Logger.debug(strings[2], strings[35] + title);
            ConversationCache.getInstance().updateConversationName(ConversationType.single, userName, appKey, title);
        }
    }

    /**
     * Called only after a write reports success. It updates the conversation title first, then the
     * conversation extra with the avatar path when an avatar file exists, then the
     * ConversationCache user info. Last, it saves the name, app key and id in UserIdentity, where
     * updateById later looks up name and app key by id.
     */
    private static void notifyUserUpdated(UserInfoImpl user, ContentValues contentValues) {
        String userName = user.getUserName();
        String appKey = user.getAppKey();
        long userID = user.getUserID();
        refreshConversationName(userID, userName, appKey, contentValues);
        // A null avatar file skips only the conversation extra; the remaining updates still run.
        if (user.getAvatarFile() != null) {
            Logger.debug(strings[2], strings[33] + user.getAvatarFile());
            ConversationCache.getInstance().updateConversationExtra(ConversationType.single, userName, appKey, user.getAvatarFile().getAbsolutePath());
        }
        ConversationCache.getInstance().updateUserInfo(userName, appKey, contentValues);
        UserIdentity.save(userName, appKey, userID);
    }

}
