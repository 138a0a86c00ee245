/*
 * Saves a fixed list of users into the local user table one by one when execute() is called. Each
 * user goes through UserDao.upsertUser with the same notify and column flags. The constructor
 * captures the list and the four flags, and execute() logs before and after the loop and does all
 * the work on the calling thread.
 */
package cn.jpush.im.android.cache;

import cn.jpush.im.android.conversation.UserInfoImpl;
import cn.jpush.im.android.task.Deferred;
import cn.jpush.im.android.utils.Logger;

import java.util.List;

final class BatchSaveTask implements MessageRemover.Callback {

    /**
     * Decoded once in the static block. Entries 0 and 1 are the messages logged before and after
     * the loop, and entry 2 is the first Logger argument for both.
     */
    private static final String[] strings;

    static {
        String[] encoded = {"", "", ""};
        for (int i = 0; i < encoded.length; i++) {
            encoded[i] = decode(encoded[i]);
        }
        strings = encoded;
    }

    // Undoes the XOR masking of the string table, the key repeating every five characters.
    private static String decode(String value) {
        char[] chars = value.toCharArray();
        for (int i = 0; i < chars.length; i++) {
            int key;
            switch (i % 5) {
                case 0:
                    key = 113;
                    break;
                case 1:
                    key = 92;
                    break;
                case 2:
                    key = 83;
                    break;
                case 3:
                    key = 17;
                    break;
                default:
                    key = 82;
                    break;
            }
            chars[i] = (char) (key ^ chars[i]);
        }
        return new String(chars).intern();
    }

    /**
     * Raw List read through an unchecked cast in execute(), so every element must be a
     * UserInfoImpl.
     */
    final List users;
    final boolean notify;
    final boolean withBlacklist;
    final boolean withNoDisturb;
    final boolean withFriendAndNotes;

    BatchSaveTask(List<UserInfoImpl> users, boolean notify, boolean withBlacklist, boolean withNoDisturb, boolean withFriendAndNotes) {
        this.users = users;
        this.notify = notify;
        this.withBlacklist = withBlacklist;
        this.withNoDisturb = withNoDisturb;
        this.withFriendAndNotes = withFriendAndNotes;
    }

    @Override
    public final Deferred<Void> execute() {
        Logger.debug(strings[2], strings[0]);
        // Per-user results are ignored: a null element only logs an error inside upsertUser, and a
        // failed write does not stop the loop.
        for (UserInfoImpl user : (List<UserInfoImpl>) this.users) {
            UserDao.upsertUser(user, this.notify, this.withBlacklist, this.withNoDisturb, this.withFriendAndNotes);
        }
        Logger.debug(strings[2], strings[1]);
        return null;
    }
}
