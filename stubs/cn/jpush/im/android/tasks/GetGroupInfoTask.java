// Stand-in for the JMessage SDK class of the same name (not served here): the IM server can't be had, so it asks nothing.
package cn.jpush.im.android.tasks;

import cn.jpush.im.android.api.callback.GetGroupInfoCallback;

public class GetGroupInfoTask {
    public GetGroupInfoTask(long groupId, GetGroupInfoCallback callback, boolean isSync) {
    }

    /**
     * Never calls the callback, unlike the SDK.
     */
    public void execute() {
    }
}
