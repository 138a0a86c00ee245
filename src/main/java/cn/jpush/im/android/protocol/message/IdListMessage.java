/*
 * Carries a list of ids as a type-18 request; buildPacket adds every id to a MessageProto.IdList
 * and wraps it in a Packet with the caller's mid and uname.
 */
package cn.jpush.im.android.protocol.message;

import cn.jpush.im.android.core.protocol.MessageProto;

import com.google.gson.jpush.annotations.Expose;

import java.util.List;

public class IdListMessage extends Request2 {

	@Expose
	List<Long> ids;

	public IdListMessage(List<Long> ids, long flag, long time) {
		this.type = 18;
		this.msgId = flag;
		this.time = time;
		this.ids = ids;
	}

	public final List<Long> getIds() {
		return ids;
	}

	@Override
	final Packet buildPacket(long mid, String uname) {
		MessageProto.IdList proto = MessageProto.IdList.newBuilder().addAllIds(this.ids).build();
		return new Packet(18, mid, uname, proto);
	}
}
