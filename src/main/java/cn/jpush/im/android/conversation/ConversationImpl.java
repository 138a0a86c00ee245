package cn.jpush.im.android.conversation;

import android.content.ContentValues;
import android.database.sqlite.SQLiteException;
import android.text.TextUtils;

import cn.jiguang.api.JCoreInterface;
import cn.jpush.im.android.AppContext;
import cn.jpush.im.android.ImCore;
import cn.jpush.im.android.api.JMessageClient;
import cn.jpush.im.android.api.callback.GetGroupInfoCallback;
import cn.jpush.im.android.api.callback.GetUserInfoCallback;
import cn.jpush.im.android.api.content.CustomContent;
import cn.jpush.im.android.api.content.FileContent;
import cn.jpush.im.android.api.content.ImageContent;
import cn.jpush.im.android.api.content.LocationContent;
import cn.jpush.im.android.api.content.MessageContent;
import cn.jpush.im.android.api.content.TextContent;
import cn.jpush.im.android.api.content.VoiceContent;
import cn.jpush.im.android.api.enums.ContentType;
import cn.jpush.im.android.api.enums.ConversationType;
import cn.jpush.im.android.api.enums.MessageDirect;
import cn.jpush.im.android.api.enums.MessageStatus;
import cn.jpush.im.android.api.exceptions.JMFileSizeExceedException;
import cn.jpush.im.android.api.model.Conversation;
import cn.jpush.im.android.api.model.GroupInfo;
import cn.jpush.im.android.api.model.Message;
import cn.jpush.im.android.api.model.UserInfo;
import cn.jpush.im.android.cache.ConversationCache;
import cn.jpush.im.android.cache.GroupInfoManager;
import cn.jpush.im.android.cache.MessageDao;
import cn.jpush.im.android.cache.MessageRemover;
import cn.jpush.im.android.cache.UserInfoCache;
import cn.jpush.im.android.common.NotificationCenter;
import cn.jpush.im.android.tasks.GetGroupInfoTask;
import cn.jpush.im.android.tasks.GetUserInfoTask;
import cn.jpush.im.android.utils.ArrayUtil;
import cn.jpush.im.android.utils.CallbackDispatcher;
import cn.jpush.im.android.utils.Logger;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.UUID;

public final class ConversationImpl extends Conversation implements Serializable {

    private static final String[] STRINGS;
    private static final String[] USER_INFO_CALLBACK_STRINGS;
    private static final String[] GROUP_INFO_CALLBACK_STRINGS;
    private static final Object lock = new Object();

    // 字符串以异或方式加密保存，类加载时逐个解码
    static {
        STRINGS = decodeAll(new String[]{
                "", "", "", "", "", "", "", "",
                "", "", "", "", "", "", "", "",
                "", "", "", "", "", "", "", "",
                "", "", "", "", "", "", "", "",
                "", "", "", "", "", "", "", "",
                "", "", "", "", "", "", "", "",
                "", "", "", "", "", "", "", ""
        }, 122, 58, 5, 32, 68);
        USER_INFO_CALLBACK_STRINGS = decodeAll(new String[]{"", ""}, 63, 40, 98, 119, 39);
        GROUP_INFO_CALLBACK_STRINGS = decodeAll(new String[]{"", ""}, 77, 72, 94, 42, 115);
    }

    private static final String TAG = STRINGS[2];

    protected String targetAppKey = "";
    protected String conversationKey;
    protected String displayName = "";


    public ConversationImpl() {
        this.id = UUID.randomUUID().toString();
    }

    private static String[] decodeAll(String[] encoded, int key0, int key1, int key2, int key3, int key4) {
        String[] decoded = new String[encoded.length];
        for (int index = 0; index < encoded.length; index++) {
            decoded[index] = decode(encoded[index], key0, key1, key2, key3, key4);
        }
        return decoded;
    }

    private static String decode(String encoded, int key0, int key1, int key2, int key3, int key4) {
        char[] chars = encoded.toCharArray();
        for (int position = 0; position < chars.length; position++) {
            int key;
            switch (position % 5) {
                case 0:
                    key = key0;
                    break;
                case 1:
                    key = key1;
                    break;
                case 2:
                    key = key2;
                    break;
                case 3:
                    key = key3;
                    break;
                default:
                    key = key4;
                    break;
            }
            chars[position] = (char) (key ^ chars[position]);
        }
        return new String(chars).intern();
    }

    public Message receiveMessage(ContentType type, MessageContent content, String fromName,
                                  String fromUser, String fromAppKey, long time, long msgId, String guid) {
        if (!CallbackDispatcher.checkInitAndLogin(STRINGS[42], null, 0)) {
            return null;
        }

        if (content == null || TextUtils.isEmpty(fromUser)) {
            Logger.warn(TAG, STRINGS[41] + content + STRINGS[40] + fromUser);
            return null;
        }

        MessageImpl msg = buildMessage(MessageDirect.receive, type, content, fromName, fromUser, fromAppKey, time, msgId, guid);
        MessageDao.insertMessage(msg, this.conversationKey);
        if (msg.getCreateTime() >= this.lastMsgDate) {
            saveMessage(msg);
        }
        return msg;
    }

    private void saveMessage(Message msg) {
        ConversationCache.getInstance().updateLastMessage(this.type, this.targetId, this.targetAppKey, msg);
    }

    private MessageImpl buildMessage(MessageDirect direct, ContentType type, MessageContent content, String fromName, String fromUser,
                                     String fromAppKey, long time, long serverId, String guid) {
        if (TextUtils.isEmpty(displayName)) {
            displayName = resolveDisplayName();
        }

        MessageImpl message = new MessageImpl(direct, type, content, fromUser, fromAppKey, fromName, targetId, targetAppKey, displayName, this.type);
        message.initialize();
        message.setServerId(Long.valueOf(serverId));
        message.guid = guid;
        if (0 == time) {
            message.setCreateTime(CallbackDispatcher.getServerTime());
        } else {
            message.setCreateTime(time);
        }
        Object targetInfo = getTargetInfo();
        message.setTargetInfo(targetInfo);

        if (this.type == ConversationType.single) {
            UserInfo userInfo = (UserInfo) targetInfo;
            if (message.getDirect() == MessageDirect.receive) {
                message.setFromUser(userInfo);
            } else if (message.getDirect() == MessageDirect.send) {
                message.setFromUser(JMessageClient.getMyInfo());
            }
        } else if (this.type == ConversationType.group) {
            GroupInfo groupInfo = (GroupInfo) targetInfo;
            if (message.getDirect() == MessageDirect.receive) {
                message.setFromUser(groupInfo.getGroupMemberInfo(fromUser, fromAppKey));
            } else if (message.getDirect() == MessageDirect.send) {
                message.setFromUser(JMessageClient.getMyInfo());
            }
        }
        return message;
    }

    private String resolveDisplayName() {
        String result = "";
        if (ConversationType.single == this.type) {
            String _appKey = targetAppKey;
            UserInfoImpl userInfo = UserInfoCache.getInstance().getUserInfo(targetId, _appKey);
            result = userInfo == null ? result : userInfo.getDisplayName(false);
        } else if (ConversationType.group == this.type) {
            long groupId = Long.MIN_VALUE;
            try {
                groupId = Long.parseLong(targetId);
                GroupInfo groupInfo = GroupInfoManager.getGroupInfo(groupId);
                if (groupInfo != null && !TextUtils.isEmpty(groupInfo.getGroupName()))
                    result = groupInfo.getGroupName();
            } catch (NumberFormatException e) {
                Logger.warn(TAG, STRINGS[53]);
            }
        }
        return result;
    }

    public void setLatestMessage(Message latestMessage) {
        this.latestMessage = latestMessage;
    }

    public String getConversationKey() {
        return conversationKey;
    }

    public void setConversationKey(String _conversationKey) {
        conversationKey = _conversationKey;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    // 文件不存在时头像置空
    public void setAvatar(String avatarPath) {
        if (avatarPath == null) {
            this.avatar = null;
        } else {
            File file = new File(avatarPath);
            if (file.exists()) {
                this.avatar = file;
            } else {
                this.avatar = null;
            }
        }
    }

    public void setDisplayName(String displayName) {
        this.displayName = displayName;
    }

    public void setLastMsgDate(long lastMsgDate) {
        this.lastMsgDate = lastMsgDate;
    }

    public void setLatestText(String latestText) {
        this.latestText = latestText;
    }

    public void setLatestType(ContentType latestType) {
        this.latestType = latestType;
    }

    public void setType(ConversationType type) {
        this.type = type;
    }

    public void setTargetId(String targetId) {
        this.targetId = targetId;
    }

    public void setTargetAppKey(String targetAppKey) {
        this.targetAppKey = targetAppKey;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setUnReadMsgCnt(int unReadMsgCnt) {
        this.unReadMsgCnt = unReadMsgCnt;
    }

    public boolean updateMessageServerId(Message msg, Long msgId) {
        if (!CallbackDispatcher.checkInitAndLogin(STRINGS[7], null, 0)) {
            return false;
        }
        try {
            if (msg == null || msgId <= 0) {
                Logger.warn(TAG, STRINGS[0] + msg + STRINGS[8] + msgId);
                return false;
            }
            MessageImpl _msg = (MessageImpl) msg;
            _msg.setServerId(msgId);
            return MessageDao.updateMessageServerId(this.conversationKey, msg.getId(), msgId);
        } catch (SQLiteException e) {
            e.printStackTrace();
            return false;
        }
    }

    public boolean updateMessageTime(Message msg, long timestamp) {
        if (!CallbackDispatcher.checkInitAndLogin(STRINGS[17], null, 0)) {
            return false;
        }
        try {
            ((MessageImpl) msg).setCreateTime(timestamp);
            return MessageDao.updateMessageTime(this.conversationKey, msg.getId(), timestamp);
        } catch (SQLiteException e) {
            e.printStackTrace();
            return false;
        }
    }

    public boolean updateMessageContent(Message msg, MessageContent msgContent) {
        if (!CallbackDispatcher.checkInitAndLogin(STRINGS[30], null, 0)) {
            return false;
        }
        try {
            if (msg == null || msgContent == null) {
                Logger.warn(TAG, STRINGS[31] + msg + STRINGS[32] + msgContent);
                return false;
            }
            ((MessageImpl) msg).setContent(msgContent);
            return MessageDao.updateMessageContent(this.conversationKey, msg.getId(), msgContent);
        } catch (SQLiteException e) {
            e.printStackTrace();
            return false;
        }
    }

    @Override
    public boolean resetUnreadCount() {
        if (!CallbackDispatcher.checkInitAndLogin(STRINGS[39], null, 0)) {
            return false;
        }
        this.unReadMsgCnt = 0;
        NotificationCenter.getInstance(AppContext.context).cancelNotification(targetId, targetAppKey);
        return ConversationCache.getInstance().resetUnreadCount(this.type, this.targetId, this.targetAppKey);
    }

    public boolean refreshUnreadCount() {
        if (!CallbackDispatcher.checkInitAndLogin(STRINGS[35], null, 0)) {
            return false;
        }
        boolean result = false;
        synchronized (lock) {
            this.unReadMsgCnt = ConversationCache.getInstance().getUnreadCount(this.type, this.targetId, this.targetAppKey);
            ContentValues values = new ContentValues();
            values.put(STRINGS[36], ++this.unReadMsgCnt);
            Message lastMsg = getLatestMessage();
            if (lastMsg != null) {
                values.put(STRINGS[37], lastMsg.getContentType().toString());
                if (lastMsg.getContentType() == ContentType.text) {
                    TextContent textContent = (TextContent) lastMsg.getContent();
                    values.put(STRINGS[34], textContent.getText());
                } else {
                    values.put(STRINGS[34], "");
                }
                values.put(STRINGS[33], lastMsg.getCreateTime());
            } else {
                values.put(STRINGS[37], ContentType.text.toString());
                values.put(STRINGS[34], "");
                values.put(STRINGS[33], 0);
            }
            result = ConversationCache.getInstance().updateConversation(this.type, this.targetId, this.targetAppKey, values, false);
        }
        return result;
    }

    @Override
    public boolean setUnReadMessageCnt(int unReadMessageNum) {
        if (!CallbackDispatcher.checkInitAndLogin(STRINGS[54], null, 0)) {
            return false;
        }
        boolean result = false;

        if (unReadMessageNum < 0) {
            Logger.error(TAG, STRINGS[55]);
        } else {
            this.unReadMsgCnt = unReadMessageNum;
            ContentValues values = new ContentValues();
            values.put(STRINGS[36], unReadMessageNum);
            result = ConversationCache.getInstance().updateConversation(this.type, this.targetId, this.targetAppKey, values, true);
        }
        return result;
    }

    @Override
    public Object getTargetInfo() {
        if (!CallbackDispatcher.checkInitAndLogin(STRINGS[11], null, 0)) {
            return null;
        }
        // 缓存中没有时先返回占位对象，再异步从服务器获取并更新
        if (this.targetInfo != null) {
            return this.targetInfo;
        }
        if (this.type == ConversationType.single) {
            this.targetInfo = UserInfoCache.getInstance().getUserInfo(this.targetId, this.targetAppKey);
            if (this.targetInfo == null) {
                Logger.info(TAG, STRINGS[9]);
                this.targetInfo = new UserInfoImpl();
                ((UserInfoImpl) this.targetInfo).setUserName(targetId);
                ((UserInfoImpl) this.targetInfo).setAppKey(this.targetAppKey);
                GetUserInfoCallback callback = new GetUserInfoCallback(false) {
                    @Override
                    public void gotResult(int status, String desc, UserInfo userInfo) {
                        if (status == 0) {
                            ((UserInfoImpl) targetInfo)
                                    .updateFrom((UserInfoImpl) userInfo, false, false, false);
                        } else {
                            Logger.error(USER_INFO_CALLBACK_STRINGS[1], USER_INFO_CALLBACK_STRINGS[0]);
                        }
                    }
                };
                new GetUserInfoTask(this.targetId, this.targetAppKey, callback, true, false).execute();
            }
        } else if (this.type == ConversationType.group) {
            this.targetInfo = GroupInfoManager.getGroupInfo(Long.parseLong(targetId));
            if (targetInfo == null) {
                GroupInfoImpl groupInfo = new GroupInfoImpl();
                groupInfo.setGroupId(Long.parseLong(targetId));
                targetInfo = groupInfo;
                GetGroupInfoCallback callback = new GetGroupInfoCallback(false) {

                    @Override
                    public void gotResult(int status, String desc, GroupInfo groupInfo) {
                        if (status == 0) {
                            ((GroupInfoImpl) targetInfo).updateFrom((GroupInfoImpl) groupInfo);
                        } else {
                            Logger.error(GROUP_INFO_CALLBACK_STRINGS[1], GROUP_INFO_CALLBACK_STRINGS[0]);
                        }
                    }
                };
                new GetGroupInfoTask(Long.parseLong(targetId), callback, false).execute();
            }
        } else {
            Logger.error(TAG, STRINGS[10]);
            return null;
        }
        return this.targetInfo;
    }

    @Override
    public List<Message> getAllMessage() {
        if (!CallbackDispatcher.checkInitAndLogin(STRINGS[29], null, 0)) {
            return null;
        }
        try {
            return MessageDao.loadAllMessages(new ArrayList<Message>(), getTargetInfo(), this.type, this.conversationKey);
        } catch (SQLiteException e) {
            e.printStackTrace();
            return null;
        }
    }

    @Override
    public List<Message> getMessagesFromOldest(int offset, int limit) {
        if (!CallbackDispatcher.checkInitAndLogin(STRINGS[44], null, 0)) {
            return null;
        }
        try {
            String order = STRINGS[43];
            List<Message> messages = new ArrayList<Message>();
            return MessageDao.loadMessages(messages, order, offset, limit, getTargetInfo(), this.type, this.conversationKey);
        } catch (SQLiteException sqle) {
            sqle.printStackTrace();
            return null;
        }
    }

    @Override
    public List<Message> getMessagesFromNewest(int offset, int limit) {
        if (!CallbackDispatcher.checkInitAndLogin(STRINGS[51], null, 0)) {
            return null;
        }
        try {
            String order = STRINGS[50];
            List<Message> messages = new ArrayList<Message>();
            return MessageDao.loadMessages(messages, order, offset, limit, getTargetInfo(), this.type, this.conversationKey);
        } catch (SQLiteException sqle) {
            sqle.printStackTrace();
            return null;
        }
    }

    @Override
    public Message getMessage(int index) {
        if (!CallbackDispatcher.checkInitAndLogin(STRINGS[38], null, 0)) {
            return null;
        }
        try {
            return MessageDao.loadMessageAt(index, getTargetInfo(), this.type, this.conversationKey);
        } catch (SQLiteException sqle) {
            sqle.printStackTrace();
            return null;
        }
    }

    @Override
    public long getLastMsgDate() {
        return this.lastMsgDate;
    }

    @Override
    public String getTargetId() {
        return this.targetId;
    }

    @Override
    public boolean deleteMessage(int index) {
        if (!CallbackDispatcher.checkInitAndLogin(STRINGS[27], null, 0)) {
            return false;
        }
        try {
            String tableName = this.conversationKey;
            boolean b = false;
            if (MessageDao.hasConversationTable(tableName)) {
                b = MessageRemover.removeMessages(tableName, ArrayUtil.join(new String[]{STRINGS[28]}), new String[]{String.valueOf(index)});
            } else {
                Logger.debug(STRINGS[5], STRINGS[26]);
            }
            if (b) {
                // 重新设置最近联系人的最近消息
                MessageImpl msg = MessageDao.loadLatestMessage(getTargetInfo(), this.type, this.conversationKey);
                saveMessage(msg);
            }
            return b;
        } catch (SQLiteException e) {
            e.printStackTrace();
            return false;
        }
    }

    @Override
    public boolean deleteAllMessage() {
        if (!CallbackDispatcher.checkInitAndLogin(STRINGS[6], null, 0)) {
            return false;
        }
        try {
            String tableName = this.conversationKey;
            boolean b = false;
            if (MessageDao.hasConversationTable(tableName)) {
                b = MessageRemover.removeMessages(tableName, null, null);
            } else {
                Logger.debug(STRINGS[5], STRINGS[4]);
            }
            if (b) {
                resetUnreadCount();
                saveMessage(null);
            }
            return b;
        } catch (SQLiteException e) {
            e.printStackTrace();
            return false;
        }
    }

    @Override
    public String getLatestText() {
        return this.latestText;
    }

    @Override
    public Message getLatestMessage() {
        if (!CallbackDispatcher.checkInitAndLogin(STRINGS[52], null, 0)) {
            return null;
        }
        try {
            if (this.latestMessage != null)
                return this.latestMessage;
            MessageImpl msg = MessageDao.loadLatestMessage(getTargetInfo(), this.type, this.conversationKey);
            if (msg != null) {
                String convName = resolveDisplayName();
                msg.setConversationName(convName);
            }
            return msg;
        } catch (SQLiteException sqle) {
            sqle.printStackTrace();
            return null;
        }
    }

    @Override
    public ContentType getLatestType() {
        return this.latestType;
    }

    @Override
    public String getTargetAppKey() {
        if (this.targetAppKey == null) {
            Logger.error(TAG, STRINGS[12]);
            return ConversationType.single == this.type ? JCoreInterface.getAppKey() : "";
        }
        return this.targetAppKey;
    }

    // 给当前 会话 发送 一条 文本消息。
    @Override
    public Message createSendTextMessage(String text) {
        return createSendTextMessage(text, null);
    }

    @Override
    public Message createSendTextMessage(String text, String atUser) {
        return createSendMessage(new TextContent(text), atUser);
    }

    // 给当前 会话 发送 一条 语音消息。
    @Override
    public Message createSendVoiceMessage(final File file, int duration)
            throws FileNotFoundException {
        return createSendVoiceMessage(file, duration, null);
    }

    @Override
    public Message createSendVoiceMessage(File file, int duration, String atUser) throws FileNotFoundException {
        return createSendMessage(new VoiceContent(file, duration), atUser);
    }

    // 给当前 会话 发送 一条 图片消息。
    @Override
    public Message createSendImageMessage(final File file) throws FileNotFoundException {
        return createSendImageMessage(file, null);
    }

    @Override
    public Message createSendImageMessage(File file, String atUser) throws FileNotFoundException {
        return createSendMessage(new ImageContent(file), atUser);
    }

    @Override
    public Message createSendFileMessage(File file, String filename) throws FileNotFoundException, JMFileSizeExceedException {
        return createSendFileMessage(file, filename, null);
    }

    @Override
    public Message createSendFileMessage(File file, String filename, String atUser) throws FileNotFoundException, JMFileSizeExceedException {
        return createSendMessage(new FileContent(file, filename), atUser);
    }

    @Override
    public Message createSendCustomMessage(Map<? extends String, ? extends String> entity) {
        return createSendCustomMessage(entity, null);
    }

    @Override
    public Message createSendCustomMessage(Map<? extends String, ? extends String> entity, String atUser) {
        CustomContent customContent = new CustomContent();
        customContent.setAllValues(entity);
        return createSendMessage(customContent, atUser);
    }

    @Override
    public Message createLocationMessage(double longitude, double latitude,
                                         int scale, String addr) {
        return createSendMessage(new LocationContent(longitude, latitude, scale, addr));
    }

    @Override
    public Message createSendMessage(MessageContent contentType) {
        return createSendMessage(contentType, null);
    }

    @Override
    public Message createSendMessage(MessageContent content, String atUser) {
        if (!CallbackDispatcher.checkInitAndLogin(STRINGS[49], null, 0)) {
            return null;
        }

        if (content == null) {
            Logger.warn(TAG, STRINGS[48]);
            return null;
        }

        String fromName = null;
        if (!TextUtils.isEmpty(atUser)) {
            fromName = atUser;
        } else {
            UserInfoImpl userInfo = (UserInfoImpl) JMessageClient.getMyInfo();
            if (userInfo != null)
                fromName = userInfo.getDisplayName(false);
        }
        String fromUser = ImCore.getCurrentUser();

        if (TextUtils.isEmpty(this.displayName)) {
            this.displayName = resolveDisplayName();
        }
        MessageImpl msg = buildMessage(MessageDirect.send, content.getContentType(), content, fromName, fromUser, JCoreInterface.getAppKey(),
                CallbackDispatcher.getServerTime(),
                0, "");
        MessageDao.insertMessage(msg, this.conversationKey);
        saveMessage(msg);
        return msg;
    }

    @Override
    public boolean updateMessageExtra(Message message, String key, String value) {
        if (!CallbackDispatcher.checkInitAndLogin(STRINGS[16], null, 0)) {
            return false;
        }
        try {
            if (message == null || message.getContent() == null || key == null || value == null) {
                Logger.warn(TAG, STRINGS[15] + message + STRINGS[13] + key + STRINGS[14] + value);
                return false;
            }
            MessageImpl _msg = (MessageImpl) message;
            _msg.getContent().setStringExtra(key, value);
            return MessageDao.updateMessageContent(this.conversationKey, message.getId(), _msg.getContent());
        } catch (SQLiteException e) {
            e.printStackTrace();
            return false;
        }
    }

    @Override
    public boolean updateMessageExtra(Message message, String key, Number value) {
        if (!CallbackDispatcher.checkInitAndLogin(STRINGS[16], null, 0)) {
            return false;
        }
        try {
            if (message == null || message.getContent() == null || key == null || value == null) {
                Logger.warn(TAG, STRINGS[15] + message + STRINGS[13] + key + STRINGS[14] + value);
                return false;
            }
            MessageImpl _msg = (MessageImpl) message;
            _msg.getContent().setNumberExtra(key, value);
            return MessageDao.updateMessageContent(this.conversationKey, message.getId(), _msg.getContent());
        } catch (SQLiteException e) {
            e.printStackTrace();
            return false;
        }
    }

    @Override
    public boolean updateMessageExtra(Message message, String key, Boolean value) {
        if (!CallbackDispatcher.checkInitAndLogin(STRINGS[16], null, 0)) {
            return false;
        }
        try {
            if (message == null || message.getContent() == null || key == null || value == null) {
                Logger.warn(TAG, STRINGS[15] + message + STRINGS[13] + key + STRINGS[14] + value);
                return false;
            }
            MessageImpl _msg = (MessageImpl) message;
            _msg.getContent().setBooleanExtra(key, value);
            return MessageDao.updateMessageContent(this.conversationKey, message.getId(), _msg.getContent());
        } catch (SQLiteException e) {
            e.printStackTrace();
            return false;
        }
    }

    @Override
    public boolean updateMessageExtras(Message message, Map<String, String> extras) {
        if (!CallbackDispatcher.checkInitAndLogin(STRINGS[47], null, 0)) {
            return false;
        }
        try {
            if (message == null || message.getContent() == null || extras == null) {
                Logger.warn(TAG, STRINGS[45] + message + STRINGS[46] + extras);
                return false;
            }
            MessageImpl _msg = (MessageImpl) message;
            _msg.getContent().setExtras(extras);
            return MessageDao.updateMessageContent(this.conversationKey, message.getId(), _msg.getContent());
        } catch (SQLiteException e) {
            e.printStackTrace();
            return false;
        }
    }

    public boolean updateMessageStatus(Message msg, MessageStatus msgStatus) {
        if (!CallbackDispatcher.checkInitAndLogin(STRINGS[3], null, 0)) {
            return false;
        }
        try {
            if (msg == null || msgStatus == null) {
                Logger.warn(TAG, STRINGS[0] + msg + STRINGS[1] + msgStatus);
                return false;
            }
            ((MessageImpl) msg).setStatus(msgStatus);
            return MessageDao.updateMessageStatus(this.conversationKey, msg.getId(), msgStatus);
        } catch (SQLiteException e) {
            e.printStackTrace();
            return false;
        }
    }

    @Override
    public String toString() {
        return STRINGS[24] +
                type + STRINGS[22] +
                targetId + '\'' + STRINGS[21] +
                latestText + '\'' + STRINGS[20] +
                latestType + STRINGS[25] +
                lastMsgDate + STRINGS[23] +
                unReadMsgCnt + STRINGS[18] +
                conversationKey + '\'' + STRINGS[19] +
                targetAppKey + '\'' +
                '}';
    }
}
