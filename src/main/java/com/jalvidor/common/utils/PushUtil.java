/*
 * Parses push payloads and builds push alias and tag names. A payload is a JSON object with url,
 * content and type fields, plus sound for getPushBean; setPushMessage queues dialog pushes into
 * PushRule.pushBeanList, while getPushBean returns one parsed PushBean. Alias and tag names join a
 * role prefix, an optional tag prefix, the order id and a 0 or 1 build code. getUri turns a push
 * url into an in-app route.
 */
package com.jalvidor.common.utils;

import android.text.TextUtils;

import com.velmelin.baselib.Log;
import com.jalvidor.common.bean.PushBean;

import java.util.regex.Pattern;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * <p>
 * 推送相关逻辑处理
 */

public class PushUtil {

    private static final String SOUND_KEY = "sound";

    private static final String TYPE_KEY = "type";
    private static final String CONTENT_KEY = "content";
    private static final String URL_KEY = "url";

    public static final String PUSH_BEAN = "push_bean";


    //编译环境
    public final static String BUILD_DEBUG = "debug";
    public final static String BUILD_FORTEST = "forTest";
    public final static String BUILD_RELEASE = "release";

    public final static int MESSAGE = 11;//行自处理跳转
    public final static int IM_MESSAGE = 12;//消息推送不做处理
    public final static int MESSAGE_ALL = 13;//通知消息


    //测试环境：
    public final static int DEVELOP = 1;
    //生产环境：
    public final static int PRODUCATION = 0;

    /**
     * 标签前缀
     */
    private static String TAG_PREFIX = "tag_";
    /**
     * 别名前缀--代理商
     */
    private static String AGENT_PREFIX = "agent_";
    /**
     * 别名前缀--3pl
     */
    private static String PL3_PREFIX = "pl3_";
    /**
     * 别名前缀-司机
     */
    private static String DRIVER_PREFIX = "driver_";


    /*获取货主别名 */
    public static String getAliasOwnerOfGoods(String orderId, String bid) {
        // Example: orderId "88" with bid "release" gives "pl3_88_1"; with "debug" it gives
        // "pl3_88_0".
        return PL3_PREFIX + orderId + "_" + getBuildCode(bid);
    }

    public static String getAliasAgent(String orderId, String bid) {
        return AGENT_PREFIX + orderId + "_" + getBuildCode(bid);
    }

    public static String getAliasCarOwner(String orderId, String bid) {
        return DRIVER_PREFIX + orderId + "_" + getBuildCode(bid);
    }

    public static String getTagOwnerOfGoods(String orderId, String bid) {
        // Tag names put the role prefix before "tag_", e.g. "pl3_tag_88_1" for orderId "88" and a
        // release build.
        return PL3_PREFIX + TAG_PREFIX + orderId + "_" + getBuildCode(bid);
    }

    public static String getTagCarowner(String orderId, String bid) {
        return DRIVER_PREFIX + TAG_PREFIX + orderId + "_" + getBuildCode(bid);
    }

    public static String getTagAgent(String orderId, String bid) {
        return AGENT_PREFIX + TAG_PREFIX + orderId + "_" + getBuildCode(bid);
    }

    //匹配http/https地址：
    private static String HTTP_URL_PATTERN = "^(http|https):\\/\\/";

    /*根据编译类型区分环境：debug、forTest 返回0，其余返回1 */
    private static int getBuildCode(String bid) {
        // bid must not be null, since equals is called on it; the match is case-sensitive, so
        // "Debug" yields 1.
        if (bid.equals(PushUtil.BUILD_DEBUG) || bid.equals(PushUtil.BUILD_FORTEST)) {
            return PRODUCATION;
        } else {
            return DEVELOP;
        }
    }

    /**
     * 设置推送消息
     */
    public static void setPushMessage(String pushkey) {
        JSONObject jsonObject;
        Log.i("ww==", "================setPushMessage================");
        if (!TextUtils.isEmpty(pushkey)) {
            try {
                jsonObject = new JSONObject(pushkey);
                // A payload with fewer than two keys is ignored; with two or more, a missing url,
                // content or type throws JSONException, and the catch drops the whole message.
                if (jsonObject.length() > 1) {
                    String url = jsonObject.getString(URL_KEY);
                    String content = jsonObject.getString(CONTENT_KEY);
                    int type = jsonObject.getInt(TYPE_KEY);
                    // Only types 5 and 7 are queued; other types are parsed and discarded.
                    if (type == PushRule.PUSH_TYPE.PUSH_DIALOG || type == PushRule.PUSH_TYPE.PUSH_DIALOG_URL) {
                        PushBean pushBean = new PushBean();
                        pushBean.setUrl(url);
                        pushBean.setContent(content);
                        pushBean.setType(type);
                        pushBean.setRead(false);//未读
                        PushRule.pushBeanList.add(pushBean);
                        Log.i("ww==", " PushRule.pushBeanList================" + PushRule.pushBeanList);
                    }
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * 解析推送消息
     */
    public static PushBean getPushBean(String pushkey) {
        JSONObject jsonObject;
        // A bean is always returned; if sound is missing, getString throws after url, content and
        // type are already set, so the bean comes back with only those fields filled.
        PushBean pushBean = new PushBean();
        if (!TextUtils.isEmpty(pushkey)) {
            try {
                jsonObject = new JSONObject(pushkey);
                if (jsonObject.length() > 1) {
                    String url = jsonObject.getString(URL_KEY);
                    String content = jsonObject.getString(CONTENT_KEY);
                    int type = jsonObject.getInt(TYPE_KEY);

                    pushBean.setUrl(url);
                    pushBean.setContent(content);
                    pushBean.setType(type);
                    pushBean.setSound(jsonObject.getString(SOUND_KEY));
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
        return pushBean;
    }

    /**
     * 将推送地址转换为应用内路由：
     * http/https 地址交给H5页面打开，其余带协议的地址转换为应用路由路径
     */
    public static String getUri(String url) {

        String uri = "app://app.example/";
        if (isHtmlUrl(url)) {
            uri = uri + "html/activity" +
                    "?uri=" + url;
        } else {
            if (url.contains("://")) {
                String str = url.replace("://", "/");
                uri = uri + str;
            }
        }

        return uri;
    }

    /**
     * 是否是H5URL地址
     */
    public static boolean isHtmlUrl(String url) {
        return Pattern.compile(HTTP_URL_PATTERN).matcher(url).find();
    }


}
