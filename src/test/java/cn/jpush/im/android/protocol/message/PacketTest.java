package cn.jpush.im.android.protocol.message;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;

import org.junit.Test;

/** The IM requests: each is built into a packet that turns to bytes and back. */
public class PacketTest {

    @Test
    public void requestsTurnToPacketBytesAndBack() throws Exception {
        Request2[] requests = {new NameMessage(5, "张三", 1, 2), new LongValueMessage(7, 1, 2)};
        for (Request2 request : requests) {
            Packet sent = request.buildPacket(2, "user");
            Packet read = new Packet(sent.toProto().toByteArray());
            assertEquals(request.getType(), read.getType());
            assertSame(sent.getPayload().getClass(), read.getPayload().getClass());
        }
    }
}
