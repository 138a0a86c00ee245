/*
 * Turns Base64 key text into RSA keys and encrypts or decrypts text with them, using UTF-8 for the
 * text and Base64 for the ciphertext. Every method passes its failures on to the caller.
 */
package com.velmelin.http.net;

import android.util.Base64;

import java.nio.charset.Charset;
import java.security.KeyFactory;
import java.security.PrivateKey;
import java.security.PublicKey;
import java.security.spec.PKCS8EncodedKeySpec;
import java.security.spec.X509EncodedKeySpec;

import javax.crypto.Cipher;

/**
 * RSA（PKCS#1填充）加解密，密钥与密文都是Base64文本
 */
public class RSA {
    private static final String TRANSFORMATION = "RSA/ECB/PKCS1Padding";

    public static PublicKey getPublicKey(String key) throws Exception {
        byte[] bytes = Base64.decode(key, Base64.DEFAULT);
        // The public key must be an X.509 SubjectPublicKeyInfo encoding; the private key below
        // must be a PKCS#8 one.
        return KeyFactory.getInstance("RSA").generatePublic(new X509EncodedKeySpec(bytes));
    }

    public static PrivateKey getPrivateKey(String key) throws Exception {
        byte[] bytes = Base64.decode(key, Base64.DEFAULT);
        return KeyFactory.getInstance("RSA").generatePrivate(new PKCS8EncodedKeySpec(bytes));
    }

    public static String encrypt(String data, PublicKey publicKey) throws Exception {
        Cipher cipher = Cipher.getInstance(TRANSFORMATION);
        cipher.init(Cipher.ENCRYPT_MODE, publicKey);
        // With PKCS#1 padding, one call takes at most the key size in bytes minus 11, for example
        // 117 bytes for a 1024-bit key; longer data makes doFinal throw.
        return Base64.encodeToString(cipher.doFinal(data.getBytes(Charset.forName("UTF-8"))), Base64.NO_WRAP);
    }

    public static String decrypt(String data, PrivateKey privateKey) throws Exception {
        Cipher cipher = Cipher.getInstance(TRANSFORMATION);
        cipher.init(Cipher.DECRYPT_MODE, privateKey);
        return new String(cipher.doFinal(Base64.decode(data, Base64.DEFAULT)), Charset.forName("UTF-8"));
    }
}
