/*
 * A packet whose bytes are just two fixed characters, without the header that Packet.getPacket
 * adds.
 */
package com.lanrevex.socket;

public class HeartBeat extends Packet {
    @Override
    public byte[] getPacket() {
        byte[] heart = new byte[]{
                'Y','D'
        };
        return heart;
    }
}
