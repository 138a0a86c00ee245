/*
 * Client-side status codes, each carrying a fixed int read through getValue; negative values mark
 * local failures and 0 marks success.
 */
package com.velmelin.baselib.event;

// 客户端错误
public enum ABNET_STATUS {
    YD_UNKOWN_ERROR(-1),//未知错误
    JSONPARSE_FAIL(-2),//解析json字串失败
    OK(0),// 操作成功
    NO_CODE(21), // 验证码错误
    NO_MORE_DATA(400), // 没有更多的数据
    TOKEN_VERIFY_FAILED(100), // 验证失败
    TOKEN_OVERDUE(440), // token过期
    ACCOUNT_LOGINED(102), // 帐号在别处登录
    MISSING_PARAMETERS(300), // 缺少参数
    SERVER_ERROR(500), // 服务器错误
    NO_NET(10086);//本地网络问题

    private final int value;

    ABNET_STATUS(int value) {
        this.value = value;
    }


    public int getValue() {
        return value;
    }
}
