/*
 * Callback through which a new token from a reply updates the stored login.
 */
package com.velmelin.http;

/**
 * 由Context（一般是Application）实现：回复带来新的authtoken时刷新登录信息
 */
public interface IRefreshLoginInfo {
    void refreshToken(String token);
}
