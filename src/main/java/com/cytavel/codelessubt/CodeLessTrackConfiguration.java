/*
 * Holds one serializable switch for codeless event tracking. createDefault returns an instance
 * with the switch off, and toString prints its value.
 */
package com.cytavel.codelessubt;

import java.io.Serializable;

/**
 * 无埋点配置类
 */
public class CodeLessTrackConfiguration implements Serializable {

    public boolean eventTrackSwitch;
    /**
     * Setting false explicitly matches the field's default, so a default instance never enables
     * tracking.
     */
    public static CodeLessTrackConfiguration createDefault() {
        CodeLessTrackConfiguration configuration = new CodeLessTrackConfiguration();
        configuration.eventTrackSwitch = false;
        return configuration;
    }

    public boolean getEventTrackSwitch() {
        return eventTrackSwitch;
    }

    @Override
    public String toString() {
        return "CodeLessTrackConfiguration{" +
                "eventTrackSwitch=" + eventTrackSwitch +
                '}';
    }
}
