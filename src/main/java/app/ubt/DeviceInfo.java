/*
 * Holds the device and app facts that UbtManager.init fills in and buildLogData copies into every
 * log record. Setters are package-private, so only code in app.ubt can change the values; getters
 * are public.
 */
package app.ubt;

public class DeviceInfo {
    private String osName;
    private String appVersion;
    private String channel;
    private String deviceId;
    private String model;
    private String brand;
    private String osType;
    private String osVersion;
    private ExtraInfo extraInfo;
    /**
     * UbtManager.init stores the screen height here, and buildLogData sends it as the screen
     * height.
     */
    private int sessionCount;
    /**
     * UbtManager.init stores the screen width here, and buildLogData sends it as the screen width.
     */
    private int eventCount;

    void setChannel(String channel) {
        this.channel = channel;
    }

    void setAppVersion(String appVersion) {
        this.appVersion = appVersion;
    }

    void setDeviceId(String deviceId) {
        this.deviceId = deviceId;
    }

    void setModel(String model) {
        this.model = model;
    }

    void setBrand(String brand) {
        this.brand = brand;
    }

    void setOsType(String osType) {
        this.osType = osType;
    }

    void setOsVersion(String osVersion) {
        this.osVersion = osVersion;
    }

    void setOsName(String osName) {
        this.osName = osName;
    }

    void setSessionCount(int sessionCount) {
        this.sessionCount = sessionCount;
    }

    void setEventCount(int eventCount) {
        this.eventCount = eventCount;
    }

    public String getChannel() {
        return channel;
    }

    public String getDeviceId() {
        return deviceId;
    }

    public String getModel() {
        return model;
    }

    public String getBrand() {
        return brand;
    }

    public String getOsType() {
        return osType;
    }

    public String getOsVersion() {
        return osVersion;
    }

    public String getOsName() {
        return osName;
    }

    public int getSessionCount() {
        return sessionCount;
    }

    public int getEventCount() {
        return eventCount;
    }

    public String getAppVersion() {
        return appVersion;
    }

    public ExtraInfo getExtraInfo() {
        // Created lazily as an empty anonymous ExtraInfo on first access, so callers never get
        // null; once created it is not replaced.
        if (extraInfo == null) {
            extraInfo = new ExtraInfo() {
            };
        }
        return extraInfo;
    }
}
