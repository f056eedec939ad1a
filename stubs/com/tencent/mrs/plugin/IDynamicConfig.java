// Stand-in for Tencent Matrix's IDynamicConfig (com.tencent.mrs.plugin), see c.a0.b.a_2.
package com.tencent.mrs.plugin;

public interface IDynamicConfig {

    enum ExptEnum {
        clicfg_matrix_trace_fps_time_slice
    }

    String get(String key, String defStr);

    int get(String key, int defInt);
}
