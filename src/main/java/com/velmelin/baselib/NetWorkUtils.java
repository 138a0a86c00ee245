/*
 * Maps the device's SIM operator and active connection to the small integer codes defined here.
 * The carrier comes from the SIM's operator string via TelephonyManager. The network type comes
 * from ConnectivityManager's active network, judged first by transport and then, for mobile data,
 * by radio subtype. Every path that can't classify returns 0, the value shared by CARRIER_UNKNOWN
 * and NETWORK_NONE.
 */
package com.velmelin.baselib;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.telephony.TelephonyManager;
import android.text.TextUtils;

/**
 * Network state, as numbers the backend's sptype / networktype headers take.
 */
public class NetWorkUtils {
    /**
     * Carrier codes returned by getCarrieroperator.
     */
    public static final int CARRIER_UNKNOWN = 0;
    public static final int CARRIER_MOBILE = 1;
    public static final int CARRIER_UNICOM = 2;
    public static final int CARRIER_TELECOM = 3;

    /**
     * Network codes returned by GetNetworkType; 0 also covers connected transports that are
     * neither Wi-Fi nor mobile.
     */
    public static final int NETWORK_NONE = 0;
    public static final int NETWORK_WIFI = 1;
    public static final int NETWORK_2G = 2;
    public static final int NETWORK_3G = 3;
    public static final int NETWORK_4G = 4;

    private static NetworkInfo activeNetwork(Context context) {
        ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        // Null when there is no default network, which every caller here treats as offline.
        return cm == null ? null : cm.getActiveNetworkInfo();
    }

    public static boolean isNetworkAvailable() {
        // Uses the application instance instead of a passed context, so it can be called from code
        // with no context at hand.
        NetworkInfo info = activeNetwork(AppController.getInstance());
        return info != null && info.isConnected();
    }

    /**
     * The SIM's operator from its MCC+MNC: 1 China Mobile, 2 China Unicom, 3 China Telecom, 0
     * other or no SIM.
     */
    public static int getCarrieroperator(Context context) {
        TelephonyManager tm = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
        String operator = tm == null ? null : tm.getSimOperator();
        // Also covers the null from a missing TelephonyManager. The check must come before the
        // switch, since switching on a null string throws NullPointerException.
        if (TextUtils.isEmpty(operator)) {
            return CARRIER_UNKNOWN;
        }
        switch (operator) {
            case "46000":
            case "46002":
            case "46004":
            case "46007":
            case "46008":
                return CARRIER_MOBILE;
            case "46001":
            case "46006":
            case "46009":
                return CARRIER_UNICOM;
            case "46003":
            case "46005":
            case "46011":
                return CARRIER_TELECOM;
            default:
                return CARRIER_UNKNOWN;
        }
    }

    /**
     * The connection in use: 1 Wi-Fi, 2/3/4 for 2G/3G/4G mobile data, 0 none or unknown.
     */
    public static int GetNetworkType(Context context) {
        NetworkInfo info = activeNetwork(context);
        // A network that exists but is still connecting, or has disconnected, counts as none.
        if (info == null || !info.isConnected()) {
            return NETWORK_NONE;
        }
        if (info.getType() == ConnectivityManager.TYPE_WIFI) {
            return NETWORK_WIFI;
        }
        // Other transports, such as Ethernet or Bluetooth, return 0 even while connected.
        if (info.getType() != ConnectivityManager.TYPE_MOBILE) {
            return NETWORK_NONE;
        }
        switch (info.getSubtype()) {
            case TelephonyManager.NETWORK_TYPE_GPRS:
            case TelephonyManager.NETWORK_TYPE_EDGE:
            case TelephonyManager.NETWORK_TYPE_CDMA:
            case TelephonyManager.NETWORK_TYPE_1xRTT:
            case TelephonyManager.NETWORK_TYPE_IDEN:
                return NETWORK_2G;
            case TelephonyManager.NETWORK_TYPE_UMTS:
            case TelephonyManager.NETWORK_TYPE_EVDO_0:
            case TelephonyManager.NETWORK_TYPE_EVDO_A:
            case TelephonyManager.NETWORK_TYPE_EVDO_B:
            case TelephonyManager.NETWORK_TYPE_HSDPA:
            case TelephonyManager.NETWORK_TYPE_HSUPA:
            case TelephonyManager.NETWORK_TYPE_HSPA:
            case TelephonyManager.NETWORK_TYPE_EHRPD:
            case TelephonyManager.NETWORK_TYPE_HSPAP:
                return NETWORK_3G;
            case TelephonyManager.NETWORK_TYPE_LTE:
                return NETWORK_4G;
            // Subtypes not listed, including newer radios and an unknown subtype, fall back to 0
            // rather than to a generation.
            default:
                return NETWORK_NONE;
        }
    }
}
