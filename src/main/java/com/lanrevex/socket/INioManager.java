/*
 * Contract through which NioClient connects, sends Packets and gets socket events through its
 * registered listener.
 */
package com.lanrevex.socket;

/**
 * 控制逻辑
 */
public interface INioManager {
    void setSocketNioEventListener(SocketNioEventListener lis);
    void connect();
    boolean isSocketConnected();
    void close();
    int sendPacket(Packet packet);
    void cancel(int packetid);
}
