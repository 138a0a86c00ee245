/*
 * Encodes bytes as standard Base64 on a single line; for example, three bytes become four
 * characters.
 */
package com.velmelin.baselib;

import android.util.Base64;

/**
 * Base64 on one line (no line breaks), so the result can go into an HTTP header.
 */
public class Base64Utils {
    public static String encode(byte[] data) {
        return Base64.encodeToString(data, Base64.NO_WRAP);
    }
}
