package app.device;

import android.content.Context;
import android.content.pm.PackageManager;

/**
 * Device and app identifiers for request parameters.
 */
public class DeviceIdProvider {

    /**
     * The app's full versionName, or "" when the package can't be read.
     */
    public static String getVersion(Context context) {
        try {
            String versionName = context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName;
            return versionName == null ? "" : versionName;
        } catch (PackageManager.NameNotFoundException e) {
            return "";
        }
    }

    /**
     * The OAID once DeviceIdManager has it, else the IMEI.
     */
    public static String getDeviceId() {
        String oaid = app.deviceid.DeviceIdManager.INSTANCE.getConfig().getText();
        if (oaid != null && !oaid.isEmpty()) {
            return oaid;
        }
        return app.util.DeviceUtils2.getImei(com.blankj.utilcode.util.Utils.getApp());
    }

    public static String getChannel(Context context) {
        return app.util.DeviceUtils2.getChannel(context);
    }
}
