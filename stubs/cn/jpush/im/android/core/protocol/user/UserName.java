// Stand-in for the JMessage SDK's protocol message of the same name (not served here): its fields, called members only.
package cn.jpush.im.android.core.protocol.user;

import com.google.protobuf.jpush.ByteString;

import java.io.Serializable;

public final class UserName implements Serializable {
    private ByteString value;

    public static Builder newBuilder() {
        return new Builder();
    }

    public static final class Builder {
        private final UserName message = new UserName();

        /**
         * Null is stored here; a protobuf-generated setter for a ByteString field throws
         * NullPointerException on null.
         */
        public Builder setValue(ByteString value) {
            message.value = value;
            return this;
        }

        public UserName build() {
            return message;
        }
    }
}
