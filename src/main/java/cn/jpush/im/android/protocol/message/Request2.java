/*
 * Base for outgoing requests. Subclasses set type, msgId and time in their constructors and
 * implement buildPacket, and toMessage pairs msgId with the built Packet in a PacketRequest.
 * toJson serializes only @Expose fields, so type and callback never appear in the JSON.
 */
package cn.jpush.im.android.protocol.message;

import cn.jpush.im.android.protocol.request.PacketRequest;
import cn.jpush.im.api.BasicCallback;

import com.google.gson.jpush.Gson;
import com.google.gson.jpush.GsonBuilder;
import com.google.gson.jpush.annotations.Expose;

/**
 * Base class of requests that are built into packets.
 */
public abstract class Request2 {

    protected static Gson gson = new GsonBuilder().excludeFieldsWithoutExposeAnnotation()
            .create();
    protected BasicCallback callback;
    /**
     * 消息类型
     */
    protected int type;
    /**
     * 消息ID
     */
    @Expose
    protected long msgId = 0;
    /**
     * 消息生成时间
     */
    @Expose
    protected long time = 0;

    public final PacketRequest toMessage(String authTag) {
        // The stored time is passed to buildPacket, so a subclass that never sets it, such as
        // TextRequest, sends 0.
        return new PacketRequest(msgId, this.buildPacket(time, authTag));
    }

    abstract Packet buildPacket(long timeStamp, String auth);

    public final void setCallback(BasicCallback callback) {
        this.callback = callback;
    }

    public final String toJson() {
        return gson.toJson(this).toString();
    }

    public final int getType() {
        return type;
    }

    public final BasicCallback getCallback() {
        return callback;
    }
}
