/*
 * Reports page lifecycle events to a WebViewListener. It keeps the cookie string of the last
 * finished page or POST response and writes it back before navigations to the same host, and it
 * can turn one intercepted request into a POST. Call setPostData before loading: its body is
 * consumed by the first shouldInterceptRequest, and both overloads do the same work. Any SSL error
 * cancels the load.
 */
package c.p.a.j.webview;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Bitmap;
import android.net.Uri;
import android.net.http.SslError;
import android.os.Build;
import android.text.TextUtils;
import android.webkit.CookieManager;
import android.webkit.CookieSyncManager;
import android.webkit.SslErrorHandler;
import android.webkit.WebResourceRequest;
import android.webkit.WebResourceResponse;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import androidx.annotation.RequiresApi;

import app.settings.GlobalSettings;

import java.io.DataOutputStream;
import java.net.HttpURLConnection;
import java.net.URL;

/**
 * 继承WebViewClient
 */
public class CustomWebViewClient extends WebViewClient {
    /** web页面是否加载出错 */
    public boolean errorOccurred = false;
    public WebViewListener listener;
    /**
     * Last cookie string, read from CookieManager after a page finished or from the Set-Cookie
     * header of a POST; when null or empty, syncCookies writes nothing.
     */
    public String cookies;
    /** The host the cookies came from; they are written back only for that host. */
    public String cookieHost;
    /**
     * URL last reported by onPageFinished; it is cleared on each page start so that a reload of
     * the same URL is reported again.
     */
    public String lastUrl;
    /**
     * One-shot body, cleared before the POST is sent, so only one request is ever rewritten, even
     * when that request fails.
     */
    public String postBody;
    public String postHeaderName;
    public String postHeaderValue;
    
    public void setPostData(WebViewListener listener, String body, String headerName, String headerValue) {
        this.listener = listener;
        this.postBody = body;
        this.postHeaderName = headerName;
        this.postHeaderValue = headerValue;
    }
    
    public interface WebViewListener {
        void onPageChanged(WebView webView, String url);
        
        void onPageLoaded(WebView webView, String url);
        
        boolean shouldOverrideUrl(String url);
        
        void onReceivedError();
        
        /**
         * 资源开始加载
         * @param url 地址
         */
        void onUrlLoading(String url);
    }
    
    @Override
    public void onPageFinished(WebView webView, String url) {
        super.onPageFinished(webView, url);
        // Repeated finish events for the same URL, compared case-insensitively, are dropped until
        // the next page start.
        if (lastUrl != null && lastUrl.equalsIgnoreCase(url)) {
            return;
        }
        if (listener != null) {
            listener.onPageChanged(webView, url);
        }
        lastUrl = url;
        // onPageChanged fires even after an error, but onPageLoaded fires only when no error was
        // reported since the last page start.
        if (!errorOccurred && listener != null) {
            listener.onPageLoaded(webView, url);
        }
        
        cookies = CookieManager.getInstance().getCookie(url);
        cookieHost = Uri.parse(url).getHost();
        
    }
    
    @Override
    public void onPageStarted(WebView view, String url, Bitmap favicon) {
        super.onPageStarted(view, url, favicon);
        errorOccurred = false;
        lastUrl = null;
    }
    
    @Override
    public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
        super.onReceivedError(view, errorCode, description, failingUrl);
        if (listener != null) {
            listener.onReceivedError();
        }
        // Cleared again in onPageStarted, so it covers only the current load.
        errorOccurred = true;
    }
    
    @SuppressWarnings("deprecation")
    @Override
    public boolean shouldOverrideUrlLoading(final WebView webView, final String url) {
        
        syncCookies(webView.getContext(), url);
        
        
        if (listener != null) {
            //资源开始加载
            listener.onUrlLoading(url);
            // With a listener set, its answer decides; true stops WebView from loading the URL
            // itself.
            return listener.shouldOverrideUrl(url);
        } else {
            return super.shouldOverrideUrlLoading(webView, url);
        }
    }
    
    
    public final void syncCookies(Context context, String url) {
        // Writes nothing unless cookies exist and the target host equals cookieHost;
        // TextUtils.equals also counts two null hosts as equal.
        if (TextUtils.isEmpty(cookies) || !TextUtils.equals(cookieHost, Uri.parse(url).getHost())) {
            return;
        }
        CookieSyncManager.createInstance(context);
        CookieManager cookieManager = CookieManager.getInstance();
        cookieManager.setAcceptCookie(true);
        // Session cookies are dropped first, then each ";"-separated part is set on its own. For
        // example, "a=1; b=2" sets "a=1", then " b=2", then the whole string once more.
        cookieManager.removeSessionCookie();
        String[] cookieArray = cookies.split(";");
        for (String cookie : cookieArray
                ) {
            cookieManager.setCookie(url, cookie);
        }
        cookieManager.setCookie(url, cookies);
        // Flushes the cookie changes through the legacy sync manager created above.
        CookieSyncManager.getInstance().sync();
    }
    
    
    @Override
    public WebResourceResponse shouldInterceptRequest(WebView webView, String url) {
        
        if (!TextUtils.isEmpty(postBody)) {
            String dataB = postBody;
            postBody = null;
            
            try {
                HttpURLConnection conn = (HttpURLConnection) new URL(url).openConnection();
                conn.setDoInput(true);
                conn.setDoOutput(true);
                conn.setUseCaches(false);
                conn.setRequestMethod("POST");
                // The extra header is sent only when both its name and its value are non-empty.
                if (!TextUtils.isEmpty(postHeaderName) && !TextUtils.isEmpty(postHeaderValue)) {
                    conn.setRequestProperty(postHeaderName, postHeaderValue);
                }
                DataOutputStream outStream = new DataOutputStream(conn.getOutputStream());
                // writeBytes keeps only the low byte of each char, so the body must consist of
                // single-byte characters.
                outStream.writeBytes(dataB);
                
                outStream.flush();
                // getHeaderField returns only the last Set-Cookie value when the server sends
                // several; a non-empty value is also stored in GlobalSettings.
                cookies = conn.getHeaderField("Set-Cookie");
                cookieHost = Uri.parse(url).getHost();
                if (!TextUtils.isEmpty(cookies)) {
                    GlobalSettings.setValue(cookies);
                }
                
                syncCookies(webView.getContext(), url);
                // The POST response stream becomes the page content, labelled as HTML.
                return new WebResourceResponse("text/html", conn.getContentEncoding(), conn.getInputStream());
                
            } catch (Exception e) {
                // On failure the request falls through to a normal load, with the body already
                // gone.
                e.printStackTrace();
            }
        }
        return super.shouldInterceptRequest(webView, url);
    }
    
    @RequiresApi(api = Build.VERSION_CODES.N)
    @Override
    public boolean shouldOverrideUrlLoading(WebView webView, WebResourceRequest request) {
        
        syncCookies(webView.getContext(), request.getUrl().toString());
        
        // Redirects bypass the listener and get the default handling.
        if (!request.isRedirect() && listener != null) {
            //资源开始加载
            String url = request.getUrl().toString();
            listener.onUrlLoading(url);
            return listener.shouldOverrideUrl(url);
        }
        return super.shouldOverrideUrlLoading(webView, request);
    }
    
    @SuppressLint("NewApi")
    @Override
    public WebResourceResponse shouldInterceptRequest(WebView webView, WebResourceRequest request) {
        
        if (!TextUtils.isEmpty(postBody)) {
            String dataB = postBody;
            postBody = null;
            
            try {
                // Same POST rewrite as the String overload, with the URL and host taken from the
                // request.
                HttpURLConnection conn = (HttpURLConnection) new URL(request.getUrl().toString()).openConnection();
                conn.setDoInput(true);
                conn.setDoOutput(true);
                conn.setUseCaches(false);
                conn.setRequestMethod("POST");
                if (!TextUtils.isEmpty(postHeaderName) && !TextUtils.isEmpty(postHeaderValue)) {
                    conn.setRequestProperty(postHeaderName, postHeaderValue);
                }
                DataOutputStream outStream = new DataOutputStream(conn.getOutputStream());
                outStream.writeBytes(dataB);
                
                outStream.flush();
                cookies = conn.getHeaderField("Set-Cookie");
                cookieHost = request.getUrl().getHost();
                if (!TextUtils.isEmpty(cookies)) {
                    GlobalSettings.setValue(cookies);
                }
                
                syncCookies(webView.getContext(), request.getUrl().toString());
                return new WebResourceResponse("text/html", conn.getContentEncoding(), conn.getInputStream());
                
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return super.shouldInterceptRequest(webView, request);
    }
    
    @Override
    public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
        handler.cancel();
    }
    
}
