/*
 * Routes navigation in the payment WebView by URL prefix. http and https pages load in the same
 * view, and "bocpay" marks the payment as started and opens an external app. "bocwxpay" sends a
 * WeChat payment request built from the URL's query, "boczfbpay" starts the Alipay task, and any
 * other scheme is opened with a VIEW intent. After a payment app has been launched, the String
 * overload of shouldInterceptRequest serves a placeholder page instead of network content.
 */
package com.welmenix.epay;

import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.net.http.SslError;
import android.webkit.SslErrorHandler;
import android.webkit.WebResourceRequest;
import android.webkit.WebResourceResponse;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import epay.sdk.bridge.PayEnvironment;

import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import java.io.ByteArrayInputStream;

/**
 * 支付页面WebViewClient
 */
public final class BocEpayWebClient extends WebViewClient {
    /**
     * 上下文
     */
    public final BocEpayWebViewActivity activity;

    public BocEpayWebClient(final BocEpayWebViewActivity activity) {
        super();
        this.activity = activity;
    }

    @Override
    public final void onPageFinished(final WebView view, final String url) {
        super.onPageFinished(view, url);
    }

    @Override
    public final void onPageStarted(final WebView view, final String url, final Bitmap favicon) {
        super.onPageStarted(view, url, favicon);
    }

    @Override
    public final void onReceivedSslError(final WebView view, final SslErrorHandler handler, final SslError error) {
        // Any certificate error cancels the load rather than proceeding.
        handler.cancel();
    }

    @Override
    public final WebResourceResponse shouldInterceptRequest(final WebView view, final WebResourceRequest request) {
        // The framework's default implementation forwards to the String overload below, so the
        // placeholder logic still applies.
        return super.shouldInterceptRequest(view, request);
    }

    @Override
    public final boolean shouldOverrideUrlLoading(final WebView view, final WebResourceRequest request) {
        // The default implementation calls the String overload below, where the prefix routing
        // lives.
        return super.shouldOverrideUrlLoading(view, request);
    }

    @Override
    public final WebResourceResponse shouldInterceptRequest(final WebView view, final String url) {
        // Both the payStarted flag and scheme support must hold; then every request gets the small
        // stub HTML page.
        if (BocEpayWebViewActivity.isPayStarted(activity) && PayEnvironment.isSchemeSupported(activity)) {
            return new WebResourceResponse("text/html", "utf-8", new ByteArrayInputStream(
                    "<html>\n<meta charset=\"utf-8\">\n<title>示例收银台</title>\n</html>".getBytes()));
        }
        return super.shouldInterceptRequest(view, url);
    }

    @Override
    public final boolean shouldOverrideUrlLoading(final WebView view, final String url) {
        // false lets the WebView handle a null URL itself.
        if (url == null) {
            return false;
        } else if (!url.startsWith("http:") && !url.startsWith("https:")) {
            // Prefix order matters only for "bocpay"; "bocwxpay" and "boczfbpay" do not start with
            // "bocpay", so they fall through to their own branches.
            if (!url.startsWith("bocpay")) {
                if (url.startsWith("bocwxpay")) {
                    final Uri uri = Uri.parse(url);
                    // A query parameter that is absent comes back as null and is copied into the
                    // request as is.
                    final String appId = uri.getQueryParameter("appId");
                    final String partnerId = uri.getQueryParameter("partnerId");
                    final String prepayId = uri.getQueryParameter("prepayId");
                    final String packageValue = uri.getQueryParameter("packageValue");
                    final String nonceStr = uri.getQueryParameter("nonceStr");
                    final String timeStamp = uri.getQueryParameter("timeStamp");
                    final String sign = uri.getQueryParameter("sign");
                    try {
                        activity.wxApi = WXAPIFactory.createWXAPI(activity.getApplicationContext(), appId);
                    } catch (final NoClassDefFoundError noClassDefFoundError) {
                        noClassDefFoundError.printStackTrace();
                        // Without the WeChat SDK classes the URL is still consumed, so nothing
                        // loads in the view.
                        return true;
                    }
                    // 微信已安装且版本支持支付
                    if (activity.wxApi.isWXAppInstalled() && activity.wxApi.getWXAppSupportAPI() >= 570425345) {
                        try {
                            activity.wxApi.registerApp(appId);
                            final PayReq req = new PayReq();
                            req.appId = appId;
                            req.partnerId = partnerId;
                            req.prepayId = prepayId;
                            req.packageValue = packageValue;
                            req.nonceStr = nonceStr;
                            req.timeStamp = timeStamp;
                            req.sign = sign;
                            req.extData = "app data";
                            activity.wxApi.sendReq(req);
                        } catch (final Exception ignored) {
                        }
                    }
                    return true;
                } else if (url.startsWith("boczfbpay")) {
                    // The whole URL is passed; startAlipayTask cuts out the part after
                    // "order_str=".
                    BocEpayWebViewActivity.startAlipayTask(activity, url);
                    return true;
                } else {
                    final Uri uri = Uri.parse(url);
                    if (!"https".equals(uri.getScheme()) && !"http".equals(uri.getScheme())) {
                        try {
                            // Any failure to start the activity, such as no app for the scheme, is
                            // ignored and the page stays open.
                            final Intent intent = new Intent("android.intent.action.VIEW", Uri.parse(url));
                            activity.startActivity(intent);
                            activity.finish();
                        } catch (final Exception ignored) {
                        }
                        return true;
                    } else {
                        return super.shouldOverrideUrlLoading(view, url);
                    }
                }
            } else {
                try {
                    // The flag is set before launching, so it stays set even if startActivity
                    // throws; from then on the stub page is served.
                    BocEpayWebViewActivity.markPayStarted(activity);
                    final Intent intent = new Intent("android.intent.action.VIEW", Uri.parse(url));
                    activity.startActivity(intent);
                    activity.finish();
                } catch (final Exception ignored) {
                }
                return true;
            }
        } else {
            // Loading it here and returning true keeps http and https navigation inside this
            // WebView.
            view.loadUrl(url);
            return true;
        }
    }
}
