/*
 * Applies a fixed set of settings to one web view in a single configure call. It sets layout and
 * zoom, with the default zoom chosen from screen density, plus on-disk database and cache paths,
 * DOM storage, geolocation and JavaScript. Some further settings apply only on certain API levels.
 * The settings object is read once in the constructor, and configure changes that same view's
 * settings.
 */
package com.galtaria.web;

import android.content.Context;
import android.os.Build;
import android.webkit.WebSettings;
import android.webkit.WebView;

public final class WebViewConfigurator {
    public WebView webView;
    public WebSettings settings;

    public WebViewConfigurator(WebView webView) {
        this.webView = webView;
        this.settings = this.webView.getSettings();
    }

    public final void configure() {
        this.webView.setVerticalScrollBarEnabled(false);
        this.webView.requestFocusFromTouch();
        this.settings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.NORMAL);
        this.settings.setUseWideViewPort(true);
        this.settings.setLoadWithOverviewMode(true);
        this.settings.setBuiltInZoomControls(true);
        this.settings.setSupportZoom(true);
        this.settings.setDisplayZoomControls(false);
        // Only densities of exactly 120, 160 and 240 get their own zoom; any other value, such as
        // 320 or 480, falls back to MEDIUM, as 160 does.
        switch (this.webView.getContext().getResources().getDisplayMetrics().densityDpi) {
            case 120:
                this.webView.getSettings().setDefaultZoom(WebSettings.ZoomDensity.CLOSE);
                break;
            case 160:
                this.webView.getSettings().setDefaultZoom(WebSettings.ZoomDensity.MEDIUM);
                break;
            case 240:
                this.webView.getSettings().setDefaultZoom(WebSettings.ZoomDensity.FAR);
                break;
            default:
                this.webView.getSettings().setDefaultZoom(WebSettings.ZoomDensity.MEDIUM);
                break;
        }
        this.settings.setDatabaseEnabled(true);
        // Both paths are private directories of the application context, named database and cache,
        // and getDir creates them if absent.
        String path = this.webView.getContext().getApplicationContext().getDir("database", Context.MODE_PRIVATE).getPath();
        this.settings.setDatabasePath(path);
        this.settings.setAppCacheEnabled(true);
        path = this.webView.getContext().getApplicationContext().getDir("cache", Context.MODE_PRIVATE).getPath();
        this.settings.setAppCachePath(path);
        this.settings.setDomStorageEnabled(true);
        this.settings.setGeolocationEnabled(true);
        // The two checks together cover API levels 11 through 16: on level 16 the three interface
        // names are removed, while level 17 and later skip this block.
        if (Build.VERSION.SDK_INT >= 11) {
            if (Build.VERSION.SDK_INT < 17) {
                this.webView.removeJavascriptInterface("searchBoxJavaBridge_");
                this.webView.removeJavascriptInterface("accessibility");
                this.webView.removeJavascriptInterface("accessibilityTraversal");
            }
        }
        // From API 16, pages loaded from file URLs are denied access to other file URLs and to
        // content from other origins.
        if (Build.VERSION.SDK_INT >= 16) {
            this.settings.setAllowUniversalAccessFromFileURLs(false);
            this.settings.setAllowFileAccessFromFileURLs(false);
        }
        this.settings.setJavaScriptEnabled(true);
        this.settings.setJavaScriptCanOpenWindowsAutomatically(true);
        // The mixed-content mode exists only from API 21, so older versions keep their own
        // default.
        if (Build.VERSION.SDK_INT >= 21) {
            this.settings.setMixedContentMode(WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE);
        }
    }
}
