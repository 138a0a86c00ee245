/*
 * Holds one socket message in three public, mutable fields that the constructor sets together;
 * ABSocketEventMsgBuilder can assemble one field by field.
 */
package com.velmelin.baselib.event;

/**
 * A message from the socket, posted through ABEventBusManager.postSocket: what is the type name
 * of the message, whatCommonResponse the frame's sequence, obj the parsed message.
 */
public class ABSocketEventMsg {
    public String what;
    public int whatCommonResponse;
    public Object obj;

    public ABSocketEventMsg(String what, int whatCommonResponse, Object obj) {
        this.what = what;
        this.whatCommonResponse = whatCommonResponse;
        this.obj = obj;
    }
}
