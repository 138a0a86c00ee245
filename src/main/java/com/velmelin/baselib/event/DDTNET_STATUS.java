/*
 * Service result codes paired with ints, where getDDTNET_STATUS maps a code received from the
 * service back to its constant.
 */
package com.velmelin.baselib.event;

public enum DDTNET_STATUS {
    SUCCESS(10000),//成功
    SYSTEM_ERROR(50000),//系统错误
    SERVICE_ERROR_PARM_CHECK(20000),//格式校验   参数非法; 缺少参数； 用户名格式不正确;密码格式不正确;密码错；密码重复;性别不对；昵称不对；
    SERVICE_ERROR_USER_NOT_LOGIN(30000),//用户未登录
    SERVICE_ERROR_USER_NOT_FIND(30010),//未找到用户

    SERVICE_ERROR_ORDER(40000),
    SERVICE_ERROR_ORDER_NOT_FIND(40010);

    private final int code;


    DDTNET_STATUS(int code){
        this.code = code;
    }

    public int getCode() {
        return code;
    }
    /**
     * Does a linear search over values() and returns null for any unlisted code, such as 40001, so
     * callers must check for null.
     */
    public static DDTNET_STATUS getDDTNET_STATUS(int code){
        for (DDTNET_STATUS status:values()) {
            if(status.getCode()==code){
                return  status;
            }
        }
        return null;
    }

}
