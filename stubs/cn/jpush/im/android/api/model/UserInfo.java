// Stand-in for the JMessage SDK class of the same name (not served here): called members only.
package cn.jpush.im.android.api.model;

public abstract class UserInfo {
    public enum Gender {
        male, female, unknown
    }
}
