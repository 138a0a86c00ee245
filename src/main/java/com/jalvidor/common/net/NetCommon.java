/*
 * Builds the app's signed HTTP API clients and loads images into views. Two nested holders, one
 * for ordinary API calls and one for uploads, each keep a static OkHttpUtils client and a static
 * header map. The app stores a client with setOkHttpUtils and fills the map with
 * setDefaultHeaders. After that, get() and getFileApi() re-sign the headers with a fresh timestamp
 * on every call before creating the API proxy. The image helpers send resource ids, URL strings
 * and files through one Glide routine, which applies an optional shape transform and placeholder
 * ids.
 */
package com.jalvidor.common.net;

import android.content.Context;
import android.net.Uri;
import android.text.TextUtils;
import android.util.Log;
import android.widget.ImageView;

import com.velmelin.baselib.AppController;
import com.velmelin.baselib.Base64Utils;
import com.velmelin.baselib.SPUtils;
import com.velmelin.baselib.cache.cachemanager.DataCache;
import com.velmelin.http.net.MD5;
import com.velmelin.http.net.SHA1;
import com.bumptech.glide.DrawableTypeRequest;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation;
import com.jalvidor.common.application.CommonApp;
import com.jalvidor.common.bean.BaseUser;
import com.jalvidor.common.bean.LoginRequestCommonBean;

import java.io.File;

import ricky.oknet.OkHttpUtils;
import ricky.oknet.cache.CacheMode;
import ricky.oknet.model.HttpHeaders;
import ricky.oknet.utils.ApiHelper;

public class NetCommon {

    /**
     * Scheme prefix that toResourceUri joins with the package name and FOREWARD_SLASH to address a
     * drawable by its integer id.
     */
    public static final String ANDROID_RESOURCE = "android.resource://";
    public static final String FOREWARD_SLASH = "/";
    /**
     * Appended as the last key= pair of the text that is hashed into the sign header; it is not
     * put into any header map here.
     */
    public static final String HTTP_HEADER_KEY = "YOUR_SIGN_KEY";
    /**
     * Keys in SPUtils storage: IS_LOGIN holds the flag read by isLogin, USER_INFO names the
     * DataCache entry for the serialized user, and PHONE holds the number copied into the phone
     * header.
     */
    public static final String IS_LOGIN = "IS_LOGIN";
    public static final String USER_INFO = "USER_INFO";
    public static final String PHONE = "PHONE_NUM";
    public static final String PHONEHISTORY = "PHONEHISTORY";

    /**
     * Reads the stored flag and defaults to false when nothing was saved; the cast assumes the
     * stored value is a Boolean.
     */
    public static boolean isLogin() {
        return (Boolean) SPUtils.get(IS_LOGIN,false);
    }
    /**
     * Holder for the main API client; all its state is static, so every caller shares one client
     * and one header map.
     */
    public static class NetInstance {
        /**
         * Collects every common header. Each setter writes into it and then re-adds the whole map
         * to the client, so earlier values are sent again along with the new one.
         */
        public static HttpHeaders httpHeaders = new HttpHeaders();

        private static OkHttpUtils okHttpUtils;
        private static BaseUser baseUser;

        /**
         * Lazily runs the application's initOKHttp when no client is stored, then returns the
         * field as it stands. Only setOkHttpUtils writes the field, so the result is non-null only
         * once that has been called.
         */
        public static OkHttpUtils getOkHttpUtils() {
            if (okHttpUtils == null) {
                ((CommonApp) AppController.getInstance()).initOKHttp();
            }

            return okHttpUtils;
        }

        /**
         * Loads the user from DataCache once and keeps it. If nothing is cached, it returns a new
         * empty BaseUser without storing it, so the next call tries the cache again; nothing in
         * this class resets a loaded user.
         */
        public static BaseUser getBaseUser() {
            if (baseUser == null) {
                baseUser = (BaseUser) DataCache.getSerializableDirect(USER_INFO);
            }

            return baseUser == null ? new BaseUser() : baseUser;
        }
        /**
         * Reads the device and location bean afresh on every call; setDefaultHeaders and
         * setHeadAddressInfo take their header values from it.
         */
        public static LoginRequestCommonBean getCommonBean() {
            return LoginRequestCommonBean.getFromDache(AppController.getInstance());
        }

        public static void setDecipherData() {

        }

        /**
         * Refreshes the timestamp and sign headers before building the proxy, so each proxy
         * carries a signature made when it was created. applySignHeaders calls getOkHttpUtils
         * first, which lets the lazy setup run before the field is used directly.
         */
        public static <T> T getApi(Class<T> service) {
            applySignHeaders();
            return ApiHelper.get(service, okHttpUtils, okHttpUtils.getContext());
        }

        /**
         * Must run before any request: it stores the shared client and sets its base URL.
         */
        public static void setOkHttpUtils(String url, OkHttpUtils okHttpUtils) {
            NetInstance.okHttpUtils = okHttpUtils;
            NetInstance.okHttpUtils.baseUrl(url);
        }

        /**
         * Headers go on first; certificates are set only when a non-null value is given, otherwise
         * the client keeps what it had.
         */
        public static void initHttpNet(String certificatesFiles, BaseUser baseUser) {
            setDefaultHeaders(baseUser);
            setDecipherData();


            if (certificatesFiles != null) {
                getOkHttpUtils().setCertificates(certificatesFiles);
            }
        }
        public static void setSocketDefault(int port, int maxBytesLength, int timeoutSeconds, String body, String socksTimeStamp, String authtoken) {
        }


        /**
         * Stores the value and pushes the whole map; the next applySignHeaders writes its own
         * timestamp over it.
         */
        public static void setTimeStamp(String value) {
            httpHeaders.put("timestamp", value);
            getOkHttpUtils().addCommonHeaders(httpHeaders);
        }
        public static void setToken(String value) {
            httpHeaders.put("token", value);
            getOkHttpUtils().addCommonHeaders(httpHeaders);
        }
        /**
         * The id becomes text by concatenation, so 42 is sent as "42".
         */
        public static void setUserId(long value) {
            httpHeaders.put("uid", "" + value);
            getOkHttpUtils().addCommonHeaders(httpHeaders);
        }
        public static void setMobile(String value) {
            httpHeaders.put("mobile", "" + value);
            getOkHttpUtils().addCommonHeaders(httpHeaders);
        }
        /**
         * Unlike the other setters, this puts the phone straight into the client's current common
         * headers and into the map without calling addCommonHeaders; it assumes getCommonHeaders
         * is non-null.
         */
        public static void setHeaderPhone(String value) {
            getOkHttpUtils().getCommonHeaders().put("phone", value);
            httpHeaders.put("phone", value);
        }
        /**
         * Refreshes only the map type and coordinates from the current bean and leaves the other
         * headers as they were.
         */
        public static void setHeadAddressInfo() {
            LoginRequestCommonBean bean = getCommonBean();
            httpHeaders.put("maptype", "" + bean.getMaptype());
            httpHeaders.put("lng", "" + bean.getLng());
            httpHeaders.put("lat", "" + bean.getLat());
            getOkHttpUtils().addCommonHeaders(httpHeaders);
        }
        /**
         * Fills the full header set from the user, the stored phone and the device bean, then sets
         * 60 * 1000 = 60000 for the connect, read and write timeouts. A null user is first
         * replaced by an empty BaseUser. Every value goes through string concatenation, so a null
         * field is sent as the text "null".
         */
        public static void setDefaultHeaders(BaseUser baseUser) {
            if (baseUser == null) {
                baseUser = new BaseUser();
            }
            String phone = (String) SPUtils.get(PHONE, "");
            LoginRequestCommonBean bean = getCommonBean();
            httpHeaders.put("authtoken", "" + baseUser.getAuthtoken());
            httpHeaders.put("uid", "" + baseUser.getUid());
            httpHeaders.put("phone", "" + phone);
            httpHeaders.put("imei", "" + bean.getImei());
            httpHeaders.put("brand", "" + bean.getBrand());
            httpHeaders.put("ostype", "" + bean.getOstype());
            httpHeaders.put("osversion", "" + bean.getOsversion());
            httpHeaders.put("sptype", "" + bean.getSp_type());
            httpHeaders.put("networktype", "" + bean.getNetworktype());
            httpHeaders.put("maptype", "" + bean.getMaptype());
            httpHeaders.put("channel", "" + bean.getChannel());
            httpHeaders.put("lng", "" + bean.getLng());
            httpHeaders.put("lat", "" + bean.getLat());
            // The stored version code must be an Integer; when none is saved, 0 is sent.
            httpHeaders.put("versioncode", "" + ((Integer) SPUtils.get("VERSION_CODE", 0)).intValue());
            getOkHttpUtils().addCommonHeaders(httpHeaders);
            getOkHttpUtils().setConnectTimeout(60 * 1000).setReadTimeOut(60 * 1000).setWriteTimeOut(60 * 1000);
        }

        /**
         * Hashes the text with SHA1, runs that result through MD5, and Base64-encodes the bytes of
         * the MD5 string; the Log line computes the same chain a second time only for output.
         */
        private static String encryptSign(String plainTxt){
            Log.d("NetSign", SHA1.encrypt(plainTxt) + " "+ MD5.MD5(SHA1.encrypt(plainTxt)));
            return Base64Utils.encode(MD5.MD5(SHA1.encrypt(plainTxt)).getBytes());
        }

        /**
         * Signs the current identity. uid falls back to "0" and phone to empty, while imei comes
         * from LoginRequestCommonBean and not from the header map. For uid 42, no phone and a
         * clock of 1234567899 ms, the text is uid=42&phone=&imei=<imei>&timestamp=1234567&key=
         * followed by HTTP_HEADER_KEY.
         */
        private static void applySignHeaders(){
            // If the client has no common headers yet, setup runs again so the reads below have a
            // map to read.
            if(getOkHttpUtils().getCommonHeaders() == null){
                ((CommonApp)AppController.getInstance()).initOKHttp();
            }

            String phone = getOkHttpUtils().getCommonHeaders().get("phone");
            String imei = getOkHttpUtils().getCommonHeaders().get("imei");
            String uid = getOkHttpUtils().getCommonHeaders().get("uid");
            // Seconds, truncated by integer division; the same string goes into the timestamp
            // header, so the header matches the signed text.
            String timestamp = (System.currentTimeMillis() / 1000) + "";

            String res = "uid=" + (TextUtils.isEmpty(uid) ? "0" : uid) +
                    "&phone=" + (TextUtils.isEmpty(phone) ? "" : phone) +
                    "&imei=" + LoginRequestCommonBean.getImei(AppController.getInstance()) +
                    "&timestamp=" + timestamp +
                    "&key=" + HTTP_HEADER_KEY;

            httpHeaders.put("timestamp", timestamp);
            httpHeaders.put("sign", encryptSign(res));
            getOkHttpUtils().addCommonHeaders(httpHeaders);
        }
    }

    /**
     * Separate holder for the upload client, with its own client field and header map.
     */
    public static class NetFileInstance {
        public static HttpHeaders httpHeaders = new HttpHeaders();

        private static OkHttpUtils okHttpUtils;

        /**
         * Same lazy pattern as the main holder: non-null only after this class's setOkHttpUtils
         * has stored a client.
         */
        public static OkHttpUtils getOkHttpUtils() {
            if (okHttpUtils == null) {
                ((CommonApp) AppController.getInstance()).initOKHttp();
            }

            return okHttpUtils;
        }

        /**
         * Re-signs this holder's own headers with a fresh timestamp before building the upload
         * proxy.
         */
        public static <T> T getApi(Class<T> service) {
            applySignHeaders();
            return ApiHelper.get(service, okHttpUtils, okHttpUtils.getContext());
        }

        public static void setOkHttpUtils(String url, OkHttpUtils okHttpUtils) {
            NetFileInstance.okHttpUtils = okHttpUtils;
            NetFileInstance.okHttpUtils.baseUrl(url);
        }

        /**
         * Sets the headers, then sets certificates only when a non-null value is given.
         */
        public static void initHttpNet(String certificatesFiles, BaseUser baseUser) {
            setDefaultHeaders(baseUser);

            if (certificatesFiles != null) {
                getOkHttpUtils().setCertificates(certificatesFiles);
            }
        }

        /**
         * Builds the same header set as the main holder, but into this holder's map and client;
         * the device bean is read through NetInstance.getCommonBean.
         */
        public static void setDefaultHeaders(BaseUser baseUser) {
            if (baseUser == null) {
                baseUser = new BaseUser();
            }
            String phone = (String) SPUtils.get(PHONE, "");
            LoginRequestCommonBean bean = NetInstance.getCommonBean();
            httpHeaders.put("authtoken", "" + baseUser.getAuthtoken());
            httpHeaders.put("uid", "" + baseUser.getUid());
            httpHeaders.put("phone", "" + phone);
            httpHeaders.put("imei", "" + bean.getImei());
            httpHeaders.put("brand", "" + bean.getBrand());
            httpHeaders.put("ostype", "" + bean.getOstype());
            httpHeaders.put("osversion", "" + bean.getOsversion());
            httpHeaders.put("sptype", "" + bean.getSp_type());
            httpHeaders.put("networktype", "" + bean.getNetworktype());
            httpHeaders.put("maptype", "" + bean.getMaptype());
            httpHeaders.put("channel", "" + bean.getChannel());
            httpHeaders.put("lng", "" + bean.getLng());
            httpHeaders.put("lat", "" + bean.getLat());
            httpHeaders.put("versioncode","" + ((Integer) SPUtils.get("VERSION_CODE", 0)).intValue());
            getOkHttpUtils().addCommonHeaders(httpHeaders);
            getOkHttpUtils().setConnectTimeout(60 * 1000).setReadTimeOut(60 * 1000).setWriteTimeOut(60 * 1000);
        }


        /**
         * Uses the same text format as the main holder but reads from this client's headers, so
         * both clients give the same sign for the same uid, phone, imei and second.
         */
        private static void applySignHeaders(){
            if(getOkHttpUtils().getCommonHeaders() == null){
                ((CommonApp)AppController.getInstance()).initOKHttp();
            }

            String phone = getOkHttpUtils().getCommonHeaders().get("phone");
            String imei = getOkHttpUtils().getCommonHeaders().get("imei");
            String uid = getOkHttpUtils().getCommonHeaders().get("uid");
            String timestamp = (System.currentTimeMillis() / 1000) + "";

            String res = "uid=" + (TextUtils.isEmpty(uid) ? "0" : uid) +
                    "&phone=" + (TextUtils.isEmpty(phone) ? "" : phone) +
                    "&imei=" + LoginRequestCommonBean.getImei(AppController.getInstance()) +
                    "&timestamp=" + timestamp +
                    "&key=" + HTTP_HEADER_KEY;

            httpHeaders.put("timestamp", timestamp);
            httpHeaders.put("sign", encryptSign(res));
            getOkHttpUtils().addCommonHeaders(httpHeaders);
        }

        private static String encryptSign(String plainTxt){
            Log.d("NetSign", SHA1.encrypt(plainTxt) + " "+ MD5.MD5(SHA1.encrypt(plainTxt)));
            return Base64Utils.encode(MD5.MD5(SHA1.encrypt(plainTxt)).getBytes());
        }
    }


    /**
     * Switches the main client to CacheMode.DEFAULT each time, then returns a proxy signed with
     * the current second; fetching it per request keeps the timestamp current.
     */
    public static NetApiCommon get() {
        NetCommon.NetInstance.getOkHttpUtils().setCacheMode(CacheMode.DEFAULT);
        return NetCommon.NetInstance.getApi(NetApiCommon.class);
    }

    /**
     * Same as get, but for the upload client and NetFileApiCommon.
     */
    public static NetFileApiCommon getFileApi() {
        NetCommon.NetFileInstance.getOkHttpUtils().setCacheMode(CacheMode.DEFAULT);
        return NetCommon.NetFileInstance.getApi(NetFileApiCommon.class);
    }

    /**
     * One generic path for every loader: T may be a Uri, String or File, and Glide's load decides
     * how to fetch it. A null source or view does nothing, and a null context falls back to the
     * application from AppController.
     */
    private static <T> void loadImage(Context context, T resourceId, ImageView image, BitmapTransformation transformation, int loading, int error) {
        if (resourceId == null || image == null) {
            return;
        }
        DrawableTypeRequest drawable = null;
        if (context == null) {
            drawable = Glide.with(AppController.getInstance()).load(resourceId);
        } else {
            drawable = Glide.with(context).load(resourceId);
        }
        //不使用动画
        drawable.dontAnimate();
        //内存缓存
        drawable.skipMemoryCache(false);

        // Only the shaped loaders pass a transform; the plain ones pass null and keep the image as
        // loaded.
        if (transformation != null) {
            drawable.transform(transformation);
        }
        // NO_RESOURCE_ID means no placeholder; any other value is used as the drawable id shown
        // while loading, and error works the same way after a failed load.
        if (loading != NO_RESOURCE_ID) {
            drawable.placeholder(loading);
        }
        if (error != NO_RESOURCE_ID) {
            drawable.error(error);
        }

        if (image != null) {
            drawable.into(image);
        }
    }

    /**
     * 0 marks an absent drawable id, since generated R ids are never 0.
     */
    private static final int NO_RESOURCE_ID = 0;


    /**
     * 加载本地R资源圆图片
     *
     * @param context    context
     * @param resourceId 本地图片资源
     * @param image      显示控件
     */
    public static void imageCircleLoader(Context context, int resourceId, ImageView image) {
        // Id 0 is skipped before the URI is built, so nothing loads. The context must be non-null
        // because toResourceUri reads its package name.
        if (resourceId == 0) {
            return;
        }
        loadImage(context, toResourceUri(context, resourceId), image, new GlideCircleTransform(context), NO_RESOURCE_ID, NO_RESOURCE_ID);
    }

    /**
     * 加载本地R资源圆角图片
     *
     * @param context    context
     * @param resourceId 本地图片资源
     * @param image      显示控件
     */
    public static void imageRoundLoader(Context context, int resourceId, ImageView image) {
        if (resourceId == 0) {
            return;
        }
        loadImage(context, toResourceUri(context, resourceId), image, new GlideRoundTransform(context), NO_RESOURCE_ID, NO_RESOURCE_ID);
    }

    /**
     * 加载本地R资源图片
     *
     * @param context    context
     * @param resourceId 本地图片资源
     * @param image      显示控件
     */
    public static void imageLoader(Context context, int resourceId, ImageView image) {
        // There is no zero check here, so id 0 still becomes a URI ending in /0 and goes to Glide;
        // the context must be non-null for toResourceUri.
        loadImage(context, toResourceUri(context, resourceId), image, null, NO_RESOURCE_ID, NO_RESOURCE_ID);
    }


    /**
     * 加载URL圆角图片
     *
     * @param context    context
     * @param resourceId 图片地址
     * @param image      显示控件
     * @param loading    加载中
     * @param error      错误占位
     */
    public static void imageRoundLoader(Context context, String resourceId, ImageView image, int loading, int error) {
        // Strings go straight to Glide; loading and error are drawable ids, or NO_RESOURCE_ID for
        // none.
        loadImage(context, resourceId, image, new GlideRoundTransform(context), loading, error);
    }

    /**
     * 加载圆形图片
     *
     * @param context    context
     * @param resourceId 图片地址
     * @param image      显示控件
     * @param loading    加载中
     * @param error      错误占位
     */
    public static void imageCircleLoader(Context context, String resourceId, ImageView image, int loading, int error) {
        loadImage(context, resourceId, image, new GlideCircleTransform(context), loading, error);
    }

    /**
     * 加载URL普通图片
     *
     * @param context    context
     * @param resourceId 图片地址
     * @param image      显示控件
     * @param loading    加载中
     * @param error      错误占位
     */
    public static void imageLoader(Context context, String resourceId, ImageView image, int loading, int error) {
        loadImage(context, resourceId, image, null, loading, error);
    }

    /**
     * 加载File圆形图片
     *
     * @param context    context
     * @param resourceId 图片地址
     * @param image      显示控件
     */
    public static void imageCircleLoaderFile(Context context, File resourceId, ImageView image) {
        // File sources get no placeholders; a null file returns early in loadImage.
        loadImage(context, resourceId, image, new GlideCircleTransform(context), NO_RESOURCE_ID, NO_RESOURCE_ID);
    }

    /**
     * 加载File圆角图片
     *
     * @param context    context
     * @param resourceId 图片地址
     * @param image      显示控件
     */
    public static void imageRoundLoaderFile(Context context, File resourceId, ImageView image) {
        loadImage(context, resourceId, image, new GlideRoundTransform(context), NO_RESOURCE_ID, NO_RESOURCE_ID);
    }

    /**
     * 加载File普通图片
     *
     * @param context    context
     * @param resourceId 图片地址
     * @param image      显示控件
     */
    public static void imageLoaderFile(Context context, File resourceId, ImageView image) {
        loadImage(context, resourceId, image, null, NO_RESOURCE_ID, NO_RESOURCE_ID);
    }

    private static Uri toResourceUri(Context context, int resId) {
        return Uri.parse(ANDROID_RESOURCE + context.getPackageName() + FOREWARD_SLASH + resId);
    }

    /**
     * Drops Glide's in-memory cache for the whole app; the disk cache is left as it is.
     */
    public static void clearMemory() {
        Glide.get(AppController.getInstance()).clearMemory();
    }
}
