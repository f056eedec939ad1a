/*
 * Receives each LoggerModel that UbtRecorder builds, before it is uploaded or stored.
 */
package app.ubt2;

import com.cytavel.hiubt.proto.JYUbtPb;

public interface LoggerModelListener {
    void onLoggerModel(JYUbtPb.LoggerModel loggerModel);
}
