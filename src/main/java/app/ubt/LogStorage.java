/*
 * Contract for saving log data under a level string, reading it back in limited batches, and
 * counting stored entries.
 */
package app.ubt;

import androidx.annotation.RestrictTo;

import com.talrelia.ckubt.model.UbtLogData;

@RestrictTo(RestrictTo.Scope.LIBRARY)
public interface LogStorage {

    void saveLog(String level, UbtLogData data);

    LogBatch queryLogs(String level, int limit);

    int count();

}
