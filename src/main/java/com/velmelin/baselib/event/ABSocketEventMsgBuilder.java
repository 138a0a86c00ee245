/*
 * Collects the three fields through chained setters that each return this, and makes the message
 * in createYDSocketEventMsg; a field never set stays null or 0.
 */
package com.velmelin.baselib.event;

public class ABSocketEventMsgBuilder {
    private String what;
    private int whatCommonResponse;
    private Object obj;

    public ABSocketEventMsgBuilder what(String what) {
        this.what = what;
        return this;
    }

    public ABSocketEventMsgBuilder whatCommonResponse(int whatCommonResponse) {
        this.whatCommonResponse = whatCommonResponse;
        return this;
    }

    public ABSocketEventMsgBuilder obj(Object obj) {
        this.obj = obj;
        return this;
    }

    /**
     * Each call makes a new message from the current fields.
     */
    public ABSocketEventMsg createYDSocketEventMsg() {
        return new ABSocketEventMsg(what, whatCommonResponse, obj);
    }
}
