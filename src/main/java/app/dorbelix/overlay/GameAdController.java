/*
 * Wraps three ad placements for a web game screen: an interstitial and a rewarded video that each
 * display themselves as soon as they load, and a banner placed into a container the caller
 * supplies. Each load call builds its ad with a fixed placement key and a listener. The
 * interstitial and banner listeners only log, while the rewarded-video listener passes exposure,
 * click, completion, close and total failure on to the GameAdManager singleton, which updates the
 * page's rewardStatus script and reports to the server. The interstitial and rewarded-video
 * objects are kept in public fields so their own listeners, and callers through the getters, can
 * reach the live instance.
 */
package app.dorbelix.overlay;

import android.text.TextUtils;
import android.view.ViewGroup;

import com.blankj.utilcode.util.LogUtils;

import app.ads.BannerAd;
import app.ads.InterstitialAd;
import app.ads.RewardVideoAd;
import app.ads.listener.BannerAdListener;
import app.ads.listener.InterstitialAdListener;
import app.ads.listener.RewardVideoAdListener;
import app.ubt2.UbtManager;

import com.dravarix.lib.dorbelix.net.entity.GameInfo;
import com.dravarix.lib.dorbelix.web.WebGameActivity;
import com.cytavel.hiubt.event.BaseUbtEvent;
import com.cytavel.hiubt.event.ClickButtonEvent;

public class GameAdController {
    /**
     * Replaced on every loadReward call; the listener's onAdLoaded shows the ad through this
     * field, so it holds the most recently requested rewarded video.
     */
    public RewardVideoAd rewardAd;
    /**
     * Replaced on every loadInterstitial call and shown from its own onAdLoaded callback through
     * this field.
     */
    public InterstitialAd interstitialAd;

    public InterstitialAd getInterstitialAd() {
        return interstitialAd;
    }

    public RewardVideoAd getRewardAd() {
        return rewardAd;
    }

    /**
     * Creates a new interstitial on each call and shows it the moment it loads; if loading fails
     * nothing is shown, and the failure is only logged.
     */
    public void loadInterstitial(WebGameActivity activity){
        interstitialAd = new InterstitialAd(activity, "ad_inter", new InterstitialAdListener() {
            @Override
            public void onAdStartRequest(String message) {
                LogUtils.d("开始请求了，" + message);
            }

            @Override
            public void onAdClicked(String message) {
                LogUtils.d("点击了，" + message);
            }

            @Override
            public void onAdLoaded(String message) {
                LogUtils.d("请求到了，" + message);
                interstitialAd.show();
            }

            @Override
            public void onAdExpose(String message) {
                LogUtils.d("曝光了，" + message);
            }

            @Override
            public void onAdClose(String message) {
                LogUtils.d("关闭了，" + message);
            }

            @Override
            public void onAdFailedAll() {
                LogUtils.d("全部请求失败了");
            }

            @Override
            public void onAdFailed(String code, String msg) {
                LogUtils.d("单个广告请求失败，" + code + "," + msg);
            }
        });
    }

    /**
     * Loads a banner into parent through the shared BannerAd instance; no reference is kept here,
     * and every callback only logs.
     */
    public void loadBanner(WebGameActivity activity, ViewGroup parent){
        BannerAd.instance.load(activity, "ad_banner", parent, new BannerAdListener() {
            @Override
            public void onAdStartRequest(String message) {
                LogUtils.d("开始请求了," + message);
            }

            @Override
            public void onAdClicked(String message) {
                LogUtils.d("点击了," + message);
            }

            @Override
            public void onAdLoaded(String message) {
                LogUtils.d("请求到了," + message);
            }

            @Override
            public void onAdExpose(String message) {
                LogUtils.d("曝光了," + message);
            }

            @Override
            public void onAdClose(String message) {
                LogUtils.d("关闭了," + message);
            }

            @Override
            public void onAdFailedAll() {
                LogUtils.d("全部请求失败了");
            }

            @Override
            public void onAdFailed(String code, String msg) {
                LogUtils.d("单个广告请求失败," + code + "," + msg);
            }
        });
    }

    /**
     * Builds a rewarded video bound to this game's info; the listener captures info and reads
     * info.title directly on click and skip, so info must be non-null.
     */
    public void loadReward(WebGameActivity activity, GameInfo info){
        rewardAd = new RewardVideoAd(activity, "ad_reward", new RewardVideoAdListener() {
            @Override
            public void onAdStartRequest(String message) {
                LogUtils.d("onAdStartRequest:" + message);
            }

            @Override
            public void onAdLoaded(String message) {
                LogUtils.d("onAdLoaded:" + message);
                // Showing on load makes loading and playing a single step for callers.
                rewardAd.show();
            }

            @Override
            public void onAdExpose(String message) {
                LogUtils.d("onAdExpose:" + message);
                // GameAdManager sets the page's rewardStatus to 0 and sends the server exposure
                // report only when it holds ad info.
                GameAdManager.getInstance().reportAdExpose(activity, info);
            }

            @Override
            public void onAdClicked(String message) {
                LogUtils.d("onAdClicked:" + message);
                // Tracking happens only for games with a non-empty title; the server click report
                // further down runs either way.
                if(!TextUtils.isEmpty(info.title)){
                    BaseUbtEvent ubtEvent = new ClickButtonEvent(
                            "entertainment",
                            "entertainment_app_ad",
                            "entertainment_app_ad_adConversion"
                    );
                    // Here adID is the game's reward field, whereas GameAdManager prefers the
                    // server's advertisementId whenever it holds ad info.
                    ubtEvent.putBusinessInfo("adID", info.reward);
                    ubtEvent.putBusinessInfo("gameGuid", info.gameId);
                    ubtEvent.putBusinessInfo("game", info.gameName);
                    ubtEvent.putBusinessInfo("clickType", "广告");
                    UbtManager.getInstance().track(ubtEvent);
                }

                // GameAdManager skips this server report until loadAdInfo has stored an answer.
                GameAdManager.getInstance().reportAdClick();
            }

            @Override
            public void onAdClose(String message) {
                LogUtils.d("onAdClose:" + message);
                // Closing only moves the page to rewardStatus 3; completion is reported separately
                // in onAdVideoComplete.
                GameAdManager.getInstance().notifyRewardClosed(activity, info);
            }

            @Override
            public void onAdSkip(String message) {
                LogUtils.d("onAdSkip:" + message);
                // Skips are tracked for titled games only, and no server request is made for them.
                if(!TextUtils.isEmpty(info.title)){
                    BaseUbtEvent ubtEvent = new ClickButtonEvent(
                            "entertainment",
                            "entertainment_app_ad",
                            "entertainment_app_ad_skip"
                    );
                    ubtEvent.putBusinessInfo("adID", info.reward);
                    ubtEvent.putBusinessInfo("gameGuid", info.gameId);
                    ubtEvent.putBusinessInfo("game", info.gameName);
                    UbtManager.getInstance().track(ubtEvent);
                }
            }

            @Override
            public void onAdRewardVerify(String message) {
                LogUtils.d("onAdRewardVerify:" + message);
            }

            @Override
            public void onAdVideoComplete(String message) {
                LogUtils.d("onAdVideoComplete:" + message);
                // Completion sets rewardStatus 2 and sends a completion request, using the game's
                // reward field when no server ad info is held.
                GameAdManager.getInstance().reportAdComplete(activity, info);
            }

            @Override
            public void onAdVideoCached(String message) {
                LogUtils.d("onAdVideoCached:" + message);
            }

            @Override
            public void onAdShow(String message) {
                LogUtils.d("onAdShow:" + message);
            }

            @Override
            public void onAdFailedAll() {
                LogUtils.d("onAdFailedAll:");
                // Only a total failure reaches the page (rewardStatus 1 plus a toast);
                // single-source failures below are just logged.
                GameAdManager.getInstance().notifyNoAd(activity, info);
            }

            @Override
            public void onAdFailed(String code, String msg) {
                LogUtils.d("onAdFailed:" + code + "," + msg);
            }
        });
    }
}
