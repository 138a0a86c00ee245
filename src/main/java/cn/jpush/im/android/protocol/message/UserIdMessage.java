/*
 * Wraps one user id as a type-33 request; the constructor fills the Request2 header from flag and
 * time, and buildPacket sends the id in a UserId protobuf.
 */
package cn.jpush.im.android.protocol.message;

import cn.jpush.im.android.core.protocol.event.UserId;

import com.google.gson.jpush.annotations.Expose;

public class UserIdMessage extends Request2 {
	
	@Expose long userId;
	
	public UserIdMessage(long uid, long flag, long time) {
		this.type = 33;
		this.msgId = flag;
		this.time = time;
		this.userId = uid;
	}
	
	public final long getUserId() {
		return userId;
	}

	@Override
	final Packet buildPacket(long mid, String uname) {
		UserId proto = UserId.newBuilder().setUserId(this.userId).build();
		return new Packet(33, mid, uname, proto);
	}

}
