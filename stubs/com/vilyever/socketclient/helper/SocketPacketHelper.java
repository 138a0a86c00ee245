// Stand-in for vilyever AndroidSocketClient's SocketPacketHelper: how SocketClient splits the bytes it receives into packets.
package com.vilyever.socketclient.helper;

public class SocketPacketHelper {

    public enum ReadStrategy {
        /** header, then a length field, then as many data bytes as the length convertor says */
        AutoReadByLength
    }

    public interface ReceivePacketDataLengthConvertor {
        int obtainReceivePacketDataLength(SocketPacketHelper helper, byte[] receivePacketLengthData);
    }

    private ReadStrategy readStrategy = ReadStrategy.AutoReadByLength;
    private byte[] receiveHeaderData;
    private int receivePacketLengthDataLength;
    private ReceivePacketDataLengthConvertor receivePacketDataLengthConvertor;
    private long receiveTimeout;
    private boolean receiveTimeoutEnabled;

    public ReadStrategy getReadStrategy() {
        return readStrategy;
    }

    /**
     * Stored only: SocketClient reads every packet by header and length whatever this says, while
     * the library also offers reading up to a trailer.
     */
    public void setReadStrategy(ReadStrategy readStrategy) {
        this.readStrategy = readStrategy;
    }

    public byte[] getReceiveHeaderData() {
        return receiveHeaderData;
    }

    public void setReceiveHeaderData(byte[] receiveHeaderData) {
        this.receiveHeaderData = receiveHeaderData;
    }

    public int getReceivePacketLengthDataLength() {
        return receivePacketLengthDataLength;
    }

    public void setReceivePacketLengthDataLength(int receivePacketLengthDataLength) {
        this.receivePacketLengthDataLength = receivePacketLengthDataLength;
    }

    public ReceivePacketDataLengthConvertor getReceivePacketDataLengthConvertor() {
        return receivePacketDataLengthConvertor;
    }

    public void setReceivePacketDataLengthConvertor(ReceivePacketDataLengthConvertor convertor) {
        this.receivePacketDataLengthConvertor = convertor;
    }

    /** Milliseconds without any byte received after which the client disconnects. */
    public long getReceiveTimeout() {
        return receiveTimeout;
    }

    public void setReceiveTimeout(long receiveTimeout) {
        this.receiveTimeout = receiveTimeout;
    }

    public boolean isReceiveTimeoutEnabled() {
        return receiveTimeoutEnabled;
    }

    public void setReceiveTimeoutEnabled(boolean receiveTimeoutEnabled) {
        this.receiveTimeoutEnabled = receiveTimeoutEnabled;
    }
}
