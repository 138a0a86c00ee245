/*
 * Events a socket manager reports to its listener: close, successful connect, received packets and
 * send results.
 */
package com.lanrevex.socket;

import com.vilyever.socketclient.helper.SocketPacket;
import com.vilyever.socketclient.helper.SocketResponsePacket;

public interface SocketNioEventListener {
    void onSocketClose();
    void onSocketConnSuccess();
    void onDataReceiver(SocketResponsePacket packet);
    void onDataSendResponse(SocketPacket packet, int errno);
}
