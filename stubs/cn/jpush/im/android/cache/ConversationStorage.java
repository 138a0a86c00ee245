// Stand-in for the JMessage SDK class of the same name (not served here): the conversation table's names are not known here, so conversations are made but not stored.
package cn.jpush.im.android.cache;

import android.content.ContentValues;

import cn.jpush.im.android.api.enums.ConversationType;
import cn.jpush.im.android.api.model.Message;
import cn.jpush.im.android.conversation.ConversationImpl;

import java.util.ArrayList;

final class ConversationStorage {
    static ConversationImpl insertConversation(ConversationType type, String targetId, String appKey) {
        return insertConversation(type, targetId, appKey, null);
    }

    static ConversationImpl insertConversation(ConversationType type, String targetId, String appKey, String title) {
        ConversationImpl conversation = new ConversationImpl();
        conversation.setType(type);
        conversation.setTargetId(targetId);
        conversation.setTargetAppKey(appKey);
        conversation.setTitle(title);
        return conversation;
    }

    /**
     * Always null, even right after insertConversation with the same type, target and app key,
     * because nothing is kept. Each insert therefore gives a new, separate ConversationImpl rather
     * than finding the one made before.
     */
    static ConversationImpl queryConversation(ConversationType type, String targetId, String appKey) {
        return null;
    }

    static void queryAllConversations(ArrayList<ConversationImpl> conversations) {
    }

    static int queryConversationCount() {
        return 0;
    }

    static int queryUnreadCount(ConversationType type, String targetId, String appKey) {
        return 0;
    }

    static void resetUnreadCount(ConversationType type, String targetId, String appKey) {
    }

    static boolean updateConversation(ConversationType type, String targetId, String appKey, ContentValues values) {
        return false;
    }

    static void updateConversationAsync(ConversationType type, String targetId, String appKey, ContentValues values) {
    }

    static void updateExtra(ConversationType type, String targetId, String appKey, String extra) {
    }

    static void updateLatestMessage(ConversationType type, String targetId, String appKey, Message message) {
    }

    static void updateName(ConversationType type, String targetId, String appKey, String name) {
    }

    static void deleteConversation(ConversationType type, String targetId, String appKey) {
    }
}
