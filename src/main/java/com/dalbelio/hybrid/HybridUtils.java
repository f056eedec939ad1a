/*
 * Builds a JavaScript call from a result code, an optional data object and a callback id, then
 * runs it in the WebView on the UI thread.
 */
package com.dalbelio.hybrid;

import android.app.Activity;
import android.webkit.WebView;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Sends answers to page JavaScript. The page receives each answer as
 * {@code window.HybridCallback(callbackId, {"code": n, "data": {...}})}; code 0 is success
 * (see HybridCode).
 */
public final class HybridUtils {
    public static final String JS_CALLBACK = "HybridCallback";

    private HybridUtils() {
    }

    public static void HyCallBack(Activity activity, int code, String callbackId, WebView webView) {
        callback(activity, code, null, callbackId, webView);
    }

    static void callback(Activity activity, int code, JSONObject data, String callbackId, final WebView webView) {
        if (webView == null) {
            return;
        }
        JSONObject result = new JSONObject();
        try {
            result.put("code", code);
            // A null data becomes an empty object, so the page always receives a data field.
            result.put("data", data == null ? new JSONObject() : data);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // The window.HybridCallback && guard turns the call into a no-op on pages that never
        // defined the function. quote escapes the id into a JS string literal, and a null id
        // becomes an empty string.
        final String js = "javascript:window." + JS_CALLBACK + "&&window." + JS_CALLBACK + "("
                + JSONObject.quote(callbackId == null ? "" : callbackId) + "," + result + ")";
        Runnable run = new Runnable() {
            @Override
            public void run() {
                webView.evaluateJavascript(js, null);
            }
        };
        // evaluateJavascript must run on the UI thread; without an activity, the WebView's own
        // post queue is used.
        if (activity != null) {
            activity.runOnUiThread(run);
        } else {
            webView.post(run);
        }
    }
}
