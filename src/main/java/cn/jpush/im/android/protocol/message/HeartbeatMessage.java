/*
 * Builds a type-35 heartbeat request; the constructor sets just the Request2 header fields and
 * buildPacket wraps a Heartbeat protobuf with no fields set.
 */
package cn.jpush.im.android.protocol.message;

import cn.jpush.im.android.core.protocol.event.Heartbeat;

public final class HeartbeatMessage extends Request2 {

    public HeartbeatMessage(long flag, long dt) {
        this.type = 35;
        this.msgId = flag;
        this.time = dt;
    }

    @Override
    final Packet buildPacket(long mid, String uname) {
        Heartbeat proto = Heartbeat.newBuilder().build();
        return new Packet(35, mid, uname, proto);
    }
}
