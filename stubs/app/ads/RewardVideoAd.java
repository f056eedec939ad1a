// Stand-in for the ad SDK's reward video (ad SDKs are not rebuilt). Without an SDK no ad is ever filled: a
// request (useDefaultAd) reports start, then "all failed", on the main thread.
package app.ads;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

import app.ads.listener.RewardVideoAdListener;

public class RewardVideoAd {
    private final String placeId;
    private final RewardVideoAdListener listener;

    public RewardVideoAd(Activity activity, String placeId, RewardVideoAdListener listener) {
        this.placeId = placeId;
        this.listener = listener;
    }

    /** requests the SDK's own (default) ad for the place */
    public void useDefaultAd() {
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
