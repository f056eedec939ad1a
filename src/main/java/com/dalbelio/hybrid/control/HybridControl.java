/*
 * Bridges JavaScript calls from a WebView to native handling. callNative receives a JSON string,
 * then on the UI thread parses it into a HyCallEntity and hands it, with the web view's current
 * URL, to the HybridAnalysis built in the constructor. Activity results and destruction are
 * forwarded to that same HybridAnalysis.
 */
package com.dalbelio.hybrid.control;

import android.app.Activity;
import android.content.Intent;
import android.webkit.JavascriptInterface;
import android.webkit.WebView;

import com.dalbelio.hybrid.HybridAnalysis;
import com.dalbelio.hybrid.JsonUtil;
import com.dalbelio.hybrid.entity.HyCallEntity;
import com.dalbelio.hybrid.host.HybridHost;

public class HybridControl {
    public Activity activity;

    public HybridAnalysis hybridAnalysis;

    public HybridControl(Activity context, HybridHost hybridHost, WebView webView){
        this.activity = context;
        this.hybridAnalysis = new HybridAnalysis(context,hybridHost,webView);
    }

    @JavascriptInterface
    public void callNative(final String json){
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                HyCallEntity hybridCall = JsonUtil.fromJson(json,HyCallEntity.class);
                // The URL is read when the posted task runs, so it is the page loaded at that
                // moment.
                String currentUrl = hybridAnalysis.getWebView().getUrl();
                hybridAnalysis.handle(hybridCall,currentUrl);
            }
        });
    }
    public Object getClass(Object obj){
        return null;
    }
    public void handleOnActivityResult(final int requestCode, final int resultCode, final Intent data) {
        // The null check lets the host call this without knowing whether setup finished.
        if (null != hybridAnalysis) {
            hybridAnalysis.handleOnActivityResult(requestCode, resultCode, data);
        }
    }

    public void onDestroy() {
        if (null != hybridAnalysis) {
            hybridAnalysis.onDestroy();
        }
    }

}
