/*
 * Plain mutable holder: each getter returns what its setter last stored, strings start as null and
 * the two screen sizes start at 0 until set. The one field with a non-null start is the extra
 * config, so readers can reach its map before the host supplies anything.
 */
package com.talrelia.ckubt;

/**
 * The device and app fields UBTEventRecorder.init collects, plus the host's UBTGlobalInfoConfig
 * (an empty one until config() is called).
 */
public class UBTGlobalInfo {
    private String appVersion;
    private String appType;
    private String platform;
    private String deviceId;
    private String deviceModel;
    private String manufacturer;
    private String os;
    private String osVersion;
    private int screenHeight;
    private int screenWidth;
    /**
     * Starts as an empty config rather than null, so getOtherConfig().getGlbConfig() can be read
     * before config() runs; setOtherConfig(null) stores null and drops that.
     */
    private UBTGlobalInfoConfig otherConfig = new UBTGlobalInfoConfig();

    public String getAppVersion() {
        return appVersion;
    }

    public void setAppVersion(String appVersion) {
        this.appVersion = appVersion;
    }

    public String getAppType() {
        return appType;
    }

    public void setAppType(String appType) {
        this.appType = appType;
    }

    public String getPlatform() {
        return platform;
    }

    public void setPlatform(String platform) {
        this.platform = platform;
    }

    public String getDeviceId() {
        return deviceId;
    }

    public void setDeviceId(String deviceId) {
        this.deviceId = deviceId;
    }

    public String getDeviceModel() {
        return deviceModel;
    }

    public void setDeviceModel(String deviceModel) {
        this.deviceModel = deviceModel;
    }

    public String getManufacturer() {
        return manufacturer;
    }

    public void setManufacturer(String manufacturer) {
        this.manufacturer = manufacturer;
    }

    public String getOs() {
        return os;
    }

    public void setOs(String os) {
        this.os = os;
    }

    public String getOsVersion() {
        return osVersion;
    }

    public void setOsVersion(String osVersion) {
        this.osVersion = osVersion;
    }

    public int getScreenHeight() {
        return screenHeight;
    }

    public void setScreenHeight(int screenHeight) {
        this.screenHeight = screenHeight;
    }

    public int getScreenWidth() {
        return screenWidth;
    }

    public void setScreenWidth(int screenWidth) {
        this.screenWidth = screenWidth;
    }

    /**
     * Returns the held instance itself, so changes made through it show up in this object.
     */
    public UBTGlobalInfoConfig getOtherConfig() {
        return otherConfig;
    }

    /**
     * Replaces the whole config object; nothing from the old one is merged into the new one.
     */
    public void setOtherConfig(UBTGlobalInfoConfig otherConfig) {
        this.otherConfig = otherConfig;
    }
}
