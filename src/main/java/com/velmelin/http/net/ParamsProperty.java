/*
 * Per-parameter settings read from @PARAMS and @ENCRYPT: the name, and whether and how to encrypt.
 */
package com.velmelin.http.net;

/**
 * 请求参数属性
 *
 */
public class ParamsProperty {
    public int encryptType;
    public boolean needEncrypt;
    public String name;
}
