package c.p.a.util;

import android.content.Context;

import app.device.DeviceIdProvider;

/**
 * The app's build tag: its version name, which may carry an environment suffix (_dev, _uat, ...).
 */
public final class EnvUtils {
    private EnvUtils() {
    }

    public static String getHost(Context context) {
        return DeviceIdProvider.getVersion(context);
    }
}
