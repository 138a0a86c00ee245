/*
 * Contract for ABEvent subscribers, with one handler per EventBus thread mode; an implementer is
 * registered through ABEventBusManager.registEvent and receives what post sends.
 */
package com.velmelin.baselib.event;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public interface OnRegistYDEventListener {


    void onYDEventMain(ABEvent event);

    /**
     * ASYNC handlers run on a separate pool thread, away from both the poster and the main thread.
     */
    @Subscribe(threadMode = ThreadMode.ASYNC)
    public void onYDEventAsync(ABEvent event);
    @Subscribe(threadMode = ThreadMode.BACKGROUND)
    public void onYDEventBackgound(ABEvent event);
    @Subscribe(threadMode = ThreadMode.POSTING)
    public void onYDEventPosting(ABEvent event);

}
