// Stand-in for the JMessage SDK class of the same name (not served here): called members only.
package cn.jpush.im.android.api;

import cn.jpush.im.android.api.model.UserInfo;

public class JMessageClient {
    /** Sign-in with the IM service is not rebuilt: no user is logged in. */
    public static UserInfo getMyInfo() {
        return null;
    }
}
