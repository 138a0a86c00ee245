/*
 * Holds a group request (group id, title, name) and turns it into a type-12 Packet whose body is a
 * GroupMessage protobuf. The @Expose fields give its JSON form through Request2.toJson, and
 * Request2.toMessage calls buildPacket to produce the wire form.
 */
package cn.jpush.im.android.protocol.message;

import cn.jpush.im.android.core.protocol.group.GroupMessage;

import com.google.gson.jpush.annotations.Expose;
import com.google.protobuf.jpush.ByteString;

public class GroupRequest extends Request2 {

    @Expose
    long groupId;
    @Expose
    String title;
    @Expose
    String name;

    /**
     * Sets type 12, which matches the number buildPacket gives Packet and the GroupMessage case in
     * Packet's switches.
     */
    public GroupRequest(long groupId, String title, String name, long msgId,
                        long time) {
        super();
        this.type = 12;
        this.msgId = msgId;
        this.time = time;
        this.groupId = groupId;
        this.title = title;
        this.name = name;
    }

    public final long getGroupId() {
        return groupId;
    }

    public final String getTitle() {
        return title;
    }

    public final String getName() {
        return name;
    }

    @Override
    final Packet buildPacket(long time, String authTag) {
        GroupMessage.Builder builder = GroupMessage
                .newBuilder();
        builder.setGroupId(groupId);
        // Null title or name is skipped, so those fields stay unset rather than reaching the
        // builder setters.
        if (title != null) builder.setTitle(ByteString.copyFromUtf8(title));
        if (name != null) builder.setName(ByteString.copyFromUtf8(name));
        return new Packet(12, time, authTag, builder.build());
    }

}
