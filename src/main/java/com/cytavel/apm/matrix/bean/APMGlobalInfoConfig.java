/*
 * Fluent holder for the global APM context (env tag, info provider and ssid) that
 * HuskyAPM.initAPMGlobal fills and hands to the event recorder. Each setter returns this, so the
 * calls can be chained.
 */
package com.cytavel.apm.matrix.bean;

import com.cytavel.apm.matrix.provide.InfoProvider;

public class APMGlobalInfoConfig {

    /***
     * 环境标识
     */
    public String envTag;

    /***
     * 信息提供者，userId等信息
     */
    public InfoProvider infoProvider;

    /**
     * Null until setSsid runs; HuskyAPM fills it from the stored value or from its fallback
     * lookup.
     */
    public String ssid;

    public String getEnvTag() {
        return envTag;
    }

    public InfoProvider getInfoProvider() {
        return infoProvider;
    }

    public String getSsid() {
        return ssid;
    }

    public APMGlobalInfoConfig setEnvTag(String envTag) {
        this.envTag = envTag;
        return this;
    }

    public APMGlobalInfoConfig setInfoProvider(InfoProvider infoProvider) {
        this.infoProvider = infoProvider;
        return this;
    }

    public APMGlobalInfoConfig setSsid(String ssid) {
        this.ssid = ssid;
        return this;
    }
}
