// Stand-in for the ad SDK's activity binder (ad SDKs are not rebuilt): with no SDK there is nothing to bind.
package app.game.sdk.ads.util;

import android.app.Activity;

public final class ActivityBinder {
    private ActivityBinder() {
    }

    public static void bind(Activity activity) {
    }
}
