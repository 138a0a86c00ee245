/*
 * Single enum instance wrapping the default EventBus: it posts ABEvent and ABSocketEventMsg
 * objects and registers listeners whose subscriber methods receive them.
 */
package com.velmelin.baselib.event;

import org.greenrobot.eventbus.EventBus;

public enum ABEventBusManager {
    instance;

    EventBus  eventBus;

    ABEventBusManager() {
        eventBus = EventBus.getDefault();
    }

    public void post(ABEvent event) {
        eventBus.post(event);
    }
    public void postSocket(ABSocketEventMsg msg) {
        eventBus.post(msg);
    }
    public void cancleEvent(Object msgTag) {
        eventBus.cancelEventDelivery(msgTag);
    }
    /**
     * The isRegistered check turns a repeated registration into a no-op instead of an EventBus
     * error.
     */
    public void registEvent(Object listener) {
        if(!eventBus.isRegistered(listener))
        eventBus.register(listener);
    }
    public void unRegistEvent(Object listener) {
        if(eventBus.isRegistered(listener))
            eventBus.unregister(listener);
    }

}
