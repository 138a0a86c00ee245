// Stand-in for the JMessage SDK's protocol message of the same name (not served here): its fields, called members only.
package cn.jpush.im.android.core.protocol.command;

import com.google.protobuf.jpush.ByteString;

import cn.jpush.im.android.core.protocol.group.Type8Payload;

public final class Credentials extends Type8Payload {
    private int platform;
    private int deviceType;
    private ByteString username;
    private ByteString password;

    public static Builder newBuilder() {
        return new Builder();
    }

    public static final class Builder {
        private final Credentials message = new Credentials();

        public Builder setPlatform(int value) {
            message.platform = value;
            return this;
        }

        public Builder setDeviceType(int value) {
            message.deviceType = value;
            return this;
        }

        public Builder setUsername(ByteString value) {
            message.username = value;
            return this;
        }

        public Builder setPassword(ByteString value) {
            message.password = value;
            return this;
        }

        /**
         * Returns the same instance each time; later setter calls still change it, unlike
         * protobuf-java.
         */
        public Credentials build() {
            return message;
        }
    }
}
