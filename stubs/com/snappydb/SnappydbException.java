// Stand-in for SnappyDB's com.snappydb.SnappydbException. SnappyDB (snappydb-lib 0.5.2) is served, but
// its store is a native LevelDB library built for Android only, which cannot load on the host JVM
// that runs the app (Robolectric); see kv.store.KeyValueDb.
package com.snappydb;

public class SnappydbException extends Exception {
    public SnappydbException(String message) {
        super(message);
    }

    public SnappydbException(String message, Throwable cause) {
        super(message, cause);
    }
}
