// Stand-in for the JMessage SDK's protocol message of the same name (not served here): its fields, called members only.
package cn.jpush.im.android.core.protocol.chat;

import com.google.protobuf.jpush.ByteString;

import java.io.Serializable;

/**
 * Setters accept null here; in protobuf-generated builders, setters for ByteString fields throw
 * NullPointerException on null.
 */
public final class TextMessage implements Serializable {
    private int kind;
    private ByteString title;
    private ByteString body;
    private ByteString extra;

    public static Builder newBuilder() {
        return new Builder();
    }

    public static final class Builder {
        private final TextMessage message = new TextMessage();

        public Builder setKind(int value) {
            message.kind = value;
            return this;
        }

        public Builder setTitle(ByteString value) {
            message.title = value;
            return this;
        }

        public Builder setBody(ByteString value) {
            message.body = value;
            return this;
        }

        public Builder setExtra(ByteString value) {
            message.extra = value;
            return this;
        }

        /**
         * Returns the builder's own instance, so later setter calls still change it; protobuf's
         * build() gives a separate message.
         */
        public TextMessage build() {
            return message;
        }
    }
}
