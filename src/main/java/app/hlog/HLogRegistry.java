/*
 * Keeps process-wide state for the log pools: one working directory and a map from pool id to
 * LogPool. init or setWorkDir must run before the first getPool, because each LogPool builds its
 * directory from getWorkDir(). getPool creates a pool on its first request for an id and returns
 * that same instance afterwards.
 */
package app.hlog;

import android.content.Context;

import java.io.File;
import java.util.HashMap;

public class HLogRegistry {

    public static HashMap<String, LogPool> pools = new HashMap<>();
    public static String workDir;

    public static void init(Context context) {
        setWorkDir(context.getExternalFilesDir("hlog").getAbsolutePath());
    }

    public static void setWorkDir(String dir) {
        // Null or empty input is rejected before anything is stored, so workDir keeps its previous
        // value when this throws.
        if (null == dir || dir.isEmpty()) {
            throw new IllegalArgumentException("The working directory of HLog is NULL.");
        }

        HLogRegistry.workDir = dir;
        File f = new File(HLogRegistry.workDir);
        // An existing directory is reused as it is, and mkdirs also creates any missing parent
        // directories.
        if (!f.exists()) {
            if (!f.mkdirs()) {
                throw new RuntimeException("Failed to create the working directory.");
            }
        }
    }

    public static String getWorkDir() {
        return workDir;
    }

    public static LogPool getPool(String id) {
        // The check is repeated inside the lock so that two threads that both miss the first check
        // do not each create a pool for one id.
        if (!pools.containsKey(id)) {
            synchronized (HLogRegistry.class) {
                if (!pools.containsKey(id)) {
                    pools.put(id, new LogPool(id));
                }
            }
        }

        return pools.get(id);
    }
}
