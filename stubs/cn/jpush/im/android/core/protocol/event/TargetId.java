// Stand-in for the JMessage SDK's protocol message of the same name (not served here): its fields, called members only.
package cn.jpush.im.android.core.protocol.event;

import cn.jpush.im.android.core.protocol.user.Type31Payload;

public final class TargetId extends Type31Payload {
    private long targetId;

    public static Builder newBuilder() {
        return new Builder();
    }

    public static final class Builder {
        private final TargetId message = new TargetId();

        public Builder setTargetId(long value) {
            message.targetId = value;
            return this;
        }

        public TargetId build() {
            return message;
        }
    }
}
