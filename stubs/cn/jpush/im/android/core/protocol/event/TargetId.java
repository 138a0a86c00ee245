// Stand-in for the JMessage SDK's protocol message of the same name (not served here): its fields, called members only.
package cn.jpush.im.android.core.protocol.event;

import java.io.Serializable;

public final class TargetId implements Serializable {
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
