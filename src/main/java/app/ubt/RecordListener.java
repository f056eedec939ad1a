package app.ubt;

import com.talrelia.ckubt.model.UbtLogData;

/**
 * Called once for each recorded log with its level, on the recording thread.
 */
public interface RecordListener {
    void onRecord(String level, UbtLogData data);
}
