package com.dalbelio.hybrid;

import android.app.Activity;
import android.webkit.WebView;

import com.dalbelio.hybrid.control.HybridCode;

import org.json.JSONObject;

/**
 * Answers a page call: see HybridUtils for the JavaScript function that receives the answer.
 */
public class JsCallbackHandler {
    private final Activity activity;
    private final WebView webView;

    public JsCallbackHandler(Activity activity, WebView webView) {
        this.activity = activity;
        this.webView = webView;
    }

    public void callbackOk(JSONObject data, String callbackId) {
        HybridUtils.callback(activity, HybridCode.OK, data, callbackId, webView);
    }
}
