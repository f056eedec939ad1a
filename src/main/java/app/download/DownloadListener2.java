package app.download;

/**
 * Callbacks of one APK download, all on the main thread. Screens name the same events
 * differently, so DownloadTask fires every name of an event and each screen overrides the ones it
 * uses:
 * size known: onTotalSize / onStart; progress: onProgress; paused: onPause / onPaused / onComplete();
 * finished: onComplete(path) / onCompleted / onSuccess / onInstalled; failed: onError / onFailed;
 * cancelled: onStop / onCancel / onCancelled.
 */
public abstract class DownloadListener2 {
    public void onTotalSize(long totalBytes) {
    }

    public void onStart(long totalBytes) {
    }

    /** downloadLength bytes so far, percent 0-100, speed in bytes per second. */
    public void onProgress(long downloadLength, float percent, float speed) {
    }

    public void onPause() {
    }

    public void onPaused() {
    }

    public void onComplete() {
    }

    public void onComplete(String filePath) {
    }

    public void onCompleted(String filePath) {
    }

    public void onSuccess(String filePath) {
    }

    public void onInstalled(String filePath) {
    }

    public void onError(String message) {
    }

    public void onFailed(String message) {
    }

    public void onStop() {
    }

    public void onCancel() {
    }

    public void onCancelled() {
    }
}
