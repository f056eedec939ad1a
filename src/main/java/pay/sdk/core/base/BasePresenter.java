package pay.sdk.core.base;

import android.content.Context;

import app.pay.lifecycle.LifecycleListener;

/**
 * Base of the pay presenters: holds the context and the view, and takes the screen's lifecycle
 * calls (none of which need work here).
 */
public abstract class BasePresenter implements LifecycleListener {
    protected Context context;
    protected Object view;

    public BasePresenter(Context context, Object view) {
        this.context = context;
        this.view = view;
    }

    @Override
    public void onCreate() {
    }

    @Override
    public void onResume() {
    }

    @Override
    public void onStop() {
    }

    @Override
    public void onPause() {
    }

    @Override
    public void onDestroy() {
    }

    @Override
    public void onLowMemory() {
    }
}
