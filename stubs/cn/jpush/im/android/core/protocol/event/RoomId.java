// Stand-in for the JMessage SDK's protocol message of the same name (not served here): its fields, called members only.
package cn.jpush.im.android.core.protocol.event;

import cn.jpush.im.android.core.protocol.user.Type32Payload;

public final class RoomId extends Type32Payload {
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
