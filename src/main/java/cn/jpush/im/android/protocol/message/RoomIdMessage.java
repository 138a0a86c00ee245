/*
 * Wraps a single room id as a type-32 request; buildPacket copies it into a RoomId protobuf and
 * packs that into a Packet with the caller's mid and uname.
 */
package cn.jpush.im.android.protocol.message;

import cn.jpush.im.android.core.protocol.event.RoomId;

import com.google.gson.jpush.annotations.Expose;

public class RoomIdMessage extends Request2 {

	@Expose long roomId;

	public RoomIdMessage(long roomId, long flag, long time) {
		this.type = 32;
		this.msgId = flag;
		this.time = time;
		this.roomId = roomId;
	}
	public final long getRoomId() {
		return roomId;
	}
	@Override
	final Packet buildPacket(long mid, String uname) {
		RoomId proto = RoomId.newBuilder().setRoomId(this.roomId).build();
		return new Packet(32, mid, uname, proto);
	}
}
