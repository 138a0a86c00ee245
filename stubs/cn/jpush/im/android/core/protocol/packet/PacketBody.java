// Stand-in for the JMessage SDK's protocol message of the same name (not served here): its fields, called members only.
package cn.jpush.im.android.core.protocol.packet;

import cn.jpush.im.android.core.protocol.MessageProto;
import cn.jpush.im.android.core.protocol.chat.ContentMessage;
import cn.jpush.im.android.core.protocol.chat.MediaMessage;
import cn.jpush.im.android.core.protocol.chat.TextMessage;
import cn.jpush.im.android.core.protocol.group.GroupMessage;
import cn.jpush.im.android.core.protocol.group.Type10Payload;
import cn.jpush.im.android.core.protocol.group.Type11Payload;
import cn.jpush.im.android.core.protocol.group.Type8Payload;
import cn.jpush.im.android.core.protocol.group.Type9Payload;
import cn.jpush.im.android.core.protocol.user.Type13Payload;
import cn.jpush.im.android.core.protocol.user.Type14Payload;
import cn.jpush.im.android.core.protocol.user.Type15Payload;
import cn.jpush.im.android.core.protocol.user.Type16Payload;
import cn.jpush.im.android.core.protocol.user.Type31Payload;
import cn.jpush.im.android.core.protocol.user.Type32Payload;
import cn.jpush.im.android.core.protocol.user.Type33Payload;
import cn.jpush.im.android.core.protocol.user.Type34Payload;
import cn.jpush.im.android.core.protocol.user.Type35Payload;
import cn.jpush.im.android.core.protocol.user.Type36Payload;
import cn.jpush.im.android.core.protocol.user.Type4Payload;
import cn.jpush.im.android.core.protocol.user.UserMessage;

import java.io.Serializable;

public final class PacketBody implements Serializable {
    private PacketExtras extras;
    private TextMessage textMessage;
    private ContentMessage contentMessage;
    private MediaMessage mediaMessage;
    private UserMessage userMessage;
    private MessageProto.ContactMessage contactMessage;
    private GroupMessage groupMessage;
    private Type4Payload type4Payload;
    private Type13Payload type13Payload;
    private Type14Payload type14Payload;
    private Type15Payload type15Payload;
    private Type16Payload type16Payload;
    private Type31Payload type31Payload;
    private Type32Payload type32Payload;
    private Type33Payload type33Payload;
    private Type34Payload type34Payload;
    private Type35Payload type35Payload;
    private Type36Payload type36Payload;
    private Type8Payload type8Payload;
    private Type9Payload type9Payload;
    private Type10Payload type10Payload;
    private Type11Payload type11Payload;
    private MessageProto.Type5Payload type5Payload;
    private MessageProto.Type6Payload type6Payload;
    private MessageProto.Type18Payload type18Payload;
    private MessageProto.Type19Payload type19Payload;

    /**
     * An unset field reads as null here, and so does every other getter below; a protobuf getter
     * for an unset message field returns that type's default instance, never null.
     */
    public PacketExtras getExtras() {
        return extras;
    }

    public TextMessage getTextMessage() {
        return textMessage;
    }

    public ContentMessage getContentMessage() {
        return contentMessage;
    }

    public MediaMessage getMediaMessage() {
        return mediaMessage;
    }

    public UserMessage getUserMessage() {
        return userMessage;
    }

    public MessageProto.ContactMessage getContactMessage() {
        return contactMessage;
    }

    public GroupMessage getGroupMessage() {
        return groupMessage;
    }

    public Type4Payload getType4Payload() {
        return type4Payload;
    }

    public Type13Payload getType13Payload() {
        return type13Payload;
    }

    public Type14Payload getType14Payload() {
        return type14Payload;
    }

    public Type15Payload getType15Payload() {
        return type15Payload;
    }

    public Type16Payload getType16Payload() {
        return type16Payload;
    }

    public Type31Payload getType31Payload() {
        return type31Payload;
    }

    public Type32Payload getType32Payload() {
        return type32Payload;
    }

    public Type33Payload getType33Payload() {
        return type33Payload;
    }

    public Type34Payload getType34Payload() {
        return type34Payload;
    }

    public Type35Payload getType35Payload() {
        return type35Payload;
    }

    public Type36Payload getType36Payload() {
        return type36Payload;
    }

    public Type8Payload getType8Payload() {
        return type8Payload;
    }

    public Type9Payload getType9Payload() {
        return type9Payload;
    }

    public Type10Payload getType10Payload() {
        return type10Payload;
    }

    public Type11Payload getType11Payload() {
        return type11Payload;
    }

    public MessageProto.Type5Payload getType5Payload() {
        return type5Payload;
    }

    public MessageProto.Type6Payload getType6Payload() {
        return type6Payload;
    }

    public MessageProto.Type18Payload getType18Payload() {
        return type18Payload;
    }

    public MessageProto.Type19Payload getType19Payload() {
        return type19Payload;
    }

    public static Builder newBuilder() {
        return new Builder();
    }

    public static final class Builder {
        private final PacketBody message = new PacketBody();

        /**
         * Every setter below stores null without a check, and a later setter overwrites an earlier
         * one with nothing else cleared; protobuf-generated setters throw NullPointerException on
         * null.
         */
        public Builder setExtras(PacketExtras value) {
            message.extras = value;
            return this;
        }

        public Builder setTextMessage(TextMessage value) {
            message.textMessage = value;
            return this;
        }

        public Builder setContentMessage(ContentMessage value) {
            message.contentMessage = value;
            return this;
        }

        public Builder setMediaMessage(MediaMessage value) {
            message.mediaMessage = value;
            return this;
        }

        public Builder setUserMessage(UserMessage value) {
            message.userMessage = value;
            return this;
        }

        public Builder setContactMessage(MessageProto.ContactMessage value) {
            message.contactMessage = value;
            return this;
        }

        public Builder setGroupMessage(GroupMessage value) {
            message.groupMessage = value;
            return this;
        }

        public Builder setType4Payload(Type4Payload value) {
            message.type4Payload = value;
            return this;
        }

        public Builder setType13Payload(Type13Payload value) {
            message.type13Payload = value;
            return this;
        }

        public Builder setType14Payload(Type14Payload value) {
            message.type14Payload = value;
            return this;
        }

        public Builder setType15Payload(Type15Payload value) {
            message.type15Payload = value;
            return this;
        }

        public Builder setType16Payload(Type16Payload value) {
            message.type16Payload = value;
            return this;
        }

        public Builder setType31Payload(Type31Payload value) {
            message.type31Payload = value;
            return this;
        }

        public Builder setType32Payload(Type32Payload value) {
            message.type32Payload = value;
            return this;
        }

        public Builder setType33Payload(Type33Payload value) {
            message.type33Payload = value;
            return this;
        }

        public Builder setType34Payload(Type34Payload value) {
            message.type34Payload = value;
            return this;
        }

        public Builder setType35Payload(Type35Payload value) {
            message.type35Payload = value;
            return this;
        }

        public Builder setType36Payload(Type36Payload value) {
            message.type36Payload = value;
            return this;
        }

        public Builder setType8Payload(Type8Payload value) {
            message.type8Payload = value;
            return this;
        }

        public Builder setType9Payload(Type9Payload value) {
            message.type9Payload = value;
            return this;
        }

        public Builder setType10Payload(Type10Payload value) {
            message.type10Payload = value;
            return this;
        }

        public Builder setType11Payload(Type11Payload value) {
            message.type11Payload = value;
            return this;
        }

        public Builder setType5Payload(MessageProto.Type5Payload value) {
            message.type5Payload = value;
            return this;
        }

        public Builder setType6Payload(MessageProto.Type6Payload value) {
            message.type6Payload = value;
            return this;
        }

        public Builder setType18Payload(MessageProto.Type18Payload value) {
            message.type18Payload = value;
            return this;
        }

        public Builder setType19Payload(MessageProto.Type19Payload value) {
            message.type19Payload = value;
            return this;
        }

        /**
         * Returns the builder's own instance, so any setter called afterwards changes a body that
         * has already been built; protobuf's build() gives a separate message that later builder
         * calls leave alone.
         */
        public PacketBody build() {
            return message;
        }
    }
}
