/*
 * Holds shared constants; Error has a single kind, which the fallback parser reports.
 */
package ricky.oknet.utils;

public class Cons {
    /**
     * 请求失败的种类
     */
    public enum Error {
        UnKnow
    }
}
