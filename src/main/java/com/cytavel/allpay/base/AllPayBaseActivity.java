/*
 * Forwards the activity's lifecycle callbacks to one optional LifecycleListener and builds the
 * screen from a layout id that the subclass supplies. onCreate first runs the parent setup, which
 * creates the coroutine scope. It then sets the layout, calls initViews and finally notifies the
 * listener. Each later callback calls super first and then the listener, if one is set.
 */
package com.cytavel.allpay.base;

import android.os.Bundle;

import androidx.annotation.Nullable;

import app.pay.lifecycle.LifecycleListener;
import app.pay.marker.PayMarker;

public abstract class AllPayBaseActivity extends AllPayAbstractFragmentActivity implements PayMarker {

    public LifecycleListener lifecycleListener;

    /**
     * Only a listener that is set before onCreate reaches its last line receives onCreate.
     */
    public void setLifecycleListener(LifecycleListener listener) {
        this.lifecycleListener = listener;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        int layoutId = getLayoutId();
        // A zero or negative id skips setContentView, which leaves the subclass to set its own
        // content.
        if (layoutId > 0) setContentView(layoutId);
        // initViews runs after the layout is set, so view lookups inside it can find the inflated
        // views.
        initViews();
        if (null != lifecycleListener) lifecycleListener.onCreate();
    }

    public void initViews() {
    }

    public abstract int getLayoutId();

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (lifecycleListener != null) {
            lifecycleListener.onDestroy();
            // Clearing the field means no later callback reaches the listener and the activity
            // stops referencing it.
            lifecycleListener = null;
        }
    }

    @Override
    public void onLowMemory() {
        super.onLowMemory();
        if (null != lifecycleListener) lifecycleListener.onLowMemory();
    }

    @Override
    public void onPause() {
        super.onPause();
        if (null != lifecycleListener) lifecycleListener.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
        if (null != lifecycleListener) lifecycleListener.onResume();
    }

    @Override
    public void onStop() {
        super.onStop();
        if (null != lifecycleListener) lifecycleListener.onStop();
    }

}
