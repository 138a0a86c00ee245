/*
 * Wraps a user id as a type-6 query request; buildPacket sets it on a MessageProto.UserIdQuery
 * builder and builds that into the Packet payload with the caller's mid and uname.
 */
package cn.jpush.im.android.protocol.message;

import cn.jpush.im.android.core.protocol.MessageProto;

import com.google.gson.jpush.annotations.Expose;

public final class UserIdQueryMessage extends Request2 {

	@Expose
	long userId;

	public UserIdQueryMessage(long userId, long flag, long time) {
		this.type = 6;
		this.msgId = flag;
		this.time = time;
		this.userId = userId;
	}

	public final long getUserId() {
		return userId;
	}

	@Override
	final Packet buildPacket(long mid, String uname) {
		MessageProto.UserIdQuery.Builder proto = MessageProto.UserIdQuery.newBuilder().setUserId(this.userId);
		return new Packet(6, mid, uname, proto.build());
	}
}
