// Stand-in for the JMessage SDK's protocol message of the same name (not served here): its fields, called members only.
package cn.jpush.im.android.core.protocol.event;

import com.google.protobuf.jpush.ByteString;

import java.io.Serializable;

public final class Nickname implements Serializable {
    private ByteString value;

    public static Builder newBuilder() {
        return new Builder();
    }

    public static final class Builder {
        private final Nickname message = new Nickname();

        public Builder setValue(ByteString value) {
            message.value = value;
            return this;
        }

        public Nickname build() {
            return message;
        }
    }
}
