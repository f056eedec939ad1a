/*
 * Callbacks ExoVideoPlayer sends for readiness, errors, buffering, seeks, pause, start,
 * completion, first frame and video size changes.
 */
package app.video.player;

public interface VideoPlayerListener {

    void onReady();

    void onError(Exception exception);

    void onBufferingChanged(boolean buffering);

    void onSeek();

    void onPause();

    void onStart();

    void onCompletion();

    void onRenderedFirstFrame();

    void onVideoSizeChanged(int width, int height, int unappliedRotationDegrees, float pixelWidthHeightRatio);

}
