/*
 * Hosts a full-screen WebView game. The activity gets a GameInfo from intent extras or, for a URI
 * with a gameId query parameter, from a network lookup, and then loads the game from a cached
 * unzipped package or from its URL. Every touch-down adds to a play-time counter. The counter is
 * uploaded through GameFloatHelper once it reaches 60 seconds, and flushed when the game changes
 * or the activity is destroyed. A server-driven lottery countdown floats over the game and keeps
 * its remaining milliseconds in the sp_user_data preferences, so it survives onStop/onStart. Ads,
 * sharing, a top banner and analytics events all read the same GameInfo, and EventBus messages
 * route ad outcomes to GameAdManager.
 */
package com.dravarix.lib.dorbelix.web

import android.content.Context
import android.content.Intent
import android.content.SharedPreferences
import android.content.pm.ActivityInfo
import android.graphics.PixelFormat
import android.os.Build
import android.os.Bundle
import android.os.CountDownTimer
import android.text.TextUtils
import android.util.Log
import android.view.MotionEvent
import android.view.View
import android.view.Window
import android.view.WindowManager
import android.view.animation.AnimationUtils
import android.view.animation.LinearInterpolator
import android.webkit.ValueCallback
import android.webkit.WebView
import android.webkit.WebViewClient
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.ProgressBar
import android.widget.RelativeLayout
import android.widget.TextView
import android.widget.Toast

import androidx.appcompat.app.AppCompatActivity

import com.bumptech.glide.Glide

import app.ads.InterstitialAd
import app.ads.RewardVideoAd
import com.blankj.utilcode.util.SizeUtils
import core.game.sdk.ad.common.ReportManager
import core.game.sdk.gdt.GdtRewardReporter
import app.dorbelix.dialog.GameMoreDialog
import core.game.sdk.play.dialog.event.LotteryRefreshEvent
import app.floating.FloatingViews.FloatingViewBuilder
import app.share.dialog.ShareDialogView
import app.share.impl.MultiShareHandler
import app.share.impl.ToastShareCallback
import core.game.sdk.play.util.ActivityTracker
import app.dorbelix.util.AppContextHolder
import app.dorbelix.util.ClickThrottle
import app.dorbelix.util.DateUtil
import app.dorbelix.bridge.WebGameBridge
import app.dorbelix.overlay.GameAdController
import app.dorbelix.overlay.GameAdManager
import app.dorbelix.overlay.GameCacheLoader
import app.dorbelix.overlay.GameFloatHelper
import app.dorbelix.overlay.IntValueHolder
import core.game.sdk.reward.RewardReporter
import app.api.callback.ApiObserver
import app.ubt2.UbtManager

import com.dravarix.lib.dorbelix.R
import com.dravarix.lib.dorbelix.floating.ChangeFloatingView
import com.dravarix.lib.dorbelix.net.AppNetClient
import com.dravarix.lib.dorbelix.net.PortalService
import com.dravarix.lib.dorbelix.net.entity.GameInfo
import com.dravarix.lib.dorbelix.net.entity.req.GameDurationReq
import com.dravarix.lib.dorbelix.net.entity.req.GameIconConfigReq
import com.dravarix.lib.dorbelix.net.entity.req.GameInfoReq
import com.dravarix.lib.dorbelix.net.entity.req.NewBannerReq
import com.dravarix.lib.dorbelix.net.entity.res.GameDurationRes
import com.dravarix.lib.dorbelix.net.entity.res.GameIconConfigRes
import com.dravarix.lib.dorbelix.net.entity.res.GameInfoDetailRes
import com.dravarix.lib.dorbelix.net.entity.res.NewBannerRes
import com.dravarix.lib.dorbelix.share.entity.SharePro
import com.dravarix.lib.dorbelix.share.shareView.BaseShareView
import com.dravarix.lib.dorbelix.share.shareView.shareall.ShareAllView
import com.cytavel.hiubt.event.ClickButtonEvent
import com.cytavel.hiubt.event.PageViewEvent
import com.cytavel.hiubt.event.PageViewOutEvent
import com.makeramen.roundedimageview.RoundedImageView

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe

import java.util.concurrent.TimeUnit

import org.greenrobot.eventbus.ThreadMode

class WebGameActivity : AppCompatActivity()
{
    /**
     * Only defers to ToastShareCallback; setupShare installs it on the share handler.
     */
    private val shareListener = object : ToastShareCallback(this) {
        override fun onShareResult(handlerType: Int, isSuccess: Boolean) {
            super.onShareResult(handlerType, isSuccess)
        }
    }

    /**
     * Time of the previous touch-down, or of construction. reportPlayTime measures each gap from
     * here and then moves it forward.
     */
    private var lastResumeTime: Long = System.currentTimeMillis()
    /**
     * Created in initRewardAds. Until then the ad getters and the ad-loading methods do nothing.
     */
    private var adManager: GameAdController? = null
    private var playReporter: GameFloatHelper? = null
    private var gamePackage: GameCacheLoader? = null

    /**
     * Accumulated play time in milliseconds that has not been uploaded yet; reset to 0 after each
     * upload.
     */
    private var unreportedPlayTime: Long = 0
    /**
     * Lottery countdown length in milliseconds: 300000 (five minutes) until queryGameDuration
     * replaces it. It is also the divisor for the progress bar and the default remaining time when
     * no value is stored.
     */
    var lotteryDuration: Long = 1000 * 60 * 5
    /**
     * Suffix of the game_lottery preference key, so each user keeps a separate remaining
     * countdown.
     */
    var userId: String = ""
    /**
     * Floating top banner, created by showInterstitialAd and detached by saveTopBannerState.
     */
    private var interstitialAd: FloatingViewBuilder? = null
    var lotteryBanner: FloatingViewBuilder? = null
        private set

    /**
     * Set in onStop so that the next onStart restarts the lottery timer; the first onStart after
     * creation skips it.
     */
    private var wasStopped: Boolean = false
    private var lotteryTimer : CountDownTimer? = null
    /**
     * Platform code sent with each play record. readIntentExtras replaces it from the jhyPlatform
     * extra, which also defaults to 4.
     */
    private var platform: Int = 4

    private var shareHelper: MultiShareHandler? = null
    private var sharePro: SharePro? = null
    /**
     * showExitDialogIfOpen builds a new one on each call, and showLoadingScreen closes it if it is
     * showing.
     */
    private var luckDrawDialog: GameMoreDialog? = null

    /**
     * Several UI setup methods dereference this with !!, so it must be set before loadGame runs.
     */
    var gameInfo: GameInfo? = null
    /**
     * Created lazily by showShareDialog and then reused.
     */
    private var shareDialog: ShareDialogView? = null

    /**
     * Both ad getters return null until initRewardAds creates adManager.
     */
    val adConfig:InterstitialAd?
        get() = adManager?.interstitialAd

    val adSettings:RewardVideoAd?
        get() = adManager?.rewardAd

    val shareDialogView: ShareDialogView?
        get() = shareDialog

    /**
     * Only ACTION_DOWN counts as activity. The event is always passed on to super, so the game
     * still receives it.
     */
    override fun dispatchTouchEvent(ev: MotionEvent): Boolean {
        if (ev.action == MotionEvent.ACTION_DOWN)
            reportPlayTime(0)
        return super.dispatchTouchEvent(ev)
    }

    /**
     * Sends the game token to the icon-config endpoint; GameIconConfigCallback ignores the result.
     */
    fun loadIconConfig() {
        val r = GameIconConfigReq()
        r.token = gameInfo?.token

        AppNetClient.getService(PortalService::class.java)
            .getGameIconConfig(r)
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(GameIconConfigCallback())
    }

    /**
     * Asks the server whether this game shows a lottery. When it does, countdownDuration is in
     * seconds and is turned into milliseconds, e.g. 300 becomes 300000. On failure the lottery
     * stays off.
     */
    fun queryGameDuration() {
        val req = GameDurationReq()
        req.identifying = gameInfo?.identifying
        req.token = gameInfo?.token
        AppNetClient.getService(PortalService::class.java)
            .gameDuration(req)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(object:ApiObserver<GameDurationRes>(){
                override fun onApiFailed(code: Int, msg: String) {
                    super.onApiFailed(code, msg)

                }

                override fun onApiSuccess(data: GameDurationRes) {
                    if(data.isShowLuckDraw){
                        lotteryDuration = data.countdownDuration * 1000
                        userId = data.userId
                        // reloadLotteryAd must run before startLotteryTimer, because the timer
                        // attaches and draws into whatever lotteryBanner holds at that moment.
                        reloadLotteryAd()
                        startLotteryTimer()
                    }
                }


            })
    }

    fun showVideo()
    {
        // ClickThrottle drops rapid repeated taps, so one tap asks for one ad.
        if (!ClickThrottle.isFastClick()) {
            GameAdManager.getInstance().loadAdInfo(this, gameInfo)
        }
    }

    fun showBannerAd()
    {
        // Delegates to adManager's reward loader; nothing happens before initRewardAds.
        adManager?.loadReward(this, gameInfo)
    }

    fun setLotteryDrawnText() {
        // Changes only the label of the current lottery float; does nothing if there is no float.
        lotteryBanner?.floatingView?.let { view->
            view.findViewById<TextView>(R.id.countdown_t)?.apply {
                text = "已抽奖"
            }
        }
    }

    /**
     * 初始化广告，上报广告激励
     */
    private fun initRewardAds() {
        // A controller is always created, so the ad getters work even without reward IDs. Each
        // non-empty reward or gdtReward ID is reported separately under ad_reward, and the reward
        // ad loads only when at least one ID exists.
        adManager = GameAdController()
        if (!gameInfo?.reward.isNullOrEmpty() || gameInfo?.gdtReward.isNullOrEmpty().not()) {
            if (!gameInfo?.reward.isNullOrEmpty()) {
                RewardReporter.report(mapOf("ad_reward" to gameInfo?.reward!!))
            }
            if (!gameInfo?.gdtReward.isNullOrEmpty()) {
                GdtRewardReporter.report(mapOf("ad_reward" to gameInfo?.gdtReward!!))
            }
            showBannerAd()
        }
    }

    override fun onBackPressed() {
        // See backToHome: this activity is finished only when no app context is stored.
        backToHome()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        ActivityTracker.register(this)
        // The window feature must be requested before setContentView, which comes below.
        requestWindowFeature(Window.FEATURE_NO_TITLE)
        // The flags are distinct single bits, so adding them equals OR-ing them into one immersive
        // fullscreen mask.
        window.decorView.systemUiVisibility =
            (View.SYSTEM_UI_FLAG_LAYOUT_STABLE + View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION + View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                    + View.SYSTEM_UI_FLAG_HIDE_NAVIGATION + View.SYSTEM_UI_FLAG_IMMERSIVE)
        window.addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_NAVIGATION)
        window.addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN)
        window.addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)
        window.setFormat(PixelFormat.TRANSLUCENT)

        setContentView(R.layout.activity_webview)
        // The guard prevents a second registration, which EventBus would reject with an exception.
        if(!EventBus.getDefault().isRegistered(this))
            EventBus.getDefault().register(this)

        val intent = intent
        val bundle = intent?.data
        // A URI gameId takes the network path. loadGameInfo fetches the details asynchronously and
        // then runs the same loadGame, initRewardAds and loadIconConfig steps as the extras
        // branch. playReporter is created first because both paths use it.
        val gameId=bundle?.getQueryParameter("gameId")
        playReporter = GameFloatHelper()
        if(!gameId.isNullOrEmpty()){
            loadGameInfo(gameId)
        }else{
            readIntentExtras(intent)
            loadGame()
            initRewardAds()
            loadIconConfig()
        }
        setupWebView()
    }

    override fun onDestroy() {
        // Folds the last gap into the counter with flag 1, which uploads only at 60 seconds or
        // more. The block below then uploads any remainder of at least one whole second, e.g.
        // 42500 ms pending uploads 42.
        reportPlayTime(1)

        val minutes = unreportedPlayTime / 1000
        if (minutes > 0 && !gameInfo?.gameId.isNullOrEmpty())
        {
            gameInfo?.let {
                playReporter?.uploadGameRecord(
                    it.gameId,
                    minutes,
                    it.gameName,
                    platform,
                    1,
                    it.sessionId,
                    it.token
                )
                unreportedPlayTime=0
            }
        }

        // Runs after the upload: cancels sharing, untracks the activity, flushes reports, and
        // emits the page-view-out event only when a title exists, matching the page view tracked
        // in loadGame.
        shareHelper?.cancel()
        ActivityTracker.unregister(this)
        ReportManager.flush()
        if(!gameInfo?.title.isNullOrEmpty()) {
            val pageViewOutEvent =
                PageViewOutEvent("entertainment", "entertainment_app_playing")
            pageViewOutEvent.putBusinessInfo("gameGuid", gameInfo?.gameId)
            pageViewOutEvent.putBusinessInfo("game", gameInfo?.gameName)
            UbtManager.getInstance().track(pageViewOutEvent)
        }
        if(EventBus.getDefault().isRegistered(this))
            EventBus.getDefault().unregister(this)

        // The WebView is stopped, has JavaScript disabled and is destroyed before super.onDestroy.
        // Exceptions are logged so the rest of destruction still happens.
        try {
            findViewById<WebView>(R.id.webview)?.apply {
                this?.run {
                    removeAllViews()
                    stopLoading()
                    settings.javaScriptEnabled = false
                    tag = null
                    destroy()
                }
            }
        } catch (e: Exception) {
            Log.e("WebGameActivity", "web activity destory error!", e)
        }

        super.onDestroy()
    }

    /**
     * Delivered on the main thread. Values 0 to 4 map to expose, no ad, complete, reward closed
     * and skip; any other value is ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEvent(message: IntValueHolder) {
        when (message.value) {
            0 -> GameAdManager.getInstance().reportAdExpose(this, gameInfo)
            1 -> GameAdManager.getInstance().notifyNoAd(this, gameInfo)
            2 -> GameAdManager.getInstance().reportAdComplete(this, gameInfo)
            3 -> GameAdManager.getInstance().notifyRewardClosed(this, gameInfo)
            4 -> GameAdManager.getInstance().reportAdSkip(gameInfo)
        }
    }

    /**
     * Reuses this instance for a new launch. If the URI has no gameId, or the same one, the
     * GameInfo extra is used: play time is flushed and loadGame reruns only when its gameId
     * differs, so relaunching the same game keeps the page. A different URI gameId flushes and
     * then fetches details instead.
     */
    override fun onNewIntent(intent: Intent?) {
        super.onNewIntent(intent)

        val bundle = intent?.data
        val gameId=bundle?.getQueryParameter("gameId")
        // Both ids hold the game being left, captured before readIntentExtras or loadGameInfo
        // replaces gameInfo.
        val tempGameId = gameInfo?.gameId
        val previousGameId = gameInfo?.gameId
        if(gameId.isNullOrEmpty() || gameId.equals(tempGameId)){
            val newGameId = intent?.getParcelableExtra<GameInfo>("gameInfo")?.gameId
            if (!tempGameId.equals(newGameId)){
                // Runs before readIntentExtras, so the upload still carries the old game's fields.
                reportPlayTimeOnExit(tempGameId,previousGameId)
            }
            readIntentExtras(intent)
            if (!tempGameId.equals(gameInfo?.gameId)){
                loadGame()
            }
        }else{
            reportPlayTimeOnExit(tempGameId,previousGameId)
            loadGameInfo(gameId)
        }
    }

    override fun onPause() {
        super.onPause()
        // The activity's pause and resume are forwarded to the WebView.
        findViewById<WebView>(R.id.webview).onPause()
    }

    override fun onResume() {
        super.onResume()
        findViewById<WebView>(R.id.webview).onResume()
        // Only an explicit false selects landscape; a null gameInfo or a null flag falls back to
        // portrait.
        if(gameInfo?.verticalScreen == false){
            requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE
        }else{
            requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
        }
    }

    override fun onStart() {
        super.onStart()
        // resumeLottery acts only after onStop has set wasStopped.
        resumeLottery()
    }

    override fun onStop() {
        super.onStop()
        // Each tick has already stored the remaining time, so cancelling here loses at most about
        // one 100 ms tick.
        lotteryTimer?.cancel()
        lotteryBanner?.detachFromActivity(this)

        wasStopped = true
    }

    fun setupFloatingView() {
        val changeFloatView = findViewById<ChangeFloatingView>(R.id.game_floating_view)
        // Throws if gameInfo or its verticalScreen is null.
        changeFloatView.setVerticalScreen(gameInfo?.verticalScreen!!)
        changeFloatView.setClickCallback(object : ChangeFloatingView.ClickCallback {
            override fun onMoreClick() {
                //弹出更多弹窗
                showExitDialogIfOpen()
            }

            override fun onCloseClick() {
                // The close click is tracked after the call that navigates home.
                val clickButtonEvent = ClickButtonEvent(
                    "entertainment",
                    "entertainment_gamecenter_playing",
                    "entertainment_gamecenter_playing_float"
                )
                returnToHomeFromExit()
                clickButtonEvent.putBusinessInfo("buttonContent", "退出游戏")
                UbtManager.getInstance().track(clickButtonEvent)
            }
        })
    }

    /**
     * Shows the loading overlay for a fixed 2000 ms, regardless of page progress. The icon block
     * sits 200 dp down in portrait and 80 dp in landscape, and the !! throws if verticalScreen is
     * null.
     */
    fun showLoadingScreen(){
        val loadingAlertView = findViewById<RelativeLayout>(R.id.loading_img_rl)
        val loadingAlertParams =
            loadingAlertView.layoutParams as RelativeLayout.LayoutParams
        if (gameInfo?.verticalScreen!!)
            loadingAlertParams.topMargin = SizeUtils.dp2px(200f)
        else
            loadingAlertParams.topMargin = SizeUtils.dp2px(80f)
        Glide.with(this).load(gameInfo?.icon)
            .into(findViewById<RoundedImageView>(R.id.loading_game_icon))
        val gameName = findViewById<TextView>(R.id.loading_game_name)
        gameName.text = gameInfo?.gameName
        val animation =
            AnimationUtils.loadAnimation(this@WebGameActivity, R.anim.rotate_anim)
        val linearInterpolator = LinearInterpolator()
        animation.interpolator = linearInterpolator
        findViewById<ImageView>(R.id.float_close).setOnClickListener {
            returnToHomeFromExit()
        }
        findViewById<ImageView>(R.id.float_more).setOnClickListener {
            showExitDialogIfOpen()
        }
        findViewById<ImageView>(R.id.loading_game_icon_include)
            .startAnimation(animation)
        // Loading a game while the more dialog is open closes all of its dialogs.
        luckDrawDialog?.let {
            if (it.isShowing) {
                luckDrawDialog?.dismissAll()
            }
        }
        val loadingView = findViewById<RelativeLayout>(R.id.game_loading_rl)
        loadingView.visibility = View.VISIBLE
        // Hidden on the main thread after 2000 ms, not tied to onPageFinished.
        AndroidSchedulers.mainThread().scheduleDirect(object: Runnable{
            override fun run() {
                loadingView.visibility = View.GONE
            }
        }, 2000, TimeUnit.MILLISECONDS)
    }

    /**
     * Builds the share handler and payload from gameInfo. loadGame calls this only when the title
     * is non-empty, the same check showShareDialog makes before handing shareHelper to its view.
     */
    fun setupShare() {
        shareHelper = MultiShareHandler(this, gameInfo?.gameId, gameInfo?.gameName)
        shareHelper!!.setListener(shareListener)
        sharePro = SharePro().apply {
            title = gameInfo?.title
            content = gameInfo?.content
            link = gameInfo?.icon
            description = gameInfo?.content
            image = gameInfo?.shareUrl
        }
        shareGame(sharePro!!)
    }

    private fun loadGame() {
        // 获取单机游戏zip下载地址
        gamePackage = GameCacheLoader()
        // Without both a zip URL and a version, the hosted URL is used. Otherwise a package cached
        // for this gameId and version loads from its local index path. On a cache miss the hosted
        // URL loads at once, and the download callback later switches the WebView to the unzipped
        // file.
        if (gameInfo?.packageZipUrl.isNullOrEmpty() || gameInfo?.packageVersion.isNullOrEmpty()) {
            findViewById<WebView>(R.id.webview)?.loadUrl(gameInfo?.gameUrl.orEmpty())
        } else {
            val isExistGame = gamePackage!!.isGameCached(
                this,
                gameInfo?.gameId,
                gameInfo?.packageVersion
            )
            if (isExistGame) {
                val unzipWebGame =
                    gamePackage?.getCachedIndexPath(
                        this,
                        gameInfo?.gameId,
                        gameInfo?.packageVersion
                    )
                findViewById<WebView>(R.id.webview)?.loadUrl("file:///$unzipWebGame")
            } else {
                findViewById<WebView>(R.id.webview)?.loadUrl(gameInfo?.gameUrl.orEmpty())
                // The callback receives the local path and reloads the WebView with it, replacing
                // the page that was started from the URL.
                gamePackage?.downloadGame(
                    this,
                    gameInfo?.gameId,
                    gameInfo?.packageVersion,
                    gameInfo?.packageZipUrl,
                    ValueCallback<String> {
                        // 加载H5
                        findViewById<WebView>(R.id.webview).loadUrl("file:///$it")
                    })
            }
        }

        // Sharing and the page-view event both depend on a non-empty title.
        if(!gameInfo?.title.isNullOrEmpty()) {
            setupShare()

            val pageViewEvent = PageViewEvent("entertainment", "entertainment_app_playing")
            pageViewEvent.putBusinessInfo("gameGuid", gameInfo?.gameId)
            pageViewEvent.putBusinessInfo("game", gameInfo?.gameName)
            UbtManager.getInstance().track(pageViewEvent)
        }

        // Runs on every loadGame, so a new game rebuilds the floating view, the loading overlay,
        // the lottery query and the top banner request.
        setupFloatingView()
        showLoadingScreen()

        queryGameDuration()

        //加载头部轮播
        loadTopBanner("ADVERTISING")
    }

    fun setupWebView() {
        // WebGameBridge, built with this activity, is injected into page JavaScript under the name
        // jhyGame.
        playReporter?.configureWebView(findViewById<WebView>(R.id.webview))
        findViewById<WebView>(R.id.webview).addJavascriptInterface(WebGameBridge(this), "jhyGame")
        findViewById<WebView>(R.id.webview).webViewClient = object : WebViewClient() {
            override fun onPageFinished(view: WebView?, url: String?) {
                super.onPageFinished(view, url)
            }

            // On a load error the WebView is given an empty URL and a long toast asks the user to
            // check the network. view is assumed non-null.
            override fun onReceivedError(
                view: WebView?,
                errorCode: Int,
                description: String?,
                failingUrl: String?
            ) {
                super.onReceivedError(view, errorCode, description, failingUrl)

                view!!.loadUrl("")
                Toast.makeText(this@WebGameActivity, "请检查网络连接！", Toast.LENGTH_LONG)
                    .show()
            }
        }

    }

    /**
     * AppContextHolder holds the context passed to launch. When it is set, an Intent for that
     * context's class is started with SINGLE_TOP and this activity is not finished here; otherwise
     * it finishes.
     */
    fun backToHome() {
        val gameDemoApplication = AppContextHolder.appContext
        if(gameDemoApplication != null){
            val launchIntent = Intent(this, gameDemoApplication.javaClass)
            launchIntent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP)
            startActivity(launchIntent)
        }else{
            finish()
        }
    }

    /**
     * Restores the countdown after onStop. It reattaches the float and restarts from the stored
     * remaining milliseconds, which default to lotteryDuration. A stored 0, meaning finished,
     * starts nothing.
     */
    fun resumeLottery(){
        if (wasStopped) {
            wasStopped = false
            lotteryBanner?.attachToActivity(this)
            val sp = getSharedPreferences("sp_user_data", Context.MODE_PRIVATE)
            val lotteryResumeTime = sp.getLong("game_lottery${userId}", lotteryDuration)
            if (lotteryResumeTime > 0) {
                lotteryTimer = LotteryCountDownTimer(lotteryResumeTime, 100)
                lotteryTimer?.start()
            }
        }
    }

    /**
     * Each tick stores the remaining time and redraws the float. onFinish marks the task done and
     * stores 0. Exceptions in both callbacks are swallowed, so a missing view cannot crash the
     * timer.
     */
    inner class LotteryCountDownTimer(finalTime: Long, countdown: Long) : CountDownTimer(finalTime, countdown){
        override fun onFinish() {
            try {
                lotteryBanner?.floatingView?.apply {
                    findViewById<TextView>(R.id.countdown)?.text = "任务完成"
                    findViewById<TextView>(R.id.countdown_t)?.text = "立即抽奖"

                    findViewById<ProgressBar>(R.id.countdownbar)?.progress = 100
                }
                getSharedPreferences("sp_user_data", Context.MODE_PRIVATE)
                    .edit().putLong("game_lottery${userId}", 0).apply()
                Toast.makeText(
                    this@WebGameActivity,
                    "玩游戏时间已到，点击抽奖",
                    Toast.LENGTH_LONG
                ).show()
            } catch (e: Exception) {
            }
        }

        override fun onTick(millisUntilFinished: Long) {
            try {
                getSharedPreferences("sp_user_data", Context.MODE_PRIVATE)
                    .edit().putLong("game_lottery${userId}", millisUntilFinished).apply()
                lotteryBanner?.floatingView?.apply {
                    // Example with lotteryDuration 300000 and 125300 ms left: progress = 100 -
                    // 12530000/300000 = 100 - 41 = 59, and the text shows minutes 2, seconds 5,
                    // tenths 3 as 02:05:03.
                    val progress = 100 - (millisUntilFinished * 100 / lotteryDuration)
                    val allS = millisUntilFinished / 60 / 1000
                    val miaos = millisUntilFinished % (1000 * 60) / 1000
                    // haomiao is the tenths digit, 0 to 9 here. Seconds get a leading zero below
                    // 10, while minutes always get one, so 12 minutes prints as 012.
                    val haomiao = millisUntilFinished % (1000 * 60) % 1000 / 100
                    if (miaos < 10) {
                        if (haomiao > 9) {
                            findViewById<TextView>(R.id.countdown)?.text = "剩0${allS}:0${miaos}:10"
                        } else {
                            findViewById<TextView>(R.id.countdown)?.text = "剩0${allS}:0${miaos}:0${haomiao}"
                        }
                    } else {
                        if (haomiao > 9) {
                            findViewById<TextView>(R.id.countdown)?.text = "剩0${allS}:${miaos}:10"
                        } else {
                            findViewById<TextView>(R.id.countdown)?.text = "剩0${allS}:${miaos}:0${haomiao}"
                        }
                    }

                    findViewById<ProgressBar>(R.id.countdownbar)?.progress = progress.toInt()
                }
            } catch (e: Exception) {

            }
        }
    }

    /**
     * Cancels any running timer first, so only one LotteryCountDownTimer writes the preference. It
     * starts from the stored remainder for userId, so a user who already finished gets no
     * countdown.
     */
    fun startLotteryTimer(){
        lotteryTimer?.cancel()
        lotteryBanner?.attachToActivity(this)
        val sp = getSharedPreferences("sp_user_data", Context.MODE_PRIVATE)
        val lotteryResumeTime = sp.getLong("game_lottery${userId}", lotteryDuration)
        if (lotteryResumeTime > 0) {
            lotteryTimer = LotteryCountDownTimer(lotteryResumeTime, 100)
            lotteryTimer?.start()
        }
    }

    /**
     * The old float is detached before it is replaced, so only one lottery float stays attached.
     */
    private fun reloadLotteryAd() {
        lotteryBanner?.detachFromActivity(this)
        lotteryBanner = playReporter?.createCountdownFloat(
            this,
            gameInfo,
            userId,
            lotteryDuration)
    }

    /**
     * Shows a floating banner from the first result's linkUrl unless top_banner equals what
     * DateUtil.getCurrentTime() returns now. saveTopBannerState writes that value when the banner
     * is closed. An empty list shows nothing.
     */
    fun loadTopBanner(position: String) {
        val request = NewBannerReq(position)
        AppNetClient.getService(PortalService::class.java).queryBannerContent(request)
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(object : ApiObserver<List<NewBannerRes>>() {
                override fun onApiFailed(code: Int, msg: String) {
                    super.onApiFailed(code, msg)
                }

                override fun onApiSuccess(data: List<NewBannerRes>) {
                    if (data.size > 0) {
                        val sp = getSharedPreferences("sp_user_data", Context.MODE_PRIVATE)
                        val lotteryTime = sp.getString("top_banner", "")
                        if (TextUtils.isEmpty(lotteryTime) || !lotteryTime.equals(DateUtil.getCurrentTime())) {
                            showInterstitialAd(data[0].linkUrl)
                        }
                    }
                }
            })
    }

    private fun returnToHomeFromExit() {
        backToHome()
    }

    /**
     * Each call builds a new GameMoreDialog whose callback opens the share dialog. Throws if
     * verticalScreen is null.
     */
    private fun showExitDialogIfOpen() {
        luckDrawDialog = GameMoreDialog(this, gameInfo?.verticalScreen!!,gameInfo)
        luckDrawDialog?.setValueCallback(ValueCallback {
            showShareDialog()
        })
        luckDrawDialog?.show()
    }

    /**
     * 和网页交互
     * @param jsString String
     */
    fun evaluateJs(jsString: String)
    {
        // KitKat and later use evaluateJavascript with no result callback. Older releases fall
        // back to loadUrl, which runs script only from a javascript: URL.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            findViewById<WebView>(R.id.webview)?.evaluateJavascript(jsString, null)
        } else {
            // fallback to old method
            findViewById<WebView>(R.id.webview)?.loadUrl(jsString)
        }
    }

    /**
     * Requires a non-empty title, the same check under which setupShare created shareHelper. The
     * dialog object is reused, but a fresh ShareAllView replaces its content on each call, and
     * sharing or cancelling dismisses it.
     */
    fun showShareDialog() {
        if (gameInfo==null || gameInfo?.title.isNullOrEmpty()){
            Toast.makeText(this@WebGameActivity, "暂无分享", Toast.LENGTH_LONG).show()
           return
        }
        val clickButtonEvent = ClickButtonEvent(
            "entertainment",
            "entertainment_app_playing",
            "entertainment_app_playing_function"
        )
        clickButtonEvent.putBusinessInfo("gameGuid", gameInfo?.gameId)
        clickButtonEvent.putBusinessInfo("game", gameInfo?.gameName)
        UbtManager.getInstance().track(clickButtonEvent)

        if (shareDialog == null) {
            shareDialog = ShareDialogView(this)
        }
        val shareView: BaseShareView = ShareAllView(this)
        shareView.apply {
            setOnShareClickListener(object : BaseShareView.OnShareClickListener {
                override fun onShare(shareType: Int, type: Int) {
                    shareDialog?.apply {
                        if (isShowing) {
                            shareDialog?.dismiss()
                        }
                    }
                }
            })
            setOnCloseClickListener(object : BaseShareView.OnCloseClickListener {
                override fun onCancel() {
                    shareDialog!!.apply {
                        if (isShowing) {
                            shareDialog!!.dismiss()
                        }
                    }
                }
            })
            addHandler(shareHelper)
        }
        shareDialog!!.setContentView(shareView)
        shareDialog!!.show()
    }

    fun showFeedAd() {
        // The banner goes into the adContainer layout. This call and showAd do nothing before
        // initRewardAds.
        adManager?.loadBanner(this, findViewById<FrameLayout>(R.id.adContainer))
    }

    fun showAd() {
        adManager?.loadInterstitial(this)
    }

    /**
     * 保存顶部banner关闭时间并移除浮窗
     */
    fun saveTopBannerState() {
        // Stores the current DateUtil value, which loadTopBanner compares against to suppress the
        // banner.
        val sp = getSharedPreferences("sp_user_data", Context.MODE_PRIVATE)
        sp.edit().putString("top_banner", DateUtil.getCurrentTime()).apply()
        interstitialAd?.detachFromActivity(this)
    }

    /**
     * 头部banner展示
     */
    private fun showInterstitialAd(linkUrl: String) {
        // Any previous banner float is detached first, so repeated calls do not stack floats.
        interstitialAd?.detachFromActivity(this)
        interstitialAd = playReporter?.createBannerFloat(this, linkUrl, gameInfo?.verticalScreen!!)
        interstitialAd?.attachToActivity(this)
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEvent(event: LotteryRefreshEvent) {
        refreshLottery()
    }

    fun refreshLottery() {
    }

    /**
     * Replaces gameInfo, which becomes null if the extra is absent, and platform. The !! throws
     * when intent itself is null.
     */
    fun readIntentExtras(intent: Intent?) {
        gameInfo= intent?.getParcelableExtra("gameInfo")
        platform = intent?.getIntExtra("jhyPlatform", 4)!!
    }

    /**
     * A sourceType of 0 keeps the handler's own default share type.
     */
    fun shareGame(pro: SharePro) {
        val objectShare = pro.toShareInfo()
        val defaultType = pro.sourceType
        if (defaultType != 0) {
            shareHelper!!.setDefaultType(defaultType)
        }
        shareHelper!!.setShareInfo(objectShare)
    }

    /**
     * 上传本次游戏记录
     */
    fun reportPlayTimeOnExit(sessionId: String?,tempSessionId:String?) {
        reportPlayTimeIfSession(1,tempSessionId,tempSessionId)

        val minutes = unreportedPlayTime / 1000
        if (minutes > 0 && !sessionId.isNullOrEmpty()) {
            playReporter?.uploadGameRecord(
                gameInfo?.gameId,
                minutes,
                gameInfo?.gameName,
                platform,
                1,
                gameInfo?.sessionId,
                gameInfo?.token)

            unreportedPlayTime=0
        }

    }

    /**
     * Adds the gap since the previous call only when it is strictly between 0 and 50000 ms; longer
     * gaps count as idle and add nothing. Uploads once the total reaches 60 seconds. E.g. touches
     * at 0, 20 s and 45 s give 45000; a touch at 100 s (a 55 s gap) adds nothing; one at 130 s
     * adds 30000, making 75, which is uploaded and reset.
     */
    fun reportPlayTime(flag: Int) {
        if (System.currentTimeMillis() - lastResumeTime < 50 * 1000 && System.currentTimeMillis() - lastResumeTime > 0) {
            pendingPlayTime = System.currentTimeMillis() - lastResumeTime
        }
        // The timestamp moves on every call, even for ignored gaps, so an idle stretch never
        // carries into the next gap.
        lastResumeTime = System.currentTimeMillis()
        Log.e("currentTime", "currentTime=$pendingPlayTime")
        unreportedPlayTime += pendingPlayTime

        pendingPlayTime = 0
        // Whole seconds (ms / 1000), compared with 60 and uploaded as they are.
        val minutes = unreportedPlayTime / 1000
        if (minutes >= 60 && !gameInfo?.gameId.isNullOrEmpty()) {
            playReporter?.uploadGameRecord(
                gameInfo?.gameId,
                minutes,
                gameInfo?.gameName,
                platform,
                flag,
                gameInfo?.sessionId,
                gameInfo?.token)
            unreportedPlayTime=0
        }

    }

    /**
     * 上传本次游戏记录
     */
    fun reportPlayTimeIfSession(flag: Int,sessionId: String?,tempSessionId:String?) {
        // Same accounting as reportPlayTime, but the upload is gated on sessionId instead of
        // gameInfo's gameId, and nothing is logged.
        if (System.currentTimeMillis() - lastResumeTime < 50 * 1000 && System.currentTimeMillis() - lastResumeTime > 0) {
            pendingPlayTime = System.currentTimeMillis() - lastResumeTime
        }
        lastResumeTime = System.currentTimeMillis()
        unreportedPlayTime += pendingPlayTime

        pendingPlayTime = 0
        val minutes = unreportedPlayTime / 1000
        if (minutes >= 60 && !sessionId.isNullOrEmpty()) {
            playReporter?.uploadGameRecord(
                gameInfo?.gameId,
                minutes,
                gameInfo?.gameName,
                platform,
                flag,
                gameInfo?.sessionId,
                gameInfo?.token)

            unreportedPlayTime=0
        }

    }

    /**
     * Builds a new GameInfo from the details fetched for a URI gameId, using the token read from
     * sp_user_data when the request is made. On success it loads gameUrl, tracks a page view under
     * its own page name, then runs loadGame, which loads the page again from cache or URL. On
     * failure only a toast appears and gameInfo is left unchanged.
     */
    fun loadGameInfo(gameId: String?) {
        val sp: SharedPreferences = getSharedPreferences("sp_user_data", Context.MODE_PRIVATE)
        val token: String = sp.getString("token", "") ?: ""
        val req = GameInfoReq()
        req.gameId = gameId
        AppNetClient.getService(PortalService::class.java).getGameInfoDetail(req)
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(object :ApiObserver<GameInfoDetailRes>(){
                override fun onApiFailed(code: Int, msg: String) {
                    Toast.makeText(this@WebGameActivity, "网络异常，请检查网络！", Toast.LENGTH_LONG).show()
                }

                override fun onApiSuccess(data: GameInfoDetailRes) {
                    gameInfo = GameInfo()
                    gameInfo?.gameId = data.guid
                    gameInfo?.gameName = data.gameName
                    gameInfo?.gameUrl = data.gameLink
                    gameInfo?.banner = data.developerBannerId
                    gameInfo?.reward = data.developerRewardId
                    gameInfo?.title = data.gameName
                    gameInfo?.content = data.note
                    gameInfo?.token = token
                    gameInfo?.icon = data.iconUrl
                    gameInfo?.packageVersion = data.packageVersion
                    gameInfo?.packageZipUrl = data.packageZipUrl
                    gameInfo?.verticalScreen = data.verticalScreen
                    findViewById<WebView>(R.id.webview)?.apply {
                        this?.loadUrl(gameInfo?.gameUrl.orEmpty())
                    }
                    if(!gameInfo?.title.isNullOrEmpty()) {
                        val pageViewEvent = PageViewEvent("entertainment", "entertainment_yiju_playing")
                        pageViewEvent.putBusinessInfo("gameGuid", gameInfo?.gameId)
                        pageViewEvent.putBusinessInfo("game", gameInfo?.gameName)
                        UbtManager.getInstance().track(pageViewEvent)
                    }
                    loadGame()
                    initRewardAds()
                    loadIconConfig()
                }

            })
    }

    /**
     * Failures go to ApiObserver's default handling; the success result is not used.
     */
    class GameIconConfigCallback : ApiObserver<GameIconConfigRes>() {
        override fun onApiFailed(errorCode: Int, message: String) {
            super.onApiFailed(errorCode, message)
        }

        override fun onApiSuccess(res: GameIconConfigRes) {}
    }

    companion object
    {
        // Shared by every instance through the companion object, and set and cleared within a
        // single reportPlayTime or reportPlayTimeIfSession call.
        private var pendingPlayTime: Long = 0

        /**
         * 启动游戏页面
         * @param context Context
         * @param gameInfo 游戏信息
         * @param platform 平台
         */
        fun launch(
            context: Context,
            gameInfo: GameInfo,
            platform: Int
        ) {
            // Stores the caller's context for backToHome, then starts the activity with the
            // gameInfo and jhyPlatform extras that readIntentExtras reads.
            AppContextHolder.setAppContext(context)
            val intent = Intent(context, WebGameActivity::class.java)
            intent.putExtra("gameInfo",gameInfo)
            intent.putExtra("jhyPlatform",platform)
            context.startActivity(intent)
        }
    }
}
