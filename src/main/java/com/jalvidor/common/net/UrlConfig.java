/*
 * Chooses the HTTP, file-upload and socket hosts for a build type, and values saved in SPUtils
 * override them. The static setters only write those saved values, which take effect when the next
 * UrlConfig is constructed.
 */
package com.jalvidor.common.net;

import android.text.TextUtils;

import com.velmelin.baselib.SPUtils;

/**
 * 配置网络url
 */
public class UrlConfig {
    public static final String BUILD_DEBUG = "debug";
    public static final String BUILD_FORTEST = "forTest";
    public static final String BUILD_RELEASE = "release";

    /**
     * SPUtils keys under which overriding hosts are saved.
     */
    public static String HTTP_URL_CONFIG = "HTTP_URL_CONFIG";
    public static String SOCKET_URL_CONFIG = "SOCKET_URL_CONFIG";
    public static String FILE_URL_CONFIG = "FILE_URL_CONFIG";
    public static int PORT = 8081;

    public static String HTTP_DEVELOP = "http://192.168.1.16/v25/api";
    public static String FILE_DEVELOP = "http://192.168.1.16/api";
    /**
     * socket地址
     */
    public static String SOCKET_DEVELOP = "192.168.1.71";
    public static String HTTP_FORTEST = "http://203.0.113.10/v25/api";//测试地址
    public static String FILE_FORTEST = "http://203.0.113.10/api";//文件上传地址
    public static String SOCKET_FORTEST = "192.168.1.161";

    public static String HTTP_RELEASE = "http://203.0.113.20/v25/api";//生产地址
    public static String FILE_RELEASE = "http://203.0.113.30/api";//文件上传地址
    public static String SOCKET_RELEASE = "192.168.1.161";

    public static String IMG_URL = "http://203.0.113.30";

    /**
     * 当前的配置
     */
    public int port = PORT;
    /**
     * Defaults that stay in place when buildVersion matches none of the three build names.
     */
    public String httpHost = HTTP_FORTEST;
    public String fileHost = FILE_DEVELOP;
    public String socketIp = SOCKET_FORTEST;

    /**
     * The httpUrl and socketIp arguments are used only for the debug build. Saved settings are
     * applied last for every build, so they win over both the build defaults and the arguments.
     * For example, a release build with a saved HTTP URL uses that URL but still takes
     * FILE_RELEASE and SOCKET_RELEASE. The port is always PORT.
     */
    public UrlConfig(String buildVersion, String httpUrl, String socketIp) {
        this.port = PORT;

        if (BUILD_DEBUG.equals(buildVersion)) {
            httpHost = HTTP_DEVELOP;
            this.socketIp = SOCKET_DEVELOP;
            fileHost = FILE_DEVELOP;

            if (!TextUtils.isEmpty(httpUrl)) {
                httpHost = httpUrl;
            }
            // The parameter hides the field, so the field is reached through this.
            if (!TextUtils.isEmpty(socketIp)) {
                this.socketIp = socketIp;
            }
        }

        if (BUILD_FORTEST.equals(buildVersion)) {
            httpHost = HTTP_FORTEST;
            this.socketIp = SOCKET_FORTEST;
            fileHost = FILE_FORTEST;
        }

        if (BUILD_RELEASE.equals(buildVersion)) {
            httpHost = HTTP_RELEASE;
            this.socketIp = SOCKET_RELEASE;
            fileHost = FILE_RELEASE;
        }

        //设置的新地址也会改变
        String url = (String) SPUtils.get(HTTP_URL_CONFIG, "");
        String socketUrl = (String) SPUtils.get(SOCKET_URL_CONFIG, "");
        if (!TextUtils.isEmpty(url)) {
            httpHost = url;
        }
        if (!TextUtils.isEmpty(socketUrl)) {
            this.socketIp = socketUrl;
        }
        String fileUrl = (String) SPUtils.get(FILE_URL_CONFIG, "");
        if (!TextUtils.isEmpty(fileUrl)) {
            fileHost = fileUrl;
        }
    }

    /**
     * Saves an override; an empty string leaves the build default in effect next time, because
     * empty saved values are skipped.
     */
    public static void setDefaultHttpURL(String url) {
        SPUtils.put(HTTP_URL_CONFIG, url);
    }

    public static void setDefaultFileURL(String fileUrl) {
        SPUtils.put(FILE_URL_CONFIG, fileUrl);
    }

    public static void setDefaultSocketURL(String socketUrl) {
        SPUtils.put(SOCKET_URL_CONFIG, socketUrl);
    }
}
