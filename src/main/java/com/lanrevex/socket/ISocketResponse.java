/*
 * Callback that receives the server's reply to a socket login as a raw string.
 */
package com.lanrevex.socket;

/**
 * Socket 请求后服务器响应回来的数据
 */

public interface ISocketResponse {

    void onLoginSuccess(String response);
}
