/*
 * Shows a web page in an SDK WebView and links it to native code. onCreate reads the "mUrl" extra
 * that loadUrl writes, sets up the view, exposes a MyJavascriptGuideInterface to page script as
 * "injectedObject", loads the URL and registers the view with the App singleton under that URL.
 * The WebViewCallback methods toggle the progress bar and view visibility, and move video content
 * into a black full-screen holder placed on the window decor. onDestroy tears the WebView down and
 * sets the field to null, so later calls to runJavascript go to the view that App holds for the
 * same URL.
 */
package com.dravarix.game.yiju.tencentx5;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.graphics.PixelFormat;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.util.Log;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.FrameLayout;

import androidx.appcompat.app.AppCompatActivity;

import com.dravarix.game.yiju.R;
import com.dravarix.game.yiju.App;
import com.tencent.smtt.sdk.WebSettings;
import com.tencent.smtt.sdk.WebView;
import com.to.aboomy.statusbar_lib.a_2;

import java.util.HashMap;
import java.util.Map;

public class GuideWebViewActivity extends AppCompatActivity implements WebViewCallback {
    private String url;
    private WebView webView;
    private WebProgress progressBar;
    private Map<String, String> tasks = new HashMap();
    /**
     * Stays null until fullViewAddView creates a holder, so showVideoFullView and
     * hindVideoFullView depend on that call having happened first.
     */
    private android.widget.FrameLayout fullscreenContainer;

    public GuideWebViewActivity() {
        // Forwards download progress to the page; the listener is created but not kept
        new DownloadListener() {
            @Override
            public void onComplete(String path) {
                GuideWebViewActivity.this.runJavascript("javascript:window.setDownload(100);");
            }

            @Override
            public void onProgress(int progress) {
                GuideWebViewActivity.this.runJavascript("javascript:window.setDownload(" + progress + ");");
            }

            @Override
            public void onError(String url, String path, String message, Throwable error) {
            }
        };
    }

    /**
     * A null title becomes the loading placeholder text, so the "mTitle" extra is never null.
     */
    public static void loadUrl(Context context, String url, String title) {
        Intent intent = new Intent(context, GuideWebViewActivity.class);
        intent.putExtra("mUrl", url);

        if (title == null) {
            title = "加载中...";
        }
        intent.putExtra("mTitle", title);
        context.startActivity(intent);
    }

    /**
     * This must run before the page loads, because onCreate passes this.url to both loadUrl and
     * the App registry.
     */
    private void readIntentExtras() {
        this.url = this.getIntent().getStringExtra("mUrl");
        this.getIntent().getStringExtra("mTitle");
    }

    private void findWebView() {
        this.webView = (WebView) this.findViewById(R.id.mt_webview);
    }

    public void handleFinish() {
        this.finish();
    }

    @SuppressLint({"SetJavaScriptEnabled", "AddJavascriptInterface"})
    private void configureWebSettings() {
        // Wide viewport with overview mode makes pages fit the screen width. Zoom works by gesture
        // while the on-screen buttons stay hidden. JavaScript and DOM storage must be on for the
        // bridge added at the end to be of use.
        WebSettings settings = this.webView.getSettings();
        settings.setLoadWithOverviewMode(true);
        settings.setUseWideViewPort(true);
        settings.setSaveFormData(true);
        settings.setSupportZoom(true);
        settings.setBuiltInZoomControls(true);
        settings.setDisplayZoomControls(false);
        settings.setAppCacheEnabled(true);
        settings.setCacheMode(WebSettings.LOAD_DEFAULT);
        settings.setUseWideViewPort(true);
        settings.setJavaScriptEnabled(true);
        settings.setBlockNetworkImage(false);
        settings.setDomStorageEnabled(true);
        settings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.NARROW_COLUMNS);

        settings.setSupportMultipleWindows(true);

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            settings.setMixedContentMode(0);
        }
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            settings.setMixedContentMode(0);
        }
        // A text zoom of 100 keeps page font sizes fixed at the page's own values.
        settings.setTextZoom(100);
        // Page script reaches the bridge as window.injectedObject. This activity is passed as both
        // the Context and the activity.
        webView.addJavascriptInterface(new MyJavascriptGuideInterface(GuideWebViewActivity.this, this), "injectedObject");
    }

    @Override
    public void showVideoFullView() {
        this.fullscreenContainer.setVisibility(View.VISIBLE);
    }

    /**
     * Forces portrait and nothing else; the full-screen holder's visibility is left to
     * hindVideoFullView.
     */
    public void hideCustomView() {
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
    }

    @Override
    public void hindVideoFullView() {
        this.fullscreenContainer.setVisibility(View.GONE);
    }

    @Override
    public void hindWebView() {
        this.webView.setVisibility(View.INVISIBLE);
    }

    @Override
    public void showWebView() {
        this.webView.setVisibility(View.VISIBLE);
    }

    @Override
    public void startFileChooserForResult(Intent intent, int requestCode) {
        this.startActivityForResult(intent, requestCode);
    }

    @Override
    public void fullViewAddView(View view) {
        // Each call builds a new black holder and lays it over the whole decor view. The field
        // then points at the newest holder, which the show, hide and onDestroy methods act on.
        FrameLayout decor = (FrameLayout) getWindow().getDecorView();
        this.fullscreenContainer = new GuideWebViewActivity.FullscreenHolder(this);
        this.fullscreenContainer.addView(view);
        decor.addView(this.fullscreenContainer);
    }

    @Override
    public FrameLayout getVideoFullView() {
        return this.fullscreenContainer;
    }

    @Override
    public View getVideoLoadingProgressView() {
        // The view is inflated with no parent, so the caller decides where it is attached.
        LayoutInflater inflater = LayoutInflater.from(this);
        return inflater.inflate(R.layout.video_loading_progress, (ViewGroup) null);
    }

    /**
     * Title calls from the bridge and from onReceivedTitle end here with no effect.
     */
    public void setTitle(String title) {
    }

    public void setRightTitle(String type, String item_pk, String title) {
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back first walks the page history. With no history left it finishes the activity and
        // returns false. Other keys also return false.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            if (this.webView.canGoBack()) {
                this.webView.goBack();
                return true;
            } else {
                this.handleFinish();
            }
        }
        return false;
    }

    @Override
    public void startProgress(int progress) {
        this.progressBar.setWebProgress(progress);
    }

    @Override
    public void onPageFinished(WebView view, String pageUrl) {
        // The progress bar is hidden only while PageStateChecker reports this page as still open.
        if (!PageStateChecker.isPageClosed(this)) {
            this.progressBar.hide();
        }
    }

    @Override
    public void onReceivedTitle(WebView view, String title) {
        setTitle(title);
    }

    /**
     * From KitKat on, the script runs through evaluateJavascript; before that it runs through
     * loadUrl with the javascript: URL. Once webView is null after onDestroy, the view that App
     * registered under this.url is used instead. For example, onProgress(42) sends
     * "javascript:window.setDownload(42);".
     */
    private void runJavascript(String url) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            if (webView != null) {
                webView.evaluateJavascript(url, null);
            } else {
                App.getInstance().getWebView(this.url).evaluateJavascript(url, null);
            }
        } else {
            if (webView != null) {
                webView.loadUrl(url);
            } else {
                App.getInstance().getWebView(this.url).evaluateJavascript(url, null);
            }
        }
    }

    @Override
    public boolean isOpenThirdApp(String pkg_name) {
        return ThirdAppLauncher.openThirdApp(this, pkg_name);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        a_2.e(this, false);
        // The layout must be set before findWebView. Settings and the bridge must be in place
        // before loadUrl, so the first page already has them.
        this.setContentView(R.layout.activity_guide_jiang_web_view);
        getWindow().setFormat(PixelFormat.TRANSPARENT);//Activity透明背景
        this.readIntentExtras();
        this.findWebView();
        this.configureWebSettings();
        this.webView.loadUrl(url);
        App.getInstance().setWebView(url, webView);
        // When the launching intent carries a data URI, that URI is loaded right after the extra's
        // URL and replaces it.
        this.handleIntent(getIntent());
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // A new intent delivered to a live instance loads its data URI into the existing view.
        handleIntent(intent);
    }

    @Override
    protected void onPause() {
        super.onPause();
        this.webView.onPause();
        // Clears the keep-screen-on flag that onResume adds.
        getWindow().clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
    }

    private void handleIntent(Intent intent) {
        Uri data = intent.getData();
        // Intents with no data URI are ignored. For all others the whole URI string is loaded, and
        // any exception is printed rather than thrown.
        if (data != null) {
            try {
                String scheme = data.getScheme();
                String host = data.getHost();
                String path = data.getPath();
                Log.e("data", "Scheme: " + scheme + "\nhost: " + host + "\npath: " + path);
                String string = data.toString();
                webView.loadUrl(string);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        this.webView.onResume();
        // Restarts the JavaScript timers that pausing may have stopped.
        this.webView.resumeTimers();
        // Any requested orientation other than landscape is reset to portrait, so a landscape
        // request survives a resume.
        if (this.getRequestedOrientation() != ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE) {
            this.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        }
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
    }

    @Override
    protected void onDestroy() {
        // Views in the full-screen holder are removed first, then the WebView is detached from its
        // parent. After that it is blanked with empty HTML, stopped, stripped of its clients and
        // destroyed, in that order.
        android.widget.FrameLayout full = this.fullscreenContainer;
        if (full != null) {
            full.removeAllViews();
        }

        if (this.webView != null) {
            ViewGroup parent = (ViewGroup) this.webView.getParent();
            if (parent != null) {
                parent.removeView(this.webView);
            }
            this.webView.removeAllViews();
            this.webView.loadDataWithBaseURL(null, "", "text/html", "utf-8", null);
            this.webView.stopLoading();
            this.webView.setWebChromeClient(null);
            this.webView.setWebViewClient(null);
            this.webView.destroy();
            this.webView = null;
        }

        this.tasks.clear();
        super.onDestroy();
    }

    /**
     * Black full-screen layer for video views. Because onTouchEvent always returns true, touches
     * it receives are not passed on to the views underneath.
     */
    private static class FullscreenHolder extends FrameLayout {
        public FullscreenHolder(Context context) {
            super(context);
            this.setBackgroundColor(context.getResources().getColor(R.color.black));
        }

        @Override
        public boolean onTouchEvent(MotionEvent event) {
            return true;
        }
    }
}
