// Stand-in for SnappyDB's DBFactory (called kv.store.KeyValueDbFactory by the app); see KeyValueDb.
package kv.store;

import android.content.Context;

import com.snappydb.SnappydbException;

public class KeyValueDbFactory {
    public static KeyValueDb open(Context context, String dbName) throws SnappydbException {
        if (context == null) {
            throw new SnappydbException("Context is null");
        }
        return new KeyValueDb(context.getApplicationContext() != null ? context.getApplicationContext() : context, dbName);
    }
}
