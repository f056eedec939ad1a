/*
 * Shared LogBatch returned when no log files exist; records is empty, count does nothing and
 * returns false, and type returns zero.
 */
package app.ubt.record;

import app.ubt.buffer.LogBatch;

import java.util.Collections;
import java.util.List;

public class EmptyRecordBatch implements LogBatch {
    public static final EmptyRecordBatch INSTANCE = new EmptyRecordBatch();

    @Override
    public List<byte[]> records() {
        return Collections.emptyList();
    }

    @Override
    public boolean count() {
        return false;
    }

    @Override
    public int type() {
        return 0;
    }
}
