/*
 * Callback that supplies extra key-value properties added to every recorded log entry.
 */
package com.talrelia.ckubt;

import java.util.HashMap;

public interface GlobalTrackDynamicProperties {
    /**
     * SDK内日志打印时，获取动态属性
     *
     * @return 获取每个日志都需要埋点的属性值
     */
    HashMap<String, String> getDynamicTrackProperties();
}
