/*
 * Holds a type-1 text request with a title, a body, an extra and a kind that the constructor
 * always sets to 1. buildPacket turns it into a Packet whose body is a TextMessage, and toJson
 * includes all four fields.
 */
package cn.jpush.im.android.protocol.message;

import cn.jpush.im.android.core.protocol.chat.TextMessage;

import com.google.gson.jpush.annotations.Expose;
import com.google.protobuf.jpush.ByteString;

public final class TextRequest extends Request2 {

    @Expose
    String title;
    @Expose
    String body;
    @Expose
    int kind;
    @Expose
    String extra;

    /**
     * Takes no time argument, so time keeps the Request2 default of 0, and toMessage passes that 0
     * to buildPacket.
     */
    public TextRequest(String title, String body, String extra, long msgId) {
        super();
        this.type = 1;
        this.msgId = msgId;
        this.title = title;
        this.body = body;
        this.kind = 1;
        this.extra = extra;
    }

    public final String getTitle() {
        return title;
    }

    public final String getBody() {
        return body;
    }

    @Override
    final Packet buildPacket(long time, String authTag) {
        TextMessage.Builder textBuilder = TextMessage
                .newBuilder();
        // kind is set even when every string is null, so the message always carries at least that
        // field.
        textBuilder.setKind(kind);
        // Each null string is skipped, leaving its field unset rather than passing null to a
        // setter.
        if (title != null)
            textBuilder.setTitle(ByteString.copyFromUtf8(title));
        if (body != null) textBuilder.setBody(ByteString.copyFromUtf8(body));
        if (extra != null)
            textBuilder.setExtra(ByteString.copyFromUtf8(extra));
        return new Packet(1, time, authTag, textBuilder
                .build());
    }
}
