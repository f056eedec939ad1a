/*
 * Fixes two pools, with ids apm_high and apm_medium, when the class is first loaded. It offers
 * whole-array writes to each pool and an asynchronous listing of the finished files in both.
 * Because the pools are created in static initializers, the registry's working directory must be
 * set before this class is first used.
 */
package app.hlog;

import android.os.AsyncTask;

import java.util.ArrayList;
import java.util.List;

public class HLogs {

    public static final LogPool highPriorityPool = HLogRegistry.getPool("apm_high");
    public static final LogPool mediumPriorityPool = HLogRegistry.getPool("apm_medium");

    public static LogPool getHighPriorityPool() {
        return highPriorityPool;
    }

    public static LogPool getMediumPriorityPool() {
        return mediumPriorityPool;
    }

    public static void writeHighPriority(byte[] bytes) {
        highPriorityPool.write(bytes, 0, bytes.length);
    }

    public static void writeMediumPriority(byte[] bytes) {
        mediumPriorityPool.write(bytes, 0, bytes.length);
    }

    /**
     * A null listener means nothing runs. The listing runs on AsyncTask's shared executor, and the
     * callback fires on that background thread. High-priority files come first, and each pool's
     * files are in name order.
     */
    public static void retrieveLogs(final LogsRetrieveListener listener) {
        if (null != listener) {
            AsyncTask.execute(new Runnable() {
                @Override
                public void run() {
                    List<LogFile> logs = new ArrayList<>();
                    logs.addAll(getHighPriorityPool().listLogFiles());
                    logs.addAll(getMediumPriorityPool().listLogFiles());
                    listener.onLogsRetrieved(logs);
                }
            });
        }
    }
}
