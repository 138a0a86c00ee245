/*
 * Defines the four certification-state codes, 0 to 3, that BMyCarsBean matches to labels.
 */
package com.jalvidor.common.bean;

public class BaseVerifyInfo  {

    public static final int NET_CERT_NEED = 0;
    public static final int NET_CERT_ING = 1;
    public static final int NET_CERT_FAILED = 2;
    public static final int NET_CERT_OK = 3;
}
