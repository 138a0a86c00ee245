/*
 * Builds a type-36 sync request that carries no payload of its own: the Sync protobuf has no
 * fields set, and the header time comes from createTime.
 */
package cn.jpush.im.android.protocol.message;

import cn.jpush.im.android.core.protocol.event.Sync;

public final class SyncMessage extends Request2 {

	public SyncMessage(long flag, long createTime) {
		this.type = 36;
		this.msgId = flag;
		this.time = createTime;
	}

	@Override
	final Packet buildPacket(long mid, String uname) {
		Sync proto = Sync.newBuilder().build();
		return new Packet(36, mid, uname, proto);
	}
}
