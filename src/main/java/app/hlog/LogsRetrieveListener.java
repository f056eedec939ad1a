/*
 * Callback that receives the finished log files collected by HLogs.retrieveLogs.
 */
package app.hlog;

import java.util.List;

public interface LogsRetrieveListener {
    void onLogsRetrieved(List<LogFile> logs);
}
