/*
 * Turns calls on an annotated interface into network requests: as the proxy's InvocationHandler it
 * hands back a NetRequest at once and fills in its data later on a pool thread. The method's
 * annotations choose the URL, the request type and the cache mode, while parameter annotations
 * name each argument and mark which ones to encrypt. buildRequestData then turns the arguments
 * into form params or a JSON body, adding an MD5 sign and AES plus RSA wrapping for the encrypted
 * types. The static keys and token are shared by every instance and read only when a request is
 * built.
 */
package com.velmelin.http.net;

import android.content.Context;
import android.graphics.Bitmap;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.velmelin.baselib.thread.ThreadPoolClient;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.lang.annotation.Annotation;
import java.lang.reflect.GenericSignatureFormatError;
import java.lang.reflect.InvocationHandler;
import java.lang.reflect.MalformedParameterizedTypeException;
import java.lang.reflect.Method;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.security.SecureRandom;
import java.util.ArrayList;
import java.util.List;
import java.util.Random;

import ricky.oknet.OkHttpUtils;
import ricky.oknet.annotation.CACHE;
import ricky.oknet.annotation.ENCRYPT;
import ricky.oknet.annotation.GET;
import ricky.oknet.annotation.PARAMS;
import ricky.oknet.annotation.POST;
import ricky.oknet.annotation.POSTJSON;
import ricky.oknet.annotation.POSTJSONOBJ;
import ricky.oknet.annotation.POSTJSON_ENCRYPT_LOGINED;
import ricky.oknet.annotation.POSTJSON_ENCRYPT_NEEDLOGIN;
import ricky.oknet.cache.CacheMode;
import ricky.oknet.model.HttpParams;

public class NetUtil implements InvocationHandler {
    /**
     * token is used only when the sign string of a POSTJSON_ENCRYPT_LOGINED request comes out
     * empty, md5key is appended as "&key=" before MD5 signing, and publicKey serves both
     * per-parameter RSA (encrypt type 0) and the key wrapping of LOGINED bodies.
     */
    public static String token = "YOUR_TOKEN";
    public static String md5key = "YOUR_MD5_KEY";
    public static String publicKey = "YOUR_RSA_PUBLIC_KEY";

    /**
     * keyDefaultPublic is the RSA key that wraps the AES key of POSTJSON_ENCRYPT_NEEDLOGIN bodies.
     */
    public static String keyDefaultPublic = "";
    public static String keyDefaultPrivate = "";

    /**
     * These are static, so the new keys apply to every NetUtil and to any request built after this
     * call.
     */
    public static void setKeyDefault(String keyDefaultPublic, String keyDefaultPrivate) {
        NetUtil.keyDefaultPublic = keyDefaultPublic;
        NetUtil.keyDefaultPrivate = keyDefaultPrivate;
    }

    /**
     * Static like the default keys; requests already handed to the pool read whichever values are
     * set when their task runs.
     */
    public static void setDecipher(String token, String md5key, String publicKey) {
        NetUtil.token = token;
        NetUtil.md5key = md5key;
        NetUtil.publicKey = publicKey;
    }

    private String requestUrl;
    private NetRequestData.HttpRequestType requestType;
    private CacheMode cacheMode = CacheMode.DEFAULT;
    private OkHttpUtils okHttpUtils;
    private Context context;

    public NetUtil(OkHttpUtils okHttpUtils, Context context) {
        this.okHttpUtils = okHttpUtils;
        this.context = context;

    }

    @Override
    public NetRequest invoke(Object proxy, final Method method, final Object[] args) throws Throwable {
        final NetRequest request = new NetRequest(okHttpUtils);
        ThreadPoolClient.getInstance().excute(new Thread(new Runnable() {
            @Override
            public void run() {
                String requestUrl = null;
                NetRequestData.HttpRequestType requestType = null;
                CacheMode cacheMode = CacheMode.DEFAULT;
                if (NetUtil.this.context != null)
                    request.setContext(context);
                // Any Bitmap or File argument makes the whole request FILE content.
                NetRequestData.HttpRequestContent requestContent = getContentType(args);
                // The checks run in a fixed order and each match overwrites the last, so a method
                // carrying both POST and POSTJSON ends up as POSTJSON.
                if (method.isAnnotationPresent(POST.class)) {
                    POST post = method.getAnnotation(POST.class);
                    requestUrl = post.value();
                    requestType = NetRequestData.HttpRequestType.POST;
                }
                if (method.isAnnotationPresent(GET.class)) {
                    GET genPost = method.getAnnotation(GET.class);
                    requestUrl = genPost.value();
                    requestType = NetRequestData.HttpRequestType.GET;
                }
                if (method.isAnnotationPresent(POSTJSON_ENCRYPT_NEEDLOGIN.class)) {
                    POSTJSON_ENCRYPT_NEEDLOGIN postJson = method.getAnnotation(POSTJSON_ENCRYPT_NEEDLOGIN.class);
                    requestUrl = postJson.value();

                    requestType = NetRequestData.HttpRequestType.POSTJSON_ENCRYPT_NEEDLOGIN;
                }
                if (method.isAnnotationPresent(POSTJSONOBJ.class)) {
                    POSTJSONOBJ postJson = method.getAnnotation(POSTJSONOBJ.class);
                    requestUrl = postJson.value();
                    requestType = NetRequestData.HttpRequestType.POSTJSONOBJ;
                }
                if (method.isAnnotationPresent(POSTJSON_ENCRYPT_LOGINED.class)) {
                    POSTJSON_ENCRYPT_LOGINED postJson = method.getAnnotation(POSTJSON_ENCRYPT_LOGINED.class);
                    requestUrl = postJson.value();
                    requestType = NetRequestData.HttpRequestType.POSTJSON_ENCRYPT_LOGINED;
                }
                if (method.isAnnotationPresent(POSTJSON.class)) {
                    POSTJSON postJson = method.getAnnotation(POSTJSON.class);
                    requestUrl = postJson.value();
                    requestType = NetRequestData.HttpRequestType.POSTJSON;
                }
                // Without @CACHE the mode stays DEFAULT.
                if (method.isAnnotationPresent(CACHE.class)) {
                    CACHE cache = method.getAnnotation(CACHE.class);
                    cacheMode = cache.value();
                }
                // With no request annotation, URL and type stay null and buildRequestData still
                // builds params, just with no body.
                NetRequestData requestData = buildRequestData(method, args, requestUrl, requestType);
                requestData.content = requestContent;
                // For a return type such as NetRequest<User> this gives [User], which parsing uses
                // for the generic field; a raw return type gives null.
                requestData.returnTypes = getReturnTypeArguments(method);//解析json带范型字段
                requestData.cacheMode = cacheMode;
                if (requestData != null)
                    request.setData(requestData);
            }

        }));

        return request;
    }

    /**
     * A raw return type makes the cast fail with ClassCastException, which yields null quietly;
     * malformed or missing generic types also yield null after a printed stack trace.
     */
    private Type[] getReturnTypeArguments(Method method) {
        Type[] types = null;
        try {
            ParameterizedType pt = (ParameterizedType) method.getGenericReturnType();
            types = pt.getActualTypeArguments();
        } catch (GenericSignatureFormatError e) {
            e.printStackTrace();
            types = null;
        } catch (TypeNotPresentException e) {
            e.printStackTrace();
            types = null;
        } catch (MalformedParameterizedTypeException e) {
            e.printStackTrace();
            types = null;
        } catch (ClassCastException e) {
        }
        return types;
    }

    /**
     * Stops at the first Bitmap or File; null args or no such argument give DEFAULT.
     */
    private NetRequestData.HttpRequestContent getContentType(Object[] args) {
        if (args != null)
            for (Object obj : args) {
                if (Bitmap.class.isInstance(obj))
                    return NetRequestData.HttpRequestContent.FILE;
                if (File.class.isInstance(obj))
                    return NetRequestData.HttpRequestContent.FILE;
            }
        return NetRequestData.HttpRequestContent.DEFAULT;
    }

    private String removeSingleQuotes(String str) {
        // Removes every apostrophe, e.g. "it's" becomes "its"; only String arguments pass through
        // here.
        return str.replace("'", "");
    }

    /**
     * 构建请求报文
     *
     * @param method
     * @param args
     * @param requestUrl
     * @param requestType
     * @return
     */
    private NetRequestData buildRequestData(final Method method, Object[] args, String requestUrl, NetRequestData.HttpRequestType requestType) {
        // The nth @PARAMS name is paired with args[n], so the pairing holds when every parameter
        // carries @PARAMS.
        HttpParams params = new HttpParams();
        NetRequestData requestData = new NetRequestData();
        requestData.url = requestUrl;
        requestData.type = requestType;
        int index = 0;
        List<ParamsProperty> annos = getMethodParameterNamesByAnnotation(method);
        requestData.methodName = method.getName();
        // The whole first argument becomes the JSON body and no params are set, so this type needs
        // at least one argument.
        if (requestType == NetRequestData.HttpRequestType.POSTJSONOBJ) {
            requestData.body = JSON.toJSONString(args[0]);
        } else {
            for (ParamsProperty anno : annos) {
                // A null args array or a null argument is sent as an empty string under its name.
                if (args != null && args[index] != null)
                    if (File.class.isInstance(args[index])) {
                        params.put(anno.name, (File) args[index]);
                    } else if (Bitmap.class.isInstance(args[index])) {
                        // Bitmaps are sent as PNG bytes, Files as files, and Lists as their JSON
                        // text.
                        params.put(anno.name, bitmapToBytes((Bitmap) args[index]));
                    } else if (List.class.isInstance(args[index])) {
                        params.put(anno.name, JSON.toJSONString(args[index]));
                    } else {
                        if (args[index] == null) {
                            params.put(anno.name, "" + (String) null);
                            continue;
                        }
                        String string;
                        if (args[index] instanceof String) {
                            string = removeSingleQuotes(args[index].toString());
                        } else
                            string = args[index].toString();
                        // If encryption yields null (an RSA error or an encrypt type other than 0
                        // or 1), the plain value is sent instead.
                        if (anno.needEncrypt) {
                            string = encryptParam(anno, string);
                            if (string == null)
                                string = args[index].toString();
                        }
                        params.put(anno.name, "" + string);
                    }
                else
                    params.put(anno.name, "");
                index++;
            }
            requestData.params = params;
            // The replacements unescape inner quotes and drop quotes around bracketed values, so
            // JSON text stored as a value, such as a serialized List, is embedded in the body
            // instead of appearing as a quoted string.
            String newJosn = JSON.toJSONString(requestData.params.urlParamsMap, true).replace("\\\"", "\"").replace("\"[", "[").replace("]\"", "]"); //格式化json对象
            if (requestType == NetRequestData.HttpRequestType.POSTJSON)
                requestData.body = newJosn;
            if (requestType == NetRequestData.HttpRequestType.POSTJSON_ENCRYPT_NEEDLOGIN)
                requestData.body = encryptJsonData(newJosn, keyDefaultPublic);
            if (requestType == NetRequestData.HttpRequestType.POSTJSON_ENCRYPT_LOGINED) {
                // Signing happens only when there are params; an empty map is encrypted as-is with
                // no sign.
                if (requestData.params.urlParamsMap.size() != 0) {
                    // A non-empty link string gets "&key=" plus md5key, otherwise "token=" plus
                    // token; the MD5 of that becomes the "sign" param and the JSON is rebuilt so
                    // the body carries it.
                    StringBuilder sb = MD5.createLinkString(requestData.params.urlParamsMap);
                    if (sb.length() > 0) {
                        sb.append("&" + "key").append('=').append(md5key);
                    } else {
                        sb.append("token").append('=').append(token);
                    }
                    String sign = MD5.MD5Encode(sb.toString());
                    requestData.params.put("sign", sign);
                    newJosn = JSON.toJSONString(requestData.params.urlParamsMap, true).replace("\\\"", "\"").replace("\"[", "[").replace("]\"", "]");
                }
                // LOGINED wraps with publicKey, while NEEDLOGIN above wraps with keyDefaultPublic.
                requestData.body = encryptJsonData(newJosn, publicKey);
            }
        }
        return requestData;
    }

    /**
     * 对请求参数加密
     *
     * @param anno
     * @param string
     * @return
     */
    private String encryptParam(ParamsProperty anno, String string) {
        // Type 0 RSA-encrypts with publicKey and type 1 takes the MD5 digest; null input, an RSA
        // exception or any other type returns null, which the caller treats as "send plain".
        if (string == null || anno == null) {
            return null;
        }
        String result = null;
        switch (anno.encryptType) {
            case 0:
                try {
                    result = RSA.encrypt(string, RSA.getPublicKey(publicKey));
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
            case 1:
                result = MD5.MD5(string);
                break;
            default:
                break;

        }
        return result;
    }

    /**
     * 对Jsondata加密
     *
     * @param newJosn
     * @param key
     * @return
     */
    private String encryptJsonData(String newJosn, String key) {
        // A fresh 16-character random string is the AES key for the data, which is Base64-encoded;
        // that key is RSA-encrypted with the given public key, and both go out as {"key":...,
        // "data":...}. If RSA fails, "key" stays null.
        String s = getRandomString(16);
        String b = AES.encryptToBase64(newJosn, s);
        String jmMiyao = null;
        try {
            jmMiyao = RSA.encrypt(s, RSA.getPublicKey(key));
        } catch (Exception e) {
            e.printStackTrace();
        }
        JSONObject requestDatajJsonObject = new JSONObject();
        requestDatajJsonObject.put("key", jmMiyao);
        requestDatajJsonObject.put("data", b);
        return requestDatajJsonObject.toJSONString();
    }

    /**
     * 随机生成自定义长度字符串
     *
     * @param length
     * @return
     */
    public static String getRandomString(int length) {
        // Each character is drawn by SecureRandom from 36 lowercase letters and digits, so length
        // 16 gives 16 such characters; zero or a negative length gives "".
        String str = "abcdefghijklmnopqrstuvwxyz0123456789";
        Random random = new SecureRandom();
        StringBuffer sb = new StringBuffer();
        for (int i = 0; i < length; i++) {
            int number = random.nextInt(str.length());
            sb.append(str.charAt(number));
        }
        return sb.toString();
    }

    private byte[] bitmapToBytes(Bitmap bitmap) {
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        // PNG is lossless, so the quality value 100 has no effect.
        bitmap.compress(Bitmap.CompressFormat.PNG, 100, baos);
        byte[] bytes = baos.toByteArray();
        return bytes;
    }

    /**
     * 根据注解获取类成员方法的参数，返回参数名List集合
     *
     * @param method
     * @return
     */
    public static List<ParamsProperty> getMethodParameterNamesByAnnotation(
            Method method) {
        // Holds one annotation array per declared parameter, in declaration order.
        Annotation[][] annotations = method.getParameterAnnotations();//Annotation[][]是一个二维数组,method.getParameterAnnotations()方法的返回值是Annotation的二维数组
        List<ParamsProperty> names;
        if (annotations != null && annotations.length != 0) {
            names = new ArrayList<>();
            // 一个参数可以有多了注解所以得到一个Annotation的一维数组,而参数有多个所以是一个二维数组
            for (Annotation[] params : annotations) {
                // A parameter without @PARAMS adds nothing, so the list can be shorter than the
                // parameter count, and @ENCRYPT alone on a parameter is dropped.
                ParamsProperty paramsProperty = new ParamsProperty();
                for (Annotation param : params) {
                    if (param instanceof PARAMS) {
                        PARAMS myAnnotation = (PARAMS) param;
                        // Added before its name is set; it is the same object, so the name still
                        // arrives in the list.
                        names.add(paramsProperty);
                        paramsProperty.name = myAnnotation.value();
                    }
                    if (param instanceof ENCRYPT) {
                        paramsProperty.encryptType = ((ENCRYPT) param).value();
                        paramsProperty.needEncrypt = true;
                    }
                }
            }
        } else {
            names = new ArrayList<>();
        }
        return names;
    }

}
