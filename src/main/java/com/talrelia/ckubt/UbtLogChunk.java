/*
 * Batch of stored logs, given as one upload string and deletable from storage together.
 */
package com.talrelia.ckubt;

import androidx.annotation.RestrictTo;

@RestrictTo(RestrictTo.Scope.LIBRARY)
public interface UbtLogChunk {

    /**
     * 用于获取指定条数的日志
     *
     * @return 日志字符串
     */
    String getLogText();

    int getLogCounts();

    /**
     * 用于删除底层存储的日志
     *
     * @return 是否删除成功
     */
    boolean delete();
}
