// Stand-in for the JMessage SDK class of the same name (not served here): called members only.
package cn.jpush.im.android.api.model;

public abstract class GroupInfo {
    protected long groupId;
    protected String groupName;

    public String getGroupName() {
        return groupName;
    }

    public abstract UserInfo getGroupMemberInfo(String userName, String appKey);
}
