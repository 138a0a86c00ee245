/*
 * Packs a group id and a list of member ids into a type-11 request; buildPacket writes the id, the
 * list size as the member count, and the ids themselves into a GroupIdList protobuf.
 */
package cn.jpush.im.android.protocol.message;

import cn.jpush.im.android.core.protocol.command.GroupIdList;

import com.google.gson.jpush.annotations.Expose;

import java.util.List;

public class GroupIdListMessage extends Request2 {
	
	@Expose
	long groupId;
	@Expose
	List<Long> memberIds;

	public GroupIdListMessage(long groupId, List<Long> memberIds, long flag, long time) {
		this.type = 11;
		this.msgId = flag;
		this.time = time;
		this.groupId = groupId;
		this.memberIds = memberIds;
	}

	public final long getGroupId() {
		return groupId;
	}

	public final List<Long> getMemberIds() {
		return memberIds;
	}

	@Override
	final Packet buildPacket(long mid, String uname) {
		// memberIds must be non-null, since its size is read directly for the member count.
		GroupIdList proto = GroupIdList.newBuilder().setGroupId(this.groupId).setMemberCount(this.memberIds.size()).addAllMemberIds(this.memberIds).build();
		return new Packet(11, mid, uname, proto);
	}

}
