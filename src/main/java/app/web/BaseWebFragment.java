/*
 * Hosts a WebView inside a fragment, with an optional title bar, a progress display, an offline
 * marker and a built-in error page, all set from fragment arguments. onCreateView inflates the
 * layout, then initView reads the arguments, builds the chrome client, the WebView and its page
 * client, applies the settings and loads the URL, in that order. Page events go from the page
 * client into pageListener, which updates this fragment first and then forwards each event to an
 * optional webListener. Subclasses change behaviour through hooks such as onPageFinished,
 * shouldOverrideUrl and onTitleReceived. A file input on the page stores the WebView's upload
 * callbacks, opens a content picker and completes the callback in onActivityResult.
 */
package app.web;

import android.annotation.SuppressLint;
import android.annotation.TargetApi;
import android.app.Activity;
import android.content.ClipData;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.DownloadListener;
import android.webkit.ValueCallback;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;

import app.device.DeviceIdProvider;
import app.dorbelix.binding.layout.WebBarBindingBase;
import app.ubt2.UbtManager;
import app.ubt.event2.UbtEventBuilder;

import com.blankj.utilcode.util.ScreenUtils;
import com.dravarix.lib.dorbelix.R;

import java.io.File;

public class BaseWebFragment extends Fragment {

    /**
     * Null before initView runs and again after destroyWebView; the lifecycle and page callbacks
     * check for null before using it.
     */
    public WebView webView;
    public ProgressWebChromeClient chromeClient;
    /**
     * onDestroyView drops any pending messages on this handler before the WebView is destroyed.
     */
    public Handler handler;
    public WebBarBindingBase binding;

    public String url;
    /**
     * These three flags default to true and are overwritten from the arguments in initView.
     */
    public boolean showTopBar = true;
    public boolean showProgress = true;
    public boolean needDefaultErrorPage = true;

    /**
     * Zero hides the offline marker; any other value shows it (see updateOfflineBar).
     */
    public int offlineStatus = 0;
    /**
     * When true, configureWebView turns on remote debugging of WebView contents.
     */
    public boolean debugEnabled = false; // 调试开关

    /**
     * Both are set by the chooser listener; onActivityResult completes the array form when it is
     * present and otherwise the single-URI form, then clears the one it used.
     */
    public ValueCallback<Uri> uploadCallback;
    public ValueCallback<Uri[]> uploadCallbacks;
    /**
     * Fallback results for a successful pick that returns no Intent: videoUri for request 10002,
     * photoUri for the others.
     */
    public Uri photoUri;
    public Uri videoUri;


    /**
     * loadFinishTime is stamped when a page has loaded; loadStartTime is reset to 0 on any load
     * error.
     */
    public Long loadStartTime;
    public Long loadFinishTime;

    /**
     * 创建WebViewClient
     */
    public PageWebViewClient createWebViewClient() {
        // Subclasses can override this to supply their own client; initView calls it once and
        // attaches pageListener to the result.
        return new PageWebViewClient();
    }

    /**
     * webViewClient is the client that createWebViewClient returned; webListener is an optional
     * outside listener that gets each page event after this fragment has handled it.
     */
    public PageWebViewClient webViewClient;
    public PageWebViewClient.PageListener webListener;

    /**
     * 根据离线状态显示标记
     */
    public final void updateOfflineBar() {
        // Called from initView after offlineStatus is read; binding must already be inflated.
        if (offlineStatus == 0) {
            binding.labelPointView.setVisibility(View.GONE);
        } else {
            binding.labelPointView.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent intent) {
        super.onActivityResult(requestCode, resultCode, intent);
        // Only the three request codes used by pickContent are handled: 10000 for images, 10001
        // for any file and 10002 for video.
        if (requestCode == 10000 || requestCode == 10001 || requestCode == 10002) {
            // Nothing to answer if no file input on the page is waiting.
            if (uploadCallback == null && uploadCallbacks == null) return;

            // A cancelled pick or a missing Intent gives null, and that is what the single-URI
            // callback receives.
            Uri result = intent == null || resultCode != Activity.RESULT_OK ? null : intent.getData();

            // The array callback takes priority; handleFileChooserResult completes it and clears
            // it.
            if (uploadCallbacks != null) {
                handleFileChooserResult(requestCode, resultCode, intent);
            } else if (uploadCallback != null) {
                uploadCallback.onReceiveValue(result);
                // Cleared so a later result is not delivered to a callback that has already been
                // answered.
                uploadCallback = null;
            }
        }
    }


    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // The binding must exist before initView, which reads all of its views.
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_base_webview, container, false);
        initView(binding.getRoot(), savedInstanceState);
        return binding.getRoot();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Teardown errors are logged and not rethrown; pending handler work is cleared first so
        // queued messages don't touch a destroyed WebView.
        try {
            if (handler != null) handler.removeCallbacksAndMessages(null);
            destroyWebView();
        } catch (Exception e) {
            Log.e("BaseGameFragment", "web activity destory error!", e);
        }

    }


    @Override
    public void onPause() {
        super.onPause();
        if (webView != null) {
            // The WebView pauses and resumes with the fragment; this is skipped once the WebView
            // has been destroyed.
            webView.onPause();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        if (webView != null) {
            webView.onResume();
        }
    }

    /**
     * 设置标题
     *
     * @param title 标题文字
     */
    public void setTitle(String title) {
        binding.titleText.setText(title);
    }


    /**
     * 创建新的WebView
     */
    public WebView createWebView() {
        // Subclasses can override this to supply a different WebView; initView sizes it to fill
        // the web layout.
        return new WebView(getContext());
    }

    /**
     * 配置WebView
     */
    @SuppressLint("SetJavaScriptEnabled")
    public void configureWebView() {
        // Remote debugging is a process-wide WebView setting; it is only ever switched on here,
        // never off.
        if (debugEnabled) {
            WebView.setWebContentsDebuggingEnabled(debugEnabled);
        }
        // The common settings come first; the mixed-content, storage, cache, file-access and
        // geolocation settings below are added on top.
        applyWebSettings();
        // Mixed-content mode exists only from API 21; compatibility mode lets a secure page load
        // some insecure content, such as images.
        if (android.os.Build.VERSION.SDK_INT >= 21) {
            webView.getSettings().setMixedContentMode(WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE);

        }
        webView.getSettings().setDomStorageEnabled(true);
        // The application cache is capped at 8 * 1024 * 1024 = 8,388,608 bytes.
        webView.getSettings().setAppCacheMaxSize(8 * 1024 * 1024);
        // 设置缓存文件的保存路径
        File cacheFile = getActivity().getCacheDir();
        // The cache path is set only when the cache directory is non-null; the getActivity() call
        // above needs the fragment to be attached.
        if (cacheFile != null) {
            String appCachePath = cacheFile.getAbsolutePath();
            webView.getSettings().setAppCachePath(appCachePath);
        }
        webView.getSettings().setAllowFileAccess(true);
        webView.getSettings().setAppCacheEnabled(true);
        webView.getSettings().setGeolocationEnabled(true);
    }

    /**
     * 进行WebView的优化设置
     */
    @SuppressLint("SetJavaScriptEnabled")
    public void applyWebSettings() {
        // The error page's refresh button calls this again, so every setting here must be safe to
        // apply twice.
        WebSettings webSettings = webView.getSettings();
        webSettings.setLoadWithOverviewMode(true);
        webSettings.setUseWideViewPort(true);
        webSettings.setSupportZoom(true);
        webSettings.setBuiltInZoomControls(true);
        webSettings.setDisplayZoomControls(false);
        webSettings.setJavaScriptEnabled(true);
        webSettings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.NORMAL);
        webSettings.setJavaScriptCanOpenWindowsAutomatically(true);
        webSettings.setNeedInitialFocus(false);
        webSettings.setSavePassword(false);
        String userAgentSuffix = getUserAgentSuffix(getActivity());
        String userAgent = webSettings.getUserAgentString();
        // The suffix is added only if the agent does not already end with it, so a second call
        // sees the suffix already there and does nothing, leaving one copy.
        if (userAgent == null || !userAgent.endsWith(userAgentSuffix)) {
            webSettings.setUserAgentString(userAgent + userAgentSuffix);
        }
    }

    /**
     * True while the built-in error page is showing; the title listener then shows a blank title
     * in place of the page's title.
     */
    public boolean errorPageShown = false;

    /**
     * Gets every page event from webViewClient, updates this fragment first and then forwards the
     * event to webListener when one is set.
     */
    public PageWebViewClient.PageListener pageListener = new PageWebViewClient.PageListener() {
        @Override
        public void onPageLoaded(WebView view, String url) {
            // Events can arrive after destroyWebView has cleared the field; they are then ignored.
            if (webView == null) {
                return;
            }
            // Makes the WebView visible again, for example after the error page hid it.
            webView.setVisibility(View.VISIBLE);
            if (webListener != null) {
                webListener.onPageLoaded(view, url);
            }
            // Stamped after webListener has run.
            loadFinishTime = System.currentTimeMillis();
        }

        @Override
        public void onPageStarted2(WebView view, String url, Bitmap favicon) {
            if (webListener != null) {
                webListener.onPageStarted2(view, url, favicon);
            }
        }


        @Override
        public void onPageFinished2(WebView view, String url) {
            // The subclass hook runs before webListener is told.
            onPageFinished();
            if (webListener != null) {
                webListener.onPageFinished2(view, url);
            }

        }

        @Override
        public void onReceivedLegacyError(final WebView view, int errorCode, String description, String failingUrl) {
            if (webView == null) {
                return;
            }
            // Stops the failing load and steps back one page when the history has one.
            webView.stopLoading();
            if (webView.canGoBack()) {
                webView.goBack();
            }
            // With the default error page on, the WebView is hidden, the error layout is shown and
            // the title is blanked until the user taps refresh.
            if (needDefaultErrorPage) {
                webView.setVisibility(View.GONE);
                binding.webLoadErrorLayout.setVisibility(View.VISIBLE);
                setTitle("");
                errorPageShown = true;
                // 设置回调处理重新加载
                binding.refreshText.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Refresh undoes the error state, applies the settings again and reloads
                        // whatever page the WebView now holds.
                        errorPageShown = false;
                        binding.webLoadErrorLayout.setVisibility(View.GONE);
                        webView.setVisibility(View.VISIBLE);
                        applyWebSettings();
                        webView.reload();
                    }
                });
            }
            // webListener is told whether or not the default error page was shown.
            if (webListener != null) {
                webListener.onReceivedLegacyError(view, errorCode, description, failingUrl);
            }
            // An analytics event is tracked with the fragment's url field (not failingUrl) and the
            // error code.
            UbtEventBuilder eventBuilder = new UbtEventBuilder("hitch_offline_h5_load_error", "hitch");
            eventBuilder.putProperty("url", url);
            eventBuilder.putProperty("errorCode", errorCode);
            UbtManager.getInstance().track(eventBuilder);
            loadStartTime = 0L;
        }

        // Errors on single resource requests don't show the error page; they are only forwarded,
        // and loadStartTime is reset.
        @Override
        public void onReceivedRequestError(WebView webView, WebResourceRequest request, WebResourceError error) {
            if (webListener != null) {
                webListener.onReceivedRequestError(webView, request, error);
            }
            loadStartTime = 0L;
        }


        @Override
        public boolean shouldOverrideUrl(String url) {
            // Delegates to the fragment's overridable shouldOverrideUrl, which returns false by
            // default.
            return BaseWebFragment.this.shouldOverrideUrl(url);
        }

        @Override
        public void onUrlLoading(String url) {
            // The loading URL goes to the onTitleReceived hook before webListener sees it.
            BaseWebFragment.this.onTitleReceived(url);
            if (webListener != null) {
                webListener.onUrlLoading(url);
            }
        }
    };

    /**
     * Downloads are not handled in the app: the URL is handed to any activity that can view it,
     * and failures such as no matching activity are only printed.
     */
    public DownloadListener downloadListener = new DownloadListener() {
        @Override
        public void onDownloadStart(String url, String userAgent, String contentDisposition, String mimetype, long contentLength) {
            try {
                Uri uri = Uri.parse(url);
                Intent intent = new Intent(Intent.ACTION_VIEW, uri);
                startActivity(intent);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    };

    /**
     * Detaches the WebView from its layout first, then stops it, turns off JavaScript, clears its
     * history and destroys it; the field is set to null so every later null check skips it.
     */
    public void destroyWebView() {
        if (webView != null) {
            binding.webLayout.removeAllViews();
            webView.stopLoading();
            webView.getSettings().setJavaScriptEnabled(false);
            webView.clearHistory();
            webView.destroy();
            webView.removeAllViews();
            webView = null;
        }

    }

    public final String getChannel() {
        String channel = DeviceIdProvider.getChannel(getActivity());
        // Environment suffixes are removed wherever they appear, e.g. "store_uat" becomes "store";
        // a null channel is returned as null.
        if (channel != null) {
            // 去掉环境后缀
            channel = channel.replace("_dev", "").replace("_uat", "").replace("_vuat", "").replace("_fat", "");
        }
        return channel;
    }

    /**
     * 页面中的html界面加载完成后的回调
     */
    public void onPageFinished() {

    }

    /**
     * 是否触发超链接的打开
     */
    public boolean shouldOverrideUrl(String url) {
        // By default the WebView handles every link itself.
        return false;
    }

    /**
     * URL加载时的回调，子类可重写
     */
    public void onTitleReceived(String url) {
    }

    /**
     * Called from onCreateView once binding exists; the steps below must stay in order because
     * later steps use objects built by earlier ones.
     */
    public void initView(View view, Bundle savedInstanceState) {
        long createTime = System.currentTimeMillis();

        String title = null;
        // Without arguments, url stays null and the flags keep their defaults.
        if (getArguments() != null) {
            Bundle bundle = getArguments();
            url = bundle.getString("extra_web_url");
            title = bundle.getString("extra_web_title");
            showTopBar = bundle.getBoolean("extra_web_show_top_bar", true);
            showProgress = bundle.getBoolean("extra_web_show_progress", true);
            // A missing key falls back to true, so the error page is on unless the arguments turn
            // it off.
            needDefaultErrorPage = bundle.getBoolean("KEY_NEED_DEFAULT_ERROR_PAGE", true);
            String loadingWebUrl = bundle.getString("KEY_NEED_LOADING_URL");
            int loadingWebResource = bundle.getInt("KEY_NEED_LOADING_RESOURCE");
            offlineStatus = bundle.getInt("KEY_OFFLINE_STATUS", 0);
            long startTime = bundle.getLong("load_start_time", 0);
        }

        // Applies the top bar flag from the arguments, or the default of true.
        setShowTopBar(showTopBar);
        //设置title栏的返回键事件
        binding.backButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                goBackIfPossible();
            }
        });
        // An empty or missing title leaves the bar text unchanged until the page supplies one.
        if (!TextUtils.isEmpty(title)) {
            // 设置传入的标题
            setTitle(title);
        }
        // The chrome client drives the progress view using the screen width; it must exist before
        // setFullscreen, which does nothing while it is null.
        chromeClient = new ProgressWebChromeClient(binding.progressView, ScreenUtils.getScreenWidth());
        setFullscreen(showProgress);

        // The WebView is created, sized to fill its container and added to the layout before any
        // client or setting is attached.
        webView = createWebView();
        webView.setLayoutParams(new RelativeLayout.LayoutParams(
                RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT));
        binding.webLayout.addView(webView);
        webView.setDownloadListener(downloadListener);

        webView.setWebChromeClient(chromeClient);

        webViewClient = createWebViewClient();
        // The offline marker is updated from the arguments before the page client is attached.
        if (getArguments() != null) {
            offlineStatus = getArguments().getInt("KEY_OFFLINE_STATUS", 0);

        }
        updateOfflineBar();
        webViewClient.setListener(pageListener);
        webView.setWebViewClient(webViewClient);

        chromeClient.setOnReceivedTitleListener(new ProgressWebChromeClient.TitleListener() {
            @Override
            public void onTitleReceived(String title) {
                // 忽略空标题和默认标题，错误页显示时清空标题
                if (showTopBar && !TextUtils.isEmpty(title) && !"Acmeride".equalsIgnoreCase(title)) {
                    // Titles change only while the top bar is shown.
                    setTitle(errorPageShown ? "" : title);
                }
            }
        });

        // Each chooser callback stores both upload callbacks, replacing any earlier ones, then
        // opens a picker whose request code onActivityResult recognises.
        chromeClient.setOnImageChooserListener(new ProgressWebChromeClient.FileChooserListener() {


            @Override
            public void openImageChooser(ValueCallback<Uri> uploadMsg, ValueCallback<Uri[]> uploadCallbacks) {
                BaseWebFragment.this.uploadCallback = uploadMsg;
                BaseWebFragment.this.uploadCallbacks = uploadCallbacks;
                openCamera();
            }


            @Override
            public void openVideoChooser(ValueCallback<Uri> uploadMsg, ValueCallback<Uri[]> uploadCallbacks) {
                BaseWebFragment.this.uploadCallback = uploadMsg;
                BaseWebFragment.this.uploadCallbacks = uploadCallbacks;
                openVideoCapture();

            }

            @Override
            public void openFileChooser(ValueCallback<Uri> uploadMsg, ValueCallback<Uri[]> uploadCallbacks) {
                BaseWebFragment.this.uploadCallback = uploadMsg;
                BaseWebFragment.this.uploadCallbacks = uploadCallbacks;
                BaseWebFragment.this.openFileChooser();
            }


        });
        // Settings are applied only now, after the WebView and its clients exist and before the
        // first load.
        configureWebView();

        // Loads the URL from the arguments; it is null when no arguments were given.
        webView.loadUrl(url);
    }

    /**
     * Keeps showTopBar in step with the bar's visibility, which the title listener checks.
     */
    public void setShowTopBar(boolean isShow) {
        if (isShow) {
            showTopBar = true;
            binding.topBarLayout.setVisibility(View.VISIBLE);
        } else {
            showTopBar = false;
            binding.topBarLayout.setVisibility(View.GONE);
        }
    }


    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    public final void handleFileChooserResult(int requestCode, int resultCode, Intent intent) {
        // Stays null for a cancelled or failed pick and is delivered as is.
        Uri[] results = null;
        if (resultCode == Activity.RESULT_OK) {
            // With no Intent, the stored URI for the request type is used instead.
            if (intent == null) {
                if (requestCode == 10002) {
                    results = new Uri[]{videoUri};
                } else
                    results = new Uri[]{photoUri};
            } else {
                String dataString = intent.getDataString();
                ClipData clipData = intent.getClipData();
                // A multiple selection arrives as ClipData and fills one slot per item.
                if (clipData != null) {
                    results = new Uri[clipData.getItemCount()];
                    for (int i = 0; i < clipData.getItemCount(); i++) {
                        ClipData.Item item = clipData.getItemAt(i);
                        results[i] = item.getUri();
                    }
                }
                // A data string replaces any ClipData result, e.g. three clip items plus a data
                // string give a one-element array.
                if (dataString != null)
                    results = new Uri[]{Uri.parse(dataString)};
            }
        }
        // uploadCallbacks must be non-null here; onActivityResult calls this only when it is set.
        uploadCallbacks.onReceiveValue(results);
        uploadCallbacks = null;
    }

    /**
     * The page's file input: the user picks an image, a file or a video; the result comes back in
     * onActivityResult under request code 10000, 10001 or 10002.
     */
    public final void openCamera() {
        pickContent("image/*", 10000);
    }

    public final void openFileChooser() {
        pickContent("*/*", 10001);
    }

    public final void openVideoCapture() {
        pickContent("video/*", 10002);
    }

    private void pickContent(String type, int requestCode) {
        // Asks for openable content of the given MIME type through a system chooser with no title;
        // the result comes back to onActivityResult with this request code.
        Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
        intent.addCategory(Intent.CATEGORY_OPENABLE);
        intent.setType(type);
        startActivityForResult(Intent.createChooser(intent, null), requestCode);
    }

    public String getUserAgentSuffix(Context context) {
        // Built fresh on each call and ends with the cleaned channel from getChannel;
        // applyWebSettings adds it to the default user agent.
        return "; app=acmeapp" + "; version=5.72.2" + "; app=acmegame/" + getChannel();
    }


    public final boolean goBackIfPossible() {
        // Returns true only when the WebView had history to go back through; the back button
        // ignores the result.
        if (webView != null && webView.canGoBack()) {
            webView.goBack();
            return true;
        }
        return false;
    }

    public final void setFullscreen(boolean enable) {
        // Does nothing until initView has created the chrome client.
        if (chromeClient != null) {
            chromeClient.setUseLayoutWidth(enable);
        }
    }
}
