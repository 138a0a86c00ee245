// Stand-in for the JMessage SDK's protocol message of the same name (not served here): its fields, called members only.
package cn.jpush.im.android.core.protocol.event;

import cn.jpush.im.android.core.protocol.user.Type36Payload;

public final class Sync extends Type36Payload {
    public static Builder newBuilder() {
        return new Builder();
    }

    public static final class Builder {
        private final Sync message = new Sync();

        public Sync build() {
            return message;
        }
    }
}
