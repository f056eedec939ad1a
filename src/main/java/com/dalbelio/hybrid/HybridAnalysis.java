/*
 * A HybridServiceManager subclass that adds nothing; it passes the activity, host and WebView
 * straight to the parent constructor.
 */
package com.dalbelio.hybrid;

import android.app.Activity;
import android.webkit.WebView;

import com.dalbelio.hybrid.host.HybridHost;

/**
 * The service manager of one hybrid WebView.
 */
public class HybridAnalysis extends HybridServiceManager {
    public HybridAnalysis(Activity activity, HybridHost hybridHost, WebView webView) {
        super(activity, hybridHost, webView);
    }
}
