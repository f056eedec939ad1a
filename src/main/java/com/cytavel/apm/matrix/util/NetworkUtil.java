/*
 * Classifies the active connection as one of the NETWORKTYPE_ codes and maps those codes to labels
 * for logging and upload decisions. getNetWorkType reads ConnectivityManager, and for mobile links
 * it asks TelephonyManager for the radio type. The isNetwork4G, isNetwork3G and isNetwork2G checks
 * sort that radio type into generations. getProvidersName reads the subscriber ID separately and
 * maps a few prefixes to provider labels.
 */
package com.cytavel.apm.matrix.util;

import android.annotation.SuppressLint;
import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Proxy;
import android.telephony.TelephonyManager;
import android.text.TextUtils;

public class NetworkUtil {

    /**
     * Codes are compared by value elsewhere, for example isNetworkConnected tests against 0, so
     * renumbering them changes behaviour.
     */
    public final static int NETWORKTYPE_INVALID = 0;
    public final static int NETWORKTYPE_WAP = 1;
    public final static int NETWORKTYPE_2G = 2;
    public final static int NETWORKTYPE_3G = 3;
    public final static int NETWORKTYPE_WIFI = 4;
    public final static int NETWORKTYPE_4G = 5;
    public final static int NETWORKTYPE_UNKNOWN = 6;

    /**
     * Any code but NETWORKTYPE_INVALID counts as connected, including NETWORKTYPE_UNKNOWN, which
     * getNetWorkType also returns when it throws.
     */
    public static boolean isNetworkConnected(Context context) {
        return getNetWorkType(context) != 0;
    }

    @SuppressLint("MissingPermission")
    public static int getNetWorkType(Context context) {
        try {
            ConnectivityManager connectivityManager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
            NetworkInfo networkInfo = connectivityManager.getActiveNetworkInfo();
            if (networkInfo == null || !networkInfo.isConnected()) {
                return NETWORKTYPE_INVALID;
            } else {
                String type = networkInfo.getTypeName();
                if (type.equalsIgnoreCase("WIFI")) {
                    return NETWORKTYPE_WIFI;
                } else if (type.equalsIgnoreCase("MOBILE")) {
                    // A default proxy host marks the link as WAP before the radio type is checked,
                    // so a proxied LTE link still reports WAP.
                    if (!TextUtils.isEmpty(Proxy.getDefaultHost())) {
                        return NETWORKTYPE_WAP;
                    } else {
                        int node = getMobileNetwork(context);
                        // Checked from newest to oldest generation; a radio type that none of the
                        // checks lists, such as unknown, falls through to NETWORKTYPE_UNKNOWN.
                        if (isNetwork4G(node)) {
                            return NETWORKTYPE_4G;
                        }
                        if (isNetwork3G(node)) {
                            return NETWORKTYPE_3G;
                        }
                        if (isNetwork2G(node)) {
                            return NETWORKTYPE_2G;
                        }
                        return NETWORKTYPE_UNKNOWN;
                    }
                } else {
                    return NETWORKTYPE_UNKNOWN;
                }
            }
        } catch (Exception e) {
            return NETWORKTYPE_UNKNOWN;
        }
    }

    /**
     * wap: 通过wap方式联网
     * 2G: 通过2g方式联网
     * 3G: 通过3g方式联网
     * 4G: 通过4g方式联网
     * Wifi: 通过wifi方式联网
     * unknown: 未知方式联网
     * disconnect: 未连接到网络
     */
    public static String getNetWorkTypeString(Context context) {

        // Labels differ in case from the code names, for example Wifi and 2G; HLogUploader
        // compares them case-insensitively.
        int type = getNetWorkType(context);

        switch (type) {
            case NETWORKTYPE_INVALID: {
                return "disconnect";
            }
            case NETWORKTYPE_UNKNOWN: {
                return "unknown";
            }
            case NETWORKTYPE_WAP: {
                return "wap";
            }
            case NETWORKTYPE_2G: {
                return "2G";
            }
            case NETWORKTYPE_3G: {
                return "3G";
            }
            case NETWORKTYPE_4G: {
                return "4G";
            }
            case NETWORKTYPE_WIFI: {
                return "Wifi";
            }

            default: {
                return "unknown";
            }
        }
    }

    /**
     * Only LTE counts as 4G here.
     */
    public static boolean isNetwork4G(int type) {
        return TelephonyManager.NETWORK_TYPE_LTE == type;
    }

    /**
     * If getSystemService returns null, the NullPointerException is caught by getNetWorkType and
     * reported as NETWORKTYPE_UNKNOWN.
     */
    public static int getMobileNetwork(Context context) {
        TelephonyManager mTelephony = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
        return mTelephony.getNetworkType();

    }

    public static boolean isNetwork3G(int type) {
        if (type != TelephonyManager.NETWORK_TYPE_UNKNOWN) {
            return type == TelephonyManager.NETWORK_TYPE_EVDO_0
                    || type == TelephonyManager.NETWORK_TYPE_UMTS
                    || type == TelephonyManager.NETWORK_TYPE_EVDO_A
                    || type == TelephonyManager.NETWORK_TYPE_HSDPA
                    || type == TelephonyManager.NETWORK_TYPE_HSPA
                    || type == TelephonyManager.NETWORK_TYPE_HSPAP
                    || type == TelephonyManager.NETWORK_TYPE_HSUPA
                    || type == TelephonyManager.NETWORK_TYPE_EVDO_B
                    || type == TelephonyManager.NETWORK_TYPE_EHRPD;
        } else {
            return false;
        }
    }

    /**
     * The literal 0 equals TelephonyManager.NETWORK_TYPE_UNKNOWN, matching the guard in
     * isNetwork3G.
     */
    public static boolean isNetwork2G(int type) {
        if (type != 0) {
            return type == TelephonyManager.NETWORK_TYPE_GPRS
                    || type == TelephonyManager.NETWORK_TYPE_EDGE
                    || type == TelephonyManager.NETWORK_TYPE_CDMA
                    || type == TelephonyManager.NETWORK_TYPE_1xRTT
                    || type == TelephonyManager.NETWORK_TYPE_IDEN;
        } else {
            return false;
        }
    }

    /**
     * A subscriber ID that cannot be read, for lack of permission or any other exception, gives
     * unknown. Its first five digits select one of three fixed labels, and any other prefix
     * returns null rather than unknown.
     */
    @SuppressLint("MissingPermission")
    public static String getProvidersName(Context context) {
        String provider = null;
        TelephonyManager telephonyManager = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
        String IMSI = null;
        try {
            IMSI = telephonyManager.getSubscriberId();
        }catch (Exception e){

        }
        if (IMSI == null) {
            return "unknown";
        }
        if (IMSI.startsWith("46000") || IMSI.startsWith("46002")) {
            provider = "中国移动";
        } else if (IMSI.startsWith("46001")) {
            provider = "中国联通";
        } else if (IMSI.startsWith("46003")) {
            provider = "中国电信";
        }
        return provider;
    }
}
