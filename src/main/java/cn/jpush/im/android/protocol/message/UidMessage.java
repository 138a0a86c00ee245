/*
 * Wraps one user id as a type-9 request; buildPacket puts it in a command Uid protobuf, unlike
 * UserIdMessage, which uses the event UserId protobuf under type 33.
 */
package cn.jpush.im.android.protocol.message;

import cn.jpush.im.android.core.protocol.command.Uid;

import com.google.gson.jpush.annotations.Expose;

public class UidMessage extends Request2 {

	@Expose long userId;

	public UidMessage(long uid, long flag, long time) {
		this.type = 9;
		this.msgId = flag;
		this.time = time;
		this.userId = uid;
	}
	
	public final long getUserId() {
		return userId;
	}
	
	@Override
	final Packet buildPacket(long mid, String uname) {
		Uid proto = Uid.newBuilder().setUserId(this.userId).build();
		return new Packet(9, mid, uname, proto);
	}
}
