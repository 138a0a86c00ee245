// Stand-in for vilyever AndroidSocketClient's SocketResponsePacket: one packet SocketClient received (its data, without header and length field).
package com.vilyever.socketclient.helper;

public class SocketResponsePacket {
    private byte[] data;
    private boolean heartBeat;

    public byte[] getData() {
        return data;
    }

    public void setData(byte[] data) {
        this.data = data;
    }

    public boolean isHeartBeat() {
        return heartBeat;
    }

    public void setHeartBeat(boolean heartBeat) {
        this.heartBeat = heartBeat;
    }
}
