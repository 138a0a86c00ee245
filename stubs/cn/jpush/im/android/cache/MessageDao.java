// Stand-in for the JMessage SDK class of the same name (not served here): a conversation's message table is named by its key; the message columns are not known here, so no message is written or read.
package cn.jpush.im.android.cache;

import android.database.Cursor;

import cn.jpush.im.android.api.content.MessageContent;
import cn.jpush.im.android.api.enums.ConversationType;
import cn.jpush.im.android.api.enums.MessageStatus;
import cn.jpush.im.android.api.model.Message;
import cn.jpush.im.android.conversation.MessageImpl;

import java.util.List;

public final class MessageDao {
    public static boolean hasConversationTable(String tableName) {
        Cursor cursor = MessageRemover.rawQuery("SELECT name FROM sqlite_master WHERE type = 'table' AND name = ?", new String[]{tableName});
        try {
            return cursor.getCount() > 0;
        } finally {
            cursor.close();
        }
    }

    public static void insertMessage(MessageImpl message, String tableName) {
    }

    public static boolean updateMessageServerId(String tableName, int messageId, Long serverId) {
        return false;
    }

    public static boolean updateMessageTime(String tableName, int messageId, long time) {
        return false;
    }

    public static boolean updateMessageContent(String tableName, int messageId, MessageContent content) {
        return false;
    }

    public static boolean updateMessageStatus(String tableName, int messageId, MessageStatus status) {
        return false;
    }

    /**
     * Gives back the list it was passed, with nothing added, so callers see only what the list
     * already held. An empty list comes back empty, and loadMessages below does the same whatever
     * order, offset and limit are passed.
     */
    public static List<Message> loadAllMessages(List<Message> messages, Object targetInfo, ConversationType type, String tableName) {
        return messages;
    }

    public static List<Message> loadMessages(List<Message> messages, String order, int offset, int limit, Object targetInfo, ConversationType type, String tableName) {
        return messages;
    }

    public static Message loadMessageAt(int index, Object targetInfo, ConversationType type, String tableName) {
        return null;
    }

    public static MessageImpl loadLatestMessage(Object targetInfo, ConversationType type, String tableName) {
        return null;
    }
}
