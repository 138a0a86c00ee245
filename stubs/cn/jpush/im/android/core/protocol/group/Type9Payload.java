// Stand-in for the JMessage SDK's protocol message of the same name (not served here): no member of it is called; the message that a packet of its type carries extends it.
package cn.jpush.im.android.core.protocol.group;

import java.io.Serializable;

public class Type9Payload implements Serializable {
}
