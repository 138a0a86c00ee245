/*
 * Holds the key and data fields of one encrypted reply, filled through the setters before getData
 * is called.
 */
package ricky.oknet.ydnet;

import com.velmelin.http.net.AES;
import com.velmelin.http.net.NetUtil;
import com.velmelin.http.net.RSA;

/**
 * 加密的回复，与NetUtil加密的请求体同一格式：key是RSA加密的AES密钥，data是AES加密的回复信封
 */
public class ABResponse {
    private String key;
    private String data;

    public void setKey(String key) {
        this.key = key;
    }

    public void setData(String data) {
        this.data = data;
    }

    /**
     * @param decrypt 是否用NetUtil.keyDefaultPrivate解密
     * @return 回复信封的JSON文本
     */
    public String getData(boolean decrypt) throws Exception {
        if (!decrypt) {
            return data;
        }
        // The key is RSA-decrypted with the default private key into the AES key, which then
        // decrypts the Base64 data; any failure propagates to the caller.
        String aesKey = RSA.decrypt(key, RSA.getPrivateKey(NetUtil.keyDefaultPrivate));
        return AES.decryptFromBase64(data, aesKey);
    }
}
