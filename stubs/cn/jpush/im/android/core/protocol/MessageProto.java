// Stand-in for the JMessage SDK's protocol message of the same name (not served here): its fields, called members only.
package cn.jpush.im.android.core.protocol;

import com.google.protobuf.jpush.ByteString;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public final class MessageProto {
    public static final class ContactIds extends Type19Payload {
        private final List<Long> contactIds = new ArrayList<>();

        public static Builder newBuilder() {
            return new Builder();
        }

        public static final class Builder {
            private final ContactIds message = new ContactIds();

            /**
             * The generated protobuf builder refuses null elements here with a
             * NullPointerException; this stub adds them.
             */
            public Builder addAllContactIds(Iterable<? extends Long> values) {
                for (Long value : values) {
                    message.contactIds.add(value);
                }
                return this;
            }

            /**
             * build() returns the one instance the builder keeps changing, so later setter calls
             * alter messages already built; a protobuf-java build() returns a separate message.
             */
            public ContactIds build() {
                return message;
            }
        }
    }

    public static final class ContactMessage implements Serializable {
        private long userId;
        private ByteString title;
        private ByteString name;

        public static Builder newBuilder() {
            return new Builder();
        }

        public static final class Builder {
            private final ContactMessage message = new ContactMessage();

            public Builder setUserId(long value) {
                message.userId = value;
                return this;
            }

            /**
             * Generated protobuf setters throw NullPointerException on a null ByteString; this
             * stub stores the null.
             */
            public Builder setTitle(ByteString value) {
                message.title = value;
                return this;
            }

            public Builder setName(ByteString value) {
                message.name = value;
                return this;
            }

            public ContactMessage build() {
                return message;
            }
        }
    }

    public static final class IdList extends Type18Payload {
        private final List<Long> ids = new ArrayList<>();

        public static Builder newBuilder() {
            return new Builder();
        }

        public static final class Builder {
            private final IdList message = new IdList();

            public Builder addAllIds(Iterable<? extends Long> values) {
                for (Long value : values) {
                    message.ids.add(value);
                }
                return this;
            }

            public IdList build() {
                return message;
            }
        }
    }

    public static final class Text extends Type5Payload {
        private long userId;
        private int flag;
        private ByteString subject;
        private ByteString description;
        private ByteString text;

        public static Builder newBuilder() {
            return new Builder();
        }

        public static final class Builder {
            private final Text message = new Text();

            public Builder setUserId(long value) {
                message.userId = value;
                return this;
            }

            public Builder setFlag(int value) {
                message.flag = value;
                return this;
            }

            public Builder setSubject(ByteString value) {
                message.subject = value;
                return this;
            }

            public Builder setDescription(ByteString value) {
                message.description = value;
                return this;
            }

            public Builder setText(ByteString value) {
                message.text = value;
                return this;
            }

            public Text build() {
                return message;
            }
        }
    }

    public static final class UserIdQuery extends Type6Payload {
        private long userId;

        public static Builder newBuilder() {
            return new Builder();
        }

        public static final class Builder {
            private final UserIdQuery message = new UserIdQuery();

            public Builder setUserId(long value) {
                message.userId = value;
                return this;
            }

            public UserIdQuery build() {
                return message;
            }
        }
    }

    public static class Type5Payload implements Serializable {
    }

    public static class Type6Payload implements Serializable {
    }

    public static class Type18Payload implements Serializable {
    }

    public static class Type19Payload implements Serializable {
    }
}
