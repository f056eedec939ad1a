// Stand-in for ExoPlayer 2 (com.google.android.exoplayer2, not served): only what app.video.player.ExoVideoPlayer calls.
package com.google.android.exoplayer2.upstream;

import android.content.Context;

public final class DefaultDataSourceFactory implements DataSource.Factory {
    public DefaultDataSourceFactory(Context context, String userAgent) {
    }
}
