// Stand-in for ExoPlayer 2 (com.google.android.exoplayer2, not served): only what app.video.player.ExoVideoPlayer calls.
package com.google.android.exoplayer2.util;

import android.content.Context;
import android.os.Build;

public final class Util {
    public static String getUserAgent(Context context, String applicationName) {
        return applicationName + " (Linux;Android " + Build.VERSION.RELEASE + ") ExoPlayerLib";
    }
}
