/*
 * Answers the monitoring library's dynamic configuration lookups with a few fixed overrides. The
 * int and long lookups return hard-coded numbers for certain enum-named keys, and every other key,
 * plus all boolean, String and float lookups, returns the caller's default.
 */
package com.cytavel.apm.matrix.config;

import c.a0.b.f.b_2;

import com.tencent.mrs.plugin.IDynamicConfig;

public class MatrixDynamicConfig implements IDynamicConfig {
    public final static String TAG = "MatrixDynamicConfig";

    public boolean get(String key, boolean defStr) {

        return defStr;
    }

    @Override
    public int get(String key, int defInt) {
        // Keys are matched against enum constant names. For example, key
        // clicfg_matrix_resource_max_detect_times with default 5 passes a message to b_2.c and
        // returns 2.
        if (MatrixEnum.clicfg_matrix_resource_max_detect_times.name().equals(key)) {
            b_2.c(TAG, "key:" + key + ", before change:" + defInt + ", after change, value:2");
            return 2;
        } else if (MatrixEnum.clicfg_matrix_trace_fps_report_threshold.name().equals(key)) {
            return 5000;
        } else if (IDynamicConfig.ExptEnum.clicfg_matrix_trace_fps_time_slice.name().equals(key)) {
            return 5000;
        }
        return defInt;
    }

    /**
     * The long lookup overrides the fps report threshold (5000) and the resource detect interval
     * (2000, logged through b_2.c). The fps time slice is overridden only in the int lookup, so a
     * long request for it returns the default.
     */
    public long get(String key, long defLong) {
        if(MatrixEnum.clicfg_matrix_trace_fps_report_threshold.name().equals(key)) {
            return 5000;
        } else if (MatrixEnum.clicfg_matrix_resource_detect_interval_millis.name().equals(key)) {
            b_2.c(TAG, key + ", before change:" + defLong + ", after change, value:2000");
            return 2000;
        }
        return defLong;
    }

    @Override
    public String get(String key, String defStr) {
        return defStr;
    }

    public float get(String key, float defFloat) {
        return defFloat;
    }
}
