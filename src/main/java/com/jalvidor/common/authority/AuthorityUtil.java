/*
 * Static permission checker shared by all the Authority widgets. Callers install the on/off
 * switch, the account masks and the per-project list; check then compares a required bit set with
 * the mask for the given category. While the switch is off, every check returns true. A check
 * passes only when all of the required bits are present in the mask.
 */
package com.jalvidor.common.authority;

import android.text.TextUtils;

import com.velmelin.baselib.AppController;
import com.jalvidor.common.R;

import java.util.List;

/***
 *
 * 作用：权限校验工具类
 * 入参：
 * 权限类别：如，权限类别1 订单的权限类别...
 * 权限：这个可以具体到细的点。
 *
 */

public class AuthorityUtil {
    //权限控制的开关
    private static boolean enabled = false;
    /**
     * Account-wide masks; while null, hasOrderAuth, hasTmsAuth and hasAppAuth all deny.
     */
    static AuthorityInfo authorityInfo;

    private static List<ProjectAuthorityInfo> projectAuthorityInfos;

    public static void setAuthorityennable(boolean enable) {
        enabled = enable;
    }

    public static void setProjectAuthorityInfos(List<ProjectAuthorityInfo> projectAuthorityInfos) {
        AuthorityUtil.projectAuthorityInfos = projectAuthorityInfos;
    }

    /**
     * The null list is tested before projectId, so with no project list even an empty projectId
     * returns false instead of falling back to the account check. Several entries may share a
     * project id, and the first one that grants returns true.
     */
    public static boolean check(int type, long value, String projectId) {
        if (!enabled) {
            return true;
        }
        if (projectAuthorityInfos == null) {
            return false;
        }
        if (!TextUtils.isEmpty(projectId)) {
            for (ProjectAuthorityInfo info : projectAuthorityInfos) {
                if (projectId.equals(info.getProject_id())) {
                    boolean result = checkProjectAuth(info, type, value);
                    if (result) {
                        return result;
                    }
                }
            }
        } else {
            return check(type, value);
        }
        return false;
    }


    /**
     * 权限校验：
     * @param type 校验的权限类别
     * @param value 需要的权限位（权限位的并集）。
     *
     *使用的时候，使用a| b这样来使用。
     *
     * @return 是否拥有全部权限位
     */
    public static boolean check(int type, long value) {
        if (!enabled) {
            return true;
        } else {
            // Categories are matched against the integer resources ORDER, TMS and APP, read
            // through the application singleton on each call; any other type is denied.
            if (type == AppController.getInstance().getResources().getInteger(R.integer.ORDER)) {
                return hasOrderAuth(value);
            } else if (type == AppController.getInstance().getResources().getInteger(R.integer.TMS)) {
                return hasTmsAuth(value);
            } else if (type == AppController.getInstance().getResources().getInteger(R.integer.APP)) {
                return hasAppAuth(value);
            }
        }
        return false;
    }

    public static void setAuthorityInfo(AuthorityInfo authorityInfo) {
        AuthorityUtil.authorityInfo = authorityInfo;
    }

    private static boolean hasOrderAuth(long value) {
        if (authorityInfo != null) {
            // Example: an order mask of 7 (bits 0-2) with value 6 gives 7&6 = 6, granted; a mask
            // of 5 gives 5&6 = 4, denied. A value of 0 always passes.
            return (authorityInfo.getOrder() & value) == value;
        }
        return false;
    }

    private static boolean hasTmsAuth(long value) {
        if (authorityInfo != null) {
            return (authorityInfo.getTms() & value) == value;
        }
        return false;
    }

    private static boolean hasAppAuth(long value) {
        if (authorityInfo != null) {
            return (authorityInfo.getApp() & value) == value;
        }
        return false;
    }


    /**
     * Same rule as hasOrderAuth with the arguments in the other order: true when every bit of
     * value is also set in mask.
     */
    private static boolean matchesMask(long value, long mask) {
        return (value & mask) == value;
    }

    /**
     * Only the order, tms and app masks of the entry are consulted; oilcard, common, role and
     * account are not read here.
     */
    private static boolean checkProjectAuth(ProjectAuthorityInfo info, int type, long value) {
        if (type == AppController.getInstance().getResources().getInteger(R.integer.ORDER)) {
            return matchesMask(value, info.getOrder());
        } else if (type == AppController.getInstance().getResources().getInteger(R.integer.TMS)) {
            return matchesMask(value, info.getTms());
        } else if (type == AppController.getInstance().getResources().getInteger(R.integer.APP)) {
            return  matchesMask(value, info.getApp());
        }
        return false;
    }

}
