// Stand-in for vilyever AndroidSocketClient's SocketClientReceivingDelegate: packet receiving events of SocketClient.
package com.vilyever.socketclient.helper;

import com.vilyever.socketclient.SocketClient;

public interface SocketClientReceivingDelegate {
    /** A header was found; the packet has no data yet. */
    void onReceivePacketBegin(SocketClient client, SocketResponsePacket packet);

    /** The packet's data was read. */
    void onReceivePacketEnd(SocketClient client, SocketResponsePacket packet);

    class SimpleSocketClientReceiveDelegate implements SocketClientReceivingDelegate {
        @Override
        public void onReceivePacketBegin(SocketClient client, SocketResponsePacket packet) {
        }

        @Override
        public void onReceivePacketEnd(SocketClient client, SocketResponsePacket packet) {
        }
    }
}
