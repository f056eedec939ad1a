// Stand-in for ExoPlayer 2 (com.google.android.exoplayer2, not served): only what app.video.player.ExoVideoPlayer calls.
package com.google.android.exoplayer2.metadata;

public final class Metadata {
}
