/*
 * Sends a user id and nickname as a type-4 request; buildPacket always sets the user id on a
 * NameUpdate protobuf and nests the nickname, as UTF-8 bytes, inside a Nickname message.
 */
package cn.jpush.im.android.protocol.message;

import cn.jpush.im.android.core.protocol.event.NameUpdate;
import cn.jpush.im.android.core.protocol.event.Nickname;

import com.google.gson.jpush.annotations.Expose;
import com.google.protobuf.jpush.ByteString;

public class NameMessage extends Request2 {

	@Expose
    long userId;
	@Expose
    String nickname;

	public NameMessage(long uid, String nname, long flag, long time) {
		this.type = 4;
		this.msgId = flag;
		this.time = time;
		this.userId = uid;
		this.nickname = nname;
	}
    @Override
    final Packet buildPacket(long mid, String uname) {
        NameUpdate.Builder proto = NameUpdate.newBuilder().setUserId(this.userId);
        // A null nickname leaves the Nickname field out entirely.
        if (this.nickname != null) {
            proto.setNickname(Nickname.newBuilder().setValue(ByteString.copyFromUtf8(this.nickname)).build());
        }
        return new Packet(4, mid, uname, proto.build());
    }
}
