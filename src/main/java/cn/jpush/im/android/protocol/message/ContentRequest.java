/*
 * Wraps a content string as a type-2 request and builds a Packet whose body is a ContentMessage; a
 * null content leaves that field unset.
 */
package cn.jpush.im.android.protocol.message;

import cn.jpush.im.android.core.protocol.chat.ContentMessage;

import com.google.gson.jpush.annotations.Expose;
import com.google.protobuf.jpush.ByteString;

public final class ContentRequest extends Request2 {

    @Expose
    String content;

    public ContentRequest(String content, long msgId, long time) {
        super();
        this.type = 2;
        this.msgId = msgId;
        this.time = time;
        this.content = content;
    }

    @Override
    final Packet buildPacket(long time, String authTag) {
        ContentMessage.Builder builder = ContentMessage
                .newBuilder();
        // The string is encoded as UTF-8 bytes, which Packet sends unchanged inside the body.
        if (content != null) builder.setContent(ByteString.copyFromUtf8(content));
        return new Packet(2, time, authTag, builder.build());
    }

}
