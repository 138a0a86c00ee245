// Stand-in for the JMessage SDK class of the same name (not served here): a group's fields and members, called members only.
package cn.jpush.im.android.conversation;

import cn.jpush.im.android.api.model.GroupInfo;
import cn.jpush.im.android.api.model.UserInfo;

import java.util.ArrayList;
import java.util.List;

public class GroupInfoImpl extends GroupInfo {
    private String groupDescription;
    private long groupOwnerId;
    private int unreadCount;
    private final List<Long> memberIds = new ArrayList<>();
    private final List<UserInfo> members = new ArrayList<>();

    public void setGroupId(long groupId) {
        this.groupId = groupId;
    }

    public void setGroupName(String groupName) {
        this.groupName = groupName;
    }

    public void setGroupDescription(String groupDescription) {
        this.groupDescription = groupDescription;
    }

    public void setGroupOwnerId(long groupOwnerId) {
        this.groupOwnerId = groupOwnerId;
    }

    public void setUnreadCount(int unreadCount) {
        this.unreadCount = unreadCount;
    }

    public synchronized void setMemberIds(List<Long> ids) {
        memberIds.clear();
        memberIds.addAll(ids);
    }

    public synchronized void addMemberIds(List<Long> ids) {
        for (Long id : ids) {
            if (!memberIds.contains(id)) {
                memberIds.add(id);
            }
        }
    }

    public synchronized void removeMemberIds(List<Long> ids) {
        memberIds.removeAll(ids);
    }

    public synchronized void addMember(UserInfo member) {
        members.add(member);
    }

    /** Drops the member whose user id this is. */
    public synchronized void removeMember(Long userId) {
        for (int i = members.size() - 1; i >= 0; i--) {
            if (((UserInfoImpl) members.get(i)).getUserID() == userId) {
                members.remove(i);
            }
        }
    }

    public synchronized void resetMemberInfos() {
        members.clear();
    }

    /**
     * A null appKey here matches a member under any app key, unlike JMessage, which looks only
     * under the app's own key when the appKey is empty.
     */
    @Override
    public synchronized UserInfo getGroupMemberInfo(String userName, String appKey) {
        for (UserInfo member : members) {
            UserInfoImpl user = (UserInfoImpl) member;
            if (user.getUserName().equals(userName) && (appKey == null || appKey.equals(user.getAppKey()))) {
                return member;
            }
        }
        return null;
    }

    public synchronized void updateFrom(GroupInfoImpl other) {
        groupId = other.groupId;
        groupName = other.groupName;
        groupDescription = other.groupDescription;
        groupOwnerId = other.groupOwnerId;
        setMemberIds(other.memberIds);
        members.clear();
        members.addAll(other.members);
    }
}
