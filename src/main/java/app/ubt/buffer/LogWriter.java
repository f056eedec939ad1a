/*
 * Sink that accepts raw log entries, flushes them, and opens batches by code.
 */
package app.ubt.buffer;

import androidx.annotation.RestrictTo;

@RestrictTo(RestrictTo.Scope.LIBRARY)
public interface LogWriter {

    void write(byte[] log);

    void flush();

    LogBatch openBatch(int code);
}
