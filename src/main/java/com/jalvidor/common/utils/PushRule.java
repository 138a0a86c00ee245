/*
 * Holds push-display state in static fields shared across the app (a list of queued PushBean
 * items, a stop flag and a close time) along with codes for push types, event types and sound
 * settings. isShow reports whether every queued item is marked shown, and delShowData removes the
 * items that are.
 */
package com.jalvidor.common.utils;

import com.jalvidor.common.bean.PushBean;

import java.util.ArrayList;
import java.util.List;

/**
 * 描述：推送数据的显示规则
 */

public class PushRule {
    //推送类型
    public static class PUSH_TYPE {
        public static final int PUSH_START = 1;
        public static final int PUSH_URL = 3;//内部浏览器打开
        /**
         * PushUtil.setPushMessage queues only these two types, PUSH_DIALOG and PUSH_DIALOG_URL,
         * into pushBeanList.
         */
        public static final int PUSH_DIALOG = 5;
        public static final int PUSH_DIALOG_URL = 7;
    }

    public static boolean isStop = false;//停止
    public static List<PushBean> pushBeanList = new ArrayList<>();

    /**
     * An empty or null list counts as all shown and returns true; the first unshown item ends the
     * scan with false.
     */
    public static boolean isShow() {
        if (pushBeanList != null && pushBeanList.size() > 0) {
            for (int i = 0; i < pushBeanList.size(); i++) {
                if (!pushBeanList.get(i).isShow()) {
                    return false;
                }
            }
            return true;
        } else {
            return true;
        }

    }

    public static void delShowData() {
        if (pushBeanList != null && pushBeanList.size() > 0) {
            for (int i = 0; i < pushBeanList.size(); i++) {
                if (pushBeanList.get(i).isShow()) {
                    pushBeanList.remove(i);
                    // 删除后下一项前移，需重新检查当前位置
                    i--;
                }
            }
        }
    }

    public static long closeTime;


    public static class EVENT_TYPE {
        public static final int SUBSCRIBE_GOODS = 1;//预约货源
        public static final int NO_SUBSCRIBE_TO_GOODS = 2;//没预约上货源
        public static final int BIDDING = 3;//已成功应标
        public static final int DEPART = 4;//已发车
        public static final int CONFIRM_UNLOADING = 5;//已确认卸货
        public static final int ASSIGN_GOODS = 6;//已成功分配货源
        public static final int ASSIGN_ORDER = 7;
    }

    //推送消息声音
    public static class PUSHNOTIFICATION_SOUND {
        //默认有声音
        public static final int DEFAULT_SOUND = 2;
        //无声音
        public static final int DEFAULT_NO_SOUND = 1;
        //有声音
        public static final String DEFAULT = "default";
    }
}
