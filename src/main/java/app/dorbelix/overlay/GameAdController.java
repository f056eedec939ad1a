package app.dorbelix.overlay;

import android.text.TextUtils;
import android.view.ViewGroup;

import c.c.a.a.f_2;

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
                f_2.a("开始请求了，" + message);
            }

            @Override
            public void onAdClicked(String message) {
                f_2.a("点击了，" + message);
            }

            @Override
            public void onAdLoaded(String message) {
                f_2.a("请求到了，" + message);
                interstitialAd.show();
            }

            @Override
            public void onAdExpose(String message) {
                f_2.a("曝光了，" + message);
            }

            @Override
            public void onAdClose(String message) {
                f_2.a("关闭了，" + message);
            }

            @Override
            public void onAdFailedAll() {
                f_2.a("全部请求失败了");
            }

            @Override
            public void onAdFailed(String code, String msg) {
                f_2.a("单个广告请求失败，" + code + "," + msg);
            }
        });
    }

    public void loadBanner(WebGameActivity activity, ViewGroup parent){
        BannerAd.instance.load(activity, "ad_banner", parent, new BannerAdListener() {
            @Override
            public void onAdStartRequest(String message) {
                f_2.a("开始请求了," + message);
            }

            @Override
            public void onAdClicked(String message) {
                f_2.a("点击了," + message);
            }

            @Override
            public void onAdLoaded(String message) {
                f_2.a("请求到了," + message);
            }

            @Override
            public void onAdExpose(String message) {
                f_2.a("曝光了," + message);
            }

            @Override
            public void onAdClose(String message) {
                f_2.a("关闭了," + message);
            }

            @Override
            public void onAdFailedAll() {
                f_2.a("全部请求失败了");
            }

            @Override
            public void onAdFailed(String code, String msg) {
                f_2.a("单个广告请求失败," + code + "," + msg);
            }
        });
    }

    public void loadReward(WebGameActivity activity, GameInfo info){
        rewardAd = new RewardVideoAd(activity, "ad_reward", new RewardVideoAdListener() {
            @Override
            public void onAdStartRequest(String s) {
                f_2.a("onAdStartRequest:" + s);
            }

            @Override
            public void onAdLoaded(String s) {
                f_2.a("onAdLoaded:" + s);
                rewardAd.show();
            }

            @Override
            public void onAdExpose(String s) {
                f_2.a("onAdExpose:" + s);
                GameAdManager.getInstance().reportAdExpose(activity, info);
            }

            @Override
            public void onAdClicked(String s) {
                f_2.a("onAdClicked:" + s);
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
                    UbtManager.getInstance().init(ubtEvent);
                }

                GameAdManager.getInstance().reportAdClick();
            }

            @Override
            public void onAdClose(String s) {
                f_2.a("onAdClose:" + s);
                GameAdManager.getInstance().notifyRewardClosed(activity, info);
            }

            @Override
            public void onAdSkip(String s) {
                f_2.a("onAdSkip:" + s);
                if(!TextUtils.isEmpty(info.title)){
                    BaseUbtEvent ubtEvent = new ClickButtonEvent(
                            "entertainment",
                            "entertainment_app_ad",
                            "entertainment_app_ad_skip"
                    );
                    ubtEvent.putBusinessInfo("adID", info.reward);
                    ubtEvent.putBusinessInfo("gameGuid", info.gameId);
                    ubtEvent.putBusinessInfo("game", info.gameName);
                    UbtManager.getInstance().init(ubtEvent);
                }
            }

            @Override
            public void onAdRewardVerify(String s) {
                f_2.a("onAdRewardVerify:" + s);
            }

            @Override
            public void onAdVideoComplete(String s) {
                f_2.a("onAdVideoComplete:" + s);
                GameAdManager.getInstance().reportAdComplete(activity, info);
            }

            @Override
            public void onAdVideoCached(String s) {
                f_2.a("onAdVideoCached:" + s);
            }

            @Override
            public void onAdShow(String s) {
                f_2.a("onAdShow:" + s);
            }

            @Override
            public void onAdFailedAll() {
                f_2.a("onAdFailedAll:");
                GameAdManager.getInstance().notifyNoAd(activity, info);
            }

            @Override
            public void onAdFailed(String s, String s1) {
                f_2.a("onAdFailed:" + s + "," + s1);
            }
        });
    }
}
