// Stand-in for vilyever AndroidSocketClient's SocketClient: a small TCP client over java.net.Socket.
package com.vilyever.socketclient;

import com.vilyever.socketclient.helper.SocketClientAddress;
import com.vilyever.socketclient.helper.SocketClientDelegate;
import com.vilyever.socketclient.helper.SocketClientReceivingDelegate;
import com.vilyever.socketclient.helper.SocketClientSendingDelegate;
import com.vilyever.socketclient.helper.SocketHeartBeatHelper;
import com.vilyever.socketclient.helper.SocketPacket;
import com.vilyever.socketclient.helper.SocketPacketHelper;
import com.vilyever.socketclient.helper.SocketResponsePacket;

import java.io.BufferedInputStream;
import java.io.EOFException;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.Socket;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.RejectedExecutionException;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;

/**
 * connect() opens the socket on a thread of its own, which then reads packets as the
 * SocketPacketHelper says; sendData() writes on a sending thread; heart beats go at the
 * SocketHeartBeatHelper's interval. Delegates are called on these threads.
 */
public class SocketClient {
    private final SocketClientAddress address = new SocketClientAddress();
    private final SocketPacketHelper socketPacketHelper = new SocketPacketHelper();
    private final SocketHeartBeatHelper heartBeatHelper = new SocketHeartBeatHelper();
    /** Kept for text data; this client sends and receives bytes only. */
    private String charsetName = "UTF-8";

    private final List<SocketClientDelegate> delegates = new CopyOnWriteArrayList<>();
    private final List<SocketClientReceivingDelegate> receivingDelegates = new CopyOnWriteArrayList<>();
    private final List<SocketClientSendingDelegate> sendingDelegates = new CopyOnWriteArrayList<>();

    /** The connection being opened or open; null when disconnected. */
    private Connection connection;

    private class Connection implements Runnable {
        final Socket socket = new Socket();
        final ExecutorService sender = Executors.newSingleThreadExecutor();
        final ScheduledExecutorService heartBeat = Executors.newSingleThreadScheduledExecutor();
        volatile boolean connected;
        OutputStream out;

        @Override
        public void run() {
            try {
                socket.connect(new InetSocketAddress(address.getRemoteIP(),
                        Integer.parseInt(address.getRemotePort())), address.getConnectionTimeout());
                if (socketPacketHelper.isReceiveTimeoutEnabled()) {
                    socket.setSoTimeout((int) socketPacketHelper.getReceiveTimeout());
                }
                out = socket.getOutputStream();
                connected = true;
            } catch (IOException | RuntimeException e) {
                finish(this);
                return;
            }
            for (SocketClientDelegate d : delegates) {
                d.onConnected(SocketClient.this);
            }
            if (heartBeatHelper.isSendHeartBeatEnabled()) {
                long interval = heartBeatHelper.getHeartBeatInterval();
                heartBeat.scheduleAtFixedRate(new Runnable() {
                    @Override
                    public void run() {
                        send(Connection.this, new SocketPacket(heartBeatHelper.getDefaultSendData(), true));
                    }
                }, interval, interval, TimeUnit.MILLISECONDS);
            }
            try {
                InputStream in = new BufferedInputStream(socket.getInputStream());
                while (true) {
                    readPacket(in);
                }
            } catch (IOException e) {
                // closed by disconnect(), by the server, or no data within the receive timeout
            } finally {
                finish(this);
            }
        }
    }

    public SocketClientAddress getAddress() {
        return address;
    }

    public SocketPacketHelper getSocketPacketHelper() {
        return socketPacketHelper;
    }

    public SocketHeartBeatHelper getHeartBeatHelper() {
        return heartBeatHelper;
    }

    public void setCharsetName(String charsetName) {
        this.charsetName = charsetName;
    }

    public void registerSocketClientDelegate(SocketClientDelegate delegate) {
        delegates.add(delegate);
    }

    public void registerSocketClientReceiveDelegate(SocketClientReceivingDelegate delegate) {
        receivingDelegates.add(delegate);
    }

    public void registerSocketClientSendingDelegate(SocketClientSendingDelegate delegate) {
        sendingDelegates.add(delegate);
    }

    /** Starts connecting unless a connection is already open or being opened. */
    public synchronized void connect() {
        if (connection != null) {
            return;
        }
        connection = new Connection();
        Thread t = new Thread(connection, "SocketClient");
        t.setDaemon(true);
        t.start();
    }

    public boolean isConnected() {
        Connection c = connection;
        return c != null && c.connected;
    }

    /** Closes the socket; the connection's thread then ends and onDisconnected follows. */
    public void disconnect() {
        Connection c;
        synchronized (this) {
            c = connection;
        }
        if (c != null) {
            closeQuietly(c.socket);
        }
    }

    public SocketPacket sendData(byte[] data) {
        SocketPacket packet = new SocketPacket(data, false);
        Connection c;
        synchronized (this) {
            c = connection;
        }
        send(c, packet);
        return packet;
    }

    private void send(final Connection c, final SocketPacket packet) {
        if (c == null || !c.connected) {
            cancelled(packet);
            return;
        }
        try {
            c.sender.execute(new Runnable() {
                @Override
                public void run() {
                    try {
                        c.out.write(packet.getData());
                        c.out.flush();
                    } catch (IOException e) {
                        cancelled(packet);
                        closeQuietly(c.socket);
                        return;
                    }
                    for (SocketClientSendingDelegate d : sendingDelegates) {
                        d.onSendPacketEnd(SocketClient.this, packet);
                    }
                }
            });
        } catch (RejectedExecutionException e) {
            cancelled(packet);
        }
    }

    private void cancelled(SocketPacket packet) {
        for (SocketClientSendingDelegate d : sendingDelegates) {
            d.onSendPacketCancel(this, packet);
        }
    }

    /** Header (skipping bytes until it is found), length field, then the data it gives. */
    private void readPacket(InputStream in) throws IOException {
        byte[] header = socketPacketHelper.getReceiveHeaderData();
        if (header != null && header.length > 0) {
            int matched = 0;
            while (matched < header.length) {
                byte b = (byte) readByte(in);
                if (b == header[matched]) {
                    matched++;
                } else {
                    matched = b == header[0] ? 1 : 0;
                }
            }
        }
        SocketResponsePacket packet = new SocketResponsePacket();
        for (SocketClientReceivingDelegate d : receivingDelegates) {
            d.onReceivePacketBegin(this, packet);
        }
        byte[] lengthData = readFully(in, socketPacketHelper.getReceivePacketLengthDataLength());
        int length = socketPacketHelper.getReceivePacketDataLengthConvertor()
                .obtainReceivePacketDataLength(socketPacketHelper, lengthData);
        if (length < 0) {
            throw new IOException("bad packet length " + length);
        }
        byte[] data = readFully(in, length);
        packet.setData(data);
        packet.setHeartBeat(heartBeatHelper.isReceiveHeartBeatPacket(data));
        for (SocketClientReceivingDelegate d : receivingDelegates) {
            d.onReceivePacketEnd(this, packet);
        }
        for (SocketClientDelegate d : delegates) {
            d.onResponse(this, packet);
        }
    }

    private static int readByte(InputStream in) throws IOException {
        int b = in.read();
        if (b < 0) {
            throw new EOFException();
        }
        return b;
    }

    private static byte[] readFully(InputStream in, int length) throws IOException {
        byte[] bytes = new byte[length];
        int read = 0;
        while (read < length) {
            int n = in.read(bytes, read, length - read);
            if (n < 0) {
                throw new EOFException();
            }
            read += n;
        }
        return bytes;
    }

    /** Ends connection c once; the client may connect again from onDisconnected. */
    private void finish(Connection c) {
        synchronized (this) {
            if (connection != c) {
                return;
            }
            connection = null;
        }
        c.connected = false;
        c.heartBeat.shutdownNow();
        c.sender.shutdown();
        closeQuietly(c.socket);
        for (SocketClientDelegate d : delegates) {
            d.onDisconnected(this);
        }
    }

    private static void closeQuietly(Socket socket) {
        try {
            socket.close();
        } catch (IOException ignored) {
        }
    }
}
