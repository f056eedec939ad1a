package app.video.player;

import android.content.Context;
import android.net.Uri;
import android.text.TextUtils;
import android.view.Surface;

import androidx.annotation.Nullable;

import c.o.a.a.d1.p;
import c.o.a.a.f1.g_2;
import c.o.a.a.g0;
import c.o.a.a.g1.j_2;
import c.o.a.a.g1.o;
import c.o.a.a.h0;
import c.o.a.a.h1.f0;
import c.o.a.a.r0;
import c.o.a.a.s0;
import c.o.a.a.u0.c_2;
import c.o.a.a.u0.c_2.a_2;
import c.o.a.a.v;

import com.dravarix.lib.dorbelix.video.HbVideoSize;
import com.google.android.exoplayer2.ExoPlaybackException;
import com.google.android.exoplayer2.metadata.Metadata;
import com.google.android.exoplayer2.source.TrackGroupArray;

public class ExoVideoPlayer {

    private Context context;

    private r0 player;

    private boolean ready;
    private boolean muted;

    private j_2.a_2 dataSourceFactory;

    private Surface surface;

    private VideoPlayerListener listener;
    private PlaybackState stateListener;

    private HbVideoSize videoSize;

    public ExoVideoPlayer(Context context) {
        // Keeps the application context rather than the caller's, so this field never holds a
        // shorter-lived context.
        this.context = context.getApplicationContext();
        String userAgent = f0.a(this.context, "ExoHbPlayer");
        dataSourceFactory = new o(context, userAgent);
        v extractorsFactory = new v(this.context);
        player = new r0.b_2(context).a();
        player.a(eventListener);
        player.a(analyticsListener);
    }


    /**
     * onStart fires on every call, whether or not media has been prepared or is ready yet.
     */
    public void play() {
        player.b(true);
        if (this.listener != null) {
            this.listener.onStart();
        }
    }

    /**
     * Clearing ready lets the next ready state fire onReady again after a later prepare.
     */
    public void stop() {
        player.b(false);
        player.m();
        if (stateListener != null) {
            stateListener.setState(PlaybackState.STATE_IDLE);
        }
        ready = false;
    }

    public long getDuration() {
        return player.getDuration();
    }

    public boolean isPlaying() {
        // 3: ready
        return player.getPlaybackState() == 3 && player.b();
    }

    public void pause() {
        if (player != null) {
            player.b(false);
        }
        if (listener != null) {
            listener.onPause();
        }
    }

    /**
     * Clears ready for the same reason as stop, so onReady fires again for the next media.
     */
    public void reset() {
        player.p();
        ready = false;
    }


    public void setListener(VideoPlayerListener listener) {
        this.listener = listener;
    }

    /**
     * A null or empty URL is reported through onError and leaves the current state untouched.
     */
    public void prepare(String mp4Url) {
        if (TextUtils.isEmpty(mp4Url)) {
            if (listener != null) {
                listener.onError(new RuntimeException("video url is empty. "));
            }
            return;
        }
        // Cleared before the new source so onReady fires exactly once for this media.
        ready = false;
        // Reapplies a surface set earlier, so setSurface may be called before or after prepare.
        if(surface != null){
            player.a(surface);
        }
        Uri uri = Uri.parse(mp4Url);
        p videoSource = new p.b_2(dataSourceFactory).a(uri);
        player.a(videoSource);
    }


    public void seekTo(long position) {
        player.a(position);
        if(this.listener != null) {
            this.listener.onSeek();
        }
    }

    public void setSurface(Surface surface) {
        this.surface = surface;
        if(this.surface != null){
            player.a(this.surface);
        }
    }

    /**
     * Volume is 0 when muted and 1 otherwise; it is applied again on first ready, so muting before
     * prepare still holds.
     */
    public void setMuted(boolean muted) {
        this.muted = muted;
        player.a(this.muted ? 0.0f : 1.0f);
    }

    public long getPosition() {
        return player.getCurrentPosition();
    }


    private h0.b_2 eventListener = new h0.b_2() {
        @Override
        public void a(s0 timeline, @Nullable Object manifest, int reason) {
            // onTimelineChanged
        }

        @Override
        public void a(TrackGroupArray trackGroups, g_2 trackSelections) {
            // onTracksChanged
        }

        @Override
        public void a(boolean isLoading) {
            // onLoadingChanged
        }

        // Branch order matters: the first ready callback takes the top branch and reports onReady
        // but not onBufferingChanged(false); later ready callbacks fall to the last branch.
        @Override
        public void a(boolean playWhenReady, int playbackState) {
            // playback states: 2 buffering, 3 ready, 4 ended
            if (3 == playbackState && !ready) {
                ready = true;
                player.a(muted ? 0.0f : 1.0f);
                if (listener != null) {
                    listener.onReady();
                }
            } else if(4 == playbackState){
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
        public void a(ExoPlaybackException error) {
            // The error goes to the listener without clearing ready.
            error.printStackTrace();
            if (listener != null) {
                listener.onError(error);
            }
        }

        @Override
        public void c(int reason) {
            // onPositionDiscontinuity
        }

        @Override
        public void a(g0 playbackParameters) {
            // onPlaybackParametersChanged
        }
    };


    private c_2 analyticsListener = new c_2() {
        @Override
        public void a(a_2 eventTime, boolean playWhenReady, int playbackState) {
            // onPlayerStateChanged
        }

        @Override
        public void a(a_2 eventTime, Surface surface) {
            // onRenderedFirstFrame
            if(listener != null) {
                listener.onRenderedFirstFrame();
            }
            if (stateListener != null) {
                stateListener.setState(PlaybackState.STATE_READY);
            }
        }

        @Override
        public void a(a_2 eventTime, int droppedFrames, long elapsedMs) {
            // onDroppedVideoFrames
        }

        @Override
        public void b(a_2 eventTime, int index, long totalBufferedDurationMs, long bitrateEstimate) {
            // onAudioUnderrun
        }

        @Override
        public void g(a_2 eventTime) {
            // onSeekStarted
        }

        @Override
        public void c(a_2 eventTime, int reason) {
            // onTimelineChanged
        }

        @Override
        public void d(a_2 eventTime, int audioSessionId) {
            // onAudioSessionId
        }

        @Override
        public void a(a_2 eventTime, Metadata metadata) {
            // onMetadata
        }

        @Override
        public void a(a_2 eventTime, ExoPlaybackException error) {
            // onPlayerError
        }

        // Keeps the latest reported size before forwarding it.
        @Override
        public void a(a_2 eventTime, int width, int height, int unappliedRotationDegrees, float pixelWidthHeightRatio) {
            // onVideoSizeChanged
            videoSize = new HbVideoSize(width, height);
            if (listener != null) {
                listener.onVideoSizeChanged(width, height, unappliedRotationDegrees, pixelWidthHeightRatio);
            }
        }
    };

}
