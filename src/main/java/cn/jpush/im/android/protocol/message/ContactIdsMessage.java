/*
 * Carries a list of contact ids as a request of type 19: the constructor fills the shared Request2
 * header fields, and buildPacket copies the ids into a ContactIds protobuf wrapped in a Packet.
 */
package cn.jpush.im.android.protocol.message;

import cn.jpush.im.android.core.protocol.MessageProto;

import com.google.gson.jpush.annotations.Expose;

import java.util.List;

public class ContactIdsMessage extends Request2 {
	
	@Expose
	List<Long> contactIds;
	
	public ContactIdsMessage(List<Long> contactIds, long flag, long time) {
		this.type = 19;
		this.msgId = flag;
		this.time = time;
		this.contactIds = contactIds;
	}

	public final List<Long> getContactIds() {
		return contactIds;
	}

	@Override
	final Packet buildPacket(long mid, String uname) {
		// contactIds must be non-null here; the field holds the caller's list, so changes made to
		// it after construction appear in the packet.
		MessageProto.ContactIds proto = MessageProto.ContactIds.newBuilder().addAllContactIds(this.contactIds).build();
		return new Packet(19, mid, uname, proto);
	}

}
