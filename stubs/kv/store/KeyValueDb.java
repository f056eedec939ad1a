// Stand-in for SnappyDB's DB (the app calls it kv.store.KeyValueDb): a named string key-value
// store. SnappyDB's LevelDB core is native Android code that cannot load on the host JVM, so the
// store is kept in a private SharedPreferences file per database name.
package kv.store;

import android.content.Context;
import android.content.SharedPreferences;

import com.snappydb.SnappydbException;

public class KeyValueDb {
    private final SharedPreferences prefs;
    private boolean open = true;

    KeyValueDb(Context context, String name) {
        prefs = context.getSharedPreferences("snappydb_" + name, Context.MODE_PRIVATE);
    }

    private void checkOpen() throws SnappydbException {
        if (!open) {
            throw new SnappydbException("Database is closed");
        }
    }

    public boolean isOpen() {
        return open;
    }

    public boolean exists(String key) throws SnappydbException {
        checkOpen();
        return prefs.contains(key);
    }

    /** null for a missing key. */
    public String get(String key) throws SnappydbException {
        checkOpen();
        return prefs.getString(key, null);
    }

    public void put(String key, String value) throws SnappydbException {
        checkOpen();
        prefs.edit().putString(key, value).commit();
    }

    public void del(String key) throws SnappydbException {
        checkOpen();
        prefs.edit().remove(key).commit();
    }

    public void close() {
        open = false;
    }
}
