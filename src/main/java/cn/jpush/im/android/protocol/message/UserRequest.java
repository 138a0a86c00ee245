/*
 * Holds a user request (user id and name) and builds a type-3 Packet whose body is a UserMessage;
 * the id is always set, and the name only when it is not null.
 */
package cn.jpush.im.android.protocol.message;

import cn.jpush.im.android.core.protocol.user.UserMessage;
import cn.jpush.im.android.core.protocol.user.UserName;

import com.google.gson.jpush.annotations.Expose;
import com.google.protobuf.jpush.ByteString;

public class UserRequest extends Request2 {

    public static final String TAG = UserRequest.class.getName();
    @Expose
    long userId;
    @Expose
    String name;

    public UserRequest(long userId, String name, long msgId, long time) {
        super();
        this.type = 3;
        this.msgId = msgId;
        this.time = time;
        this.userId = userId;
        this.name = name;
    }

    @Override
    final Packet buildPacket(long time, String authTag) {
        UserMessage.Builder builder = UserMessage
                .newBuilder().setUserId(userId);
        // The name is wrapped in a nested UserName message holding the UTF-8 bytes, not set as a
        // plain bytes field.
        if (name != null) builder.setName(UserName.newBuilder().setValue(
                ByteString.copyFromUtf8(name)).build());
        return new Packet(3, time, authTag, builder.build());
    }

}
