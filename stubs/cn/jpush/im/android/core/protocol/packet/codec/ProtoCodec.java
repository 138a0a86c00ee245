// Stand-in for the JMessage SDK class of the same name (not served here): takes a packet's bytes off a buffer.
package cn.jpush.im.android.core.protocol.packet.codec;

import com.google.protobuf.jpush.InvalidProtocolBufferException;

import java.nio.ByteBuffer;

public final class ProtoCodec {
    /** The bytes left in the buffer, which hold one packet. */
    public static byte[] decode(ByteBuffer buffer) throws InvalidProtocolBufferException {
        if (buffer == null) {
            throw new InvalidProtocolBufferException("no buffer", null);
        }
        byte[] bytes = new byte[buffer.remaining()];
        buffer.get(bytes);
        return bytes;
    }
}
