/*
 * Builds a map of device, app, network and user details for one log entry. Each setter stores its
 * value under a fixed key through addIfNotEmpty. An empty value is never stored, and a blank later
 * call leaves an earlier value in place. Each new instance starts with a random "logid".
 */
package com.talrelia.ckubt.model;

import android.text.TextUtils;

import app.ubt.util.UuidUtils;

import java.util.HashMap;

public class LogCondition extends HashMap<String, Object> {

    public void setAppType(String $appType) {
        addIfNotEmpty("$appType", $appType);
    }

    public void setAppVersion(String appVersion) {
        addIfNotEmpty("appversion", appVersion);
    }

    public void setCarrier(String $carrier) {
        addIfNotEmpty("$carrier", $carrier);
    }

    public void setDeviceId(String $device_id) {
        addIfNotEmpty("$device_id", $device_id);
    }

    public void setDeviceModel(String devicemodel) {
        addIfNotEmpty("devicemodel", devicemodel);
    }

    public void setIp(String $ip) {
        addIfNotEmpty("$ip", $ip);
    }

    public void setLogTime(String logTime) {
        addIfNotEmpty("logTime", logTime);
    }

    public void setManufacturer(String $manufacturer) {
        addIfNotEmpty("$manufacturer", $manufacturer);
    }

    public void setNetwork(String network) {
        addIfNotEmpty("network", network);
    }

    public void setOs(String $os) {
        addIfNotEmpty("$os", $os);
    }

    public void setOsVersion(String osversion) {
        addIfNotEmpty("osversion", osversion);
    }

    /**
     * Alias for setOs; both write "$os", so the last non-empty call wins.
     */
    public void setOS(String $os) {
        setOs($os);
    }

    public void setOSVersion(String osversion) {
        setOsVersion(osversion);
    }

    public void setPlatform(String $platform) {
        addIfNotEmpty("$platform", $platform);
    }

    public void setScreenHeight(String $screen_height) {
        addIfNotEmpty("$screen_height", $screen_height);
    }

    public void setScreenWidth(String $screen_width) {
        addIfNotEmpty("$screen_width", $screen_width);
    }

    public void setSsid(String ssid) {
        addIfNotEmpty("ssid", ssid);
    }

    public void setUserGuid(String userGuid) {
        addIfNotEmpty("userGuid", userGuid);
    }

    public void setUtmSource(String $utm_source) {
        addIfNotEmpty("$utm_source", $utm_source);
    }

    /**
     * TextUtils.isEmpty is true for both null and "", so setIp(null) and setIp("") leave the map
     * unchanged, while a non-empty value overwrites any earlier entry for that key.
     */
    public final void addIfNotEmpty(String key, String value) {
        if (TextUtils.isEmpty(key) || TextUtils.isEmpty(value)) {
            return;
        }
        put(key, value);
    }

    /**
     * If UuidUtils.randomUuid returns null or empty, the map starts with no "logid" entry.
     */
    public LogCondition() {
        String uuid = UuidUtils.randomUuid();
        addIfNotEmpty("logid", uuid);
    }

}
