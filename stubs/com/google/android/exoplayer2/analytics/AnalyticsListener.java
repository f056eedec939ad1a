// Stand-in for ExoPlayer 2 (com.google.android.exoplayer2, not served): only what app.video.player.ExoVideoPlayer calls.
package com.google.android.exoplayer2.analytics;

import android.view.Surface;

import androidx.annotation.Nullable;

import com.google.android.exoplayer2.ExoPlaybackException;
import com.google.android.exoplayer2.metadata.Metadata;

public interface AnalyticsListener {

    /**
     * EventTime here carries only realtimeMs, unlike ExoPlayer's, which also carries the timeline,
     * window index, media period and playback positions.
     */
    final class EventTime {
        public final long realtimeMs;

        public EventTime(long realtimeMs) {
            this.realtimeMs = realtimeMs;
        }
    }

    default void onPlayerStateChanged(EventTime eventTime, boolean playWhenReady, int playbackState) {}
    default void onRenderedFirstFrame(EventTime eventTime, @Nullable Surface surface) {}
    default void onDroppedVideoFrames(EventTime eventTime, int droppedFrames, long elapsedMs) {}
    default void onAudioUnderrun(EventTime eventTime, int bufferSize, long bufferSizeMs, long elapsedSinceLastFeedMs) {}
    default void onSeekStarted(EventTime eventTime) {}
    default void onTimelineChanged(EventTime eventTime, int reason) {}
    default void onAudioSessionId(EventTime eventTime, int audioSessionId) {}
    default void onMetadata(EventTime eventTime, Metadata metadata) {}
    default void onPlayerError(EventTime eventTime, ExoPlaybackException error) {}
    default void onVideoSizeChanged(EventTime eventTime, int width, int height, int unappliedRotationDegrees, float pixelWidthHeightRatio) {}
}
