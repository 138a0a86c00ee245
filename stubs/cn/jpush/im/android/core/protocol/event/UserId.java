// Stand-in for the JMessage SDK's protocol message of the same name (not served here): its fields, called members only.
package cn.jpush.im.android.core.protocol.event;

import cn.jpush.im.android.core.protocol.user.Type33Payload;

public final class UserId extends Type33Payload {
    private long userId;

    public static Builder newBuilder() {
        return new Builder();
    }

    public static final class Builder {
        private final UserId message = new UserId();

        public Builder setUserId(long value) {
            message.userId = value;
            return this;
        }

        public UserId build() {
            return message;
        }
    }
}
