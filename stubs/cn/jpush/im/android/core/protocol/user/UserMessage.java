// Stand-in for the JMessage SDK's protocol message of the same name (not served here): its fields, called members only.
package cn.jpush.im.android.core.protocol.user;

import java.io.Serializable;

public final class UserMessage implements Serializable {
    private long userId;
    private UserName name;

    public static Builder newBuilder() {
        return new Builder();
    }

    public static final class Builder {
        private final UserMessage message = new UserMessage();

        public Builder setUserId(long value) {
            message.userId = value;
            return this;
        }

        public Builder setName(UserName value) {
            message.name = value;
            return this;
        }

        /**
         * Returns the builder's own instance, which later setters still change; protobuf's build()
         * returns a separate message.
         */
        public UserMessage build() {
            return message;
        }
    }
}
