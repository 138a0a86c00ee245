/*
 * Two standalone helpers: one tests for an installed app by checking whether its data folder
 * exists, the other formats a route length for display.
 */
package com.jalvidor.common.utils;

import java.io.File;
import java.text.DecimalFormat;

/**
 * 地图相关：导航应用是否安装，路线长度的显示
 */
public class AMapUtil {

    /**
     * Whether the app of this package is installed, read from the presence of its data folder.
     */
    public static boolean isInstallByRead(String packageName) {
        return new File("/data/data/" + packageName).exists();
    }

    /**
     * A route length for display: under a kilometre in metres ("850米"), else in kilometres with one
     * decimal ("12.5公里").
     */
    public static String getFriendlyLength(int lenMeter) {
        if (lenMeter < 1000) {
            return lenMeter + "米";
        }
        // Dividing by 1000.0 keeps the fraction; "0.#" drops a zero decimal, so 12500 gives
        // "12.5公里" and 2000 gives "2公里".
        return new DecimalFormat("0.#").format(lenMeter / 1000.0) + "公里";
    }
}
