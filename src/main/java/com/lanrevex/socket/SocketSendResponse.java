/*
 * Outcome of sending one message, keyed by the message's type name. resType is an int code, and
 * SEND_MSG_SUCC and SEND_MSG_FAILED give its success and failure values.
 * NioClient.postSendResponse posts it as an event object.
 */
package com.lanrevex.socket;

public class SocketSendResponse {

    public static final int SEND_MSG_SUCC = 0;
    public static final int SEND_MSG_FAILED = 1;

    public String msgTypeName;
    public int resType;

    public SocketSendResponse(String msgTypeName, int res) {
        this.msgTypeName = msgTypeName;
        this.resType = res;
    }

    public String getMsgTypeName() {
        return msgTypeName;
    }

    public void setMsgTypeName(String msgTypeName) {
        this.msgTypeName = msgTypeName;
    }

    public int getResType() {
        return resType;
    }

    public void setResType(int resType) {
        this.resType = resType;
    }
}
