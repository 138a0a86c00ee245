// Stand-in for the JMessage SDK class of the same name (not served here): called members only.
package cn.jpush.im.android.api.model;

import cn.jpush.im.android.api.content.MessageContent;
import cn.jpush.im.android.api.enums.ContentType;
import cn.jpush.im.android.api.enums.ConversationType;
import cn.jpush.im.android.api.exceptions.JMFileSizeExceedException;

import java.io.File;
import java.io.FileNotFoundException;
import java.util.List;
import java.util.Map;

public abstract class Conversation {
    protected String id;
    protected ConversationType type;
    protected String targetId;
    protected String title;
    protected String displayTitle;
    protected File avatar;
    protected String extra;
    protected long lastMsgDate;
    protected String latestText;
    protected ContentType latestType;
    protected String latestMessageId;
    protected Message latestMessage;
    protected int unReadMsgCnt;
    protected Object targetInfo;

    public ConversationType getType() {
        return type;
    }

    public void setExtra(String extra) {
        this.extra = extra;
    }

    public void setDisplayTitle(String displayTitle) {
        this.displayTitle = displayTitle;
    }

    public void setUnreadCount(int unReadMsgCnt) {
        this.unReadMsgCnt = unReadMsgCnt;
    }

    public void setLatestMessageId(String latestMessageId) {
        this.latestMessageId = latestMessageId;
    }

    public abstract ContentType getLatestType();

    public abstract List<Message> getAllMessage();

    public abstract List<Message> getMessagesFromNewest(int offset, int limit);

    public abstract List<Message> getMessagesFromOldest(int offset, int limit);

    public abstract Message createLocationMessage(double longitude, double latitude, int scale, String address);

    public abstract Message createSendCustomMessage(Map<? extends String, ? extends String> entity);

    public abstract Message createSendCustomMessage(Map<? extends String, ? extends String> entity, String atUser);

    public abstract Message createSendFileMessage(File file, String fileName) throws FileNotFoundException, JMFileSizeExceedException;

    public abstract Message createSendFileMessage(File file, String fileName, String atUser) throws FileNotFoundException, JMFileSizeExceedException;

    public abstract Message createSendImageMessage(File file) throws FileNotFoundException;

    public abstract Message createSendImageMessage(File file, String atUser) throws FileNotFoundException;

    public abstract Message createSendMessage(MessageContent content);

    public abstract Message createSendMessage(MessageContent content, String atUser);

    public abstract Message createSendTextMessage(String text);

    public abstract Message createSendTextMessage(String text, String atUser);

    public abstract Message createSendVoiceMessage(File file, int duration) throws FileNotFoundException;

    public abstract Message createSendVoiceMessage(File file, int duration, String atUser) throws FileNotFoundException;

    public abstract Message getLatestMessage();

    public abstract Message getMessage(int index);

    public abstract Object getTargetInfo();

    public abstract String getLatestText();

    public abstract String getTargetAppKey();

    public abstract String getTargetId();

    public abstract boolean deleteAllMessage();

    public abstract boolean deleteMessage(int index);

    public abstract boolean resetUnreadCount();

    public abstract boolean setUnReadMessageCnt(int count);

    public abstract boolean updateMessageExtra(Message message, String key, Boolean value);

    public abstract boolean updateMessageExtra(Message message, String key, Number value);

    public abstract boolean updateMessageExtra(Message message, String key, String value);

    public abstract boolean updateMessageExtras(Message message, Map<String, String> extras);

    public abstract long getLastMsgDate();
}
