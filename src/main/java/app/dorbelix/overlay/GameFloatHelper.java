/*
 * Builds the in-game overlays for a web game activity: a draggable lottery countdown float at the
 * top right and a draggable banner float at the top left. Each is assembled through FloatingViews
 * with a layout, an attach callback, a click listener and layout params from the two param
 * factories. The countdown float keeps per-game state in the "sp_user_data" preferences under keys
 * suffixed with the game guid. The stored remaining time being above, at or below zero decides
 * both the labels shown on attach and which dialog a click opens. It also uploads play records,
 * opens a video page and applies WebView settings.
 */
package app.dorbelix.overlay;

import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.text.TextUtils;
import android.view.Gravity;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.blankj.utilcode.util.SizeUtils;

import com.dravarix.lib.dorbelix.R;
import com.dravarix.lib.dorbelix.floating.CFloatingView;
import com.dravarix.lib.dorbelix.net.AppNetClient;
import com.dravarix.lib.dorbelix.net.PortalService;
import com.dravarix.lib.dorbelix.net.entity.GameInfo;
import com.dravarix.lib.dorbelix.net.entity.req.GameRecordReq;
import com.dravarix.lib.dorbelix.net.entity.res.ActivityWaresRes;
import com.dravarix.lib.dorbelix.web.HBWebActivity;
import com.dravarix.lib.dorbelix.web.WebGameActivity;
import com.cytavel.hiubt.event.ClickButtonEvent;
import com.cytavel.hiubt.event.ExposeEvent;

import app.api.callback.ApiObserver;
import app.floating.FloatingViews;
import app.floating.FloatingViews.FloatingViewBuilder;
import app.dorbelix.dialog.LotteryDialog;
import app.dorbelix.dialog.LotteryReceiveDialog;
import app.dorbelix.util.ClickThrottle;
import app.dorbelix.util.DateUtil;
import app.ubt2.UbtManager;
import io.reactivex.android.schedulers.AndroidSchedulers;

public class GameFloatHelper {

    /**
     * Wrap-content params anchored top-left, used by the banner float; the top margin is 120dp, or
     * 192dp when fullScreen, so a full-screen game pushes the banner 72dp further down.
     */
    public FrameLayout.LayoutParams createTopLeftParams(boolean fullScreen) {
        FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(
                FrameLayout.LayoutParams.WRAP_CONTENT,
                FrameLayout.LayoutParams.WRAP_CONTENT);

        int marginTop = SizeUtils.dp2px(120.0F);
        if (fullScreen) {
            marginTop = SizeUtils.dp2px(192.0F);
        }
        params.gravity = (Gravity.LEFT | Gravity.TOP);
        params.setMargins(0, marginTop, 0, 0);
        return params;
    }

    /**
     * Wrap-content params anchored top-right, used by the countdown float; the 18dp right margin
     * keeps it off the screen edge and the zero top margin puts it at the parent's top.
     */
    public FrameLayout.LayoutParams createTopRightParams() {
        FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(
                FrameLayout.LayoutParams.WRAP_CONTENT,
                FrameLayout.LayoutParams.WRAP_CONTENT);

        int marginLeft = 0;
        int marginTop = 0;
        int marginRight = SizeUtils.dp2px(18.0F);
        int marginBottom = SizeUtils.dp2px(137.0F);
        params.gravity = (Gravity.RIGHT | Gravity.TOP);
        params.setMargins(marginLeft, marginTop, marginRight, marginBottom);
        return params;
    }

    /**
     * Packs the arguments into a GameRecordReq and posts it through PortalService.addGameRecord.
     * The type argument goes into the request's token field and isFinish into its end flag. The
     * result is observed on the main thread but only passed to ApiObserver's default handling, so
     * callers get no outcome back.
     */
    public void uploadGameRecord(String gameId, long durationTime, String gameName, int jhyPlatform, int isFinish, String sessionId, String type) {
        GameRecordReq req = new GameRecordReq();
        req.setGameGuid(gameId);
        req.setDuration(durationTime);
        req.setGameName(gameName);
        req.jhyPlatform = jhyPlatform;
        req.setSessionId(sessionId);
        req.setEndFlag(isFinish);
        req.setToken(type);

        AppNetClient.INSTANCE.getService(PortalService.class)
                .addGameRecord(req)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ApiObserver<Boolean>() {
                    @Override
                    public void onApiSuccess(Boolean aBoolean) {
                        super.onApiSuccess(aBoolean);
                    }

                    @Override
                    public void onApiFailed(int errCode, String msg) {
                        super.onApiFailed(errCode, msg);
                    }
                });
    }

    /**
     * A null or empty url does nothing, since TextUtils.isEmpty covers both; otherwise
     * HBWebActivity is started in video mode with a down time of 0.
     */
    public void openVideoPage(WebGameActivity activity, String url) {
        if (TextUtils.isEmpty(url)) {
            return;
        }

        Intent intent = new Intent();
        intent.setClass(activity, HBWebActivity.class);
        intent.putExtra("extra_web_url", url);
        intent.putExtra("extra_video_mode", true);
        intent.putExtra("extra_down_time", 0);
        activity.startActivity(intent);
    }

    /**
     * Enables JavaScript, DOM storage and multiple windows, and fits pages to the width through
     * wide viewport and overview mode. Pinch zoom is allowed while the on-screen zoom buttons stay
     * hidden. Text zoom is fixed at 100% so the system font size does not rescale game pages, and
     * JavaScript in file URLs is barred from other origins.
     */
    public void configureWebView(WebView webView) {
        WebSettings settings = webView.getSettings();
        settings.setLoadWithOverviewMode(true);
        settings.setUseWideViewPort(true);
        settings.setSaveFormData(true);
        settings.setSupportZoom(true);
        settings.setBuiltInZoomControls(true);
        settings.setDisplayZoomControls(false);
        settings.setAppCacheEnabled(true);
        settings.setUseWideViewPort(true);
        settings.setJavaScriptEnabled(true);
        settings.setBlockNetworkImage(false);
        settings.setDomStorageEnabled(true);
        settings.setSupportMultipleWindows(true);
        // setMixedContentMode exists only from API 21, so the check keeps older devices from
        // calling a missing method.
        if (Build.VERSION.SDK_INT >= 21) {
            settings.setMixedContentMode(WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE);
        }
        if (Build.VERSION.SDK_INT >= 21) {
            settings.setMixedContentMode(WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE);
        }
        settings.setAllowUniversalAccessFromFileURLs(false);
        settings.setTextZoom(100);
    }

    /**
     * Returns the builder after build() has already run. The state lives under
     * "game_lottery"+guid, which holds the remaining time and is seeded with duration, and
     * "game_lottery_day"+guid, which holds the day of first display.
     */
    public FloatingViewBuilder createCountdownFloat(WebGameActivity activity, GameInfo gameInfo,
                                                    String guid, long duration) {
        FloatingViewBuilder builder = FloatingViews.create();
        builder.setStyle(R.layout.float_countdown);
        builder.setAttachListener(new CFloatingView.FloatingCallback() {

            @Override
            public void onFloatingEvent(CFloatingView floatingView) {
                // On the first attach for a guid, the day string is empty, so today's date is
                // stored and the remaining time is seeded with duration. Later attaches leave both
                // values as they are.
                String da = activity.getSharedPreferences("sp_user_data", Context.MODE_PRIVATE).getString("game_lottery_day" + guid, "");   //获取的时间
                if (TextUtils.isEmpty(da)) {
                    String timeStr = DateUtil.getTodayDate();
                    activity.getSharedPreferences("sp_user_data", Context.MODE_PRIVATE).edit().putString("game_lottery_day" + guid, timeStr).apply();

                    activity.getSharedPreferences("sp_user_data", Context.MODE_PRIVATE).edit().putLong("game_lottery" + guid, duration).apply();
                }

                // Falls back to duration when the key is missing. Below zero shows "task complete
                // / already drawn" with a full bar. Zero shows "task complete / draw now" with a
                // full bar. Above zero keeps the layout's own texts.
                long oldTime = activity.getSharedPreferences("sp_user_data", Context.MODE_PRIVATE).getLong("game_lottery" + guid, duration);
                if (oldTime < 0) {
                    ((TextView) floatingView.findViewById(R.id.countdown)).setText("任务完成");
                    ((TextView) floatingView.findViewById(R.id.countdown_t)).setText("已抽奖");
                    ((ProgressBar) floatingView.findViewById(R.id.countdownbar)).setProgress(100);
                } else if (oldTime == 0) {
                    ((TextView) floatingView.findViewById(R.id.countdown)).setText("任务完成");
                    ((TextView) floatingView.findViewById(R.id.countdown_t)).setText("立即抽奖");
                    ((ProgressBar) floatingView.findViewById(R.id.countdownbar)).setProgress(100);
                }
            }
        });
        builder.setMagnetViewListener(new CFloatingView.FloatingViewListener() {

            @Override
            public void onFloatingAttached(CFloatingView floatingView) {
            }

            @Override
            public void onFloatingClick(CFloatingView floatingView) {
                // Clicks that ClickThrottle reports as fast are ignored, so a double tap does not
                // open two dialogs.
                if (!ClickThrottle.isFastClick()) {
                    // The same three states pick the dialog. With 300 stored, a LotteryDialog is
                    // built with false. With 0 stored, one is built with true. With a negative
                    // value, the prize is rebuilt from stored preferences and shown in a
                    // LotteryReceiveDialog.
                    long time = activity.getSharedPreferences("sp_user_data", Context.MODE_PRIVATE).getLong("game_lottery" + guid, duration);
                    if (time > 0) {
                        final LotteryDialog lotteryDialog = new LotteryDialog(activity, gameInfo, guid, false);
                        lotteryDialog.setCanceledOnTouchOutside(false);
                        lotteryDialog.requestLuckDraw();
                    } else if (time < 0) {
                        String goodName = activity.getSharedPreferences("sp_user_data", Context.MODE_PRIVATE).getString("goods_name" + guid, "");
                        // If no grant type was stored for this guid, 2 is used.
                        int grantType = activity.getSharedPreferences("sp_user_data", Context.MODE_PRIVATE).getInt("grant_type" + guid, 2);
                        String url = activity.getSharedPreferences("sp_user_data", Context.MODE_PRIVATE).getString("link_url" + guid, "");
                        ActivityWaresRes res = new ActivityWaresRes();
                        res.setGoodsName(goodName);
                        res.setGrantType(grantType);
                        res.setCsLinkUrl(url);
                        final LotteryReceiveDialog lotteryDialog = new LotteryReceiveDialog(activity, gameInfo, res);
                        lotteryDialog.setCanceledOnTouchOutside(false);
                        lotteryDialog.show();
                    } else {
                        final LotteryDialog lotteryDialog = new LotteryDialog(activity, gameInfo, guid, true);
                        lotteryDialog.setCanceledOnTouchOutside(false);
                        lotteryDialog.requestLuckDraw();
                    }
                }
            }

            @Override
            public void onFloatingDetached(CFloatingView floatingView) {
            }
        });
        builder.setMovable(true);
        builder.setMoveLeft(true);
        builder.setHideEdge(false);
        // Orientation follows the game info's verticalScreen flag instead of a caller argument.
        builder.setVerticalScreen(gameInfo.verticalScreen);
        builder.setLayoutParams(createTopRightParams());
        builder.build();
        return builder;
    }

    /**
     * Records an expose event every time the banner is created, before the float is built. Clicks
     * record a button event and then open url as a video page.
     */
    public FloatingViewBuilder createBannerFloat(WebGameActivity activity, String url, boolean fullScreen) {

        // 上报曝光事件
        ExposeEvent exposeEvent = new ExposeEvent("entertainment",
                "entertainment_gamecenter_playing",
                "entertainment_h5_game_suspension1",
                "entertainment_h5_game_suspension1",
                1);
        UbtManager.getInstance().track(exposeEvent);

        FloatingViewBuilder builder = FloatingViews.create();
        builder.setStyle(R.layout.float_top_banner);
        // The close button only exists after the layout is inflated, so it is wired in the attach
        // callback instead of here.
        builder.setAttachListener(new CloseButtonBinder(this, activity));
        builder.setMagnetViewListener(new CFloatingView.FloatingViewListener() {

            @Override
            public void onFloatingAttached(CFloatingView floatingView) {
            }

            @Override
            public void onFloatingClick(CFloatingView floatingView) {
                if (!ClickThrottle.isFastClick()) {
                    ClickButtonEvent buttonEvent = new ClickButtonEvent("entertainment",
                            "entertainment_gamecenter_playing",
                            "entertainment_h5_game_suspension1");
                    UbtManager.getInstance().track(buttonEvent);

                    openVideoPage(activity, url);
                }
            }

            @Override
            public void onFloatingDetached(CFloatingView floatingView) {
            }
        });
        builder.setMovable(true);
        builder.setMoveLeft(true);
        builder.setHideEdge(false);
        // fullScreen serves both as the vertical-screen flag and as the switch for the larger top
        // margin.
        builder.setVerticalScreen(fullScreen);
        builder.setLayoutParams(createTopLeftParams(fullScreen));
        builder.build();
        return builder;
    }
}
