/*
 * Singleton client that sends protobuf messages over the app socket and publishes replies on the
 * event bus. The constructor reads host and port and passes them to init, which builds a
 * MySocketManager and registers a listener. send wraps a message in a ProtocolFrame inside a
 * Packet. Incoming data that is not a heartbeat is decoded by SocketFactory and posted through
 * ABEventBusManager.postSocket. connect opens the link only when it is not already connected.
 */
package com.lanrevex.socket;

import android.util.Log;

import com.velmelin.baselib.event.ABEventBusManager;
import com.velmelin.baselib.event.ABSocketEventMsg;
import com.velmelin.baselib.event.ABSocketEventMsgBuilder;
import com.google.protobuf.AbstractMessageLite;
import com.google.protobuf.ByteString;
import com.jalvidor.common.net.UrlConfig;
import com.lanrevex.socket.socketmanager.MySocketManager;
import com.vilyever.socketclient.helper.SocketPacket;
import com.vilyever.socketclient.helper.SocketResponsePacket;

import jalvidor.gateway.Frame;

public class NioClient {
    public static final String TAG = "[Socket]";

    private static NioClient instance = null;

    /**
     * Replaced by every init call.
     */
    INioManager socketManager;

    public final static int SOCKET_CLOSED = 0;   //断开
    public final static int SOCKET_UNUSE = -1;   //不使用

    /**
     * Set true by connect and false by close.
     */
    boolean running;

    String host;
    int port;

    public static final int HeartBeatCycle = 10000; //socket心跳周期
    public static final int HeartBeatDelay = 10000; //socket心跳延迟

    /**
     * socket连接状态 */
    public static final int STATE_OPEN = 1; //连接正常
    public static final int STATE_CLOSE = 2; //已关闭的
    public static final int STATE_CONNECT_START = 4; //开始连接，连接中
    public static final int STATE_CONNECT_SUCCESS = 8; //连接成功
    public static final int STATE_CONNECT_FAILED = 16; //连接失败
    public static final int STATE_CONNECT_WAIT = 32; //等待连接


    public static abstract class SendMsgCallBack {
        public abstract void onCallback(boolean result);

        SocketPacket socketPacket;

        public SocketPacket getSocketPacket() {
            return socketPacket;
        }

        public void setSocketPacket(SocketPacket socketPacket) {
            this.socketPacket = socketPacket;
        }
    }


    /** Connects to the app's socket setting (UrlConfig: the saved SOCKET_URL_CONFIG, and PORT). */
    private NioClient() {
        UrlConfig config = new UrlConfig(null, null, null);
        host = config.socketIp;
        port = config.port;
        init(host, port);
    }

    /**
     * Built lazily on first call. The second check inside the lock stops two racing threads from
     * each building an instance.
     */
    public static NioClient getInstance() {
        if (instance == null) {
            synchronized (NioClient.class) {
                if (instance == null) {
                    instance = new NioClient();
                }
            }
        }
        return instance;
    }


    public NioClient init(String host, int port) {
        socketManager = new MySocketManager(host, "" + port);

        socketManager.setSocketNioEventListener(new SocketNioEventListener() {
            @Override
            public void onSocketClose() {
            }

            @Override
            public void onSocketConnSuccess() {
            }

            // Heartbeats are only logged, and the bytes of any other non-null packet go to
            // handleResponse. The close, connect and send-result callbacks do nothing.
            @Override
            public void onDataReceiver(SocketResponsePacket p) {
                if (p != null) {
                    if (p.isHeartBeat()) {
                        Log.d(TAG, "Heart beat;");
                    } else {
                        handleResponse(p.getData());
                    }
                }
            }

            @Override
            public void onDataSendResponse(SocketPacket p, int bytes) {
            }
        });
        return instance;
    }

    public Packet send(final AbstractMessageLite msg) {
        ByteString b = msg.toByteString();

        Frame.ProtocolFrame.Builder builder = Frame.ProtocolFrame.newBuilder();

        builder.setTypeName(msg.getClass().getSimpleName());
        builder.setData(b);
        // The sequence is the hashCode of the simple class name, so it is the same for every
        // message of one type; two messages of the same class carry equal sequences.
        builder.setSequence(msg.getClass().getSimpleName().hashCode());

        Frame.ProtocolFrame req = builder.build();

        // The new Packet takes the next id and TYPE_PROTO, with the frame bytes as its payload. It
        // is returned so the caller can use its id, and the int returned by sendPacket is ignored.
        Packet p = new Packet();
        p.pack(req.toByteArray());

        socketManager.sendPacket(p);

        Log.d(TAG,"SEND:" + msg.getClass().getName() +  "\n Sequence="+msg.getClass().getSimpleName().hashCode() +"\n"+ msg.toString());

        return p;
    }

    /**
     * A frame that fails to parse comes back null and is dropped here. Otherwise the event's what
     * is the rewritten type name, its obj is the decoded message, and whatCommonResponse is the
     * frame's sequence.
     */
    private void handleResponse(byte[] red) {
        Frame.ProtocolFrame f = SocketFactory.getInstance().buildProtocalF(red);

        if (f != null) {
            SocketFactory.ProtocalResult jObject = SocketFactory.getInstance()
                .geneProtocalObject(f);

            ABSocketEventMsgBuilder builder = new ABSocketEventMsgBuilder();
            builder.whatCommonResponse(jObject.sequence);

            // result is null when reflection decoding failed, yet the event is still posted with a
            // null obj.
            Log.d(TAG,jObject.result == null?"socket返回数据异常":"RECEIVE:"  + jObject.result.getClass().getName() +  "\n Sequence="+f.getSequence() +"\n"+ jObject.result.toString());

            ABSocketEventMsg msg = builder.what(jObject.typeName).obj(jObject.result)
                .createYDSocketEventMsg();
            ABEventBusManager.instance.postSocket(msg);
        }
    }

    /**
     * Wraps a send outcome in a SocketSendResponse and posts it under the message's type name.
     */
    private void postSendResponse(String typename, int what) {
        SocketSendResponse resp = new SocketSendResponse(typename, what);
        ABSocketEventMsgBuilder builder = new ABSocketEventMsgBuilder();
        ABSocketEventMsg msg = builder.what(typename).obj(resp).createYDSocketEventMsg();
        ABEventBusManager.instance.postSocket(msg);
    }

    public boolean isSocketConnected() {
        return socketManager.isSocketConnected();
    }

    public void connect() {
        if (socketManager != null) {
            // The connection state is checked first, so repeated calls do not reopen a live
            // connection. running still becomes true.
            if (!socketManager.isSocketConnected()) {
                socketManager.connect();
            }

            running = true;
        }
    }

    public synchronized void close() {
        Log.d("[YDSocket]", "close ======================");
        if (socketManager != null) {
            running = false;
            socketManager.close();
        }
    }
}
