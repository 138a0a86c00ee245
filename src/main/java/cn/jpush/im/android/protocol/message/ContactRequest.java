/*
 * Holds a contact request (user id, title, name) and turns it into a type-7 Packet whose body is a
 * ContactMessage protobuf. The @Expose fields give its JSON form through Request2.toJson, and
 * Request2.toMessage calls buildPacket to produce the wire form.
 */
package cn.jpush.im.android.protocol.message;

import cn.jpush.im.android.core.protocol.MessageProto;

import com.google.gson.jpush.annotations.Expose;
import com.google.protobuf.jpush.ByteString;

public final class ContactRequest extends Request2 {

    @Expose
    long userId;
    @Expose
    String title;
    @Expose
    String name;

    /**
     * Fixes the type at 7, the same number buildPacket passes to Packet, so getType and the packet
     * type agree; msgId and time land in the Request2 fields that toMessage reads.
     */
    public ContactRequest(long userId, String title, String name, long msgId,
                          long time) {
        super();
        this.type = 7;
        this.msgId = msgId;
        this.time = time;
        this.userId = userId;
        this.title = title;
        this.name = name;
    }

    public final long getUserId() {
        return userId;
    }

    public final String getTitle() {
        return title;
    }

    public final String getName() {
        return name;
    }


    @Override
    final Packet buildPacket(long time, String authTag) {
        MessageProto.ContactMessage.Builder builder = MessageProto.ContactMessage
                .newBuilder();
        builder.setUserId(userId);
        // Null strings are skipped, so they never reach the builder setters and the field stays
        // unset in the message.
        if (title != null) builder.setTitle(ByteString.copyFromUtf8(title));
        if (name != null) builder.setName(ByteString.copyFromUtf8(name));
        // authTag becomes the packet's header text, and time is the value toMessage passes from
        // the stored field.
        return new Packet(7, time, authTag, builder.build());
    }

}
