/*
 * Wraps one target id as a type-31 request; buildPacket copies it into a TargetId protobuf and
 * wraps that in a Packet under the caller's mid and uname.
 */
package cn.jpush.im.android.protocol.message;

import cn.jpush.im.android.core.protocol.event.TargetId;

import com.google.gson.jpush.annotations.Expose;

public class TargetIdMessage extends Request2 {

	@Expose long targetId;

	public TargetIdMessage(long targetId, long flag, long time) {
		this.type = 31;
		this.msgId = flag;
		this.time = time;
		this.targetId = targetId;
	}
	public final long getTargetId() {
		return targetId;
	}
	@Override
	final Packet buildPacket(long mid, String uname) {
		TargetId proto = TargetId.newBuilder().setTargetId(this.targetId).build();
		return new Packet(31, mid, uname, proto);
	}
}
