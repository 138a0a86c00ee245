/*
 * Two string key constants whose values equal their names.
 */
package com.jalvidor.common.view.activity;

public class LOGIN {
    /**
     * 用户信息
     */
    public static final String USER = "USER";

    /**
     * 用户名
     */
    public static final String USER_TELNUM = "USER_TELNUM";
}
