/*
 * Posts runnables to the main looper through one Handler, so they run on the UI thread in the
 * order they were posted.
 */
package app.concurrent.impl;

import android.os.Handler;
import android.os.Looper;

import app.concurrent.MainThreadRunner;

public class MainThreadPoster implements MainThreadRunner {
    public Handler handler = new Handler(Looper.getMainLooper());

    @Override
    public void post(Runnable runnable) {
        handler.post(runnable);
    }

}
