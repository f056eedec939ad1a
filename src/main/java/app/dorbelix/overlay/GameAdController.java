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
    public RewardVideoAd rewardAd;
    public InterstitialAd interstitialAd;

    public InterstitialAd getInterstitialAd() {
        return interstitialAd;
    }

    public RewardVideoAd getRewardAd() {
        return rewardAd;
    }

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

    public void loadReward(WebGameActivity activity, GameInfo info){
        rewardAd = new RewardVideoAd(activity, "ad_reward", new RewardVideoAdListener() {
            @Override
            public void onAdStartRequest(String s) {
                LogUtils.d("onAdStartRequest:" + s);
            }

            @Override
            public void onAdLoaded(String s) {
                LogUtils.d("onAdLoaded:" + s);
                rewardAd.show();
            }

            @Override
            public void onAdExpose(String s) {
                LogUtils.d("onAdExpose:" + s);
                GameAdManager.getInstance().reportAdExpose(activity, info);
            }

            @Override
            public void onAdClicked(String s) {
                LogUtils.d("onAdClicked:" + s);
                if(!TextUtils.isEmpty(info.title)){
                    BaseUbtEvent ubtEvent = new ClickButtonEvent(
                            "entertainment",
                            "entertainment_app_ad",
                            "entertainment_app_ad_adConversion"
                    );
                    ubtEvent.putBusinessInfo("adID", info.reward);
                    ubtEvent.putBusinessInfo("gameGuid", info.gameId);
                    ubtEvent.putBusinessInfo("game", info.gameName);
                    ubtEvent.putBusinessInfo("clickType", "广告");
                    UbtManager.getInstance().track(ubtEvent);
                }

                GameAdManager.getInstance().reportAdClick();
            }

            @Override
            public void onAdClose(String s) {
                LogUtils.d("onAdClose:" + s);
                GameAdManager.getInstance().notifyRewardClosed(activity, info);
            }

            @Override
            public void onAdSkip(String s) {
                LogUtils.d("onAdSkip:" + s);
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
            public void onAdRewardVerify(String s) {
                LogUtils.d("onAdRewardVerify:" + s);
            }

            @Override
            public void onAdVideoComplete(String s) {
                LogUtils.d("onAdVideoComplete:" + s);
                GameAdManager.getInstance().reportAdComplete(activity, info);
            }

            @Override
            public void onAdVideoCached(String s) {
                LogUtils.d("onAdVideoCached:" + s);
            }

            @Override
            public void onAdShow(String s) {
                LogUtils.d("onAdShow:" + s);
            }

            @Override
            public void onAdFailedAll() {
                LogUtils.d("onAdFailedAll:");
                GameAdManager.getInstance().notifyNoAd(activity, info);
            }

            @Override
            public void onAdFailed(String s, String s1) {
                LogUtils.d("onAdFailed:" + s + "," + s1);
            }
        });
    }
}
