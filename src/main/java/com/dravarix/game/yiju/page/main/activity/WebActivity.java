/*
 * Shows one web page in a Tencent X5 WebView and puts the page's title in a header text view. The
 * page address comes from the launching Intent. initView calls loadUrl once, and loadUrl sets up
 * the settings, a page client, a title client and a download listener. The page client ties a
 * progress dialog to each load: when a page starts, the dialog shows and the WebView is hidden,
 * and when the page finishes, both are reversed; on a load error, the page body is replaced with a
 * fixed message. The Back key steps through the page history before leaving, and onDestroy stops
 * the WebView, detaches it and destroys it.
 */
package com.dravarix.game.yiju.page.main.activity;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.graphics.Bitmap;
import android.os.Build;
import android.os.Bundle;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import butterknife.BindView;

import com.dravarix.game.yiju.R;
import com.dravarix.game.yiju.App;
import com.dravarix.game.yiju.base.BaseActivity;
import com.dravarix.game.yiju.base.BasePresenter;
import com.dravarix.game.yiju.util.UserInfo;
import com.dravarix.game.yiju.util.ToastUtils;
import com.dravarix.game.yiju.widget.MyProgressDialog;
import com.tencent.smtt.export.external.interfaces.WebResourceRequest;
import com.tencent.smtt.sdk.DownloadListener;
import com.tencent.smtt.sdk.WebChromeClient;
import com.tencent.smtt.sdk.WebSettings;
import com.tencent.smtt.sdk.WebView;
import com.tencent.smtt.sdk.WebViewClient;

public class WebActivity extends BaseActivity {

    /**
     * Filled by WebActivity_ViewBinding from the layout returned by getLayoutId.
     */
    @BindView(R.id.web)
    WebView webView;
    @BindView(R.id.title_tv)
    TextView title_tv;
    /**
     * Replaced in loadUrl by the Intent extra, so the empty start value is never loaded.
     */
    String url = "";

    public Button btnCancel;
    public Button btnOk;
    public AlertDialog dialog;
    /**
     * Created in loadUrl and then shown and dismissed by the page client for each page load.
     */
    private MyProgressDialog progressDialog;
    @Override
    public int getLayoutId() {
        return R.layout.activity_web;
    }

    @Override
    public void initData() {

    }
    @Override
    public BasePresenter initPresenter() {
        return null;
    }


    @Override
    public void initView(Bundle savedInstanceState) {
        UserInfo.init();
        loadUrl();
    }
    public void loadUrl() {
        // The address is read from the Intent extra keyed "str1".
        url = getIntent().getStringExtra("str1");

        progressDialog = new MyProgressDialog(this);
        progressDialog.setTitle("页面加载中，请稍候...");
        progressDialog.setMax(100);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            progressDialog.create();
        }
        webView.loadUrl(url);
        WebSettings settings = webView.getSettings();
        settings.setUseWideViewPort(true);
        settings.setSupportZoom(true);
        settings.setLoadWithOverviewMode(true);
        settings.setLoadsImagesAutomatically(true);//支持自动加载图片
        settings.setDomStorageEnabled(true);
        // Uses any cached copy of a resource, even a stale one, and goes to the network only when
        // no cached copy exists.
        settings.setCacheMode(WebSettings.LOAD_CACHE_ELSE_NETWORK);
        settings.setAppCacheEnabled(true);
        settings.setJavaScriptEnabled(true);


        webView.setWebViewClient(new com.tencent.smtt.sdk.WebViewClient()
        {
            @Override
            public void onPageFinished(com.tencent.smtt.sdk.WebView view, String url) {
                // The WebView is made visible again only while the dialog is still showing, so the
                // hide in onPageStarted and this reveal are paired through the dialog's state.
                if (progressDialog.isShowing()) {
                    progressDialog.dismiss();
                    view.setVisibility(View.VISIBLE);
                }
            }

            @Override
            public void onPageStarted(com.tencent.smtt.sdk.WebView view, String url, Bitmap favicon) {
                progressDialog.show();
                // The page stays hidden while it loads, so no partly drawn content appears behind
                // the dialog.
                view.setVisibility(View.GONE);
                super.onPageStarted(view, url, favicon);
            }

            @Override
            public void onReceivedError(com.tencent.smtt.sdk.WebView view, int errorCode, String description, String failingUrl) {
                super.onReceivedError(view, errorCode, description, failingUrl);
                // Loading stops and the view is cleared before the message is written, so the
                // failed page's content does not stay on screen.
                view.stopLoading();
                view.clearView();
                String data = "游戏暂时出错了，正在修复哟。";
                // The message is spliced between double quotes inside a javascript: URL, so it
                // must contain no unescaped double quote or backslash, or the script breaks.
                view.loadUrl("javascript:document.body.innerHTML=\"" + data + "\"");
            }

            @Override
            public boolean shouldOverrideUrlLoading(com.tencent.smtt.sdk.WebView view, WebResourceRequest request) {
                // Below API 26, the link is loaded into this same WebView by hand, and returning
                // true marks it as handled. On API 26 and above, returning false lets the WebView
                // load it itself, so links stay inside this activity in both cases.
                if (Build.VERSION.SDK_INT < Build.VERSION_CODES.O) {
                    view.loadUrl(request.getUrl().toString());
                    return true;
                }
                return false;
            }
        });


        webView.setWebChromeClient(new TitleChromeClient());

        // A download request opens a yes/no dialog. Each button, and cancelling the dialog, shows
        // a toast.
        webView.setDownloadListener(new DownloadListener() {
            @Override
            public void onDownloadStart(String url, String userAgent,
                                        String contentDisposition, String mimetype,
                                        long contentLength) {

                AlertDialog.Builder builder = new AlertDialog.Builder(WebActivity.this);
                builder.setTitle("allow to download？")
                        .setPositiveButton("yes", new DialogInterface.OnClickListener() {
                            public void onClick(DialogInterface dialog, int which) {
                                ToastUtils.show(App.getContext(),"fake message: i'll download...");

                            }
                        })
                        .setNegativeButton("no", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialogInterface, int which) {
                                ToastUtils.show(App.getContext(),"fake message: refuse download...");
                            }
                        })
                        .setOnCancelListener(new DialogInterface.OnCancelListener() {
                            @Override
                            public void onCancel(DialogInterface dialogInterface) {
                                ToastUtils.show(App.getContext(),"fake message: refuse download..");
                            }
                        })
                        .show();
            }
        });
    }


    /**
     * Copies each page title the WebView reports into title_tv, so the header follows the page
     * that is currently loaded.
     */
    private class TitleChromeClient extends WebChromeClient {
        /**
         * 获取网站的标题信息
         */
        @Override
        public void onReceivedTitle(com.tencent.smtt.sdk.WebView view, String title) {
            super.onReceivedTitle(view, title);
            title_tv.setText(title);
        }

    }

    // 捕捉回退事件，网页可后退时先后退网页
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back moves to the previous web page while there is history. Only when there is none does
        // the key go on to the activity's default handling.
        if ((keyCode == KeyEvent.KEYCODE_BACK) && webView.canGoBack()) {
            webView.goBack();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    protected void onDestroy() {
        webView.stopLoading();
        ((ViewGroup) webView.getParent()).removeView(webView);
        webView.destroy();
        super.onDestroy();
        Log.e("WebActivity","WebActivity onDestroy");
    }

    @Override
    protected void onPause() {
        super.onPause();
        Log.e("WebActivity","WebActivity onPause");
    }

    @Override
    protected void onResume() {
        super.onResume();
        Log.e("WebActivity","WebActivity onResume");
    }

    @Override
    protected void onStart() {
        super.onStart();
        Log.e("WebActivity","WebActivity onStart");
    }

    @Override
    protected void onStop() {
        super.onStop();
        Log.e("WebActivity","WebActivity onStop");
    }

}
