// Stand-in for the JMessage SDK class of the same name (not served here): called members only.
package cn.jpush.im.android.api.enums;

public enum MessageDirect {
    send, receive
}
