/*
 * Hashes text with MD5 into lowercase hex, and builds the sorted parameter string that signatures
 * are made from.
 */
package com.velmelin.http.net;

import java.nio.charset.Charset;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;

/**
 * MD5加密与签名串拼接
 */
public class MD5 {

    /**
     * @return 32位小写十六进制的MD5
     */
    public static String MD5(String str) {
        try {
            MessageDigest digest = MessageDigest.getInstance("MD5");
            byte[] bytes = digest.digest(str.getBytes(Charset.forName("UTF-8")));
            StringBuilder hex = new StringBuilder();
            for (byte b : bytes) {
                // b & 0xFF turns the signed byte into 0..255. Single-digit values get a leading
                // zero, so 0x0A becomes 0a and the result is always 32 characters.
                String h = Integer.toHexString(b & 0xFF);
                if (h.length() < 2) {
                    hex.append(0);
                }
                hex.append(h);
            }
            return hex.toString();
        } catch (NoSuchAlgorithmException e) {
            e.printStackTrace();
            return null;
        }
    }

    public static String MD5Encode(String str) {
        return MD5(str);
    }

    /**
     * 参数按名字排序后拼成 name=value&name=value
     */
    public static StringBuilder createLinkString(Map<String, String> params) {
        List<String> keys = new ArrayList<>(params.keySet());
        // Sorting by name makes the result independent of map order: {b=2, a=1} gives a=1&b=2.
        // Values are appended unescaped, and a null value comes out as "null".
        Collections.sort(keys);
        StringBuilder sb = new StringBuilder();
        for (String key : keys) {
            if (sb.length() > 0) {
                sb.append('&');
            }
            sb.append(key).append('=').append(params.get(key));
        }
        return sb;
    }
}
