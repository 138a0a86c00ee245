// Stand-in for the JMessage SDK's protocol message of the same name (not served here): its fields, called members only.
package cn.jpush.im.android.core.protocol.chat;

import com.google.protobuf.jpush.ByteString;

import java.io.Serializable;

public final class MediaMessage implements Serializable {
    private ByteString content;

    public static Builder newBuilder() {
        return new Builder();
    }

    public static final class Builder {
        private final MediaMessage message = new MediaMessage();

        /**
         * Null is kept here, where a generated protobuf setter throws NullPointerException.
         */
        public Builder setContent(ByteString value) {
            message.content = value;
            return this;
        }

        public MediaMessage build() {
            return message;
        }
    }
}
