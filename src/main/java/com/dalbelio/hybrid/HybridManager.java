/*
 * Installs a HybridControl as a JavaScript interface on a WebView and forwards activity results
 * and teardown to it. init must run first; before it, onActivityResult and clear do nothing.
 */
package com.dalbelio.hybrid;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.webkit.WebView;

import com.dalbelio.hybrid.control.HybridControl;
import com.dalbelio.hybrid.host.HybridHost;

/**
 * Puts the hybrid bridge into a WebView: page JavaScript calls {@code <name>.callNative(json)}.
 */
public class HybridManager {
    private HybridControl control;

    @SuppressLint({"SetJavaScriptEnabled", "JavascriptInterface"})
    public void init(Activity activity, HybridHost host, WebView webView, String name) {
        control = new HybridControl(activity, host, webView);
        // JavaScript must be enabled for page scripts to reach the interface object added under
        // name.
        webView.getSettings().setJavaScriptEnabled(true);
        webView.addJavascriptInterface(control, name);
    }

    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (control != null) {
            control.handleOnActivityResult(requestCode, resultCode, data);
        }
    }

    public void clear() {
        if (control != null) {
            control.onDestroy();
        }
    }
}
