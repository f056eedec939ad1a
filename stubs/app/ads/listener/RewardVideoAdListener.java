// Stand-in for the ad SDK's reward-video listener (ad SDKs are not rebuilt), under the package the code names.
package app.ads.listener;

public interface RewardVideoAdListener {
    void onAdStartRequest(String s);

    void onAdLoaded(String s);

    void onAdExpose(String s);

    void onAdClicked(String s);

    void onAdClose(String s);

    void onAdSkip(String s);

    void onAdRewardVerify(String s);

    void onAdVideoComplete(String s);

    void onAdVideoCached(String s);

    void onAdShow(String s);

    void onAdFailedAll();

    void onAdFailed(String s, String s1);
}
