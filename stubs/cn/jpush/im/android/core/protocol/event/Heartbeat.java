// Stand-in for the JMessage SDK's protocol message of the same name (not served here): its fields, called members only.
package cn.jpush.im.android.core.protocol.event;

import cn.jpush.im.android.core.protocol.user.Type35Payload;

public final class Heartbeat extends Type35Payload {
    public static Builder newBuilder() {
        return new Builder();
    }

    public static final class Builder {
        private final Heartbeat message = new Heartbeat();

        public Heartbeat build() {
            return message;
        }
    }
}
