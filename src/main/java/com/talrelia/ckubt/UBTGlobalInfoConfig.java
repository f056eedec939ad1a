package com.talrelia.ckubt;

import java.util.HashMap;
import java.util.Map;

/**
 * Host-supplied fields copied into every record: ssid, utm source, user guid and a map of global
 * properties (never null).
 */
public class UBTGlobalInfoConfig {
    private String ssid;
    private String utmSource;
    private String userGuid;
    private Map<String, ?> glbConfig = new HashMap<>();

    public String getSsid() {
        return ssid;
    }

    public void setSsid(String ssid) {
        this.ssid = ssid;
    }

    public String getUtmSource() {
        return utmSource;
    }

    public void setUtmSource(String utmSource) {
        this.utmSource = utmSource;
    }

    public String getUserGuid() {
        return userGuid;
    }

    public void setUserGuid(String userGuid) {
        this.userGuid = userGuid;
    }

    public Map<String, ?> getGlbConfig() {
        return glbConfig;
    }

    public void setGlbConfig(Map<String, ?> glbConfig) {
        this.glbConfig = glbConfig;
    }
}
