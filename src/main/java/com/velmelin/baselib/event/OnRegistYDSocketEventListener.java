/*
 * Contract for subscribers to ABSocketEventMsg posted by ABEventBusManager.postSocket: one handler
 * runs on the main thread and one on an async thread.
 */
package com.velmelin.baselib.event;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public interface OnRegistYDSocketEventListener {
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onYDSocketMsgReceived(ABSocketEventMsg msg);

    @Subscribe(threadMode = ThreadMode.ASYNC)
    public void onYDSocketMsgReceivedAsync(ABSocketEventMsg msg);

}
