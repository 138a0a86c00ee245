// Stand-in for the JMessage SDK's protocol message of the same name (not served here): its fields, called members only.
package cn.jpush.im.android.core.protocol.group;

import com.google.protobuf.jpush.ByteString;

import java.io.Serializable;

public final class GroupMessage implements Serializable {
    private long groupId;
    private ByteString title;
    private ByteString name;

    public static Builder newBuilder() {
        return new Builder();
    }

    public static final class Builder {
        private final GroupMessage message = new GroupMessage();

        public Builder setGroupId(long value) {
            message.groupId = value;
            return this;
        }

        public Builder setTitle(ByteString value) {
            message.title = value;
            return this;
        }

        /**
         * Null is stored here; a protobuf-generated setter for a ByteString field throws
         * NullPointerException on null.
         */
        public Builder setName(ByteString value) {
            message.name = value;
            return this;
        }

        public GroupMessage build() {
            return message;
        }
    }
}
