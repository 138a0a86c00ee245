// Stand-in for the JMessage SDK's protocol message of the same name (not served here): its fields, called members only.
package cn.jpush.im.android.core.protocol.event;

import cn.jpush.im.android.core.protocol.user.Type4Payload;

public final class NameUpdate extends Type4Payload {
    private long userId;
    private Nickname nickname;

    public static Builder newBuilder() {
        return new Builder();
    }

    public static final class Builder {
        private final NameUpdate message = new NameUpdate();

        public Builder setUserId(long value) {
            message.userId = value;
            return this;
        }

        public Builder setNickname(Nickname value) {
            message.nickname = value;
            return this;
        }

        public NameUpdate build() {
            return message;
        }
    }
}
