/*
 * Wraps a content string as a type-23 request and builds a Packet whose body is a MediaMessage; a
 * null content leaves that field unset.
 */
package cn.jpush.im.android.protocol.message;

import cn.jpush.im.android.core.protocol.chat.MediaMessage;

import com.google.gson.jpush.annotations.Expose;
import com.google.protobuf.jpush.ByteString;

public class MediaRequest extends Request2 {

    @Expose
    String content;

    public MediaRequest(String content, long msgId, long time) {
        super();
        this.type = 23;
        this.msgId = msgId;
        this.time = time;
        this.content = content;
    }

    @Override
    final Packet buildPacket(long time, String authTag) {
        MediaMessage.Builder builder = MediaMessage
                .newBuilder();
        // The content is encoded as UTF-8 bytes; a null content yields a MediaMessage with no
        // content field.
        if (content != null) builder.setContent(ByteString.copyFromUtf8(content));
        return new Packet(23, time, authTag, builder.build());
    }

}
