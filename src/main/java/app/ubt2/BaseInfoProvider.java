/*
 * Builds the device and app properties that UbtRecorder uses as each event's baseparams.
 * getProperties fills a fresh map from 25 getters on every call. Subclasses supply the app name,
 * the fingerprint hash and the remaining InfoProvider values such as location, oaid, user guid and
 * channel. App version, screen size and the resolved channel are cached in fields once a usable
 * value is found, while carrier, network and IP values are read anew each time.
 */
package app.ubt2;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Build;
import android.text.TextUtils;

import app.ubt.log.NetworkMonitor;
import app.ubt.log.NetworkUtil2;
import app.ubt.util.NetworkUtils;
import app.util.DeviceUtils2;

import com.blankj.utilcode.util.DeviceUtils;
import com.blankj.utilcode.util.ScreenUtils;

import java.util.HashMap;

public abstract class BaseInfoProvider implements InfoProvider {
    public Context context;

    public String appVersionName;
    public String screenWidthCache;
    public String screenHeightCache;
    public String cachedChannel;


    /**
     * Registers NetworkMonitor here; getIp and getWanIp later read its values.
     */
    public BaseInfoProvider(Context context) {
        this.context = context;
        NetworkMonitor.register(context);
    }

    @Override
    public HashMap<String, String> getProperties() {
        // Entries may be null, for example appVersion when the package lookup fails; HashMap keeps
        // null values.
        HashMap<String, String> map = new HashMap<>();
        map.put("appName", getAppName());
        map.put("appVersion", getAppVersion());
        map.put("carrier", getCarrier());
        map.put("deviceModel", getDeviceModel());
        map.put("deviceId", getDeviceId());
        map.put("ip", getIp());
        map.put("WANIP", getWanIp());
        map.put("manufacturer", getManufacturer());
        map.put("network", getNetwork());
        map.put("os", getOs());
        map.put("osVersion", getOsVersion());
        map.put("platform", getPlatform());
        map.put("ssid", getSsid());
        map.put("oaid", getOaid());
        map.put("screenHeight", getScreenHeight());
        map.put("screenWidth", getScreenWidth());
        map.put("sdkVersion", getSdkVersion());
        map.put("userGuid", getUserGuid());
        map.put("fingerPrintHash", getFingerprintHash());
        map.put("adCode", getAdCode());
        map.put("cityCode", getCityCode());
        map.put("cityName", getCityName());
        map.put("latitude", getLatitude());
        map.put("longitude", getLongitude());
        map.put("channelId", getChannelId());
        return map;
    }

    /**
     * Caches only a non-empty versionName; a null or empty one triggers the package lookup again
     * on the next call.
     */
    public String getAppVersion() {
        if (!TextUtils.isEmpty(appVersionName)) {
            return appVersionName;
        }
        try {
            PackageInfo packageInfo = context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
            if (packageInfo != null) {
                appVersionName = packageInfo.versionName;
            }
        } catch (PackageManager.NameNotFoundException e) {
            //ignore
        }
        return appVersionName;
    }

    public String getCarrier() {
        return NetworkUtils.getOperatorName(context);
    }

    public String getDeviceId() {
        // Android ID through the utilcode DeviceUtils, not the project's DeviceUtils2.
        return DeviceUtils.getAndroidID();
    }

    /**
     * Caches only a non-empty channel, so a null or empty result from DeviceUtils2 is looked up
     * again; the parameter context is used, not the field.
     */
    public final String resolveChannel(Context context) {
        if (!TextUtils.isEmpty(cachedChannel)) {
            return cachedChannel;
        }
        cachedChannel = DeviceUtils2.getChannel(context);
        return cachedChannel;
    }

    public String getDeviceModel() {
        return Build.MODEL;
    }

    public String getIp() {
        return NetworkMonitor.getClientIp();
    }

    public String getManufacturer() {
        // Reported as manufacturer but taken from Build.BRAND.
        return Build.BRAND;
    }

    /**
     * Passes getContext(), which returns the same context field.
     */
    public String getNetwork() {
        return NetworkUtil2.getNetworkName(getContext());
    }

    /**
     * Both platform and os are reported as the fixed string Android.
     */
    public String getPlatform() {
        return "Android";
    }

    public String getOsVersion() {
        return Build.VERSION.RELEASE;
    }

    public String getOs() {
        return "Android";
    }

    public String getWanIp() {
        return NetworkMonitor.getOutIp();
    }

    /**
     * A height of 0 is not cached and returns null, so the next call asks ScreenUtils again. For
     * example, 1920 is stored as "1920".
     */
    public String getScreenHeight() {
        if (screenHeightCache != null) {
            return screenHeightCache;
        }
        int screenHeight = ScreenUtils.getScreenHeight();
        if (screenHeight != 0) {
            screenHeightCache = String.valueOf(screenHeight);
        }
        return screenHeightCache;
    }

    /**
     * Same rule as getScreenHeight: a zero width is not cached and returns null, so each call
     * retries until a non-zero width arrives.
     */
    public String getScreenWidth() {
        if (screenWidthCache != null) {
            return screenWidthCache;
        }
        int screenWidth = ScreenUtils.getScreenWidth();
        if (screenWidth != 0) {
            screenWidthCache = String.valueOf(screenWidth);
        }
        return screenWidthCache;
    }

    /**
     * Fixed version string sent in every event's baseparams.
     */
    public String getSdkVersion() {
        return "1.0";
    }

    public Context getContext() {
        return context;
    }

    public abstract String getAppName();

    public abstract String getFingerprintHash();
}
