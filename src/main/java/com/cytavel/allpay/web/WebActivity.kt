/*
 * Hosts a payment web page in a WebView that is created in code and reports the payment outcome to
 * other components through a local broadcast with action "action_pay_status". initViews reads the
 * URL, title, optional post body and one optional header from the launch intent, builds and
 * configures the WebView, registers the JS bridge, syncs cookies and then loads the page. When the
 * confirm page finishes loading, onPageLoaded injects script that passes the page's body text back
 * to JsBridge, which broadcasts success or failure and closes the screen. Pressing back broadcasts
 * a cancellation instead. File-chooser requests from the page open the camera or picker, and
 * onActivityResult returns the chosen URIs to whichever WebView callback was stored.
 */
package com.cytavel.allpay.web

import android.annotation.TargetApi
import android.app.Activity
import android.content.ClipData
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Build
import android.text.TextUtils
import android.view.MotionEvent
import android.view.View
import android.webkit.CookieManager
import android.webkit.CookieSyncManager
import android.webkit.DownloadListener
import android.webkit.JavascriptInterface
import android.webkit.ValueCallback
import android.webkit.WebSettings
import android.webkit.WebView
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.localbroadcastmanager.content.LocalBroadcastManager

import app.settings.GlobalSettings
import c.p.a.j.webview.CustomWebChromeClient
import c.p.a.j.webview.CustomWebViewClient
import c.p.a.util.AppConfig
import c.p.a.util.EnvUtils

import com.cytavel.allpay.R
import com.cytavel.allpay.base.AllPayBaseActivity
import com.cytavel.allpay.utils.SystemMediaUtils

import java.io.File

class WebActivity : AllPayBaseActivity() {

    private var webView: WebView? = null
    private var chromeClient: CustomWebChromeClient? = null
    private var url: String? = null
    private var params: String? = null
    private var headerKey:String? = null
    private var headerValue:String? = null

    /**
     * Single-URI and array file-chooser callbacks saved by the image chooser listener; each is
     * delivered at most once and then set to null so the page is not answered twice.
     */
    private var filePathCallback: ValueCallback<Uri>? = null
    private var filePathCallbacks: ValueCallback<Array<Uri>>? = null

    /**
     * Hands any download to an ACTION_VIEW intent; if no app can open the URL, the exception is
     * caught and only printed.
     */
    private val downloadListener =
        DownloadListener { url, userAgent, contentDisposition, mimetype, contentLength ->
            try {
                val intent = Intent(Intent.ACTION_VIEW)
                intent.data = Uri.parse(url)
                startActivity(intent)
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }

    private val webViewCallback = object : CustomWebViewClient.WebViewListener {

        override fun onPageChanged(view: WebView?, url: String?) {}

        // Stops the load, steps back when there is history, and swaps the WebView for the error
        // overlay. A touch on the overlay hides it, reapplies settings and reloads; returning
        // false leaves the touch unconsumed.
        override fun onReceivedError() {
            if (webView == null) {
                return
            }
            webView?.stopLoading()
            if (webView?.canGoBack() == true) {
                webView?.goBack()
            }
            webView?.visibility = View.GONE
            findViewById<LinearLayout>(R.id.errorLltView).visibility = View.VISIBLE
            findViewById<LinearLayout>(R.id.errorLltView).setOnTouchListener(object :
                View.OnTouchListener {
                override fun onTouch(view: View, event: MotionEvent): Boolean {
                    findViewById<LinearLayout>(R.id.errorLltView).visibility = View.GONE
                    applyWebSettings()
                    webView?.reload()
                    return false
                }
            })
        }

        // Any page that finishes loading undoes the error state, so a successful reload brings the
        // WebView back.
        override fun onPageLoaded(view: WebView?, url: String?) {
            webView?.visibility = View.VISIBLE
            findViewById<LinearLayout>(R.id.errorLltView).visibility = View.GONE

            // The confirm page shows the pay result as its body text; hand it to the JS bridge
            if(url?.contains("/app/cmbc/payConfirm") == true){
                view?.loadUrl("javascript:window.AppFunctions.getPayStatusById(document.getElementsByTagName(\"body\")[0].innerText);")
            }

        }

        override fun shouldOverrideUrl(url: String?): Boolean {
            return false
        }

        override fun onUrlLoading(url: String?) {}
    }

    override fun getLayoutId(): Int {
        return R.layout.activity_web
    }

    /**
     * Order matters: setupWebView creates the WebView that configureWebView and addJsInterface
     * use, and the bridge and cookies must be in place before loadUrl so the first request and
     * page already see them.
     */
    override fun initViews() {
        super.initViews()
        intent?.run {
            url = getStringExtra("url")
            getStringExtra("title")?.let {
                val mTvTitle = findViewById<TextView>(R.id.tvTitle)
                mTvTitle.text = it
            }
            params = getStringExtra("params")
            headerKey = getStringExtra("headerKey")
            headerValue = getStringExtra("headerValue")
        }
        setupWebView(params,headerKey,headerValue)
        configureWebView()
        addJsInterface()
        findViewById<ImageView>(R.id.ivBack).setOnClickListener {
            onBackPressed()
        }

        syncCookies(this, url)

        // The extra header is sent only when both key and value are non-empty; otherwise the URL
        // loads with no extra headers.
        if (!TextUtils.isEmpty(headerKey) && !TextUtils.isEmpty(headerValue)){
            val mapHeader = mutableMapOf<String, String>(Pair(headerKey!!, headerValue!!))
            webView?.loadUrl(url,mapHeader)
        }else{
            webView?.loadUrl(url)
        }

    }

    /**
     * Does nothing when GlobalSettings.value is empty. Otherwise session cookies are cleared
     * first, so only this value is set for the URL before the sync.
     */
    private fun syncCookies(context: Context, url: String?) {
        if (TextUtils.isEmpty(GlobalSettings.value)) {
            return
        }
        CookieSyncManager.createInstance(context)
        val cookieManager = CookieManager.getInstance()
        cookieManager.setAcceptCookie(true)
        cookieManager.removeSessionCookie()
        cookieManager.setCookie(url, GlobalSettings.value)
        CookieSyncManager.getInstance().sync()
    }

    /**
     * Builds the WebView with MATCH_PARENT (-1, -1) layout params and adds it to webLayout. The
     * post body and header go to the CustomWebViewClient with the page listener.
     */
    private fun setupWebView(postBody: String?, postHeaderName: String?, postHeaderValue: String?) {
        chromeClient = CustomWebChromeClient(findViewById(R.id.progressView), AppConfig.getProgressWidth(this))
        resetProgress()
        webView = WebView(this)
        webView?.layoutParams = RelativeLayout.LayoutParams(-1, -1)
        findViewById<RelativeLayout>(R.id.webLayout).addView(webView)
        webView?.setDownloadListener(downloadListener)
        webView?.webChromeClient = chromeClient
        val webViewClient = CustomWebViewClient()
        webViewClient.setPostData(webViewCallback, postBody, postHeaderName, postHeaderValue)
        webView?.webViewClient = webViewClient
        // A page title replaces the header text only when it is non-empty, so the title passed in
        // the intent stays for untitled pages.
        chromeClient?.setOnReceivedTitleListener(object : CustomWebChromeClient.TitleListener {
            override fun onTitleReceived(title: String?) {
                if (!TextUtils.isEmpty(title)) {
                    findViewById<TextView>(R.id.tvTitle).text = title
                }
            }
        })
        // Both chooser variants store the two callbacks before launching capture, because
        // onActivityResult and the failure handlers read them later.
        chromeClient?.setOnImageChooserListener(object : CustomWebChromeClient.ImageChooserListener{
            override fun onImageChoose(uploadMessage: ValueCallback<android.net.Uri>?, filePathCallback: ValueCallback<Array<Uri>>?) {
                this@WebActivity.filePathCallback = uploadMessage
                this@WebActivity.filePathCallbacks = filePathCallback
                startImageCapture()
            }

            override fun onVideoChoose(uploadMessage: ValueCallback<android.net.Uri>?, filePathCallback: ValueCallback<Array<Uri>>?) {
                this@WebActivity.filePathCallback = uploadMessage
                this@WebActivity.filePathCallbacks = filePathCallback
                startVideoCapture()
            }
        })
    }

    /**
     * Returns early when no chrome client exists; otherwise switches its progress display on.
     */
    private fun resetProgress() {
        val listener = chromeClient
        if (listener == null) {
            return
        }
        chromeClient?.run {
            setProgressEnabled(true)
        }
    }

    /**
     * Called once, after applyWebSettings. Mixed content is blocked on API 21 and above, and the
     * app cache is capped at 8 * 1024 * 1024 = 8,388,608 bytes and kept under the activity's
     * cacheDir.
     */
    private fun configureWebView() {
        applyWebSettings()
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) webView?.settings?.mixedContentMode = WebSettings.MIXED_CONTENT_NEVER_ALLOW
        webView?.settings?.domStorageEnabled = true
        webView?.settings?.setAppCacheMaxSize(8 * 1024 * 1024)
        cacheDir?.absolutePath?.let { appCachePath ->
            webView?.settings?.setAppCachePath(appCachePath)
        }
        webView?.settings?.allowFileAccess = true
        webView?.settings?.allowFileAccessFromFileURLs = false
        webView?.settings?.allowUniversalAccessFromFileURLs = false
        webView?.settings?.setAppCacheEnabled(true)
        webView?.settings?.databaseEnabled = true
        webView?.settings?.setGeolocationEnabled(true)
        if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP){
            CookieManager.getInstance().setAcceptThirdPartyCookies(webView,true)
        }
    }

    /**
     * Also called again when the error overlay is touched. The suffix is appended only if the user
     * agent does not already end with it, so repeated calls do not stack copies.
     */
    private fun applyWebSettings() {
        val settings = webView?.settings
        settings?.loadWithOverviewMode = true
        settings?.useWideViewPort = true
        settings?.setSupportZoom(true)
        settings?.builtInZoomControls = false
        settings?.builtInZoomControls = true
        settings?.displayZoomControls = false
        settings?.javaScriptEnabled = true
        settings?.layoutAlgorithm = WebSettings.LayoutAlgorithm.NORMAL
        settings?.javaScriptCanOpenWindowsAutomatically = true
        settings?.setNeedInitialFocus(false)
        settings?.cacheMode = WebSettings.LOAD_NO_CACHE
        settings?.savePassword = false
        val userAgent = settings?.userAgentString
        val suffix = buildUserAgentSuffix(this)
        if (userAgent?.endsWith(suffix) != true) settings?.userAgentString = userAgent + suffix
    }

    /**
     * Handles only request codes 10000 (image) and 10002 (video). The array callback takes
     * precedence. The single-URI callback gets the result intent's data only on RESULT_OK, and
     * otherwise gets null.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, intent: Intent?) {
        super.onActivityResult(requestCode, resultCode, intent)
        if(requestCode == 10000 || requestCode ==10002){
            if(filePathCallback == null && filePathCallbacks == null)
                return
            var result:Uri? = null
            if(intent != null && resultCode == Activity.RESULT_OK){
                result = intent.data
            }
            filePathCallbacks?.let {
                deliverFileChooserResult(requestCode,resultCode,intent)
            }?:run {
                filePathCallback?.let {
                    it.onReceiveValue(result)
                    filePathCallback = null
                }
            }
        }
    }

    /**
     * Broadcasts a cancelled status (status false, code -1003, fixed message) before the default
     * back handling closes the activity.
     */
    override fun onBackPressed() {

        val intent = Intent("action_pay_status")
            .apply {
                putExtra("extra_pay_status",false)
                putExtra("extra_pay_code",-1003)
                putExtra("extra_pay_msg","已取消支付")
            }
        LocalBroadcastManager.getInstance(this).sendBroadcast(intent)
        super.onBackPressed()

    }

    /**
     * The WebView is detached from its parent before it is stopped and destroyed. Any exception
     * during teardown is only printed.
     */
    override fun onDestroy() {
        super.onDestroy()
        try {
            findViewById<RelativeLayout>(R.id.webLayout).removeAllViews()
            webView?.stopLoading()
            webView?.settings?.javaScriptEnabled = false
            webView?.clearHistory()
            webView?.destroy()
            webView?.removeAllViews()
            webView = null
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Forwards the lifecycle to the WebView so page activity pauses and resumes with the screen.
     */
    override fun onPause() {
        super.onPause()
        webView?.onPause()
    }

    override fun onResume() {
        super.onResume()
        webView?.onResume()
    }

    /**
     * Uses request code 10000. On failure the waiting callback receives null, the array callback
     * first, and is cleared so the page's chooser is released.
     */
    private fun startImageCapture(){
        SystemMediaUtils.startMediaWithPermission(
            this, SystemMediaUtils.StartMediaType.IMAGE_CAMERA_AND_PICK,
            object : SystemMediaUtils.MediaCallback {
                override fun onMediaReady(intent: Intent, imageUri: Uri, file: File) {
                    this@WebActivity.imageUri = imageUri
                    startActivityForResult(intent, 10000)
                }
                override fun onFailure(code: Int, msg: String) {
                    if(filePathCallbacks!=null){
                        filePathCallbacks?.onReceiveValue(null)
                        filePathCallbacks = null
                    }else if(filePathCallback != null){
                        filePathCallback?.onReceiveValue(null)
                        filePathCallback = null
                    }
                }
            }
        )
    }



    /**
     * Capture target remembered for when the camera returns no data intent;
     * deliverFileChooserResult falls back to it for code 10000.
     */
    private var imageUri:Uri? = null

    /**
     * Same flow as startImageCapture but for the video camera with request code 10002.
     */
    private fun startVideoCapture(){
        SystemMediaUtils.startMediaWithPermission(
            this, SystemMediaUtils.StartMediaType.VIDEO_CAMERA,
            object : SystemMediaUtils.MediaCallback {
                override fun onMediaReady(intent: Intent, videoUri: Uri, file: File) {
                    this@WebActivity.videoUri = videoUri
                    startActivityForResult(intent, 10002)
                }
                override fun onFailure(code: Int, msg: String) {
                    if(filePathCallbacks!=null){
                        filePathCallbacks?.onReceiveValue(null)
                        filePathCallbacks = null
                    }else if(filePathCallback != null){
                        filePathCallback?.onReceiveValue(null)
                        filePathCallback = null
                    }
                }
            }
        )
    }

    /**
     * Fallback capture URI for request code 10002.
     */
    private var videoUri:Uri? = null

    private fun addJsInterface() {
        // The bridge is exposed to page script as window.AppFunctions, which is the name the
        // script in onPageLoaded calls.
        webView?.addJavascriptInterface(JsBridge(), "AppFunctions")
    }

    inner class JsBridge {
        @JavascriptInterface
        fun getPayStatusById(status: String?) {
            runOnUiThread {
                // Only the confirm page that onPageLoaded asks may report the result.
                if (webView?.url?.contains("/app/cmbc/payConfirm") != true) return@runOnUiThread
                val intent = Intent("action_pay_status")
                val payStatus = status == "success\n"
                intent.putExtra("extra_pay_status",payStatus)
                if(!payStatus){
                    intent.putExtra("extra_pay_code",-1001)
                    intent.putExtra("extra_pay_msg","民生银行支付失败")
                }
                LocalBroadcastManager.getInstance(this@WebActivity).sendBroadcast(intent)
                finish()
            }
        }
    }

    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    private fun deliverFileChooserResult(requestCode: Int, resultCode: Int, data: Intent?) {
        var results: Array<Uri>? = null
        if(resultCode != Activity.RESULT_OK){
            results = null
        }else{
            data?.let {
                val dataString:String? = it.dataString
                val clipData:ClipData? = it.clipData
                if(clipData != null){
                    results = Array(clipData.itemCount){i->
                          clipData.getItemAt(i).uri
                    }
                }
                if(dataString != null){
                    results = arrayOf(Uri.parse(dataString))
                }
            }?:let {
                if(requestCode == 10002){
                    results = videoUri?.let {
                        arrayOf(it)
                    }
                }else{
                    results = imageUri?.let {
                        arrayOf(it)
                    }
                }
            }
        }
        filePathCallbacks?.onReceiveValue(results)
        filePathCallbacks = null
    }

    /**
     * For a host of "pay_uat" the suffix is "; app=easybike; version=pay".
     */
    fun buildUserAgentSuffix(context: Context): String {
        return "; app=easybike; version=" + getHostWithoutEnvSuffix(context)
    }

    /**
     * Removes every occurrence of "_dev", "_uat", "_vuat" and "_fat" anywhere in the host, in that
     * order. A null host stays null.
     */
    fun getHostWithoutEnvSuffix(context: Context): String? {
        var host = EnvUtils.getHost(context)
        host = host
            ?.replace("_dev", "")
            ?.replace("_uat", "")
            ?.replace("_vuat", "")
            ?.replace("_fat", "")
        return host
    }

    companion object {
        /**
         * Passes all arguments as intent extras under the keys initViews reads. When context is
         * null, nothing is started.
         */
        @JvmStatic
        fun start(
            context: Context?,
            url: String,
            title: String?,
            params: String?,
            headerKey: String?,
            headerValue: String?
        ) {
            val intent = Intent(context, WebActivity::class.java).apply {
                putExtra("url", url)
                putExtra("title", title)
                putExtra("params", params)
                putExtra("headerKey",headerKey)
                putExtra("headerValue",headerValue)
            }
            context?.startActivity(intent)
        }
    }

}
