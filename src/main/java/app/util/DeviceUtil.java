/*
 * Reads device and network facts from Android system services and returns each one as a string.
 * When a value cannot be obtained, it falls back to "Unknown", "0" or an empty string. The methods
 * are independent and share no state.
 */
package app.util;

import android.annotation.SuppressLint;
import android.content.Context;
import android.net.wifi.WifiConfiguration;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.os.BatteryManager;
import android.os.Build;
import android.telephony.TelephonyManager;

import com.dravarix.game.yiju.R;

import app.device.DeviceIdProvider;

import java.util.BitSet;
import java.util.List;

public class DeviceUtil {

    /**
     * Returns the battery percentage as text, or "0" below Lollipop, where
     * BATTERY_PROPERTY_CAPACITY does not exist.
     */
    public static String getBatteryLevel(Context context) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            BatteryManager batteryManager = (BatteryManager) context.getApplicationContext().getSystemService(Context.BATTERY_SERVICE);
            int level = batteryManager.getIntProperty(BatteryManager.BATTERY_PROPERTY_CAPACITY);
            return String.valueOf(level);
        }

        return String.valueOf(0);
    }

    /**
     * Finds the saved configuration whose unquoted SSID and network id both match the current
     * connection. It reports WPA_PSK first, then WPA_EAP (also used for IEEE8021X), else NONE.
     * Returns "Unknown" when the list is null, nothing matches, or any exception is thrown.
     */
    public static String getWifiEncryption(Context ctx) {

        try {
            WifiManager mgrWifi = (WifiManager) ctx.getApplicationContext().getSystemService(Context.WIFI_SERVICE);
            if (mgrWifi != null) {
                WifiInfo wfInfo = mgrWifi.getConnectionInfo();
                if (wfInfo != null) {
                    List<WifiConfiguration> wifiConfList = mgrWifi.getConfiguredNetworks();
                    if (wifiConfList == null) {
                        return "Unknown";
                    } else {
                        String wfName = "";
                        for (WifiConfiguration wfConf : wifiConfList) {
                            wfName = wfConf.SSID.replace("\"", "");
                            if (wfInfo.getSSID().replace("\"", "").equals(wfName) && wfInfo.getNetworkId() == wfConf.networkId) {
                                BitSet bst = wfConf.allowedKeyManagement;
                                if (bst.get(WifiConfiguration.KeyMgmt.WPA_PSK)) {
                                    return  WifiConfiguration.KeyMgmt.strings[WifiConfiguration.KeyMgmt.WPA_PSK];
                                } else if (bst.get(WifiConfiguration.KeyMgmt.WPA_EAP) || bst.get(WifiConfiguration.KeyMgmt.IEEE8021X)) {
                                    return  WifiConfiguration.KeyMgmt.strings[WifiConfiguration.KeyMgmt.WPA_EAP];
                                } else {
                                    return WifiConfiguration.KeyMgmt.strings[WifiConfiguration.KeyMgmt.NONE];
                                }
                            }
                        }
                    }
                }
            }
        } catch (Exception ex) {

        }

        return "Unknown";
    }

    /**
     * Reads each CountryCodes entry as "name,code". It returns the name of the first entry whose
     * code equals the SIM country ISO in upper case, or "" if none match. An entry without a comma
     * throws.
     */
    public static String getCountryName(Context context) {
        TelephonyManager phoneMgr = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
        String retStr = "";
        String CountryID = phoneMgr.getSimCountryIso().toUpperCase();

        String[] arr = context.getResources().getStringArray(R.array.CountryCodes);
        for (int i = 0; i < arr.length; i++) {
            String[] s = arr[i].split(",");
            if (s[1].trim().equals(CountryID.trim())) {
                retStr = s[0];
                break;
            }
        }
        return retStr;

    }

    public static String getWifiSsid(Context context) {
        WifiManager mgrWifi = (WifiManager) context.getApplicationContext().getSystemService(Context.WIFI_SERVICE);
        if (mgrWifi != null) {
            WifiInfo wfInfo = mgrWifi.getConnectionInfo();
            if (wfInfo != null) {
                String ssid = wfInfo.getSSID();
                // Only a value wrapped in double quotes is unwrapped. Anything else, including an
                // empty quoted pair, yields "Unknown".
                if (ssid != null && ssid.length() > 2 && '"' == ssid.charAt(0) && ssid.charAt(ssid.length() - 1) == '"') {
                    return ssid.substring(1, ssid.length() - 1);
                }
            }
        }
        return "Unknown";
    }

    @SuppressLint("MissingPermission")
    public static String getDeviceId() {
        try {
            return DeviceIdProvider.getDeviceId();
        } catch (Exception e) {

        }
        return "";
    }
}
