/*
 * Log store: saves entries by type, returns the latest of a type as a chunk, and counts all logs.
 */
package com.talrelia.ckubt;

import androidx.annotation.RestrictTo;

import com.talrelia.ckubt.model.UbtLogData;

@RestrictTo(RestrictTo.Scope.LIBRARY)
public interface UbtLogStorage {

    /**
     * @param type  日志类型
     * @param logData ubt日志数据
     */
    void save(String type, UbtLogData logData);

    UbtLogChunk getLatestUbtLogs(String type, int count);

    int totalUbtLogCount();
}
