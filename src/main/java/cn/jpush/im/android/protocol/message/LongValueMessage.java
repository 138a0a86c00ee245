/*
 * Wraps one target id as a type-34 request; unlike its siblings the constructor names the header
 * argument msgId instead of flag, and buildPacket sends the id in a LongValue protobuf.
 */
package cn.jpush.im.android.protocol.message;

import cn.jpush.im.android.core.protocol.event.LongValue;

import com.google.gson.jpush.annotations.Expose;

public class LongValueMessage extends Request2 {
	
	@Expose long targetId;
	
	public LongValueMessage(long tid, long msgId, long time) {
		this.type = 34;
		this.msgId = msgId;
		this.time = time;
		this.targetId = tid;
	}
	
	public final long getTargetId() {
		return targetId;
	}

	@Override
	final Packet buildPacket(long mid, String uname) {
		LongValue proto = LongValue.newBuilder().setTargetId(targetId).build();
		return new Packet(34, mid, uname, proto);
	}
}
