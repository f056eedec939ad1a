/*
 * Forwards page lifecycle, navigation and error callbacks from a WebView to one optional
 * PageListener. It remembers the last finished URL and whether a legacy error occurred since the
 * last page start, so a repeated finish for the same URL is dropped and onPageLoaded fires only
 * for loads that finished without such an error. With no listener set, every callback falls back
 * to the default WebViewClient behaviour.
 */
package app.web;

import android.graphics.Bitmap;
import android.net.http.SslError;
import android.os.Build;
import android.webkit.SslErrorHandler;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebResourceResponse;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import androidx.annotation.Nullable;
import androidx.annotation.RequiresApi;

public class PageWebViewClient extends WebViewClient {

    public PageListener listener;
    /**
     * Cleared on each page start, so duplicate finishes are dropped only within one load; the
     * comparison ignores case.
     */
    public String lastUrl;
    /**
     * Set only by the legacy onReceivedError overload and cleared on each page start; the
     * request-based overload leaves it unchanged.
     */
    public boolean loadFailed = false;

    public void setListener(PageListener listener) {
        this.listener = listener;
    }

    @Override
    public void onPageFinished(WebView webView, String url) {
        super.onPageFinished(webView, url);
        // A second finish for the URL already recorded in this load is dropped before reaching the
        // listener.
        if (lastUrl != null && lastUrl.equalsIgnoreCase(url)) {
            return;
        }

        if (listener != null) {
            // onPageFinished2 fires for every non-duplicate finish, failed or not, while
            // onPageLoaded below fires only when no legacy error was recorded.
            listener.onPageFinished2(webView, url);
        }
        lastUrl = url;
        if (!loadFailed) {
            if (listener != null) {
                listener.onPageLoaded(webView, url);
            }
        }
    }

    @Override
    public void onPageStarted(WebView view, String url, Bitmap favicon) {
        super.onPageStarted(view, url, favicon);
        loadFailed = false;
        lastUrl = null;
        if (listener != null) {
            listener.onPageStarted2(view, url, favicon);
        }
    }

    @RequiresApi(Build.VERSION_CODES.LOLLIPOP)
    @Nullable
    @Override
    public WebResourceResponse shouldInterceptRequest(final WebView webView, WebResourceRequest request) {
        return super.shouldInterceptRequest(webView, request);
    }

    @Override
    public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
        super.onReceivedError(view, errorCode, description, failingUrl);
        if (listener != null) {
            listener.onReceivedLegacyError(view, errorCode, description, failingUrl);
        }
        // Set after notifying the listener, so the later onPageFinished for this load skips
        // onPageLoaded.
        loadFailed = true;
    }

    @Override
    public void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {
        super.onReceivedError(view, request, error);

        // This overload does not set loadFailed, so onPageLoaded can still fire for the load.
        if (listener != null) {
            listener.onReceivedRequestError(view, request, error);
        }
    }

    @Override
    public void onReceivedSslError(WebView webView, final SslErrorHandler sslErrorHandler, SslError sslError) {
        // 证书错误时取消加载
        super.onReceivedSslError(webView, sslErrorHandler, sslError);
    }

    @Override
    public boolean shouldOverrideUrlLoading(WebView view, String url) {
        // The listener first sees the URL, then decides whether to take over loading; true keeps
        // the WebView from loading it.
        if(listener != null){
            listener.onUrlLoading(url);
            return listener.shouldOverrideUrl(url);
        }else {
            return super.shouldOverrideUrlLoading(view, url);
        }
    }

    @RequiresApi(Build.VERSION_CODES.N)
    @Override
    public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
        // Redirects get default handling, so on this path the listener sees only navigations that
        // are not redirects.
        if (request.isRedirect() || listener == null) {
            return super.shouldOverrideUrlLoading(view, request);
        }

        String url = request.getUrl().toString();
        listener.onUrlLoading(url);
        return listener.shouldOverrideUrl(url);
    }

    public interface PageListener {
        void onPageStarted2(WebView view, String url, Bitmap favicon);

        void onPageFinished2(WebView view, String url);

        void onUrlLoading(String url);

        boolean shouldOverrideUrl(String url);

        void onReceivedRequestError(WebView view, WebResourceRequest request, WebResourceError error);

        void onReceivedLegacyError(WebView view, int errorCode, String description, String failingUrl);

        void onPageLoaded(WebView view, String url);
    }
}
