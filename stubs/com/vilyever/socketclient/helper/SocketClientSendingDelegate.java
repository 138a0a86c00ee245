// Stand-in for vilyever AndroidSocketClient's SocketClientSendingDelegate: packet sending events of SocketClient.
package com.vilyever.socketclient.helper;

import com.vilyever.socketclient.SocketClient;

public interface SocketClientSendingDelegate {
    /** The packet was written to the socket. */
    void onSendPacketEnd(SocketClient client, SocketPacket packet);

    /** The packet was not sent: no connection, or writing failed. */
    void onSendPacketCancel(SocketClient client, SocketPacket packet);

    class SimpleSocketClientSendingDelegate implements SocketClientSendingDelegate {
        @Override
        public void onSendPacketEnd(SocketClient client, SocketPacket packet) {
        }

        @Override
        public void onSendPacketCancel(SocketClient client, SocketPacket packet) {
        }
    }
}
