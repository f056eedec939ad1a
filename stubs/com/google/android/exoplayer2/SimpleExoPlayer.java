// Stand-in for ExoPlayer 2 (com.google.android.exoplayer2, not served): only what app.video.player.ExoVideoPlayer calls.
// The player keeps ExoPlayer's state machine (idle -> buffering -> ready -> ended, play/pause, seek, stop) and its
// clock. prepare reads the media's MP4 header (moov: mvhd duration, tkhd video size) from its URI; media that
// can't be read ends in onPlayerError. It decodes nothing: once playing with a surface it reports the video size
// and the first frame, and it ends when its clock reaches the duration.
package com.google.android.exoplayer2;

import android.content.Context;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;
import android.view.Surface;

import androidx.annotation.Nullable;

import com.google.android.exoplayer2.analytics.AnalyticsListener;
import com.google.android.exoplayer2.source.MediaSource;

import java.io.BufferedInputStream;
import java.io.ByteArrayInputStream;
import java.io.DataInputStream;
import java.io.EOFException;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.URL;
import java.util.concurrent.CopyOnWriteArrayList;

public class SimpleExoPlayer implements Player {
    public static final long TIME_UNSET = Long.MIN_VALUE + 1;

    private final Context context;
    private final Handler handler;
    private final CopyOnWriteArrayList<Player.EventListener> listeners = new CopyOnWriteArrayList<>();
    private final CopyOnWriteArrayList<AnalyticsListener> analyticsListeners = new CopyOnWriteArrayList<>();
    private int state = STATE_IDLE;
    private boolean playWhenReady;
    @Nullable private MediaSource source;
    @Nullable private Surface surface;
    private float volume = 1f;
    private long positionMs;
    private long clockStartMs;
    private long durationMs = TIME_UNSET;
    private int videoWidth;
    private int videoHeight;
    private boolean firstFrameRendered;
    private final Runnable endCheck = this::checkEnded;

    private SimpleExoPlayer(Context context) {
        this.context = context.getApplicationContext();
        Looper looper = Looper.myLooper();
        handler = new Handler(looper != null ? looper : Looper.getMainLooper());
    }

    public static final class Builder {
        private final Context context;

        public Builder(Context context) {
            this.context = context;
        }

        public SimpleExoPlayer build() {
            return new SimpleExoPlayer(context);
        }
    }

    public void addListener(Player.EventListener listener) {
        listeners.add(listener);
    }

    public void addAnalyticsListener(AnalyticsListener listener) {
        analyticsListeners.add(listener);
    }

    public void prepare(MediaSource mediaSource) {
        source = mediaSource;
        positionMs = 0;
        durationMs = TIME_UNSET;
        videoWidth = 0;
        videoHeight = 0;
        firstFrameRendered = false;
        setState(STATE_BUFFERING);
        new Thread(() -> {
            long[] header = new long[3];
            IOException failure = null;
            // Only the source's URI is used, and it is read as progressive MP4. Other containers
            // and streaming manifests fail here with onPlayerError, while ExoPlayer plays them
            // through its extractors and media sources.
            try (InputStream in = open(mediaSource.getUri())) {
                readHeader(new DataInputStream(new BufferedInputStream(in)), header);
            } catch (IOException e) {
                failure = e;
            }
            IOException error = failure;
            handler.post(() -> {
                if (source != mediaSource || state != STATE_BUFFERING) {
                    return;
                }
                if (error != null) {
                    ExoPlaybackException exception = new ExoPlaybackException("Source error: " + error);
                    for (Player.EventListener l : listeners) {
                        l.onPlayerError(exception);
                    }
                    for (AnalyticsListener l : analyticsListeners) {
                        l.onPlayerError(eventTime(), exception);
                    }
                    setState(STATE_IDLE);
                    return;
                }
                durationMs = header[0];
                videoWidth = (int) header[1];
                videoHeight = (int) header[2];
                setState(STATE_READY);
            });
        }, "ExoPlayer:Loader").start();
    }

    private InputStream open(Uri uri) throws IOException {
        String scheme = uri.getScheme();
        if ("http".equals(scheme) || "https".equals(scheme)) {
            return new URL(uri.toString()).openStream();
        }
        if (scheme == null || "file".equals(scheme)) {
            return new FileInputStream(uri.getPath());
        }
        InputStream in = context.getContentResolver().openInputStream(uri);
        if (in == null) {
            throw new IOException("cannot open " + uri);
        }
        return in;
    }

    /** Reads the top-level boxes up to moov: header = {duration ms, width, height} (size 0 without a video track). */
    private static void readHeader(DataInputStream in, long[] header) throws IOException {
        while (true) {
            long size;
            int type;
            try {
                size = in.readInt() & 0xFFFFFFFFL;
                type = in.readInt();
            } catch (EOFException e) {
                throw new IOException("no moov box: not an MP4 file", e);
            }
            long body = size == 1 ? in.readLong() - 16 : size - 8;
            if (type == box("moov")) {
                if (body <= 0 || body > 16 << 20) {
                    throw new IOException("bad moov box size " + size);
                }
                byte[] moov = new byte[(int) body];
                in.readFully(moov);
                readBoxes(new DataInputStream(new ByteArrayInputStream(moov)), moov.length, header);
                if (header[0] == TIME_UNSET) {
                    throw new IOException("no mvhd box");
                }
                return;
            }
            if (size == 0 || body < 0) {
                throw new IOException("no moov box: not an MP4 file");
            }
            // A moov placed after the media data is reached here by reading through all of that
            // data, even over HTTP. ExoPlayer's MP4 extractor instead jumps to it by reopening the
            // source at the new position.
            for (long left = body; left > 0; ) {
                long skipped = in.skip(left);
                if (skipped <= 0) {
                    if (in.read() < 0) {
                        throw new IOException("no moov box: not an MP4 file");
                    }
                    skipped = 1;
                }
                left -= skipped;
            }
        }
    }

    /** Walks the boxes in moov (and its trak boxes) for the mvhd duration and the first tkhd with a picture size. */
    private static void readBoxes(DataInputStream in, long length, long[] header) throws IOException {
        header[0] = TIME_UNSET;
        while (length >= 8) {
            int size = in.readInt();
            int type = in.readInt();
            if (size < 8 || size > length) {
                throw new IOException("bad box size " + size);
            }
            if (type == box("trak")) {
                length -= 8;
                continue;
            }
            length -= size;
            byte[] body = new byte[size - 8];
            in.readFully(body);
            DataInputStream box = new DataInputStream(new ByteArrayInputStream(body));
            int version = box.readInt() >>> 24;
            if (type == box("mvhd")) {
                box.skipBytes(version == 1 ? 16 : 8);
                long timescale = box.readInt() & 0xFFFFFFFFL;
                long duration = version == 1 ? box.readLong() : box.readInt() & 0xFFFFFFFFL;
                if (timescale == 0) {
                    throw new IOException("mvhd timescale 0");
                }
                header[0] = duration * 1000 / timescale;
            } else if (type == box("tkhd") && header[1] == 0) {
                // The size reported here is tkhd's display size. ExoPlayer reports the size from
                // the track's sample description and decoder, so the two can differ, for example
                // for anamorphic video.
                box.skipBytes((version == 1 ? 32 : 20) + 8 + 8 + 36);
                header[1] = box.readInt() >>> 16;
                header[2] = box.readInt() >>> 16;
            }
        }
    }

    private static int box(String type) {
        return type.charAt(0) << 24 | type.charAt(1) << 16 | type.charAt(2) << 8 | type.charAt(3);
    }

    public void setPlayWhenReady(boolean playWhenReady) {
        if (this.playWhenReady == playWhenReady) {
            return;
        }
        positionMs = getCurrentPosition();
        clockStartMs = SystemClock.elapsedRealtime();
        this.playWhenReady = playWhenReady;
        notifyState();
    }

    public boolean getPlayWhenReady() {
        return playWhenReady;
    }

    @Override
    public int getPlaybackState() {
        return state;
    }

    public void stop() {
        stop(false);
    }

    public void stop(boolean reset) {
        positionMs = reset ? 0 : getCurrentPosition();
        if (reset) {
            source = null;
        }
        setState(STATE_IDLE);
    }

    public void release() {
        stop(true);
        listeners.clear();
        analyticsListeners.clear();
        handler.removeCallbacksAndMessages(null);
    }

    public long getDuration() {
        return durationMs;
    }

    public long getCurrentPosition() {
        if (state == STATE_READY && playWhenReady) {
            long position = positionMs + SystemClock.elapsedRealtime() - clockStartMs;
            return durationMs == TIME_UNSET ? position : Math.min(position, durationMs);
        }
        return positionMs;
    }

    /**
     * A seek leaves the state as it is here. ExoPlayer goes back through buffering to ready, so
     * after a seek an ended ExoPlayer plays on, while this player stays ended and its clock stays
     * stopped.
     */
    public void seekTo(long position) {
        AnalyticsListener.EventTime time = eventTime();
        for (AnalyticsListener l : analyticsListeners) {
            l.onSeekStarted(time);
        }
        positionMs = Math.max(0, position);
        clockStartMs = SystemClock.elapsedRealtime();
        firstFrameRendered = false;
        for (Player.EventListener l : listeners) {
            l.onPositionDiscontinuity(1);
        }
        scheduleEnd();
        renderFirstFrame();
    }

    public void setVideoSurface(@Nullable Surface surface) {
        this.surface = surface;
        renderFirstFrame();
    }

    public void setVolume(float volume) {
        this.volume = Math.max(0f, Math.min(1f, volume));
    }

    private void setState(int newState) {
        if (state == newState) {
            return;
        }
        positionMs = getCurrentPosition();
        clockStartMs = SystemClock.elapsedRealtime();
        state = newState;
        notifyState();
    }

    private void notifyState() {
        for (Player.EventListener l : listeners) {
            l.onPlayerStateChanged(playWhenReady, state);
        }
        AnalyticsListener.EventTime time = eventTime();
        for (AnalyticsListener l : analyticsListeners) {
            l.onPlayerStateChanged(time, playWhenReady, state);
        }
        scheduleEnd();
        renderFirstFrame();
    }

    /** Playing with a surface: the video size and the first frame (again after a seek or a new prepare). */
    private void renderFirstFrame() {
        // ExoPlayer shows the first frame as soon as it is ready, even while paused. Here the size
        // and first-frame callbacks wait until playback is also requested.
        if (state != STATE_READY || !playWhenReady || surface == null || videoWidth == 0 || firstFrameRendered) {
            return;
        }
        firstFrameRendered = true;
        AnalyticsListener.EventTime time = eventTime();
        for (AnalyticsListener l : analyticsListeners) {
            l.onVideoSizeChanged(time, videoWidth, videoHeight, 0, 1f);
        }
        for (AnalyticsListener l : analyticsListeners) {
            l.onRenderedFirstFrame(time, surface);
        }
    }

    private void scheduleEnd() {
        handler.removeCallbacks(endCheck);
        if (state == STATE_READY && playWhenReady && durationMs != TIME_UNSET) {
            handler.postDelayed(endCheck, Math.max(0, durationMs - getCurrentPosition()));
        }
    }

    private void checkEnded() {
        if (state == STATE_READY && playWhenReady && getCurrentPosition() >= durationMs) {
            setState(STATE_ENDED);
        } else {
            scheduleEnd();
        }
    }

    private AnalyticsListener.EventTime eventTime() {
        return new AnalyticsListener.EventTime(SystemClock.elapsedRealtime());
    }
}
