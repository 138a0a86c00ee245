/*
 * Packs a group id and member ids into a type-10 request, the constructor taking the group as gid
 * and the time as dt; buildPacket fills a GroupMembers protobuf and wraps it in a Packet.
 */
package cn.jpush.im.android.protocol.message;

import cn.jpush.im.android.core.protocol.command.GroupMembers;

import com.google.gson.jpush.annotations.Expose;

import java.util.List;

public class GroupMembersMessage extends Request2 {

	@Expose
	long groupId;
	@Expose
	List<Long>  memberIds;

	public GroupMembersMessage(long gid, List<Long> memberIds, long flag, long dt) {
		this.type = 10;
		this.msgId = flag;
		this.time = dt;
		this.groupId = gid;
		this.memberIds = memberIds;
	}

	public final long getGroupId() {
		return groupId;
	}

	public final List<Long> getMemberIds() {
		return memberIds;
	}

	@Override
	protected final Packet buildPacket(long mid, String uname) {
		// memberIds must be non-null; the member count is taken from its size.
		GroupMembers proto = GroupMembers.newBuilder().setGroupId(this.groupId).addAllMemberIds(this.memberIds).setMemberCount(this.memberIds.size()).build();
		return new Packet(10, mid, uname, proto);
	}

}
