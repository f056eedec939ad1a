/*
 * Hosts the payment H5 page and delivers its outcome. onCreate posts the "poststring" extra to
 * PayUrls.PAY_URL, installs the web and chrome clients, exposes itself to JavaScript as
 * "CallWebview", and registers a receiver for "com.bocpay.close". The back key, the close icon,
 * the page's jsCallWebview and the Alipay handler all end in finishWithResult. That method reports
 * to PayBridge.resultCallback, clears the static bridge fields and finishes. BocEpayWebClient
 * reads and sets payStarted through the static accessors.
 */
package com.welmenix.epay;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.webkit.JavascriptInterface;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.TextView;

import epay.sdk.bridge.AlipayResult;
import epay.sdk.bridge.PayBridge;
import epay.sdk.bridge.PayResultCallback;
import epay.sdk.bridge.PayUrls;

import com.tencent.mm.opensdk.openapi.IWXAPI;

import java.util.Map;

/**
 * 展示H5页面Activity
 */
public class BocEpayWebViewActivity extends Activity {
    /**
     * 支付页面WebView
     */
    public WebView webView;
    /**
     * 关闭按钮
     */
    public ImageView leftIconView;
    /**
     * 标题
     */
    public TextView titleView;
    /**
     * 微信支付核心类
     */
    public IWXAPI wxApi = null;
    /**
     * 关闭页面广播
     */
    public BroadcastReceiver closeReceiver;
    /**
     * 是否已经启动支付应用
     */
    public boolean payStarted = false;
    /**
     * 支付宝返回处理
     */
    @SuppressLint("HandlerLeak")
    public Handler payHandler = new Handler() {
        @Override
        public final void handleMessage(Message msg) {
            AlipayResult alipayResult;
            // Only what = 1, posted by AlipayPayTask, is handled; the Map in obj is wrapped so
            // resultStatus can be read.
            switch (msg.what) {
                case 1:
                    alipayResult = new AlipayResult((Map) msg.obj);
                    final String resultStatus = alipayResult.resultStatus;
                    // "9000" maps to success, "6001" to cancel, and any other status, including
                    // null, to fail, all reported under type "bocalipay".
                    if (TextUtils.equals(resultStatus, "9000")) {
                        finishWithResult("bocalipay", "success");
                    } else if (TextUtils.equals(resultStatus, "6001")) {
                        finishWithResult("bocalipay", "cancel");
                    } else {
                        finishWithResult("bocalipay", "fail");
                    }
                    break;
                default:
                    break;
            }
        }
    };
    /**
     * 当前Activity对象
     */
    public BocEpayWebViewActivity activityInstance;

    @Override
    public void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.bocepay_web_main);
        activityInstance = this;
        webView = findViewById(R.id.wv_bocepay_pay);
        leftIconView = findViewById(R.id.leftIconIv);
        titleView = findViewById(R.id.titleValueTv);
        webView.getSettings().setJavaScriptEnabled(true);
        webView.getSettings().setDomStorageEnabled(true);
        // On API 17 and above, page scripts can reach only @JavascriptInterface methods, here
        // jsCallWebview.
        webView.addJavascriptInterface(this, "CallWebview");
        webView.setWebChromeClient(new BocEpayChromeClient(this));
        webView.setWebViewClient(new BocEpayWebClient(this));
        leftIconView.setOnClickListener(new LeftIconClickListener(this));
        Intent intent = getIntent();
        // The launching intent must carry this extra; its bytes are the POST body sent to PAY_URL.
        final String postString = intent.getStringExtra("poststring");
        webView.postUrl(PayUrls.PAY_URL, postString.getBytes());
        closeReceiver = new MyBroadcastReceiver();
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction("com.bocpay.close");
        // Registered here and unregistered in onDestroy, so the two must stay paired.
        registerReceiver(closeReceiver, intentFilter);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        unregisterReceiver(closeReceiver);
    }

    /**
     * 取消支付
     */
    public final void finishPayment() {
        // Reports type "bocpay" with an empty result string.
        finishWithResult("bocpay", "");
    }

    /**
     * 结束支付
     *
     * @param payType 支付方式
     * @param result  支付结果
     */
    public final void finishWithResult(String payType, String result) {
        PayResultCallback payResultCallback = PayBridge.resultCallback;
        if (payResultCallback != null) {
            // The bridge fields are cleared after this call, so a second finish in the same flow
            // finds no callback and only closes the activity.
            payResultCallback.onPayResult(payType, result);
        }
        PayBridge.resultCallback = null;
        PayBridge.schemeHandler = null;
        finish();
    }

    /**
     * 返回键
     */
    @Override
    public void onBackPressed() {
        // super is not called; finishPayment notifies the callback before the activity closes.
        this.finishPayment();
    }

    /**
     * 与H5通信关闭页面
     */
    @JavascriptInterface
    public void jsCallWebview() {
        finishPayment();
    }

    /**
     * 启动支付宝支付
     *
     * @param activity  Activity
     * @param orderInfo 含order_str参数的支付宝支付链接
     */
    public static void startAlipayTask(final BocEpayWebViewActivity activity, final String orderInfo) {
        String newParam = orderInfo;
        int start = newParam.indexOf("order_str=");
        newParam = newParam.substring(start + "order_str=".length());
        final Runnable payRunnable = new AlipayPayTask(activity, newParam);
        final Thread payThread = new Thread(payRunnable);
        // A separate thread runs the payment, and the result comes back through payHandler.
        payThread.start();
    }

    public static TextView getTitleView(BocEpayWebViewActivity activity) {
        return activity.titleView;
    }

    public static boolean isPayStarted(BocEpayWebViewActivity activity) {
        return activity.payStarted;
    }

    public static boolean markPayStarted(BocEpayWebViewActivity activity) {
        // Always returns true; the flag makes BocEpayWebClient serve its stub page.
        activity.payStarted = true;
        return true;
    }

    public static void cancelPayment(BocEpayWebViewActivity activity) {
        activity.finishPayment();
    }

    public static Handler getPayHandler(BocEpayWebViewActivity activity) {
        return activity.payHandler;
    }

    public static BocEpayWebViewActivity getActivityInstance(BocEpayWebViewActivity activity) {
        return activity.activityInstance;
    }

    public class MyBroadcastReceiver extends BroadcastReceiver {
        public MyBroadcastReceiver() {
        }

        @Override
        public void onReceive(Context context, Intent intent) {
            // The close broadcast finishes the page without calling finishWithResult;
            // BocEpaySchemeActivity sends it after it has reported the result and cleared the
            // bridge.
            if (activityInstance != null) {
                activityInstance.finish();
            }
        }
    }
}
