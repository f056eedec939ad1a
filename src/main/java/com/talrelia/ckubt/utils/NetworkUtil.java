/*
 * Classifies the device's active connection into integer codes and text labels, and reads the SIM
 * operator from its subscriber ID. getNetWorkType does the core work: it asks ConnectivityManager
 * for a connected network, then tells Wi-Fi apart from mobile, and splits mobile into a proxied
 * WAP link or a generation using TelephonyManager codes. getNetWorkTypeString and
 * isNetworkConnected are thin mappings over that code. Only getProvidersName catches a missing
 * permission; the other calls let such errors propagate.
 */
package com.talrelia.ckubt.utils;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Proxy;
import android.telephony.TelephonyManager;
import android.text.TextUtils;

import java.util.logging.Level;
import java.util.logging.Logger;

@SuppressWarnings({"MissingPermission", "WeakerAccess", "SameParameterValue"})
public class NetworkUtil {

    // 网络类型
    public static final int NETWORKTYPE_INVALID = 0;
    // The codes are labels, not a ranking by speed: WAP is 1 and Wi-Fi is 4, so compare them only
    // for equality.
    public static final int NETWORKTYPE_2G = 2;
    public static final int NETWORKTYPE_3G = 3;
    public static final int NETWORKTYPE_WAP = 1;
    public static final int NETWORKTYPE_WIFI = 4;
    public static final int NETWORKTYPE_4G = 5;
    public static final int NETWORKTYPE_UNKNOWN = 6;

    // Used only for the permission warning in getProvidersName.
    private static final Logger logger = Logger.getLogger(NetworkUtil.class.getSimpleName());


    /**
     * 获取移动网络类型
     */
    private static int getMobileNetwork(Context context) {
        // Returns the raw TelephonyManager network-type code, which the isNetwork helpers below
        // map to a generation.
        TelephonyManager tm = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
        return tm.getNetworkType();
    }

    /**
     * 获取当前的网络类型
     */
    public static int getNetWorkType(Context context) {
        ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo info = cm.getActiveNetworkInfo();
        // No active network, or one that is not yet connected, counts as invalid (0).
        if (info == null || !info.isConnected()) {
            return NETWORKTYPE_INVALID;
        }
        // Type names are matched ignoring case. Any type other than WIFI or MOBILE, such as
        // Ethernet, falls through to unknown (6).
        String typeName = info.getTypeName();
        // WiFi网络
        if (typeName.equalsIgnoreCase("WIFI")) {
            return NETWORKTYPE_WIFI;
        }
        if (typeName.equalsIgnoreCase("MOBILE")) {
            // 接入点是wap网络
            String proxyHost = Proxy.getDefaultHost();
            if (!TextUtils.isEmpty(proxyHost)) {
                return NETWORKTYPE_WAP;
            }
            // 获取3G，2G细化网络
            int mobileNetwork = getMobileNetwork(context);
            // Checked from newest to oldest. A mobile code outside all three sets, such as
            // NETWORK_TYPE_NR or an unknown code, ends as unknown (6).
            if (isNetwork4G(mobileNetwork)) {
                return NETWORKTYPE_4G;
            } else if (isNetwork3G(mobileNetwork)) {
                return NETWORKTYPE_3G;
            } else if (isNetwork2G(mobileNetwork)) {
                return NETWORKTYPE_2G;
            }
        }
        return NETWORKTYPE_UNKNOWN;
    }

    /**
     * 判断是否是4G网络.
     *
     * @param networkType 网络类型代号.
     * @return true：4G网络；false：不是4G网络
     */
    private static boolean isNetwork4G(int networkType) {
        // Only LTE counts as 4G here.
        return TelephonyManager.NETWORK_TYPE_LTE == networkType;
    }

    /**
     * 判断是否是3G网络.
     *
     * @param networkType 网络类型代号.
     * @return true：3G网络，false：不是3G网络
     */
    private static boolean isNetwork3G(int networkType) {
        // Any code not listed returns false, including codes added to newer platform versions.
        switch (networkType) {
            case TelephonyManager.NETWORK_TYPE_EHRPD:
            case TelephonyManager.NETWORK_TYPE_EVDO_0:
            case TelephonyManager.NETWORK_TYPE_EVDO_A:
            case TelephonyManager.NETWORK_TYPE_EVDO_B:
            case TelephonyManager.NETWORK_TYPE_HSPA:
            case TelephonyManager.NETWORK_TYPE_HSDPA:
            case TelephonyManager.NETWORK_TYPE_HSUPA:
            case TelephonyManager.NETWORK_TYPE_UMTS:
            case TelephonyManager.NETWORK_TYPE_HSPAP:
                return true;
        }
        return false;
    }

    /**
     * 判断是否是2G网络.
     *
     * @param networkType 网络类型代号.
     * @return true：2G网络，false：不是2G网络
     */
    private static boolean isNetwork2G(int networkType) {
        switch (networkType) {
            case TelephonyManager.NETWORK_TYPE_CDMA:
            case TelephonyManager.NETWORK_TYPE_IDEN:
            case TelephonyManager.NETWORK_TYPE_EDGE:
            case TelephonyManager.NETWORK_TYPE_GPRS:
            case TelephonyManager.NETWORK_TYPE_1xRTT:
                return true;
        }
        return false;
    }

    /**
     * 方法功能说明：将当前的网络类型转换成String类型
     * <p>
     * 参数说明：
     * <li>context 上下文:
     *
     * @return 返回值： 返回java.lang.String
     */
    public static String getNetWorkTypeString(Context context) {
        // The default label covers NETWORKTYPE_UNKNOWN, because the switch has no case for 6.
        String net_str = "unKnow network";
        switch (getNetWorkType(context)) {
            case NETWORKTYPE_INVALID:
                net_str = "disconnect";
                break;
            case NETWORKTYPE_2G:
                net_str = "2G";
                break;
            case NETWORKTYPE_3G:
                net_str = "3G";
                break;
            case NETWORKTYPE_4G:
                net_str = "4G";
                break;
            case NETWORKTYPE_WAP:
                net_str = "wap";
                break;
            case NETWORKTYPE_WIFI:
                net_str = "Wifi";
                break;
        }
        return net_str;
    }

    /**
     * 获取运营商
     *
     * @param context
     * @return
     */
    public static String getProvidersName(Context context) {
        String ProvidersName = null;
        TelephonyManager telephonyManager = (TelephonyManager) context.getSystemService(Context
                .TELEPHONY_SERVICE);
        try {
            // Reading the subscriber ID needs phone-state permission; without it a
            // SecurityException is thrown and handled below.
            String IMSI = telephonyManager.getSubscriberId();

            if (IMSI == null) {
                return "unknow";
            }
            // Matches the leading five digits of the IMSI, so an IMSI starting with 46001 gets the
            // second label. An IMSI that matches no prefix returns null, not "unknow".
            if (IMSI.startsWith("46000") || IMSI.startsWith("46002")) {
                ProvidersName = "中国移动";
            } else if (IMSI.startsWith("46001")) {
                ProvidersName = "中国联通";
            } else if (IMSI.startsWith("46003")) {
                ProvidersName = "中国电信";
            }
            return ProvidersName;
        } catch (SecurityException e) {
            logger.log(Level.WARNING,
                    "getProvidersName failed because of securityException , please check " +
                            "android.permission.READ_PHONE_STATE permission is granted");
            return "unknow";
        } catch (Exception e) {

            return "unknow";
        }
    }

    /**
     * 方法功能说明：判断是否有网络
     * <p>
     * 参数说明：
     * <li>context 上下文:
     *
     * @return 返回值： 返回boolean
     */
    public static boolean isNetworkConnected(Context context) {
        // Connected means any code other than NETWORKTYPE_INVALID, so unknown network types still
        // count as connected.
        return getNetWorkType(context) != 0;
    }
}
