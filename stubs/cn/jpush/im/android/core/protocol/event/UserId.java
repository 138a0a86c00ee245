// Stand-in for the JMessage SDK's protocol message of the same name (not served here): its fields, called members only.
package cn.jpush.im.android.core.protocol.event;

import java.io.Serializable;

public final class UserId implements Serializable {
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
