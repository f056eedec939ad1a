// Stand-in for the ad SDK's interstitial ad (ad SDKs are not rebuilt). Without an SDK no ad is ever filled: a
// request (start) reports start, then "all failed", on the main thread.
package app.ads;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

import app.ads.listener.InterstitialAdListener;

public class InterstitialAd {
    private final String placeId;
    private final InterstitialAdListener listener;

    public InterstitialAd(Activity activity, String placeId, InterstitialAdListener listener) {
        this.placeId = placeId;
        this.listener = listener;
    }

    /** requests an ad for the place */
    public void start() {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                listener.onAdStartRequest(placeId);
                listener.onAdFailedAll();
            }
        });
    }

    public void show() {
    }
}
