/*
 * Builds a type-5 text request addressed by user id; buildPacket always sets the user id and flag
 * on a Text protobuf and adds each string field as UTF-8 bytes only when it is non-null.
 */
package cn.jpush.im.android.protocol.message;

import cn.jpush.im.android.core.protocol.MessageProto;

import com.google.gson.jpush.annotations.Expose;
import com.google.protobuf.jpush.ByteString;

public final class TextMessage extends Request2 {

	@Expose long userId;
	@Expose String subject;
	@Expose String description;
	@Expose int flag;
	@Expose String text;

	/**
	 * The int flag goes into the protobuf, while the long flags becomes msgId in the request
	 * header.
	 */
	public TextMessage(long uid, int flag, String text, long flags, long time) {
		this.type = 5;
		this.msgId = flags;
		this.time = time;
		this.userId = uid;
		// Subject and description start null, so buildPacket omits them unless code in this
		// package assigns them.
		this.subject = null;
		this.description = null;
		this.flag = flag;
		this.text = text;
	}
	public final long getUserId() {
		return userId;
	}

	public final int getFlag() {
		return flag;
	}

	public final String getText() {
		return text;
	}

	@Override
	final Packet buildPacket(long mid, String uname) {
		MessageProto.Text.Builder proto = MessageProto.Text.newBuilder().setUserId(this.userId).setFlag(this.flag);
		if (this.subject != null) {
			proto.setSubject(ByteString.copyFromUtf8(this.subject));
		}
		if (this.description != null) {
			proto.setDescription(ByteString.copyFromUtf8(this.description));
		}
		if (this.text != null) {
			proto.setText(ByteString.copyFromUtf8(this.text));
		}
		return new Packet(5, mid, uname, proto.build());
	}
}
