// Stand-in for the JMessage SDK's protocol message of the same name (not served here): its fields, called members only.
package cn.jpush.im.android.core.protocol.command;

import cn.jpush.im.android.core.protocol.group.Type10Payload;
import java.util.ArrayList;
import java.util.List;

/**
 * Carries group id, member count and member ids; the builder's build returns the very object its
 * setters filled.
 */
public final class GroupMembers extends Type10Payload {
    private long groupId;
    private int memberCount;
    private final List<Long> memberIds = new ArrayList<>();

    public static Builder newBuilder() {
        return new Builder();
    }

    public static final class Builder {
        private final GroupMembers message = new GroupMembers();

        public Builder setGroupId(long value) {
            message.groupId = value;
            return this;
        }

        public Builder setMemberCount(int value) {
            message.memberCount = value;
            return this;
        }

        public Builder addAllMemberIds(Iterable<? extends Long> values) {
            for (Long value : values) {
                message.memberIds.add(value);
            }
            return this;
        }

        public GroupMembers build() {
            return message;
        }
    }
}
