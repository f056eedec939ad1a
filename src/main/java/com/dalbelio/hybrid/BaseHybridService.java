/*
 * Base class for hybrid services. serviceManager must be assigned before getActivity, getHost or
 * getJsCallbackHandler is called, because each of them reads through it. onDestroy marks the
 * service as destroyed, and isDestroy reports that flag.
 */
package com.dalbelio.hybrid;

import android.app.Activity;
import android.content.Intent;

import com.dalbelio.hybrid.host.HybridHost;

/**
 * Base of the services page JavaScript reaches through AppFunctions.callNative.
 */
public abstract class BaseHybridService {
    public HybridServiceManager serviceManager;
    private boolean destroyed;

    public void onCreate(HybridHost host) {
    }

    public void onDestroy() {
        destroyed = true;
    }

    public boolean isDestroy() {
        return destroyed;
    }

    public void onActivityResult(int requestCode, int resultCode, Intent data) {
    }

    public Activity getActivity() {
        return serviceManager.getActivity();
    }

    public HybridHost getHost() {
        return serviceManager.getHybridHost();
    }

    public JsCallbackHandler getJsCallbackHandler() {
        // Each call builds a new handler bound to the manager's current activity and WebView.
        return new JsCallbackHandler(serviceManager.getActivity(), serviceManager.getWebView());
    }
}
