/*
 * Classifies the active connection into a small integer code and maps that code to a display name.
 * getNetworkCode asks ConnectivityManager for the active network and tells Wi-Fi from mobile by
 * type name. For mobile, it checks for a system proxy before sorting the telephony network type
 * into generation groups with the isXG helpers. getNetworkName translates the code with a switch.
 */
package app.ubt.log;

import android.annotation.SuppressLint;
import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Proxy;
import android.telephony.TelephonyManager;
import android.text.TextUtils;

import java.util.logging.Logger;

public class NetworkUtil2 {
    static {
        Logger.getLogger(NetworkUtil2.class.getSimpleName());
    }

    public static int getNetworkType(Context context) {
        TelephonyManager telephonyManager = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
        // The telephony service supplies the raw integer network type that the generation checks
        // below compare against.
        return telephonyManager.getNetworkType();
    }

    public static boolean is2G(int networkType) {
        // Returns true only for the five listed codes; 0 is excluded up front.
        if (networkType != 0) {
            return networkType == 1 || networkType == 2 || networkType == 4 || networkType == 7 || networkType == 11;
        } else {
            return false;
        }
    }

    public static boolean is3G(int networkType) {
        // True for the nine listed codes, false for 0 and for any other value.
        if (networkType != 0) {
            return networkType == 3 || networkType == 12 || networkType == 5 || networkType == 6 || networkType == 14 || networkType == 15 || networkType == 8 || networkType == 9 || networkType == 10;
        } else {
            return false;
        }
    }

    public static boolean is4G(int networkType) {
        return 13 == networkType;
    }

    public static boolean is5G(int networkType) {
        return 20 == networkType;
    }


    @SuppressLint("MissingPermission")
    public static int getNetworkCode(Context context) {
        try {
            ConnectivityManager connectivityManager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
            NetworkInfo networkInfo = connectivityManager.getActiveNetworkInfo();
            // No active network, or one that is not connected, gives code 0, which getNetworkName
            // shows as disconnect.
            if (networkInfo == null || !networkInfo.isConnected()) {
                return 0;
            } else {
                String type = networkInfo.getTypeName();
                if (type.equalsIgnoreCase("WIFI")) {
                    return 4;
                } else if (type.equalsIgnoreCase("MOBILE")) {
                    // On mobile, any configured default proxy host returns code 1 before the
                    // network type is read.
                    String proxyHost = Proxy.getDefaultHost();
                    if (!TextUtils.isEmpty(proxyHost)) {
                        return 1;
                    }
                    int networkType = getNetworkType(context);
                    // The groups are checked as 5G, 4G, 3G, then 2G; a type in none of them falls
                    // through to code 6.
                    if (is5G(networkType)) {
                        return 7;
                    }
                    if (is4G(networkType)) {
                        return 5;
                    }
                    if (is3G(networkType)) {
                        return 3;
                    }
                    if (is2G(networkType)) {
                        return 2;
                    } else {
                        // Here, we are connected to mobile, but we cannot determine the mobile type.
                        return 6;
                    }
                } else {
                    // Here, we are connected but not WIFI or mobile.
                    return 6;
                }
            }
        } catch (Exception e) {
            // Any exception while querying is reported as code 6 instead of propagating.
            return 6;
        }
    }

    public static String getNetworkName(Context context) {
        int networkCode = getNetworkCode(context);
        // Code 6 and any value outside 0 to 7 share the unknown label; for example, 4 gives Wifi
        // and 7 gives 5G.
        switch(networkCode) {
            case 0:
                return "disconnect";
            case 1:
                return "wap";
            case 2:
                return "2G";
            case 3:
                return "3G";
            case 4:
                return "Wifi";
            case 5:
                return "4G";
            case 6:
                return "unKnow network";
            case 7:
                return "5G";
            default:
                return "unKnow network";
        }
    }

}
