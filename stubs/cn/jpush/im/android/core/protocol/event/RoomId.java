// Stand-in for the JMessage SDK's protocol message of the same name (not served here): its fields, called members only.
package cn.jpush.im.android.core.protocol.event;

import java.io.Serializable;

public final class RoomId implements Serializable {
    private long roomId;

    public static Builder newBuilder() {
        return new Builder();
    }

    public static final class Builder {
        private final RoomId message = new RoomId();

        public Builder setRoomId(long value) {
            message.roomId = value;
            return this;
        }

        public RoomId build() {
            return message;
        }
    }
}
