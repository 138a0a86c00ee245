// Stand-in for vilyever AndroidSocketClient's SocketClientAddress: where SocketClient connects.
package com.vilyever.socketclient.helper;

public class SocketClientAddress {
    private String remoteIP;
    private String remotePort;
    /** Milliseconds; 0 waits without limit. */
    private int connectionTimeout;

    public String getRemoteIP() {
        return remoteIP;
    }

    public void setRemoteIP(String remoteIP) {
        this.remoteIP = remoteIP;
    }

    public String getRemotePort() {
        return remotePort;
    }

    public void setRemotePort(String remotePort) {
        this.remotePort = remotePort;
    }

    public int getConnectionTimeout() {
        return connectionTimeout;
    }

    public void setConnectionTimeout(int connectionTimeout) {
        this.connectionTimeout = connectionTimeout;
    }
}
