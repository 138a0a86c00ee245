// Stand-in for vilyever AndroidSocketClient's SocketHeartBeatHelper: what SocketClient sends and recognises as heart beats.
package com.vilyever.socketclient.helper;

import java.util.Arrays;

public class SocketHeartBeatHelper {
    private byte[] defaultSendData;
    private byte[] defaultReceiveData;
    private long heartBeatInterval;
    private boolean sendHeartBeatEnabled;

    public byte[] getDefaultSendData() {
        return defaultSendData;
    }

    public void setDefaultSendData(byte[] defaultSendData) {
        this.defaultSendData = defaultSendData;
    }

    public void setDefaultReceiveData(byte[] defaultReceiveData) {
        this.defaultReceiveData = defaultReceiveData;
    }

    /** Milliseconds between two heart beats. */
    public long getHeartBeatInterval() {
        return heartBeatInterval;
    }

    public void setHeartBeatInterval(long heartBeatInterval) {
        this.heartBeatInterval = heartBeatInterval;
    }

    public boolean isSendHeartBeatEnabled() {
        return sendHeartBeatEnabled && defaultSendData != null && heartBeatInterval > 0;
    }

    public void setSendHeartBeatEnabled(boolean sendHeartBeatEnabled) {
        this.sendHeartBeatEnabled = sendHeartBeatEnabled;
    }

    /** A received packet whose data equals the default receive data is a heart beat. */
    public boolean isReceiveHeartBeatPacket(byte[] data) {
        return defaultReceiveData != null && Arrays.equals(defaultReceiveData, data);
    }
}
