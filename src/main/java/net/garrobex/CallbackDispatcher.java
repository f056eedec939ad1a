/*
 * Wraps a ResultCallback so that each outcome is posted to the main looper. There the default
 * client's RequestLifecycle.onEnd runs first and the wrapped callback runs second. NetClient
 * creates one of these for each finished request on OkHttp's worker thread, so callers get results
 * on the UI thread.
 */
package net.garrobex;

import android.os.Handler;
import android.os.Looper;

public class CallbackDispatcher<T> implements ResultCallback<T> {

    /**
     * Send a result callback to the UI thread
     */
    public Handler handler;

    public final ResultCallback<T> delegate;

    public CallbackDispatcher(ResultCallback<T> delegate) {
        this.delegate = delegate;
        handler = new Handler(Looper.getMainLooper());
    }

    @Override
    public void onSuccess(final T result) {
        handler.post(new Runnable() {
            @Override
            public void run() {
                // The lifecycle is read from the holder's default client when the post runs, not
                // from the client that issued the request. A null lifecycle is skipped.
                if (NetClientHolder.getDefaultClient().getLifecycle() != null) {
                    NetClientHolder.getDefaultClient().getLifecycle().onEnd();
                }
                delegate.onSuccess(result);
            }
        });
    }

    @Override
    public void onFailure(final int code, final String message) {
        handler.post(new Runnable() {
            @Override
            public void run() {
                if (NetClientHolder.getDefaultClient().getLifecycle() != null) {
                    NetClientHolder.getDefaultClient().getLifecycle().onEnd();
                }
                delegate.onFailure(code, message);
            }
        });
    }

}
