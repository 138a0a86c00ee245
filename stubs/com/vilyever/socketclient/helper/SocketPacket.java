// Stand-in for vilyever AndroidSocketClient's SocketPacket: bytes SocketClient sends as they are.
package com.vilyever.socketclient.helper;

public class SocketPacket {
    private final byte[] data;
    private final boolean heartBeat;

    public SocketPacket(byte[] data, boolean heartBeat) {
        this.data = data;
        this.heartBeat = heartBeat;
    }

    public byte[] getData() {
        return data;
    }

    public boolean isHeartBeat() {
        return heartBeat;
    }
}
