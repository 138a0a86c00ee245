// Stand-in for the JMessage SDK class of the same name (not served here): a user's fields, called members only.
package cn.jpush.im.android.conversation;

import android.text.TextUtils;

import cn.jpush.im.android.api.model.UserInfo;

import java.io.File;

public class UserInfoImpl extends UserInfo {
    private long userID;
    private String userName;
    private String appKey;
    private String nickname;
    private String notename;
    private String noteText;
    private String signature;
    private Gender gender = Gender.unknown;
    private String genderString = "";
    private String birthdayString;
    private long birthday;
    private String region;
    private String address;
    private String avatar;
    private String extra;
    private int star;
    private int blacklist;
    private int noDisturb;
    private int unreadCount;
    private boolean friend;

    public long getUserID() {
        return userID;
    }

    public void setUserID(long userID) {
        this.userID = userID;
    }

    public String getUserName() {
        return userName;
    }

    public String getUserName(boolean withAppKey) {
        return userName;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public String getAppKey() {
        return appKey;
    }

    public void setAppKey(String appKey) {
        this.appKey = appKey;
    }

    public String getNickname() {
        return nickname;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    public String getNotename() {
        return notename;
    }

    public void setNotename(String notename) {
        this.notename = notename;
    }

    public String getNoteText() {
        return noteText;
    }

    public void setNoteText(String noteText) {
        this.noteText = noteText;
    }

    public String getSignature() {
        return signature;
    }

    public void setSignature(String signature) {
        this.signature = signature;
    }

    public void setGender(Gender gender) {
        this.gender = gender;
    }

    public String getGenderString() {
        return genderString;
    }

    public void setGenderString(String genderString) {
        this.genderString = genderString;
    }

    public String getBirthdayString() {
        return birthdayString;
    }

    public void setBirthdayString(String birthdayString) {
        this.birthdayString = birthdayString;
    }

    public void setBirthday(long birthday) {
        this.birthday = birthday;
    }

    public String getRegion() {
        return region;
    }

    public void setRegion(String region) {
        this.region = region;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public String getAvatar() {
        return avatar;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }

    /** The avatar's file, when its path names one that exists. */
    public File getAvatarFile() {
        if (TextUtils.isEmpty(avatar)) {
            return null;
        }
        File file = new File(avatar);
        return file.exists() ? file : null;
    }

    public void setExtra(String extra) {
        this.extra = extra;
    }

    public int getStar() {
        return star;
    }

    public void setStar(int star) {
        this.star = star;
    }

    public int getBlacklist() {
        return blacklist;
    }

    public void setBlacklist(int blacklist) {
        this.blacklist = blacklist;
    }

    public int getNoDisturb() {
        return noDisturb;
    }

    public void setNoDisturbFlag(int noDisturb) {
        this.noDisturb = noDisturb;
    }

    public void setUnreadCount(int unreadCount) {
        this.unreadCount = unreadCount;
    }

    public boolean isFriend() {
        return friend;
    }

    public void setFriend(boolean friend) {
        this.friend = friend;
    }

    /** The note name, else the nickname, else the user name. */
    public String getDisplayName(boolean withAppKey) {
        if (!TextUtils.isEmpty(notename)) {
            return notename;
        }
        if (!TextUtils.isEmpty(nickname)) {
            return nickname;
        }
        return userName;
    }

    /** Takes the other's fields; the blacklist, no-disturb and friend/note groups only where asked. */
    public void updateFrom(UserInfoImpl other, boolean withBlacklist, boolean withNoDisturb, boolean withFriendAndNotes) {
        userID = other.userID;
        userName = other.userName;
        appKey = other.appKey;
        nickname = other.nickname;
        signature = other.signature;
        gender = other.gender;
        genderString = other.genderString;
        birthdayString = other.birthdayString;
        birthday = other.birthday;
        region = other.region;
        address = other.address;
        avatar = other.avatar;
        star = other.star;
        if (withBlacklist) {
            blacklist = other.blacklist;
        }
        if (withNoDisturb) {
            noDisturb = other.noDisturb;
        }
        if (withFriendAndNotes) {
            friend = other.friend;
            notename = other.notename;
            noteText = other.noteText;
        }
    }
}
