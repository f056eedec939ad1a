/*
 * Timing record for one tracked page, keyed by the page object it holds. Two records are equal
 * when their object fields are equal, and hashCode follows the same field, so a set or map keeps
 * at most one record per page. Beyond the object, it stores the start time, an optional layer time
 * and custom start time, the window callback wrapper, a scene label, and a flag telling whether
 * the record has been uploaded.
 */
package com.cytavel.apm.matrix.bean;

import page.monitor.WindowCallbackWrapper;

/**
 * 页面耗时bean
 */
public class HBLayerInfo {

    public boolean alreadyUploadRecord = false;

    public long startTime;

    /**
     * Nullable and not set by the constructor.
     */
    public Long layerTime;

    public Object object;

    public WindowCallbackWrapper windowCallbackWrapper;

    public String scene;

    /**
     * Nullable; timeout() can return true only once it has been set.
     */
    public Long customStartTime;

    public HBLayerInfo(Object object, WindowCallbackWrapper wrapper, String source, long startMillis) {
        this.startTime = startMillis;
        this.scene = source;
        this.object = object;
        this.windowCallbackWrapper = wrapper;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }

        if (o == null || HBLayerInfo.class != o.getClass()) {
            return false;
        }

        HBLayerInfo info = (HBLayerInfo) o;
        // object must be non-null, because equals and hashCode call methods on it directly.
        return object.equals(info.object);
    }

    @Override
    public int hashCode() {
        return object.hashCode();
    }

    /**
     * True only when customStartTime is set and more than 300 000 ms (5 minutes) have passed since
     * it; example: a value set 301 000 ms ago gives true, one set 299 000 ms ago gives false.
     */
    public boolean timeout() {
        if (customStartTime != null) {
            long currentTime = System.currentTimeMillis();
            long duration = currentTime - customStartTime;
            if (duration > 5 * 60 * 1000) {
                return true;
            }
        }
        return false;
    }

    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder();
        sb.append("HBLayerInfo{");
        sb.append("startTime=").append(startTime);
        sb.append(", customStartTime=").append(customStartTime);
        sb.append(", alreadyUploadRecord=").append(alreadyUploadRecord);
        sb.append(", object=").append(object);
        sb.append(", windowCallbackWrapper=").append(windowCallbackWrapper);
        sb.append(", scene='").append(scene).append('\'');
        // Prints the time elapsed since startTime at the moment of the call rather than the
        // layerTime field; custom_layerTime prints customStartTime.
        sb.append(", layerTime=").append(System.currentTimeMillis() - startTime);
        sb.append(", custom_layerTime=").append(customStartTime);
        sb.append('}');
        return sb.toString();
    }
}
