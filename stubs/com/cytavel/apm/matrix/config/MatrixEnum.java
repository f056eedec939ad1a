// Stand-in: Tencent Matrix's config keys (its IDynamicConfig.ExptEnum) under the name the app uses,
// see c.a0.b.a_2.
package com.cytavel.apm.matrix.config;

public enum MatrixEnum {
    clicfg_matrix_resource_max_detect_times,
    clicfg_matrix_trace_fps_report_threshold,
    clicfg_matrix_resource_detect_interval_millis
}
