/*
 * Adapts a Packet to the JRequest framing: writeBody serializes the packet's protobuf and prefixes
 * it with its byte length, and parseBody reads that length back and decodes the remaining body
 * through ProtoCodec into a new Packet. The message field is shared by both directions, by the
 * getter and setter, and by toString. A static block fills a four-entry string table once per
 * class load, which supplies the request name and the toString text.
 */
package cn.jpush.im.android.protocol.request;

import cn.jiguang.api.JRequest;
import cn.jpush.im.android.core.protocol.packet.codec.ProtoCodec;
import cn.jpush.im.android.protocol.message.Packet;

import com.google.protobuf.jpush.InvalidProtocolBufferException;

import java.nio.ByteBuffer;

public final class PacketRequest extends JRequest {
    /**
     * Filled once by the static block; slot 2 is the request name and slots 1 and 0 frame the
     * toString output.
     */
    private static final String[] strings;

    /**
     * Length in bytes of the serialized packet, as last written or read.
     */
    int code;
    Packet message;

    static {
        String[] decoded = new String[4];
        String encoded = "";
        int state = -1;
        // state picks the slot the next decoded value lands in: slots fill in the order 0, 1, 2,
        // 3, and the loop exits after storing slot 3.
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
                        key = 21;
                        break;
                    case 1:
                        key = 82;
                        break;
                    case 2:
                        key = 91;
                        break;
                    case 3:
                        key = 105;
                        break;
                    default:
                        key = 57;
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
                    slot = 3;
                    encoded = "";
                    state = 2;
                    break;
                case 2:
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

    public PacketRequest(long sid, Packet message) {
        // The packet is held by reference and serialized only when writeBody runs.
        super(1, 100, sid);
        this.message = message;
    }

    public final Packet getMessage() {
        return message;
    }

    public final void setMessage(Packet message) {
        this.message = message;
    }

    @Override
    public final void writeBody() {
        // With no message set, nothing is written to the body.
        if (this.message != null) {
            byte[] bytes = this.message.toProto().toByteArray();
            this.code = bytes.length;
            // The length goes first so the reader learns the payload size before the bytes;
            // parseBody reads it back with getShort.
            writeInt2(this.code);
            writeBytes(bytes);
        }
    }

    @Override
    public final void parseBody() {
        this.code = this.body.getShort();
        new StringBuilder(strings[3]).append(this.code);
        ByteBuffer byteBuffer = this.body;
        // On invalid protobuf data the exception is only printed, and message keeps its previous
        // value.
        try {
            this.message = new Packet(ProtoCodec.decode(byteBuffer));
        } catch (InvalidProtocolBufferException e) {
            e.printStackTrace();
        }
    }

    @Override
    public final String toString() {
        return new StringBuilder(strings[1]).append(this.message == null
                ? "" : this.message.toString()).append
                (strings[0]).append(super.toString()).toString();
    }

    @Override
    public final String getName() {
        return strings[2];
    }

    @Override
    protected final boolean isNeedParseeErrorMsg() {
        return false;
    }
}
