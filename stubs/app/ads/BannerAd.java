// Stand-in for the ad SDK's banner loader (ad SDKs are not rebuilt). Without an SDK no banner is ever filled: a
// load reports start, then "all failed", and leaves the container empty.
package app.ads;

import android.app.Activity;
import android.view.ViewGroup;

import app.ads.listener.BannerAdListener;

public class BannerAd {
    public static final BannerAd instance = new BannerAd();

    public void load(Activity activity, String placeId, ViewGroup container, BannerAdListener listener) {
        listener.onAdStartRequest(placeId);
        listener.onAdFailedAll();
    }
}
