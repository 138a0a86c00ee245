// Stand-in for the JMessage SDK class of the same name (not served here): called members only.
package cn.jpush.im.android.cache;

import cn.jpush.im.android.api.model.GroupInfo;

public final class GroupInfoManager {
    /** Group info comes from the IM server, which can't be had: none is known. */
    public static GroupInfo getGroupInfo(long groupId) {
        return null;
    }
}
