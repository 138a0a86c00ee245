// Stand-in for the JMessage SDK's protocol message of the same name (not served here): head and body, turned to bytes and back.
package cn.jpush.im.android.core.protocol.packet;

import com.google.protobuf.jpush.InvalidProtocolBufferException;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.Serializable;

public final class ProtoPacket implements Serializable {
    private PacketHead head;
    private PacketBody body;

    public PacketHead getHead() {
        return head;
    }

    public PacketBody getBody() {
        return body;
    }

    /** The packet as bytes (Java serialization: the SDK's wire format is not known here). */
    public byte[] toByteArray() {
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        try {
            ObjectOutputStream out = new ObjectOutputStream(bytes);
            out.writeObject(this);
            out.close();
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
        return bytes.toByteArray();
    }

    /**
     * Reads only bytes written by toByteArray's Java serialization; any other bytes end in
     * InvalidProtocolBufferException.
     */
    public static ProtoPacket parseFrom(byte[] data) throws InvalidProtocolBufferException {
        try {
            ObjectInputStream in = new ObjectInputStream(new ByteArrayInputStream(data));
            return (ProtoPacket) in.readObject();
        } catch (IOException | ClassNotFoundException | ClassCastException e) {
            throw new InvalidProtocolBufferException("not a packet", e);
        }
    }

    public static Builder newBuilder() {
        return new Builder();
    }

    public static final class Builder {
        private final ProtoPacket message = new ProtoPacket();

        public Builder setHead(PacketHead value) {
            message.head = value;
            return this;
        }

        public Builder setBody(PacketBody value) {
            message.body = value;
            return this;
        }

        public ProtoPacket build() {
            return message;
        }
    }
}
