/*
 * Writes each verbose message to Android Logcat under the given tag.
 */
package com.cytavel.apm.nativemonitor;

import android.util.Log;

/**
 * Logs to Logcat.
 */
public class DefaultLogger implements ILogger {
    @Override
    public void v(String tag, String msg) {
        Log.v(tag, msg);
    }
}
