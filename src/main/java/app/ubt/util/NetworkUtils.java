/*
 * Reports the device's connection as a numeric code or a display name, and the mobile operator
 * from the subscriber id. getNetworkType looks at the active network first. No network or not
 * connected gives NONETWORK, and WIFI gives WIFI. For MOBILE, a default proxy host means WAP;
 * otherwise the radio type is sorted into 4G, 3G or 2G by is4G, is3G and is2G. getNetworkName maps
 * that code to a label.
 */
package app.ubt.util;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Proxy;
import android.telephony.TelephonyManager;
import android.text.TextUtils;

import java.util.logging.Level;
import java.util.logging.Logger;

public class NetworkUtils {
    public static final Logger LOG = Logger.getLogger(NetworkUtils.class.getSimpleName());

    /**
     * 联网方式
     */
    public static final int NONETWORK = 0;
    public static final int WAPNETWORK = 1;
    public static final int G2 = 2;
    public static final int G3 = 3;
    public static final int WIFI = 4;
    /**
     * G4 is 5 and comes after WIFI at 4, so the codes do not rank connection speed.
     */
    public static final int G4 = 5;
    public static final int UNKNOWNNETWORK = 6;


    public static int getNetworkType(Context context) {

        ConnectivityManager connectivityManager = (ConnectivityManager) context
                .getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo info = connectivityManager.getActiveNetworkInfo();
        // getActiveNetworkInfo returns null when no network is active, and that case is treated
        // the same as a network that is present but not connected.
        if (info == null || !info.isConnected()) {
            return NONETWORK;
        } else {
            String typename = info.getTypeName();
            // Type names are compared ignoring case.
            if (typename.equalsIgnoreCase("WIFI")) {
                return WIFI;
            } else if (typename.equalsIgnoreCase("MOBILE")) {
                String proxyHost = Proxy.getDefaultHost();
                // A non-empty system default proxy host is taken to mean a WAP connection,
                // whatever the radio type.
                if (!TextUtils.isEmpty(proxyHost)) {
                    return WAPNETWORK;
                } else {
                    int networkType = getRadioType(context);
                    if (is4G(networkType)) {
                        return G4;
                    } else if (is3G(networkType)) {
                        return G3;
                    } else if (is2G(networkType)) {
                        return G2;
                    }
                }
                // Reached when the mobile radio type matches none of the three groups, for example
                // when the type is NETWORK_TYPE_UNKNOWN.
                return UNKNOWNNETWORK;
            }
        }
        // Any connected network whose type name is neither WIFI nor MOBILE ends here.
        return UNKNOWNNETWORK;
    }

    public static String getNetworkName(Context context) {

        switch (getNetworkType(context)) {
            case NONETWORK:
                return "disconnect";
            case WIFI:
                return "Wifi";
            case G2:
                return "2G";
            case G3:
                return "3G";
            case G4:
                return "4G";
            case WAPNETWORK:
                return "wap";
            // Catches UNKNOWNNETWORK and any other code.
            default:
                return "unKnow network";
        }
    }

    public static String getOperatorName(Context context) {
        TelephonyManager telephonyManager = (TelephonyManager) context
                .getSystemService(Context.TELEPHONY_SERVICE);
        String imsi = null;
        try {
            // Throws SecurityException when READ_PHONE_STATE is not granted; that case is logged,
            // other exceptions are ignored, and both leave imsi null.
            imsi = telephonyManager.getSubscriberId();
        } catch (SecurityException e) {
            LOG.log(Level.WARNING, "getProvidersName failed because of securityException , please check android.permission.READ_PHONE_STATE permission is granted");
        } catch (Exception e) {
        }
        // A missing subscriber id gives "unknow".
        if (imsi == null) {
            return "unknow";
        }
        if (imsi.startsWith("46000") || imsi.startsWith("46002")) { // China
            // Mobile
            return "中国移动";
        } else if (imsi.startsWith("46001")) { // China Unicom
            return "中国联通";
        } else if (imsi.startsWith("46003")) { // China Telecom
            return "中国电信";
        }
        // An id with none of the listed prefixes gives null, not "unknow".
        return null;
    }

    public static boolean is3G(int networkType) {

        // Zero is NETWORK_TYPE_UNKNOWN and is rejected before the switch.
        if (networkType != 0) {
            switch (networkType) {
                case TelephonyManager.NETWORK_TYPE_EVDO_0:
                case TelephonyManager.NETWORK_TYPE_EVDO_A:
                case TelephonyManager.NETWORK_TYPE_HSDPA:
                case TelephonyManager.NETWORK_TYPE_HSPA:
                case TelephonyManager.NETWORK_TYPE_HSUPA:
                case TelephonyManager.NETWORK_TYPE_UMTS:
                case TelephonyManager.NETWORK_TYPE_EVDO_B:
                case TelephonyManager.NETWORK_TYPE_EHRPD:
                case TelephonyManager.NETWORK_TYPE_HSPAP:
                    return true;
            }
        }
        return false;
    }

    public static boolean is2G(int networkType) {
        if (networkType != 0) {
            if (networkType == TelephonyManager.NETWORK_TYPE_CDMA
                    || networkType == TelephonyManager.NETWORK_TYPE_EDGE
                    || networkType == TelephonyManager.NETWORK_TYPE_GPRS
                    || networkType == TelephonyManager.NETWORK_TYPE_1xRTT
                    || networkType == TelephonyManager.NETWORK_TYPE_IDEN)
                return true;
        }
        return false;
    }

    public static boolean is4G(int networkType) {

        // Only LTE counts as 4G.
        return TelephonyManager.NETWORK_TYPE_LTE == networkType;
    }

    public static int getRadioType(Context paramContext) {
        // Reads the current mobile radio technology as a TelephonyManager NETWORK_TYPE_ constant.
        return ((TelephonyManager) paramContext
                .getSystemService(Context.TELEPHONY_SERVICE)).getNetworkType();
    }
}
