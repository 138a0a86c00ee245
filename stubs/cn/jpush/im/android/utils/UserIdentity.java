// Stand-in for the JMessage SDK class of the same name (not served here): user ids with their names and app keys.
package cn.jpush.im.android.utils;

import android.database.sqlite.SQLiteDatabase;

import cn.jpush.im.android.cache.UserInfoCache;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public final class UserIdentity {
    private static final Map<Long, String[]> identities = new ConcurrentHashMap<>();

    public static void save(String userName, String appKey, long userId) {
        identities.put(userId, new String[]{userName, appKey});
    }

    public static String getUserName(long userId) {
        String[] identity = identities.get(userId);
        return identity == null ? null : identity[0];
    }

    public static String getAppKey(long userId) {
        String[] identity = identities.get(userId);
        return identity == null ? null : identity[1];
    }

    /** The ids of the named users, as saved or else as stored in the database. */
    public static List<Long> getUserIds(SQLiteDatabase database, List<String> userNames, String appKey) {
        List<Long> userIds = new ArrayList<>();
        if (userNames == null) {
            return userIds;
        }
        for (String userName : userNames) {
            long userId = 0;
            for (Map.Entry<Long, String[]> entry : identities.entrySet()) {
                String[] identity = entry.getValue();
                if (userName.equals(identity[0]) && (appKey == null || appKey.equals(identity[1]))) {
                    userId = entry.getKey();
                }
            }
            if (userId == 0) {
                userId = UserInfoCache.queryUserId(database, userName);
            }
            userIds.add(userId);
        }
        return userIds;
    }
}
