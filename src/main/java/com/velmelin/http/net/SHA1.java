/*
 * Hashes a string with SHA-1 and returns the 20-byte digest as 40 uppercase hex digits, or null if
 * SHA-1 is not available.
 */
package com.velmelin.http.net;

import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

/**
 * SHA1加密
 */
public class SHA1 {
    /**
     * SHA1加密
     *
     * @param str
     * @return
     */
    public static String encrypt(String str) {
        String sha1 = null;
        try {
            MessageDigest digest = MessageDigest.getInstance("SHA-1");
            // A null str throws here, and getBytes uses the platform's default charset.
            digest.update(str.getBytes());
            byte[] messageDigest = digest.digest();
            StringBuffer hexString = new StringBuffer();
            for (int i = 0; i < messageDigest.length; i++) {
                // Masking with 0xFF makes each byte unsigned; a single-digit result gets a leading
                // 0, e.g. byte 10 gives "a" then "0a", so every byte adds exactly two characters.
                String shaHex = Integer.toHexString(messageDigest[i] & 0xFF);
                if (shaHex.length() < 2) {
                    hexString.append(0);
                }
                hexString.append(shaHex);
            }
            sha1 = hexString.toString().toUpperCase();
        } catch (NoSuchAlgorithmException e) {
            e.printStackTrace();
        }
        return sha1;
    }
}
