/*
 * Keeps what one service address needs to send requests: the base URL, the common headers, the
 * reply format and one OkHttpClient. The timeout and certificate setters replace that client with
 * a rebuilt copy. Setters return this so they can be chained. BaseRequest reads getBaseUrl,
 * getCommonHeaders and getOkHttpClient each time it builds and sends a request, so a setting
 * changed later applies only to requests sent after the change.
 */
package ricky.oknet;

import android.content.Context;

import java.io.InputStream;
import java.security.KeyStore;
import java.security.cert.Certificate;
import java.security.cert.CertificateFactory;
import java.util.concurrent.TimeUnit;

import javax.net.ssl.SSLContext;
import javax.net.ssl.TrustManager;
import javax.net.ssl.TrustManagerFactory;
import javax.net.ssl.X509TrustManager;

import okhttp3.OkHttpClient;
import ricky.oknet.cache.CacheMode;
import ricky.oknet.model.HttpHeaders;

/**
 * 一个服务地址的HTTP客户端：baseUrl、公共请求头、超时、证书，以及回复的格式（RequestModel）
 */
public class OkHttpUtils {

    /**
     * 回复的格式：NetCar、RentCar 是包在ABResponse里的加密回复，NoEncrypt 是明文的回复
     */
    public enum RequestModel {
        NetCar, RentCar, NoEncrypt
    }

    private final Context context;
    private final RequestModel requestModel;
    /**
     * Not final because each setter below swaps in a new client built from this one, and
     * newBuilder carries the earlier settings over into the new client.
     */
    private OkHttpClient okHttpClient = new OkHttpClient();
    private final HttpHeaders commonHeaders = new HttpHeaders();
    private String baseUrl;
    private CacheMode cacheMode = CacheMode.DEFAULT;

    public OkHttpUtils(Context context) {
        this(context, RequestModel.NoEncrypt);
    }

    public OkHttpUtils(Context context, RequestModel requestModel) {
        this.context = context;
        this.requestModel = requestModel;
    }

    public OkHttpUtils baseUrl(String baseUrl) {
        this.baseUrl = baseUrl;
        return this;
    }

    public String getBaseUrl() {
        return baseUrl;
    }

    public Context getContext() {
        return context;
    }

    public RequestModel getRequestModel() {
        return requestModel;
    }

    public OkHttpClient getOkHttpClient() {
        return okHttpClient;
    }

    public OkHttpUtils setCacheMode(CacheMode cacheMode) {
        this.cacheMode = cacheMode;
        return this;
    }

    /**
     * 合并进公共请求头，同名的被替换
     */
    public OkHttpUtils addCommonHeaders(HttpHeaders headers) {
        // putAll keeps the position of a name already present and only swaps its value: merging
        // {b:9} into {a:1, b:2} gives a:1, b:9, still in that order.
        commonHeaders.headersMap.putAll(headers.headersMap);
        return this;
    }

    public HttpHeaders getCommonHeaders() {
        return commonHeaders;
    }

    public OkHttpUtils setConnectTimeout(int millis) {
        // The value is taken as milliseconds, and 0 means no timeout in OkHttp; a Call already
        // created keeps the client it was made with. The read and write setters below follow the
        // same pattern.
        okHttpClient = okHttpClient.newBuilder().connectTimeout(millis, TimeUnit.MILLISECONDS).build();
        return this;
    }

    public OkHttpUtils setReadTimeOut(int millis) {
        okHttpClient = okHttpClient.newBuilder().readTimeout(millis, TimeUnit.MILLISECONDS).build();
        return this;
    }

    public OkHttpUtils setWriteTimeOut(int millis) {
        okHttpClient = okHttpClient.newBuilder().writeTimeout(millis, TimeUnit.MILLISECONDS).build();
        return this;
    }

    /**
     * 只信任assets里这些证书（逗号分隔的文件名）签发的HTTPS服务器
     */
    public OkHttpUtils setCertificates(String certificatesFiles) {
        try {
            CertificateFactory factory = CertificateFactory.getInstance("X.509");
            KeyStore keyStore = KeyStore.getInstance(KeyStore.getDefaultType());
            // Loading with null creates an empty key store, so only the certificates read from
            // assets end up trusted.
            keyStore.load(null, null);
            // index runs across all files so aliases never collide: two certificates in the first
            // file and one in the second become cert0, cert1 and cert2.
            int index = 0;
            for (String file : certificatesFiles.split(",")) {
                InputStream in = context.getAssets().open(file.trim());
                try {
                    for (Certificate certificate : factory.generateCertificates(in)) {
                        keyStore.setCertificateEntry("cert" + index++, certificate);
                    }
                } finally {
                    in.close();
                }
            }
            TrustManagerFactory trustFactory = TrustManagerFactory.getInstance(TrustManagerFactory.getDefaultAlgorithm());
            trustFactory.init(keyStore);
            TrustManager[] trustManagers = trustFactory.getTrustManagers();
            SSLContext sslContext = SSLContext.getInstance("TLS");
            sslContext.init(null, trustManagers, null);
            okHttpClient = okHttpClient.newBuilder()
                    .sslSocketFactory(sslContext.getSocketFactory(), (X509TrustManager) trustManagers[0]).build();
        } catch (Exception e) {
            // Any failure is rethrown with the file list, whether a missing asset, an unreadable
            // certificate or a null argument; the client is replaced only on the last step, so a
            // failure leaves it unchanged.
            throw new IllegalStateException("certificates " + certificatesFiles, e);
        }
        return this;
    }
}
