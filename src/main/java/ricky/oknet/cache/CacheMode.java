/*
 * DEFAULT is the only mode and the value OkHttpUtils starts with.
 */
package ricky.oknet.cache;

/**
 * 缓存方式；DEFAULT 按HTTP协议的默认规则，不另做本地缓存
 */
public enum CacheMode {
    DEFAULT
}
