// Stand-in for the JMessage SDK class of the same name (not served here): called members only.
package cn.jpush.im.android.api.callback;

import java.util.List;
import cn.jpush.im.api.BasicCallback;

public abstract class GetGroupIDListCallback extends BasicCallback {
    public abstract void gotResult(int responseCode, String responseMessage, List<Long> groupIds);

    @Override
    public void gotResult(int responseCode, String responseMessage) {
        gotResult(responseCode, responseMessage, null);
    }
}
