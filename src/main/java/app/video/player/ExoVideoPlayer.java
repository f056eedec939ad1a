/*
 * Wraps an ExoPlayer instance so it can play one progressive media URL on a Surface supplied by
 * the caller, turning the player's callbacks into VideoPlayerListener calls and PlaybackState
 * updates. The constructor builds the player and registers two inner listeners. Callers then set a
 * surface and a listener, call prepare with a URL, and drive playback with play, pause, seekTo and
 * stop. The ready flag is cleared by prepare, stop and reset, so onReady fires once per
 * preparation. The muted flag is applied again as the volume when the player first becomes ready.
 */
package app.video.player;

import android.content.Context;
import android.net.Uri;
import android.text.TextUtils;
import android.view.Surface;

import androidx.annotation.Nullable;

import com.dravarix.lib.dorbelix.video.HbVideoSize;
import com.google.android.exoplayer2.DefaultRenderersFactory;
import com.google.android.exoplayer2.ExoPlaybackException;
import com.google.android.exoplayer2.PlaybackParameters;
import com.google.android.exoplayer2.Player;
import com.google.android.exoplayer2.SimpleExoPlayer;
import com.google.android.exoplayer2.Timeline;
import com.google.android.exoplayer2.analytics.AnalyticsListener;
import com.google.android.exoplayer2.analytics.AnalyticsListener.EventTime;
import com.google.android.exoplayer2.metadata.Metadata;
import com.google.android.exoplayer2.source.ProgressiveMediaSource;
import com.google.android.exoplayer2.source.TrackGroupArray;
import com.google.android.exoplayer2.trackselection.TrackSelectionArray;
import com.google.android.exoplayer2.upstream.DataSource;
import com.google.android.exoplayer2.upstream.DefaultDataSourceFactory;
import com.google.android.exoplayer2.util.Util;

public class ExoVideoPlayer {

    private Context context;

    private SimpleExoPlayer player;

    /**
     * Set on the first ready state after the latest prepare; onPlayerStateChanged reads it to
     * choose between onReady and the end of buffering.
     */
    private boolean ready;
    /**
     * Kept apart from the player volume so it can be applied again once media is ready.
     */
    private boolean muted;

    private DataSource.Factory dataSourceFactory;

    /**
     * Remembered so prepare can attach it again before loading a new source.
     */
    private Surface surface;

    /**
     * Both are optional; every call to them checks for null first.
     */
    private VideoPlayerListener listener;
    private PlaybackState stateListener;

    private HbVideoSize videoSize;

    /**
     * Field initializers run before this body, so both listener fields are already built when
     * registered here. The data source factory is built once and reused by every prepare call.
     */
    public ExoVideoPlayer(Context context) {
        this.context = context.getApplicationContext();
        String userAgent = Util.getUserAgent(this.context, "ExoHbPlayer");
        dataSourceFactory = new DefaultDataSourceFactory(context, userAgent);
        DefaultRenderersFactory extractorsFactory = new DefaultRenderersFactory(this.context);
        player = new SimpleExoPlayer.Builder(context).build();
        player.addListener(eventListener);
        player.addAnalyticsListener(analyticsListener);
    }


    /**
     * Only sets play-when-ready, so if the source is still loading, playback starts when it
     * becomes ready; onStart is reported at once, not when frames actually play.
     */
    public void play() {
        player.setPlayWhenReady(true);
        if (this.listener != null) {
            this.listener.onStart();
        }
    }

    /**
     * Clears ready so the next prepare reports onReady again; the same player instance can be
     * prepared again afterwards.
     */
    public void stop() {
        player.setPlayWhenReady(false);
        player.stop();
        if (stateListener != null) {
            stateListener.setState(PlaybackState.STATE_IDLE);
        }
        ready = false;
    }

    public long getDuration() {
        return player.getDuration();
    }

    /**
     * Buffering and ended states return false even while play-when-ready is set.
     */
    public boolean isPlaying() {
        // 3: ready
        return player.getPlaybackState() == 3 && player.getPlayWhenReady();
    }

    /**
     * Leaves ready untouched, so resuming with play does not fire onReady a second time.
     */
    public void pause() {
        if (player != null) {
            player.setPlayWhenReady(false);
        }
        if (listener != null) {
            listener.onPause();
        }
    }

    /**
     * Unlike stop, stop(true) also drops the current media and position, and no state is sent to
     * stateListener.
     */
    public void reset() {
        player.stop(true);
        ready = false;
    }


    /** Frees the player for good; the owner calls it when it is done with this instance. */
    public void release() {
        player.release();
    }

    public void setListener(VideoPlayerListener listener) {
        this.listener = listener;
    }

    /**
     * A null or empty URL goes to onError and leaves the player as it was. Loading is
     * asynchronous, so success arrives later through onPlayerStateChanged and failure through
     * onPlayerError.
     */
    public void prepare(String mp4Url) {
        if (TextUtils.isEmpty(mp4Url)) {
            if (listener != null) {
                listener.onError(new RuntimeException("video url is empty. "));
            }
            return;
        }
        // Cleared before preparing so the coming ready state is treated as the first one.
        ready = false;
        if(surface != null){
            player.setVideoSurface(surface);
        }
        Uri uri = Uri.parse(mp4Url);
        ProgressiveMediaSource videoSource = new ProgressiveMediaSource.Factory(dataSourceFactory).createMediaSource(uri);
        player.prepare(videoSource);
    }


    /**
     * Position is in milliseconds; onSeek fires when the seek is requested, not when it completes.
     */
    public void seekTo(long position) {
        player.seekTo(position);
        if(this.listener != null) {
            this.listener.onSeek();
        }
    }

    /**
     * A null surface is stored but not passed on, so the player keeps whatever surface it already
     * had.
     */
    public void setSurface(Surface surface) {
        this.surface = surface;
        if(this.surface != null){
            player.setVideoSurface(this.surface);
        }
    }

    public void setMuted(boolean muted) {
        this.muted = muted;
        // Only full volume or silence: 1.0 or 0.0.
        player.setVolume(this.muted ? 0.0f : 1.0f);
    }

    public long getPosition() {
        return player.getCurrentPosition();
    }


    private Player.EventListener eventListener = new Player.EventListener() {
        @Override
        public void onTimelineChanged(Timeline timeline, @Nullable Object manifest, int reason) {
            // onTimelineChanged
        }

        @Override
        public void onTracksChanged(TrackGroupArray trackGroups, TrackSelectionArray trackSelections) {
            // onTracksChanged
        }

        @Override
        public void onLoadingChanged(boolean isLoading) {
            // onLoadingChanged
        }

        // Branches are tested in order. The first ready state after a prepare goes only to
        // onReady, while later ready states, for example after a rebuffer or a seek, report that
        // buffering ended. Buffering while paused reports nothing, and idle matches no branch.
        @Override
        public void onPlayerStateChanged(boolean playWhenReady, int playbackState) {
            // playback states: 2 buffering, 3 ready, 4 ended
            if (3 == playbackState && !ready) {
                ready = true;
                // Applying the volume here makes a mute chosen before the media loaded take
                // effect.
                player.setVolume(muted ? 0.0f : 1.0f);
                if (listener != null) {
                    listener.onReady();
                }
            } else if(4 == playbackState){
                // Completion is reported only when playback was meant to continue, so reaching the
                // end while paused, for example by seeking there, stays silent.
                if(listener != null && playWhenReady){
                    listener.onCompletion();
                }
                if (stateListener != null) {
                    stateListener.setState(PlaybackState.STATE_READY);
                }
            } else if(playWhenReady && 2 == playbackState){
                if(listener != null){
                    listener.onBufferingChanged(true);
                }
                if (stateListener != null) {
                    stateListener.setState(PlaybackState.STATE_BUFFERING);
                }
            } else if(3 == playbackState){
                if(listener != null){
                    listener.onBufferingChanged(false);
                }
                if (stateListener != null && ready) {
                    stateListener.setState(PlaybackState.STATE_READY);
                }
            }
        }

        @Override
        public void onPlayerError(ExoPlaybackException error) {
            // Preparation and playback failures both arrive here; the trace goes to standard error
            // and the exception is forwarded unchanged.
            error.printStackTrace();
            if (listener != null) {
                listener.onError(error);
            }
        }

        @Override
        public void onPositionDiscontinuity(int reason) {
            // onPositionDiscontinuity
        }

        @Override
        public void onPlaybackParametersChanged(PlaybackParameters playbackParameters) {
            // onPlaybackParametersChanged
        }
    };


    /**
     * Only the first-frame and video-size events are acted on.
     */
    private AnalyticsListener analyticsListener = new AnalyticsListener() {
        @Override
        public void onPlayerStateChanged(EventTime eventTime, boolean playWhenReady, int playbackState) {
            // onPlayerStateChanged
        }

        @Override
        public void onRenderedFirstFrame(EventTime eventTime, Surface surface) {
            // onRenderedFirstFrame
            if(listener != null) {
                // Fires for each first frame drawn, such as after a new prepare, and also marks
                // the state ready.
                listener.onRenderedFirstFrame();
            }
            if (stateListener != null) {
                stateListener.setState(PlaybackState.STATE_READY);
            }
        }

        @Override
        public void onDroppedVideoFrames(EventTime eventTime, int droppedFrames, long elapsedMs) {
            // onDroppedVideoFrames
        }

        @Override
        public void onAudioUnderrun(EventTime eventTime, int index, long totalBufferedDurationMs, long bitrateEstimate) {
            // onAudioUnderrun
        }

        @Override
        public void onSeekStarted(EventTime eventTime) {
            // onSeekStarted
        }

        @Override
        public void onTimelineChanged(EventTime eventTime, int reason) {
            // onTimelineChanged
        }

        @Override
        public void onAudioSessionId(EventTime eventTime, int audioSessionId) {
            // onAudioSessionId
        }

        @Override
        public void onMetadata(EventTime eventTime, Metadata metadata) {
            // onMetadata
        }

        @Override
        public void onPlayerError(EventTime eventTime, ExoPlaybackException error) {
            // onPlayerError
        }

        @Override
        public void onVideoSizeChanged(EventTime eventTime, int width, int height, int unappliedRotationDegrees, float pixelWidthHeightRatio) {
            // onVideoSizeChanged
            videoSize = new HbVideoSize(width, height);
            if (listener != null) {
                // Rotation and pixel aspect ratio are passed on unapplied, so correcting the
                // displayed shape is left to the listener.
                listener.onVideoSizeChanged(width, height, unappliedRotationDegrees, pixelWidthHeightRatio);
            }
        }
    };

}
