/*
 * Handles broadcasts from the JPush SDK by dispatching on the intent action. Most actions are only
 * logged; a received notification may play its custom sound and, for types 5 and 7, store the
 * message and then route to a red packet page or pop up WindowInfoActivity. A tapped notification
 * routes to the URL it carries, or starts GLoadingActivity when the app has no current activity.
 * The payload is read through PushUtil.getPushBean(extra) at each use, and the sound and popup
 * rules read PushRule and DateUtils state.
 */
package com.jalvidor.user.receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;

import cn.jpush.android.api.JPushInterface;

import com.alibaba.android.arouter.launcher.ARouter;
import com.velmelin.baselib.ActivityManager;
import com.jalvidor.common.audio.MessageAudio;
import com.jalvidor.common.utils.DateUtils;
import com.jalvidor.common.utils.PushRule;
import com.jalvidor.common.utils.PushUtil;
import com.jalvidor.user.R;
import com.jalvidor.user.view.activity.GLoadingActivity;
import com.jalvidor.user.view.activity.WindowInfoActivity;

import java.util.Iterator;

import org.json.JSONException;
import org.json.JSONObject;

public class PushReceiver extends BroadcastReceiver {
    private static final String logTag = "JPush";

    @Override
    public void onReceive(Context context, Intent intent) {
        // bundleToString runs on every broadcast, before the action is checked, so every extra
        // gets logged.
        Bundle bundle = intent.getExtras();
        Log.d(logTag, "[MyReceiver] " + "onReceive" + " - " + intent.getAction() + ", extras: " + bundleToString(bundle));

        if (JPushInterface.ACTION_REGISTRATION_ID.equals(intent.getAction())) {
            String regId = bundle.getString(JPushInterface.EXTRA_REGISTRATION_ID);
            Log.d(logTag, "[MyReceiver] 接收Registration Id : " + regId);

        } else if (JPushInterface.ACTION_MESSAGE_RECEIVED.equals(intent.getAction())) {
            Log.d(logTag, "[MyReceiver] 接收到推送下来的自定义消息: " + bundle.getString(JPushInterface.EXTRA_MESSAGE));

        } else if (JPushInterface.ACTION_NOTIFICATION_RECEIVED.equals(intent.getAction())) {
            Log.d(logTag, "[MyReceiver] 接收到推送下来的通知");
            // The id, the extra JSON string and the alert text are read here; only the extra
            // drives what follows.
            int notificationId = bundle.getInt(JPushInterface.EXTRA_NOTIFICATION_ID);
            String extra = bundle.getString(JPushInterface.EXTRA_EXTRA);
            String title = bundle.getString(JPushInterface.EXTRA_ALERT);
            Log.d(logTag, "[MyReceiver] 接收到推送下来的通知的ID: " + notificationId);
            Log.d(logTag, "[MyReceiver] 接收到推送下来的通知的Extra: " + extra);
            Log.d(logTag, "[MyReceiver] 接收到推送下来的通知的title: " + title);

            //音频播放
            if (!TextUtils.isEmpty(PushUtil.getPushBean(extra).getSound())) {
                if (!"default".equals(PushUtil.getPushBean(extra).getSound())) {
                    //类型5、7只在 is30second 条件满足时响铃
                    if(PushUtil.getPushBean(extra).getType() == 5||PushUtil.getPushBean(extra).getType() == 7){
                        if(DateUtils.is30second(PushRule.closeTime))
                            MessageAudio.instance().play(PushUtil.getPushBean(extra).getSound());
                    }else
                        MessageAudio.instance().play(PushUtil.getPushBean(extra).getSound());
                }

            }
            //弹框
            if (PushUtil.getPushBean(extra).getType() == 5||PushUtil.getPushBean(extra).getType() == 7) {
                PushUtil.setPushMessage(extra);
                try {
                    // This tests whether the current activity's simple name is a substring of
                    // "GLoadingActivity", so that exact name skips both the routing and the popup.
                    if (!"GLoadingActivity".contains(ActivityManager.getAppManager().currentActivity().getClass().getSimpleName())) {
                        // URLs whose converted URI contains "/redpacket" go through ARouter with
                        // no time or isShow check; all others get the popup only when is30second
                        // holds and PushRule.isShow() is false.
                        if (PushUtil.getUri(PushUtil.getPushBean(extra).getUrl()).contains("/redpacket")) {
                            ARouter.getInstance().build(Uri.parse(PushUtil.getUri(PushUtil.getPushBean(extra).getUrl()))).navigation(context);
                        } else {
                            if (DateUtils.is30second(PushRule.closeTime)&&!PushRule.isShow()) {
                                Intent intent1 = new Intent(context, WindowInfoActivity.class);
                                // NEW_TASK is needed because the receiver's context is not an
                                // activity; NO_ANIMATION starts the popup without a transition.
                                intent1.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_NO_ANIMATION);
                                intent1.putExtra("type", 1);
                                context.startActivity(intent1);
                            }
                        }

                    }
                } catch (Exception e) {
                    // Any exception in the popup block is printed and dropped, so the receiver
                    // still returns normally.
                    e.printStackTrace();
                }
            }

        } else if (JPushInterface.ACTION_NOTIFICATION_OPENED.equals(intent.getAction())) {
            Log.d(logTag, "[MyReceiver] 用户点击打开了通知");
            String extra = bundle.getString(JPushInterface.EXTRA_EXTRA);
            //打开自定义的Activity
            Intent intent1 = new Intent(context, GLoadingActivity.class);
            // This GLoadingActivity intent is built first but started only when there is no
            // current activity.
            intent1.putExtra("push_bean", PushUtil.getPushBean(extra));
            try {
                // With an activity present, the push URL is routed through ARouter, and an int
                // extra "position" of 1 is added when the raw URL contains the url_goodlist
                // string.
                if (ActivityManager.getAppManager().currentActivity() != null) {
                    Uri uri = Uri.parse(PushUtil.getUri(PushUtil.getPushBean(extra).getUrl()));
                    if (PushUtil.getPushBean(extra).getUrl().contains(context.getResources().getString(R.string.url_goodlist))) {
                        ARouter.getInstance().build(uri).withInt("position", 1).navigation(context);
                    } else {
                        ARouter.getInstance().build(uri).navigation(context);
                    }
                } else {
                    intent1.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    // setFlags replaces the earlier flags, so this line alone sets NEW_TASK, which
                    // starting from a receiver needs, together with CLEAR_TOP.
                    intent1.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
                    context.startActivity(intent1);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else if (JPushInterface.ACTION_RICHPUSH_CALLBACK.equals(intent.getAction())) {
            Log.d(logTag, "[MyReceiver] 用户收到到RICH PUSH CALLBACK: " + bundle.getString(JPushInterface.EXTRA_EXTRA));

        } else if (JPushInterface.ACTION_CONNECTION_CHANGE.equals(intent.getAction())) {
            // A missing extra reads as false, meaning disconnected.
            boolean connected = intent.getBooleanExtra(JPushInterface.EXTRA_CONNECTION_CHANGE, false);
            Log.w(logTag, "[MyReceiver]" + intent.getAction() + " connected state change to " + connected);
        } else {
            Log.d(logTag, "[MyReceiver] Unhandled intent - " + intent.getAction());
        }
    }

    // 打印所有的 intent extra 数据
    private static String bundleToString(Bundle bundle) {
        // Builds one "\nkey:..., value:..." line per bundle key, reading the notification id as an
        // int and the connection flag as a boolean.
        StringBuilder sb = new StringBuilder();
        for (String key : bundle.keySet()) {
            if (key.equals(JPushInterface.EXTRA_NOTIFICATION_ID)) {
                sb.append("\nkey:" + key + ", value:" + bundle.getInt(key));
            } else if (key.equals(JPushInterface.EXTRA_CONNECTION_CHANGE)) {
                sb.append("\nkey:" + key + ", value:" + bundle.getBoolean(key));
            } else if (key.equals(JPushInterface.EXTRA_EXTRA)) {
                // An empty extra string adds no lines, only a separate log entry.
                if (bundle.getString(JPushInterface.EXTRA_EXTRA).isEmpty()) {
                    Log.i(logTag, "This message has no Extra data");
                    continue;
                }

                // A JSON extra expands to one line per top-level field, e.g. {"a":1,"b":"x"} adds
                // lines ending "[a - 1]" and "[b - x]"; invalid JSON adds nothing and logs an
                // error.
                try {
                    JSONObject json = new JSONObject(bundle.getString(JPushInterface.EXTRA_EXTRA));
                    Iterator<String> it = json.keys();

                    while (it.hasNext()) {
                        String myKey = it.next().toString();
                        sb.append("\nkey:" + key + ", value: [" +
                                myKey + " - " + json.optString(myKey) + "]");
                    }
                } catch (JSONException e) {
                    Log.e(logTag, "Get message extra JSON error!");
                }

            } else {
                sb.append("\nkey:" + key + ", value:" + bundle.getString(key));
            }
        }
        return sb.toString();
    }
}
