// Stand-in for the ad SDK's interstitial listener (ad SDKs are not rebuilt), under the package the code names.
package app.ads.listener;

public interface InterstitialAdListener {
    void onAdStartRequest(String message);

    void onAdClicked(String message);

    void onAdLoaded(String message);

    void onAdExpose(String message);

    void onAdClose(String message);

    void onAdFailedAll();

    void onAdFailed(String code, String msg);
}
