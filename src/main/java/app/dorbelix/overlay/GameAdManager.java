/*
 * Holds the server's ad decision for the current game and turns ad events into three kinds of
 * output: calls to the page's window.jhyGame.rewardStatus script, tracking events, and transaction
 * reports to the portal service. loadAdInfo must run first: it fills adInfo, and the click and
 * expose reports return early while adInfo is null, whereas completion and tracking fall back to
 * fields of GameInfo. Depending on the returned adType, the activity uses its default ads, is
 * granted the reward with no ad shown, or is sent to a video or web ad page. One process-wide
 * instance is shared, and each loadAdInfo overwrites adInfo.
 */
package app.dorbelix.overlay;

import android.app.Activity;
import android.content.Intent;
import android.text.TextUtils;
import android.widget.Toast;

import com.blankj.utilcode.util.StringUtils;

import app.api.callback.ApiObserver;
import app.ubt2.UbtManager;

import com.dravarix.lib.dorbelix.net.AppNetClient;
import com.dravarix.lib.dorbelix.net.PortalService;
import com.dravarix.lib.dorbelix.net.entity.GameInfo;
import com.dravarix.lib.dorbelix.net.entity.req.GameAdClickReq;
import com.dravarix.lib.dorbelix.net.entity.req.GameAdCompleteReq;
import com.dravarix.lib.dorbelix.net.entity.req.GameAdExposeReq;
import com.dravarix.lib.dorbelix.net.entity.req.GameAdInfoReq;
import com.dravarix.lib.dorbelix.net.entity.req.GameCityReq;
import com.dravarix.lib.dorbelix.net.entity.res.GameAdInfoRes;
import com.dravarix.lib.dorbelix.video.VideoPlay2Activity;
import com.dravarix.lib.dorbelix.web.HBWebActivity;
import com.dravarix.lib.dorbelix.web.WebGameActivity;
import com.cytavel.hiubt.event.BaseUbtEvent;
import com.cytavel.hiubt.event.ClickButtonEvent;
import com.cytavel.hiubt.event.PageViewEvent;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

public class GameAdManager {
    /**
     * Created lazily by getInstance; volatile, so a thread passing the unsynchronized null check
     * sees a fully constructed object.
     */
    public volatile static GameAdManager instance;

    /**
     * Last answer from loadAdInfo: null before the first answer and after a null response or a
     * failed request. Its transactionId links the click, expose and complete reports.
     */
    public GameAdInfoRes adInfo;

    /**
     * Double-checked creation: the lock is taken only while no instance exists yet, and the second
     * check stops two racing threads from each creating one.
     */
    public static GameAdManager getInstance() {
        if (instance == null) {
            synchronized (GameAdManager.class) {
                if (instance == null) {
                    instance = new GameAdManager();
                }
            }
        }
        return instance;
    }

    public GameAdInfoRes getAdInfo() {
        return adInfo;
    }

    /**
     * 点击上报
     */
    public void reportAdClick(){
        // No click request is sent until loadAdInfo has stored an answer.
        if(adInfo == null)
            return;
        GameAdClickReq adReq = new GameAdClickReq();
        adReq.transactionId = adInfo.transactionId;
        // Fire-and-forget: the observer only defers to ApiObserver's defaults, and both
        // subscription and delivery stay on the io scheduler because nothing touches the UI.
        AppNetClient.INSTANCE.getService(PortalService.class).getGameClick(adReq)
                .subscribeOn(Schedulers.io())
                .observeOn(Schedulers.io())
                .subscribe(new ApiObserver<Boolean>(){
                    @Override
                    public void onApiSuccess(Boolean result) {
                        super.onApiSuccess(result);
                    }

                    @Override
                    public void onApiFailed(int errorCode, String errorMessage) {
                        super.onApiFailed(errorCode, errorMessage);
                    }
                });
    }

    /**
     * 曝光
     */
    public void reportAdExpose(WebGameActivity activity, GameInfo info){
        // The page gets status 0 first, even when no server ad info exists.
        activity.evaluateJs("javascript:window.jhyGame.rewardStatus(0);");
        if(!TextUtils.isEmpty(info.getTitle())){
            BaseUbtEvent ubtEvent = new PageViewEvent(
                    "entertainment",
                    "entertainment_app_ad"
            );
            // Prefers the server advertisementId and falls back to the game's reward field while
            // adInfo is null; the no-ad, complete and skip events make the same choice.
            ubtEvent.putBusinessInfo("adID", adInfo == null? info.getReward(): adInfo.advertisementId);
            ubtEvent.putBusinessInfo("adPlaying", "true");
            ubtEvent.putBusinessInfo("gameGuid", info.getGameId());
            ubtEvent.putBusinessInfo("game", info.getGameName());
            UbtManager.getInstance().init(ubtEvent);
        }

        // The server exposure report needs a transactionId, so it is sent only after loadAdInfo
        // has succeeded.
        if(adInfo == null)
            return;

        GameAdExposeReq adReq = new GameAdExposeReq();
        adReq.transactionId = adInfo.transactionId;
        AppNetClient.INSTANCE.getService(PortalService.class).getGameExpose(adReq)
                .subscribeOn(Schedulers.io())
                .observeOn(Schedulers.io())
                .subscribe(new ApiObserver<Boolean>(){
                    @Override
                    public void onApiSuccess(Boolean result) {
                        super.onApiSuccess(result);
                    }

                    @Override
                    public void onApiFailed(int errorCode, String errorMessage) {
                        super.onApiFailed(errorCode, errorMessage);
                    }
                });
    }

    /**
     * 加载广告信息
     * @param activity webActivity
     * @param info 游戏信息
     */
    public void loadAdInfo(WebGameActivity activity, GameInfo info){
        // Built from the game's source, id and token; the city part is a freshly created
        // GameCityReq with no fields set here.
        GameAdInfoReq adInfoReq = new GameAdInfoReq();
        adInfoReq.source = info.getSource();
        adInfoReq.gameId = info.getGameId();
        adInfoReq.setToken(info.getToken());
        adInfoReq.city = new GameCityReq();
        // Results are delivered on the main thread because every branch touches the activity
        // through ad settings, scripts, toasts or startActivity.
        AppNetClient.INSTANCE.getService(PortalService.class).getDorbeLixType(adInfoReq)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ApiObserver<GameAdInfoRes>() {
                    @Override
                    public void onApiSuccess(GameAdInfoRes gameAdInfoRes) {
                        // A null answer clears any earlier ad info and leaves the activity to show
                        // its default ad.
                        if(gameAdInfoRes == null){
                            adInfo = null;
                            activity.getAdSettings().useDefaultAd();
                        }else{
                            adInfo = gameAdInfoRes;
                            int adType = gameAdInfoRes.adType;
                            // adType 1 keeps the server answer in adInfo, so later reports still
                            // carry its transactionId, but the activity shows its own default ad.
                            if(adType == 1){
                                activity.getAdSettings().useDefaultAd();
                            }else if(adType == 2){
                                activity.evaluateJs("javascript:window.jhyGame.rewardStatus(2);");
                                activity.evaluateJs("javascript:window.jhyGame.rewardStatus(3);");
                                sendCompleteRequest(gameAdInfoRes.transactionId, info.getToken());
                                if (!StringUtils.isEmpty(gameAdInfoRes.msg)) {
                                    Toast.makeText(activity, gameAdInfoRes.msg, Toast.LENGTH_SHORT).show();
                                }
                            }else if(adType == 0){
                                if(gameAdInfoRes.showAd == 2){
                                    //视频激励
                                    Intent intent = new Intent();
                                    intent.setClass(activity, VideoPlay2Activity.class);
                                    intent.putExtra("extra_data", info);
                                    activity.startActivity(intent);
                                }else{
                                    launchAdPage(activity, info, false);
                                }
                            }
                        }
                    }

                    @Override
                    public void onApiFailed(int errorCode, String errorMessage) {
                        // On failure the activity falls back to its default ad, stale ad info is
                        // cleared, and a long toast shows the error message.
                        activity.getAdSettings().useDefaultAd();
                        adInfo = null;
                        Toast.makeText(activity, "网络异常，请检查网络!" + errorMessage, Toast.LENGTH_LONG).show();
                    }
                });
    }

    /**
     * Opens the web ad page with an empty withParms string.
     */
    public void launchAdPage(Activity activity, GameInfo info, boolean isVideo){
        launchAdWebPage(activity, info, isVideo, "");
    }

    public void launchAdWebPage(Activity activity, GameInfo info, boolean isVideo, String withParms){
        // Needs the server answer for the countdown and jump URL; without it the method returns
        // before opening the page or reporting anything.
        if(adInfo == null)
            return;
        Intent intent = new Intent();
        intent.setClass(activity, HBWebActivity.class);
        // HBWebActivity receives the countdown, the target URL and whether it runs in video mode.
        intent.putExtra("extra_down_time", adInfo.countdown);
        intent.putExtra("extra_web_url", adInfo.jumpUrl);
        intent.putExtra("extra_video_mode", isVideo);

        activity.startActivity(intent);
        // Opening the ad page counts as a click, so the click report is sent right after the
        // launch.
        reportAdClick();

        if(!TextUtils.isEmpty(info.getTitle())){
            // The ad-playing page view is tracked only in non-video mode; the conversion click
            // below is tracked in both modes.
            if(!isVideo){
                BaseUbtEvent ubtEvent = new PageViewEvent(
                        "entertainment",
                        "entertainment_app_ad"
                );
                ubtEvent.putBusinessInfo("adID", adInfo.advertisementId);
                ubtEvent.putBusinessInfo("adPlaying", "true");
                ubtEvent.putBusinessInfo("gameGuid", info.getGameId());
                ubtEvent.putBusinessInfo("game", info.getGameName());
                UbtManager.getInstance().init(ubtEvent);
            }

            BaseUbtEvent ubtEvent = new ClickButtonEvent(
                    "entertainment",
                    "entertainment_app_ad",
                    "entertainment_app_ad_convert"
            );
            ubtEvent.putBusinessInfo("adID", adInfo.advertisementId);
            ubtEvent.putBusinessInfo("gameGuid", info.getGameId());
            ubtEvent.putBusinessInfo("game", info.getGameName());
            ubtEvent.putBusinessInfo("clickType", "广告");
            UbtManager.getInstance().init(ubtEvent);
        }
    }

    /**
     * 看完
     */
    public void reportAdComplete(WebGameActivity activity, GameInfo info){
        // The page gets status 2 before the tracking event and the server report.
        activity.evaluateJs("javascript:window.jhyGame.rewardStatus(2);");
        if(!TextUtils.isEmpty(info.getTitle())){
            BaseUbtEvent ubtEvent = new ClickButtonEvent(
                    "entertainment",
                    "entertainment_app_ad",
                    "entertainment_app_ad_complete"
            );
            ubtEvent.putBusinessInfo("adID", adInfo == null? info.getReward(): adInfo.advertisementId);
            ubtEvent.putBusinessInfo("gameGuid", info.getGameId());
            ubtEvent.putBusinessInfo("game", info.getGameName());
            UbtManager.getInstance().init(ubtEvent);
        }

        // Uses adInfo's transactionId, or the game's reward field when no server answer is held;
        // e.g. after a failed loadAdInfo the request carries info.getReward().
        sendCompleteRequest(adInfo == null? info.getReward(): adInfo.transactionId, info.getToken());
    }

    public void notifyRewardClosed(WebGameActivity activity, GameInfo info){
        // Only moves the page to status 3; nothing is tracked or reported.
        activity.evaluateJs("javascript:window.jhyGame.rewardStatus(3);");
    }

    public void notifyNoAd(WebGameActivity activity, GameInfo info){
        // Status 1 tells the page no ad played; the tracked page view carries adPlaying false, and
        // a long toast follows.
        activity.evaluateJs("javascript:window.jhyGame.rewardStatus(1);");
        if(!TextUtils.isEmpty(info.getTitle())){
            BaseUbtEvent ubtEvent = new PageViewEvent(
                    "entertainment",
                    "entertainment_app_ad"
            );
            ubtEvent.putBusinessInfo("adID", adInfo == null? info.getReward(): adInfo.advertisementId);
            ubtEvent.putBusinessInfo("adPlaying", "false");
            ubtEvent.putBusinessInfo("gameGuid", info.getGameId());
            ubtEvent.putBusinessInfo("game", info.getGameName());
            UbtManager.getInstance().init(ubtEvent);
        }
        Toast.makeText(activity, "暂无广告", Toast.LENGTH_LONG).show();
    }

    /**
     * Builds and sends a completion report. The token is set only when non-empty, and any
     * exception thrown while building or subscribing is printed rather than passed to callers,
     * which include ad callbacks and the loadAdInfo result handler.
     */
    public final void sendCompleteRequest(String transactionId, String token){
        try {
            GameAdCompleteReq adReq = new GameAdCompleteReq();
            if(!StringUtils.isEmpty(token)) {
                adReq.setToken(token);
            }
            adReq.transactionId = transactionId;
            AppNetClient.INSTANCE.getService(PortalService.class).getGameComplete(adReq)
                    .subscribeOn(Schedulers.io())
                    .observeOn(Schedulers.io())
                    .subscribe(new ApiObserver<Boolean>(){
                        @Override
                        public void onApiSuccess(Boolean result) {
                            super.onApiSuccess(result);
                        }

                        @Override
                        public void onApiFailed(int errorCode, String errorMessage) {
                            super.onApiFailed(errorCode, errorMessage);
                        }
                    });
        }catch (Exception e){
            e.printStackTrace();
        }
    }

    /**
     * Tracks a skip for titled games only; unlike the other report methods it neither calls the
     * page nor sends a server request.
     */
    public void reportAdSkip(GameInfo info){
        if(!TextUtils.isEmpty(info.getTitle())){
            BaseUbtEvent ubtEvent = new ClickButtonEvent(
                    "entertainment",
                    "entertainment_app_ad",
                    "entertainment_app_ad_skip"
            );
            ubtEvent.putBusinessInfo("adID", adInfo == null? info.getReward(): adInfo.advertisementId);
            ubtEvent.putBusinessInfo("gameGuid", info.getGameId());
            ubtEvent.putBusinessInfo("game", info.getGameName());
            UbtManager.getInstance().init(ubtEvent);
        }
    }
}
