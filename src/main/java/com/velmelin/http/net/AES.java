/*
 * Encrypts and decrypts text with AES. The key's UTF-8 bytes are used directly as the key, and the
 * ciphertext is carried as Base64.
 */
package com.velmelin.http.net;

import android.util.Base64;

import java.nio.charset.Charset;
import java.security.GeneralSecurityException;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

/**
 * AES（ECB，PKCS5填充）加解密；key是16/24/32个字符的文本，密文是Base64文本
 */
public class AES {
    private static final String TRANSFORMATION = "AES/ECB/PKCS5Padding";
    private static final Charset UTF8 = Charset.forName("UTF-8");

    /**
     * @return 密文，失败时为null
     */
    public static String encryptToBase64(String data, String key) {
        try {
            Cipher cipher = Cipher.getInstance(TRANSFORMATION);
            // The byte length of the key picks AES-128, -192 or -256; any other length makes init
            // throw, and this method then returns null.
            cipher.init(Cipher.ENCRYPT_MODE, new SecretKeySpec(key.getBytes(UTF8), "AES"));
            return Base64.encodeToString(cipher.doFinal(data.getBytes(UTF8)), Base64.NO_WRAP);
        } catch (GeneralSecurityException e) {
            e.printStackTrace();
            return null;
        }
    }

    /**
     * Unlike encryptToBase64, failures such as a wrong key or bad padding are thrown to the
     * caller.
     */
    public static String decryptFromBase64(String data, String key) throws GeneralSecurityException {
        Cipher cipher = Cipher.getInstance(TRANSFORMATION);
        cipher.init(Cipher.DECRYPT_MODE, new SecretKeySpec(key.getBytes(UTF8), "AES"));
        return new String(cipher.doFinal(Base64.decode(data, Base64.DEFAULT)), UTF8);
    }
}
