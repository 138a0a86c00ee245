// Stand-in for vilyever AndroidSocketClient's SocketClientDelegate: connection events of SocketClient.
package com.vilyever.socketclient.helper;

import com.vilyever.socketclient.SocketClient;

public interface SocketClientDelegate {
    void onConnected(SocketClient client);

    /** Also called when a connect attempt fails. */
    void onDisconnected(SocketClient client);

    void onResponse(SocketClient client, SocketResponsePacket responsePacket);
}
