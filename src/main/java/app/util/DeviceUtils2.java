/*
 * Reads the install channel and a device identifier. getChannel tries ChannelUtils first and falls
 * back to the CHANNEL meta-data entry in the manifest.
 */
package app.util;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.telephony.TelephonyManager;
import android.text.TextUtils;

import c.r.a.a.ChannelUtils;

public class DeviceUtils2 {
    public static String getManifestChannel(Context context) {
        try {
            ApplicationInfo ai = context.getPackageManager().
                    getApplicationInfo(context.getPackageName(), PackageManager.GET_META_DATA);
            Bundle metadata = ai.metaData;
            // A missing key yields null. Any failure, such as a null metaData bundle, lands in the
            // catch and also returns null.
            return metadata.getString("CHANNEL");

        } catch (Exception e) {
            return null;
        }
    }

    @SuppressLint("MissingPermission")
    public static String getImei(Context mContext) {
        try {
            TelephonyManager tm = (TelephonyManager)
                    mContext.getApplicationContext().getSystemService(Context.TELEPHONY_SERVICE);
            if (null != tm) {
                // From API 26 it calls getImei; older releases use getDeviceId.
                return android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.O ? tm.getImei() : tm.getDeviceId();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Returns an empty string when the service is absent or the call throws, for example a
        // SecurityException without phone-state permission.
        return "";
    }


    public static String getChannel(Context context) {
        String result = ChannelUtils.readChannel(context);
        // An empty or null value from ChannelUtils falls back to the manifest, so the result can
        // still be null.
        if (TextUtils.isEmpty(result)) result = getManifestChannel(context);
        return result;
    }
}
