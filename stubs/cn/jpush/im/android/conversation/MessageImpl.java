// Stand-in for the JMessage SDK class of the same name (not served here): a message's fields, called members only.
package cn.jpush.im.android.conversation;

import cn.jpush.im.android.api.content.MessageContent;
import cn.jpush.im.android.api.enums.ContentType;
import cn.jpush.im.android.api.enums.ConversationType;
import cn.jpush.im.android.api.enums.MessageDirect;
import cn.jpush.im.android.api.enums.MessageStatus;
import cn.jpush.im.android.api.model.Message;
import cn.jpush.im.android.api.model.UserInfo;

public class MessageImpl extends Message {
    String guid;
    private final String fromId;
    private final String fromAppKey;
    private final String fromName;
    private final String targetId;
    private final String targetAppKey;
    private final ConversationType targetType;
    private String conversationName;
    private Long serverId;
    private MessageStatus status;
    private Object targetInfo;
    private UserInfo fromUser;

    public MessageImpl(MessageDirect direct, ContentType contentType, MessageContent content, String fromId, String fromAppKey,
                       String fromName, String targetId, String targetAppKey, String conversationName, ConversationType targetType) {
        this.direct = direct;
        this.contentType = contentType;
        this.content = content;
        this.fromId = fromId;
        this.fromAppKey = fromAppKey;
        this.fromName = fromName;
        this.targetId = targetId;
        this.targetAppKey = targetAppKey;
        this.conversationName = conversationName;
        this.targetType = targetType;
    }

    /** Nothing more to set up: the fields are set when it is made. */
    public void initialize() {
    }

    public void setServerId(Long serverId) {
        this.serverId = serverId;
    }

    public void setCreateTime(long createTime) {
        this.createTime = createTime;
    }

    public void setTargetInfo(Object targetInfo) {
        this.targetInfo = targetInfo;
    }

    public void setFromUser(UserInfo fromUser) {
        this.fromUser = fromUser;
    }

    public void setConversationName(String conversationName) {
        this.conversationName = conversationName;
    }

    public void setContent(MessageContent content) {
        this.content = content;
    }

    public void setStatus(MessageStatus status) {
        this.status = status;
    }
}
