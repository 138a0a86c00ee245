/*
 * Collects the fields of an ABNetEvent one call at a time and builds the event at the end. Being
 * in the same package, it can reach ABNetEvent's package-private constructor.
 */
package com.velmelin.http;

import android.content.Context;

import com.velmelin.baselib.event.ABNET_STATUS;

public class ABNetEventBuilder {
    private Object what;
    private int arg1;
    private ABNET_STATUS netStatus;
    private Object obj;
    private Context context;
    private String repMsg;
    private long timestamp;

    public ABNetEventBuilder what(Object what) {
        this.what = what;
        return this;
    }

    public ABNetEventBuilder arg1(int arg1) {
        this.arg1 = arg1;
        return this;
    }

    public ABNetEventBuilder ydNetStatus(ABNET_STATUS netStatus) {
        this.netStatus = netStatus;
        return this;
    }

    public ABNetEventBuilder obj(Object obj) {
        this.obj = obj;
        return this;
    }

    public ABNetEventBuilder context(Context context) {
        this.context = context;
        return this;
    }

    public ABNetEventBuilder repMsg(String repMsg) {
        this.repMsg = repMsg;
        return this;
    }

    public ABNetEventBuilder timestamp(long timestamp) {
        this.timestamp = timestamp;
        return this;
    }

    /**
     * T comes from the call site and is not checked against obj; the cast happens only when
     * getNetResult's result is used. Fields that were never set stay null, or 0 for arg1 and
     * timestamp.
     */
    public <T> ABNetEvent<T> createYDNetEvent() {
        return new ABNetEvent<>(what, arg1, netStatus, obj, context, repMsg, timestamp);
    }
}
