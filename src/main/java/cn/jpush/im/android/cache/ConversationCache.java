/*
 * Keeps an in-memory map of conversations, keyed by target id plus an optional app key, in front
 * of ConversationStorage. The create methods insert a row into storage and then cache the object
 * that comes back. Lookups check the map first, fall back to storage, and cache whatever storage
 * returns. Most update methods write to storage first, either directly or asynchronously, and then
 * copy the changed fields onto the cached ConversationImpl or its group or user target info. The
 * group-member and target-info methods change only the cached objects and never touch storage. A
 * single shared instance comes from getInstance.
 */
package cn.jpush.im.android.cache;

import android.content.ContentValues;
import android.text.TextUtils;

import cn.jiguang.api.JCoreInterface;
import cn.jpush.im.android.AppContext;
import cn.jpush.im.android.api.content.TextContent;
import cn.jpush.im.android.api.enums.ContentType;
import cn.jpush.im.android.api.enums.ConversationType;
import cn.jpush.im.android.api.model.Message;
import cn.jpush.im.android.api.model.UserInfo;
import cn.jpush.im.android.common.ConversationHelper;
import cn.jpush.im.android.conversation.ConversationImpl;
import cn.jpush.im.android.conversation.GroupInfoImpl;
import cn.jpush.im.android.conversation.UserInfoImpl;
import cn.jpush.im.android.utils.CallbackDispatcher;
import cn.jpush.im.android.utils.GsonUtils;
import cn.jpush.im.android.utils.Logger;

import com.google.gson.jpush.reflect.TypeToken;

import java.io.File;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.Comparator;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public final class ConversationCache {
    /**
     * Created lazily by getInstance and never reset, so every caller shares one map.
     */
    private static ConversationCache instance;
    /**
     * Set from File.separator in the static block and placed between target id and app key by
     * buildKey.
     */
    private static final String separator;
    /**
     * ConcurrentHashMap accepts no null keys or values, which is why cacheConversation turns away
     * a null conversation before calling put.
     */
    private Map<String, ConversationImpl> conversations = new ConcurrentHashMap<>();
    /**
     * Filled once in the static block; its entries serve as logger arguments and as the
     * ContentValues keys read by the update methods, so changing an index changes which column a
     * setter reads.
     */
    private static final String[] strings;

    static {
        String[] encoded = new String[]{"", "", "", "", "", "", "", "", "", "", "",
                "", "", "", "", "", "", "", "", "", "", "",
                "", "", "", "", "", "", "", "", "", "", "",
                "", "", "", "", "", "", "", "", "", "", ""};
        String[] decoded = new String[encoded.length];
        // Each entry is decoded once at class load, so later lookups are plain array reads.
        for (int i = 0; i < encoded.length; i++) {
            decoded[i] = decode(encoded[i]);
        }
        strings = decoded;
        separator = File.separator;
    }

    // Reverses the XOR obfuscation applied to the string table.
    private static String decode(final String encoded) {
        // Each char is XORed with a key chosen by its position modulo 5, so the key pattern
        // repeats every five characters; applying the same XOR twice gives back the input.
        char[] chars = encoded.toCharArray();
        for (int i = 0; i < chars.length; i++) {
            int key;
            switch (i % 5) {
                case 0:
                    key = 67;
                    break;
                case 1:
                    key = 120;
                    break;
                case 2:
                    key = 121;
                    break;
                case 3:
                    key = 109;
                    break;
                default:
                    key = 11;
                    break;
            }
            chars[i] = (char) (key ^ chars[i]);
        }
        // Interning makes equal decoded entries share one String instance.
        return new String(chars).intern();
    }

    private ConversationCache() {
    }

    /**
     * Synchronized so that two threads calling this at the same time for the first time cannot
     * create two instances with separate maps.
     */
    public static synchronized ConversationCache getInstance() {
        if (instance == null) {
            instance = new ConversationCache();
        }
        return instance;
    }

    /**
     * Stores the object under buildKey(targetId, appKey), so a later put with the same id and app
     * key replaces the earlier object. The false result on null is ignored by the create methods.
     */
    private boolean cacheConversation(final ConversationImpl conversationImpl) {
        if (conversationImpl == null) {
            Logger.warn(strings[1], strings[12]);
            return false;
        }
        conversations.put(buildKey(conversationImpl.getTargetId(), conversationImpl.getTargetAppKey()), conversationImpl);
        return true;
    }

    public final ConversationImpl createConversation(final ConversationType type, final String str, final String str2) {
        // The storage insert runs first; if it returns null, nothing is cached and null goes back
        // to the caller.
        final ConversationImpl a = ConversationStorage.insertConversation(type, str, str2);
        cacheConversation(a);
        return a;
    }

    public final ConversationImpl createSingleConversation(final String targetId, final String targetAppKey) {
        return createConversation(ConversationType.single, targetId, targetAppKey);
    }

    /**
     * Only counts are compared: if the storage row count differs from the map size, every row is
     * reloaded from storage and cached, replacing same-key entries; otherwise the cached values
     * are returned. For example, storage 5 and cache 3 gives a list of the 5 stored rows. Entries
     * that are in the map but missing from storage are kept in the map.
     */
    public final List<ConversationImpl> getConversations(final boolean b) {
        final ArrayList<ConversationImpl> arrayList = new ArrayList<ConversationImpl>();
        final Collection<ConversationImpl> values = this.conversations.values();
        final int b2 = ConversationStorage.queryConversationCount();
        Logger.debug(strings[1], new StringBuilder(strings[15]).append(b2).append(strings[16]).append(values.size()).toString());
        if (b2 != values.size()) {
            ConversationStorage.queryAllConversations(arrayList);
            final Iterator<ConversationImpl> iterator = arrayList.iterator();
            while (iterator.hasNext()) {
                cacheConversation(iterator.next());
            }
        }
        else {
            arrayList.addAll(values);
        }
        Logger.debug(strings[1], new StringBuilder(strings[14]).append(arrayList.size()).toString());
        // Without sorting, the order is whatever storage or the map iteration yields.
        if (b) {
            Collections.sort(arrayList, new ConversationComparator());
        }
        return arrayList;
    }

    public final ConversationImpl getGroupConversation(final long n) {
        // The group id becomes its decimal string with an empty app key, so the cache key is just
        // the id, e.g. 42 becomes "42".
        return getOrCreateConversation(ConversationType.group, String.valueOf(n), "");
    }

    public static int getUnreadCount(final ConversationType conversationType, final String s, final String s2) {
        // Reads straight from storage; the cached unread counts are not consulted.
        return ConversationStorage.queryUnreadCount(conversationType, s, s2);
    }

    private ConversationImpl findConversation(final String str, final String str2) {
        // An empty target id is rejected before a key is built, so it never reaches the map.
        if (TextUtils.isEmpty(str)) {
            Logger.warn(strings[1], strings[0]);
            return null;
        }
        final String buildKey = buildKey(str, str2);
        if (!TextUtils.isEmpty(buildKey)) {
            return conversations.get(buildKey);
        }
        Logger.warn(strings[1], strings[0]);
        return null;
    }

    /**
     * Removes only the in-memory entry; the callers delete the storage row themselves first.
     */
    private boolean removeConversation(final String s, final String s2) {
        if (TextUtils.isEmpty(s)) {
            Logger.warn(strings[1], strings[41]);
            return false;
        }
        conversations.remove(buildKey(s, s2));
        return true;
    }

    // Cache key is the target id, followed by the app key when one is given.
    private static String buildKey(final String str, final String str2) {
        // Example: ("1234", "abc") becomes "1234" + separator + "abc", which is "1234/abc" on
        // Android; a null or empty app key gives just "1234", so "" and null find the same entry.
        String string = str;
        if (!TextUtils.isEmpty(str2)) {
            string = str + ConversationCache.separator + str2;
        }
        return string;
    }

    public final ConversationImpl createGroupConversation(final long n, final String s) {
        // Same insert-then-cache order as createConversation, using the four-argument storage
        // insert with the extra string.
        final ConversationImpl a = ConversationStorage.insertConversation(ConversationType.group, String.valueOf(n), "", s);
        cacheConversation(a);
        return a;
    }

    public final ConversationImpl createSingleConversationWithAppKey(final String s, final String s2, final String s3) {
        final ConversationImpl a = ConversationStorage.insertConversation(ConversationType.single, s, s2, s3);
        cacheConversation(a);
        return a;
    }

    /**
     * Changes only the cached GroupInfoImpl; storage is not written. Keys missing from the values
     * leave their fields untouched. It returns false when the values are null or no conversation
     * is cached for the id, and the cast assumes the cached target is a group.
     */
    public final boolean updateGroupInfo(final long n, final ContentValues contentValues) {
        if (contentValues == null) {
            Logger.warn(strings[1], strings[22]);
            return false;
        }
        final ConversationImpl conversation = this.findConversation(String.valueOf(n), null);
        if (conversation != null) {
            final GroupInfoImpl groupInfoImpl = (GroupInfoImpl)conversation.getTargetInfo();
            if (contentValues.containsKey(strings[18])) {
                groupInfoImpl.setGroupName(contentValues.getAsString(strings[18]));
            }
            if (contentValues.containsKey(strings[21])) {
                groupInfoImpl.setGroupDescription(contentValues.getAsString(strings[21]));
            }
            if (contentValues.containsKey(strings[20])) {
                groupInfoImpl.setGroupOwnerId(contentValues.getAsLong(strings[20]));
            }
            if (contentValues.containsKey(strings[23])) {
                // The member ids arrive as a JSON string; the anonymous TypeToken keeps the
                // generic List<Long> type for Gson.
                groupInfoImpl.setMemberIds(GsonUtils.fromJson(contentValues.getAsString(strings[23]), new TypeToken<List<Long>>() {
                }));
            }
            if (contentValues.containsKey(strings[19])) {
                groupInfoImpl.setUnreadCount(contentValues.getAsInteger(strings[19]));
            }
        }
        else {
            Logger.debug(strings[1], strings[2]);
            return false;
        }
        return true;
    }

    /**
     * Looks up user infos for the ids through UserInfoCache and then adds both the ids and the
     * UserInfo objects to the cached group. It adds rather than replaces, unlike
     * replaceGroupMemberIds, and returns false if the id list or lookup result is null or the
     * group is not cached.
     */
    public final boolean setGroupMembers(final long n, final List<Long> list) {
        if (list == null) {
            Logger.warn(strings[1], strings[13]);
            return false;
        }
        UserInfoCache.getInstance();
        final List<UserInfo> list2 = UserInfoCache.getUserInfos(list, -1);
        if (list2 == null) {
            Logger.warn(strings[1], strings[13]);
            return false;
        }
        final ConversationImpl conversation = this.findConversation(String.valueOf(n), "");
        if (conversation != null) {
            final GroupInfoImpl groupInfoImpl = (GroupInfoImpl)conversation.getTargetInfo();
            groupInfoImpl.addMemberIds(list);
            final Iterator<UserInfo> iterator = list2.iterator();
            while (iterator.hasNext()) {
                groupInfoImpl.addMember(iterator.next());
            }
        }
        else {
            Logger.debug(strings[1], strings[2]);
            return false;
        }
        return true;
    }

    /**
     * With b true the storage write is asynchronous and counted as success at once, so the cache
     * may change before the row does. With b false the cache changes only when the storage update
     * reports success. The values must be non-null because containsKey is called on them.
     */
    public final boolean updateConversation(final ConversationType conversationType, final String str, final String s, final ContentValues contentValues, final boolean b) {
        boolean b2;
        if (b) {
            ConversationStorage.updateConversationAsync(conversationType, str, s, contentValues);
            b2 = true;
        }
        else {
            b2 = ConversationStorage.updateConversation(conversationType, str, s, contentValues);
        }
        if (b2) {
            final ConversationImpl conversation = this.findConversation(str, s);
            if (conversation != null) {
                if (contentValues.containsKey(strings[6])) {
                    conversation.setExtra(contentValues.getAsString(strings[6]));
                }
                if (contentValues.containsKey(strings[7])) {
                    conversation.setTitle(contentValues.getAsString(strings[7]));
                }
                if (contentValues.containsKey(strings[4])) {
                    conversation.setUnreadCount(contentValues.getAsInteger(strings[4]));
                }
                if (contentValues.containsKey(strings[10])) {
                    conversation.setLastMsgDate(contentValues.getAsLong(strings[10]));
                }
                if (contentValues.containsKey(strings[11])) {
                    conversation.setLatestText(contentValues.getAsString(strings[11]));
                }
                if (contentValues.containsKey(strings[9])) {
                    // Enum values are stored by name; valueOf throws IllegalArgumentException for
                    // a name the enum lacks.
                    conversation.setLatestType(ContentType.valueOf(contentValues.getAsString(strings[9])));
                }
                if (contentValues.containsKey(strings[8])) {
                    conversation.setLatestMessageId(contentValues.getAsString(strings[8]));
                }
                if (contentValues.containsKey(strings[5])) {
                    conversation.setType(ConversationType.valueOf(contentValues.getAsString(strings[5])));
                }
            }
            else {
                // Storage may already hold the change here, and the method still returns the
                // storage result.
                Logger.debug(strings[1], strings[2]);
            }
        }
        return b2;
    }

    /**
     * Writes storage first and then the cached fields. It returns true whether or not the
     * conversation is cached.
     */
    public final boolean updateLastMessage(final ConversationType conversationType, final String str, final String s, final Message message) {
        ConversationStorage.updateLatestMessage(conversationType, str, s, message);
        final ConversationImpl conversation = this.findConversation(str, s);
        if (conversation != null) {
            if (message != null) {
                conversation.setLatestMessage(message);
                conversation.setLatestType(message.getContentType());
                conversation.setLastMsgDate(message.getCreateTime());
                // Only text messages update the latest text, so after a message of another type
                // the cached latest text keeps its earlier value.
                if (ContentType.text == message.getContentType()) {
                    // The content type is text, so the content is cast to TextContent to read its
                    // string.
                    conversation.setLatestText(((TextContent)message.getContent()).getText());
                }
            }
            else {
                // A null message clears the cached latest message and resets the type to text with
                // empty text.
                conversation.setLatestMessage((Message) null);
                conversation.setLatestType(ContentType.text);
                conversation.setLatestText("");
            }
        }
        else {
            Logger.debug(strings[1], strings[2]);
        }
        return true;
    }

    public final boolean updateConversationName(final ConversationType conversationType, final String str, final String s, final String s2) {
        ConversationStorage.updateName(conversationType, str, s, s2);
        final ConversationImpl conversation = this.findConversation(str, s);
        if (conversation != null) {
            // Both the title and the display title get the new name, so the cached object shows it
            // at once.
            conversation.setTitle(s2);
            conversation.setDisplayTitle(s2);
        }
        else {
            Logger.debug(strings[1], strings[2]);
        }
        return true;
    }

    /**
     * Changes only the cached UserInfoImpl. It returns false when the values are null or the
     * cached conversation has no target info, but true when no conversation is cached for the id.
     */
    public final boolean updateUserInfo(final String str, final String s, final ContentValues contentValues) {
        if (contentValues == null) {
            Logger.warn(strings[1], strings[33]);
            return false;
        }
        final ConversationImpl conversation = findConversation(str, s);
        if (conversation != null) {
            final UserInfoImpl userInfoImpl = (UserInfoImpl)conversation.getTargetInfo();
            if (userInfoImpl != null) {
                Logger.debug(strings[1], new StringBuilder(strings[30]).append(contentValues.toString()).toString());
                if (contentValues.containsKey(strings[6])) {
                    userInfoImpl.setExtra(contentValues.getAsString(strings[6]));
                }
                if (contentValues.containsKey(strings[31])) {
                    userInfoImpl.setUserName(contentValues.getAsString(strings[31]));
                }
                if (contentValues.containsKey(strings[32])) {
                    userInfoImpl.setBlacklist(contentValues.getAsInteger(strings[32]));
                }
                if (contentValues.containsKey(strings[37])) {
                    userInfoImpl.setAddress(contentValues.getAsString(strings[37]));
                }
                if (contentValues.containsKey(strings[35])) {
                    userInfoImpl.setNickname(contentValues.getAsString(strings[35]));
                }
                if (contentValues.containsKey(strings[28])) {
                    userInfoImpl.setSignature(contentValues.getAsString(strings[28]));
                }
                if (contentValues.containsKey(strings[39])) {
                    userInfoImpl.setRegion(contentValues.getAsString(strings[39]));
                }
                if (contentValues.containsKey(strings[29])) {
                    userInfoImpl.setStar(contentValues.getAsInteger(strings[29]));
                }
                if (contentValues.containsKey(strings[38])) {
                    userInfoImpl.setNotename(contentValues.getAsString(strings[38]));
                }
                if (contentValues.containsKey(strings[27])) {
                    userInfoImpl.setNoteText(contentValues.getAsString(strings[27]));
                }
                if (contentValues.containsKey(strings[40])) {
                    userInfoImpl.setBirthday(contentValues.getAsLong(strings[40]));
                }
                if (contentValues.containsKey(strings[19])) {
                    Logger.debug(strings[1], new StringBuilder(strings[34]).append(contentValues.getAsInteger(strings[19])).toString());
                    userInfoImpl.setUnreadCount(contentValues.getAsInteger(strings[19]));
                }
                if (contentValues.containsKey(strings[36])) {
                    // Only an integer value of 1 marks a friend; any other number clears the flag.
                    userInfoImpl.setFriend(contentValues.getAsInteger(strings[36]) == 1);
                }
            }
            else {
                Logger.debug(strings[1], strings[2]);
                return false;
            }
        }
        return true;
    }

    /**
     * Despite the name, it never inserts. It returns null when the init-and-login check fails or
     * when neither the cache nor storage holds the conversation; a row found in storage is cached
     * before it is returned.
     */
    public final ConversationImpl getOrCreateConversation(final ConversationType conversationType, final String str, String appKey) {
        if (!CallbackDispatcher.checkInitAndLogin(strings[26], null, 0)) {
            return null;
        }
        // A single conversation with no app key defaults to the current app's key, so
        // getSingleConversation("u1", null) looks up "u1" + separator + that key. Group
        // conversations keep the empty key.
        if (ConversationType.single == conversationType && TextUtils.isEmpty(appKey)) {
            appKey = JCoreInterface.getAppKey();
        }
        ConversationImpl a = this.findConversation(str, appKey);
        Logger.debug(strings[1], new StringBuilder(strings[24]).append(a).toString());
        if (a == null) {
            a = ConversationStorage.queryConversation(conversationType, str, appKey);
            if (a != null) {
                this.cacheConversation(a);
            }
        }
        Logger.debug(strings[1], new StringBuilder(strings[25]).append(a).toString());
        return a;
    }

    public final ConversationImpl getSingleConversation(final String s, final String s2) {
        return getOrCreateConversation(ConversationType.single, s, s2);
    }

    public final void clearGroupUnreadCount() {
        // Clears only cached group target info; the storage counts are untouched.
        for (final ConversationImpl conversationImpl : conversations.values()) {
            if (ConversationType.group == conversationImpl.getType()) {
                ((GroupInfoImpl)conversationImpl.getTargetInfo()).setUnreadCount(0);
            }
        }
    }

    public final boolean removeGroupConversation(final long n) {
        // The order is: delete the storage row, drop the cache entry, then notify
        // ConversationHelper with the id and an empty app key.
        if (!CallbackDispatcher.checkInitAndLogin(strings[42], null, 0)) {
            return false;
        }
        final String value = String.valueOf(n);
        ConversationStorage.deleteConversation(ConversationType.group, value, "");
        this.removeConversation(value, "");
        ConversationHelper.getInstance(AppContext.context).onConversationRemoved(value, "");
        return true;
    }

    /**
     * Replaces the id list and resets the cached member infos, in contrast to setGroupMembers,
     * which adds to them.
     */
    public final boolean replaceGroupMemberIds(final long n, final List<Long> list) {
        if (list == null) {
            Logger.warn(strings[1], strings[3]);
            return false;
        }
        final ConversationImpl conversation = this.findConversation(String.valueOf(n), "");
        if (conversation != null) {
            final GroupInfoImpl groupInfoImpl = (GroupInfoImpl)conversation.getTargetInfo();
            groupInfoImpl.setMemberIds(list);
            groupInfoImpl.resetMemberInfos();
        }
        else {
            Logger.debug(strings[1], strings[2]);
            return false;
        }
        return true;
    }

    public final boolean updateConversationExtra(final ConversationType conversationType, final String str, final String s, final String s2) {
        // Writes the extra to storage and then to the cached object if there is one; it returns
        // true in both cases.
        ConversationStorage.updateExtra(conversationType, str, s, s2);
        final ConversationImpl conversation = this.findConversation(str, s);
        if (conversation != null) {
            conversation.setExtra(s2);
        }
        else {
            Logger.debug(strings[1], strings[2]);
        }
        return true;
    }

    /**
     * Only memory is cleared. The next getConversations sees a count mismatch, unless storage is
     * empty, and reloads from storage.
     */
    public final void clearConversations() {
        this.conversations.clear();
    }

    /**
     * Removes the ids and then each member object by id from the cached group; storage is not
     * touched.
     */
    public final boolean removeGroupMembers(final long n, final List<Long> list) {
        if (list == null) {
            Logger.warn(strings[1], strings[3]);
            return false;
        }
        final ConversationImpl conversation = this.findConversation(String.valueOf(n), "");
        if (conversation != null) {
            final GroupInfoImpl groupInfoImpl = (GroupInfoImpl)conversation.getTargetInfo();
            groupInfoImpl.removeMemberIds(list);
            final Iterator<Long> iterator = list.iterator();
            while (iterator.hasNext()) {
                groupInfoImpl.removeMember(iterator.next());
            }
        }
        else {
            Logger.debug(strings[1], strings[2]);
            return false;
        }
        return true;
    }

    /**
     * Uses the app key exactly as given, without the default that getOrCreateConversation applies,
     * then follows the same delete, uncache and notify order as group removal.
     */
    public final boolean removeSingleConversation(final String s, final String s2) {
        if (!CallbackDispatcher.checkInitAndLogin(strings[43], null, 0)) {
            return false;
        }
        ConversationStorage.deleteConversation(ConversationType.single, s, s2);
        this.removeConversation(s, s2);
        ConversationHelper.getInstance(AppContext.context).onConversationRemoved(s, s2);
        return true;
    }

    public final boolean resetUnreadCount(final ConversationType conversationType, final String str, final String s) {
        // Storage is reset first; a conversation that is not cached is only logged, and the result
        // is still true.
        ConversationStorage.resetUnreadCount(conversationType, str, s);
        final ConversationImpl conversation = this.findConversation(str, s);
        if (conversation != null) {
            conversation.setUnreadCount(0);
        }
        else {
            Logger.debug(strings[1], strings[17]);
        }
        return true;
    }

    // Orders conversations by last message date, newest first.
    public static final class ConversationComparator implements Comparator<ConversationImpl> {
        @Override
        public final int compare(final ConversationImpl conversationImpl, final ConversationImpl conversationImpl2) {
            // Example: dates 200 and 100 compare to -1, so the 200 conversation sorts first; equal
            // dates return 0 and keep their relative order under Collections.sort.
            if (conversationImpl.getLastMsgDate() > conversationImpl2.getLastMsgDate()) {
                return -1;
            }
            if (conversationImpl.getLastMsgDate() < conversationImpl2.getLastMsgDate()) {
                return 1;
            }
            return 0;
        }
    }
}
