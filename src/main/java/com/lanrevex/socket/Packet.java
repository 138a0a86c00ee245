/*
 * Outgoing unit of the socket protocol: an id drawn from the shared counter, a type code and a
 * byte payload. getPacket builds the wire bytes, an 8-byte header followed by the payload.
 */
package com.lanrevex.socket;

import java.util.Arrays;

public class Packet {
    public final static byte[] PACKET_HEAD = new byte[]{(byte) 0xAA, (byte) 0xBB};//包头

    public static final short TYPE_NOMAL = 0; //普通的gson包
    public static final short TYPE_PROTO = 1; //是proto包

    private int packetId;
    private short type;
    private byte[] data;

    public Packet() {
        this.packetId = AtomicIntegerUtil.getIncrementID();
        this.type = TYPE_PROTO;//默认使用protobuf包
    }

    public short getType(){
        return type;
    }

    public void setType( short type ){
        this.type = type;
    }

    public int getId()
    {
        return packetId;
    }

    /**
     * Uses the platform default charset.
     */
    public void pack(String str) {
        this.data = str.getBytes();
    }

    public void pack(byte[] proto) {
        this.data = proto;
    }

    /**
     * pack must be called first. For a 5-byte payload the result is 13 bytes: head at 0-1, type at
     * 2-3, length 5 at 4-7 and data at 8-12, with byte order as SocketTool writes it.
     */
    public byte[] getPacket() {
        int dataLen = this.data.length;
        byte[] dataLenArr = SocketTool.IntToByte(dataLen);
        byte[] typeArr = SocketTool.ShortToByte(getType());

        // 包头2字节 + 类型2字节 + 长度4字节
        byte[] packet = new byte[dataLen + 8];

        int index = 0;
        System.arraycopy(PACKET_HEAD, 0, packet, index, PACKET_HEAD.length);
        index += PACKET_HEAD.length;

        System.arraycopy(typeArr, 0, packet, index, typeArr.length);
        index += typeArr.length;

        System.arraycopy(dataLenArr, 0, packet, index, dataLenArr.length);
        index += dataLenArr.length;

        System.arraycopy(data, 0, packet, index, dataLen);

        return packet;
    }

    @Override
    public String toString() {
        // Prints the payload bytes once pack has run, and the default object text before that.
        if (data != null) {
            return Arrays.toString(data);
        }

        return super.toString();
    }
}
