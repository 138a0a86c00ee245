// Stand-in for the JMessage SDK's protocol message of the same name (not served here): no member of it is called.
package cn.jpush.im.android.core.protocol.packet;

import java.io.Serializable;

public final class PacketExtras implements Serializable {
}
