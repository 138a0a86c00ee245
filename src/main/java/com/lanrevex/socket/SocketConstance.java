/*
 * Shared socket constants. The result codes are 0 for success, 101 to 104 for token, login and
 * parameter errors, 500 for a server fault and 999 for a message with no meaning. The remaining
 * constants are string keys for socket session values such as user id, phone, token and signature.
 */
package com.lanrevex.socket;

public class SocketConstance {

    public static final int COMMOM_RESULT_OK = 0;


    //返回结果
    public static final int RET_SERVER_ERROR = 500;  //服务器内部错误
    public static final int RET_TOKEN_NOT_EXISTS = 101;  //token不存在
    public static final int RET_EVIL_TOKEN = 102;  //无效的token
    public static final int RET_NOT_LOGGED_IN = 103;  //没有登录
    public static final int RET_INVALID_PARAMS = 104;  //无效的参数

    public static final int COMMON_MSG_NO_USE = 999;  //该消息没有任何意义


    /**
     * Each key's string equals its own constant name.
     */
    public static final String SERVICE_TYPE = "SERVICE_TYPE";
    public static final String SOCKET_USERID = "SOCKET_USERID";
    public static final String SOCKET_PHONE = "SOCKET_PHONE";
    public static final String SOCKET_USERTYPE = "SOCKET_USERTYPE";
    public static final String SOCKET_SIG = "SOCKET_SIG";
    public static final String SOCKET_TOKEN = "SOCKET_TOKEN";
    public static final String SOCKET_TYPE = "SOCKET_TYPE";
    public static final String SOCKET_CLINETTYPE = "SOCKET_CLINETTYPE";
}
