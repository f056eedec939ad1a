/*
 * A typed batch of raw log records, consumed by DataRequestEncoder.
 */
package app.ubt.buffer;

import androidx.annotation.RestrictTo;

import java.util.List;

@RestrictTo(RestrictTo.Scope.LIBRARY)
public interface LogBatch {

    int type();

    List<byte[]> records();

    boolean count();
}
