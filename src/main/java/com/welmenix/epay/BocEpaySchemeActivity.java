/*
 * Receives the intent that brings the user back from a payment app and hands it to the static
 * PayBridge.schemeHandler, passing itself as the listener for the result. onCreate finishes at
 * once after that, while onNewIntent handles a later intent on a running instance.
 */
package com.welmenix.epay;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import epay.sdk.bridge.PayResultCallback;
import epay.sdk.bridge.PayBridge;
import epay.sdk.bridge.SchemeHandler;
import epay.sdk.bridge.PayResultListener;

/**
 * 支付跳转界面的Activity
 */
public class BocEpaySchemeActivity extends Activity implements PayResultListener {
    /**
     * 支付结果回调
     */
    @Override
    public final void onSchemeResult(final String msg) {
        PayResultCallback onResultListener = PayBridge.resultCallback;
        // The close broadcast, which finishes BocEpayWebViewActivity, is sent only when a callback
        // was waiting. Both static bridge fields are cleared either way, so a result is reported
        // once.
        if (onResultListener != null) {
            onResultListener.onPayResult("bocpay", msg);
            final Intent intent = new Intent();
            intent.setAction("com.bocpay.close");
            sendBroadcast(intent);
        }
        PayBridge.resultCallback = null;
        PayBridge.schemeHandler = null;
    }

    @Override
    public void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        final SchemeHandler schemeHandler = PayBridge.schemeHandler;
        if (schemeHandler != null) {
            schemeHandler.handleIntent(getIntent(), this);
        }
        finish();
    }

    @Override
    public void onNewIntent(final Intent intent) {
        super.onNewIntent(intent);
        this.setIntent(intent);
        final SchemeHandler schemeHandler = PayBridge.schemeHandler;
        if (schemeHandler != null) {
            schemeHandler.handleIntent(getIntent(), this);
        }
    }
}
