/*
 * Adapts a Packet to the JResponse framing, running the superclass's own parse and write first and
 * then handling a length-prefixed protobuf payload. parseBody reads the two-byte length and
 * decodes the rest of the body through ProtoCodec into a Packet; writeBody serializes message and
 * writes its length and bytes. A static block fills a five-entry string table once per class load,
 * which supplies the response name and the toString text.
 */
package cn.jpush.im.android.protocol.request;

import cn.jiguang.api.JResponse;
import cn.jpush.im.android.core.protocol.packet.codec.ProtoCodec;
import cn.jpush.im.android.protocol.message.Packet;

import com.google.protobuf.jpush.InvalidProtocolBufferException;

import java.nio.ByteBuffer;

public final class PacketResponse extends JResponse {
    /**
     * Slot 3 is the response name, slots 1 and 0 frame toString, and slot 2 is printed when
     * message is null.
     */
    private static final String[] strings;

    int code;
    Packet message;

    static {
        String[] decoded = new String[5];
        String encoded = "";
        int state = -1;
        // Each pass stores one decoded value and advances state, filling slots 0, 1, 2, 3 and 4 in
        // order; the loop exits after slot 4.
        int slot = 0;
        // XOR-decodes each table entry in turn with a rotating five-value key
        decode:
        while (true) {
            char[] chars = encoded.toCharArray();
            int length = chars.length;
            int index = 0;
            do {
                int key;
                switch (index % 5) {
                    case 0:
                        key = 123;
                        break;
                    case 1:
                        key = 93;
                        break;
                    case 2:
                        key = 110;
                        break;
                    case 3:
                        key = 3;
                        break;
                    default:
                        key = 47;
                        break;
                }
                chars[index] = (char) (key ^ chars[index]);
                index++;
            } while (index < length);
            String value = new String(chars).intern();
            switch (state) {
                case 0:
                    decoded[slot] = value;
                    encoded = "";
                    slot = 2;
                    state = 1;
                    break;
                case 1:
                    decoded[slot] = value;
                    encoded = "";
                    slot = 3;
                    state = 2;
                    break;
                case 2:
                    decoded[slot] = value;
                    slot = 4;
                    encoded = "";
                    state = 3;
                    break;
                case 3:
                    decoded[slot] = value;
                    break decode;
                default:
                    decoded[slot] = value;
                    encoded = "";
                    slot = 1;
                    state = 0;
                    break;
            }
        }
        strings = decoded;
    }

    public PacketResponse(byte[] rc, ByteBuffer buffer) {
        // Note the argument order: the buffer goes to JResponse before rc.
        super(buffer, rc);
    }

    public final Packet getMessage() {
        return this.message;
    }

    @Override
    public final void parseBody() {
        // The superclass parses first, so the length is read from wherever it leaves the body's
        // position; reversing these calls would read the wrong bytes.
        super.parseBody();
        this.code = this.body.getShort();
        new StringBuilder(strings[4]).append(this.code);
        ByteBuffer byteBuffer = this.body;
        try {
            // ProtoCodec.decode consumes the remaining body; on invalid data the exception is only
            // printed and message keeps its earlier value, null if nothing was decoded before.
            this.message = new Packet(ProtoCodec.decode(byteBuffer));
        } catch (InvalidProtocolBufferException e) {
            e.printStackTrace();
        }
    }

    @Override
    public final String toString() {

        String str;
        if (this.message == null) {
            str = strings[2];
        } else {
            str = this.message.toString();
        }
        return new StringBuilder(strings[1]).append(str).append
                (strings[0]).append(super.toString()).toString();
    }

    @Override
    public final String getName() {
        return strings[3];
    }

    @Override
    protected final boolean isNeedParseeErrorMsg() {
        return false;
    }

    @Override
    public final void writeBody() {
        // The superclass's body is written before this length-prefixed payload, matching the order
        // parseBody reads them in.
        super.writeBody();
        // Without a message, only the superclass's part of the body is written.
        if (this.message != null) {
            byte[] bytes = this.message.toProto().toByteArray();
            this.code = bytes.length;
            new StringBuilder(strings[4]).append(code);

            writeInt2(this.code);
            writeBytes(bytes);
        }
    }
}
