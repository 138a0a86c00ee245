/*
 * Wraps one SocketClient behind INioManager: the constructor builds, configures and connects the
 * client at once, and the interface methods then forward connect, send, state and close calls to
 * it. Incoming data is cut into frames by a two-byte header and a length field, and each whole
 * frame goes to the listener; finished and cancelled sends are reported with codes 0 and 1. A
 * five-second heartbeat runs on the connection, and a dropped connection is reopened only after
 * setNeedReConn(true). onConnected checks for a missing listener, but the send and receive
 * callbacks read it directly.
 */
package com.lanrevex.socket.socketmanager;

import android.support.annotation.NonNull;

import com.velmelin.baselib.Log;
import com.lanrevex.socket.INioManager;
import com.lanrevex.socket.Packet;
import com.lanrevex.socket.SocketNioEventListener;
import com.vilyever.socketclient.SocketClient;
import com.vilyever.socketclient.helper.SocketClientDelegate;
import com.vilyever.socketclient.helper.SocketClientReceivingDelegate;
import com.vilyever.socketclient.helper.SocketClientSendingDelegate;
import com.vilyever.socketclient.helper.SocketPacket;
import com.vilyever.socketclient.helper.SocketPacketHelper;
import com.vilyever.socketclient.helper.SocketResponsePacket;

public class MySocketManager implements INioManager{

    private SocketClient client;
    /**
     * Receives connect, send-result and receive events from the delegates registered in
     * socketClient; it can be null until setSocketNioEventListener is called.
     */
    private SocketNioEventListener listener;
    /**
     * Read by onDisconnected; false by default, so a lost connection stays down unless a caller
     * turns reconnecting on.
     */
    private boolean needReconnect = false;

    public MySocketManager(String ip, String port){
        socketClient(ip, port);
    }

    @Override
    public void setSocketNioEventListener(SocketNioEventListener listener) {
        this.listener = listener;
    }

    public void setNeedReConn(boolean needReConn){
        needReconnect = needReConn;
    }


    @Override
    public int sendPacket(Packet packet) {
        // The client queues the data, so the returned 0 says nothing about delivery; the outcome
        // arrives later through onDataSendResponse.
        if (client != null)
            client.sendData(packet.getPacket());
        return 0;
    }

    @Override
    public void connect() {
        if (client != null)
            client.connect();
    }

    @Override
    public boolean isSocketConnected() {
        return client.isConnected();
    }

    @Override
    public void cancel(int index) {
        client.disconnect();
    }

    @Override
    public void close() {
        if (client != null)
            client.disconnect();
    }

    /**
     * Each call replaces the client field with a new client. Framing, heartbeat and all delegates
     * are set up before the final connect, so the connect callback and the first frames already
     * find them in place; the connection timeout is 15 seconds.
     */
    public void socketClient(String ip, String port){
        client = new SocketClient();

        client.getAddress().setRemoteIP(ip);
        client.getAddress().setRemotePort(port);
        client.getAddress().setConnectionTimeout(15 * 1000);

        client.setCharsetName("UTF-8");

        configurePacketHelper(client);
        __i__setupConstantHeartBeat(client);


        client.registerSocketClientDelegate(new SocketClientDelegate() {
            @Override
            public void onConnected(SocketClient client) {
                Log.d("", "onConnected");
                if (listener != null)
                    listener.onSocketConnSuccess();
            }

            @Override
            public void onDisconnected(SocketClient client) {
                // Reconnects through the outer field, which is the client that is current at that
                // moment, rather than the callback argument.
                if (needReconnect)
                    MySocketManager.this.client.connect();
            }

            @Override
            public void onResponse(SocketClient client, @NonNull SocketResponsePacket responsePacket) {

            }
        });

        client.registerSocketClientSendingDelegate(new SocketClientSendingDelegate.SimpleSocketClientSendingDelegate() {
            @Override
            public void onSendPacketEnd(SocketClient client, SocketPacket packet) {
                // Code 0 means the packet was fully sent.
                listener.onDataSendResponse(packet, 0);
            }

            @Override
            public void onSendPacketCancel(SocketClient client, SocketPacket packet) {
                super.onSendPacketCancel(client, packet);
                // Code 1 means the send was cancelled.
                listener.onDataSendResponse(packet, 1);
            }

        });

        client.registerSocketClientReceiveDelegate(new SocketClientReceivingDelegate.SimpleSocketClientReceiveDelegate() {

            @Override
            public void onReceivePacketBegin(SocketClient client, SocketResponsePacket packet) {
            }

            @Override
            public void onReceivePacketEnd(SocketClient client, SocketResponsePacket packet) {
                // Fires only after the header, the length field and the whole body have been read.
                listener.onDataReceiver(packet);
            }
        });
        client.connect();
    }


    /**
     * Sends an empty payload every 5000 ms and treats an empty payload as the expected reply.
     */
    public void __i__setupConstantHeartBeat(SocketClient client){
        byte[] sendData = new byte[] {};

        client.getHeartBeatHelper().setDefaultSendData(sendData);
        client.getHeartBeatHelper().setDefaultReceiveData(new byte[] {});
        client.getHeartBeatHelper().setHeartBeatInterval(5000);
        client.getHeartBeatHelper().setSendHeartBeatEnabled(true);
    }

    private void configurePacketHelper(SocketClient client) {
        // configure socketPacketHelper
        client.getSocketPacketHelper().setReadStrategy(SocketPacketHelper.ReadStrategy.AutoReadByLength);
        // Every incoming frame must start with 0xAA 0xBB.
        client.getSocketPacketHelper().setReceiveHeaderData(new byte[] {(byte) 0xAA, (byte) 0xBB});
        // The length field is six bytes, but the convertor reads only its last four.
        client.getSocketPacketHelper().setReceivePacketLengthDataLength(6);
        client.getSocketPacketHelper().setReceivePacketDataLengthConvertor(new SocketPacketHelper.ReceivePacketDataLengthConvertor() {
            @Override
            public int obtainReceivePacketDataLength(SocketPacketHelper socketPacketHelper, byte[] receivePacketLengthData) {
                // bytes 2..5 hold the body length, big-endian
                int toInt = (receivePacketLengthData[5] & 0xff)
                        | ((receivePacketLengthData[4]  & 0xff) << 8)
                        | ((receivePacketLengthData[3] & 0xff) << 16)
                        | ((receivePacketLengthData[2] & 0xff) << 24);
                // Length bytes 2..5 of 00 00 01 02 give 0x0102 = 258, and bytes 0 and 1 do not
                // affect the result. Masking each byte with 0xff keeps negative byte values from
                // spreading sign bits into the int.
                return toInt;
            }
        });
        // A frame that takes longer than 120 seconds to arrive counts as a receive timeout once
        // the next line enables the check.
        client.getSocketPacketHelper().setReceiveTimeout(120 * 1000);
        client.getSocketPacketHelper().setReceiveTimeoutEnabled(true);
    }



}
