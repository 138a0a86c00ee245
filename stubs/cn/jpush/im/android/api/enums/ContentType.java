// Stand-in for the JMessage SDK class of the same name (not served here): called members only.
package cn.jpush.im.android.api.enums;

public enum ContentType {
    text, image, voice, location, file, custom
}
