// Stand-in for the ad SDK's reward-video listener (ad SDKs are not rebuilt), under the package the code names.
package app.ads.listener;

public interface RewardVideoAdListener {
    void onAdStartRequest(String message);

    void onAdLoaded(String message);

    void onAdExpose(String message);

    void onAdClicked(String message);

    void onAdClose(String message);

    void onAdSkip(String message);

    void onAdRewardVerify(String message);

    void onAdVideoComplete(String message);

    void onAdVideoCached(String message);

    void onAdShow(String message);

    void onAdFailedAll();

    void onAdFailed(String code, String msg);
}
