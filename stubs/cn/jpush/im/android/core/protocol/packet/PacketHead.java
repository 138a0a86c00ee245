// Stand-in for the JMessage SDK's protocol message of the same name (not served here): its fields, called members only.
package cn.jpush.im.android.core.protocol.packet;

import com.google.protobuf.jpush.ByteString;

import java.io.Serializable;

public final class PacketHead implements Serializable {
    private int type;
    private int flag;
    private int channel;
    private long time;
    private ByteString text;

    public int getType() {
        return type;
    }

    public int getFlag() {
        return flag;
    }

    public long getTime() {
        return time;
    }

    public ByteString getText() {
        return text;
    }

    public static Builder newBuilder() {
        return new Builder();
    }

    public static final class Builder {
        private final PacketHead message = new PacketHead();

        public Builder setType(int value) {
            message.type = value;
            return this;
        }

        public Builder setFlag(int value) {
            message.flag = value;
            return this;
        }

        public Builder setChannel(int value) {
            message.channel = value;
            return this;
        }

        public Builder setTime(long value) {
            message.time = value;
            return this;
        }

        public Builder setText(ByteString value) {
            message.text = value;
            return this;
        }

        /**
         * Returns the builder's own instance, which later setters still change; protobuf's build()
         * returns a separate message.
         */
        public PacketHead build() {
            return message;
        }
    }
}
