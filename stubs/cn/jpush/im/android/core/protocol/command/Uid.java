// Stand-in for the JMessage SDK's protocol message of the same name (not served here): its fields, called members only.
package cn.jpush.im.android.core.protocol.command;

import cn.jpush.im.android.core.protocol.group.Type9Payload;

public final class Uid extends Type9Payload {
    private long userId;

    public static Builder newBuilder() {
        return new Builder();
    }

    public static final class Builder {
        private final Uid message = new Uid();

        public Builder setUserId(long value) {
            message.userId = value;
            return this;
        }

        public Uid build() {
            return message;
        }
    }
}
