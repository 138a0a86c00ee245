// Stand-in for the JMessage SDK class of the same name (not served here): users read through UserDao from the store's database.
package cn.jpush.im.android.cache;

import android.database.sqlite.SQLiteDatabase;

import cn.jpush.im.android.api.model.UserInfo;
import cn.jpush.im.android.conversation.UserInfoImpl;

import java.util.ArrayList;
import java.util.List;

public final class UserInfoCache {
    private static UserInfoCache instance;

    private UserInfoCache() {
    }

    public static synchronized UserInfoCache getInstance() {
        if (instance == null) {
            instance = new UserInfoCache();
        }
        return instance;
    }

    public static void init() {
        getInstance();
    }

    /** The stored users of these ids, at most limit of them (-1: all). */
    public static List<UserInfo> getUserInfos(List<Long> userIds, int limit) {
        return new ArrayList<UserInfo>(UserDao.getUsersByIds(userIds, limit));
    }

    public UserInfoImpl getUserInfo(String userName, String appKey) {
        return UserDao.getUserByNameAndAppKey(userName, appKey);
    }

    /** For UserIdentity (utils), which a migration asks for the ids of stored user names. */
    public static long queryUserId(SQLiteDatabase database, String userName) {
        return UserDao.queryUserId(database, userName);
    }
}
