/*
 * Callback contract through which progress counts and pause or status changes reach a listener.
 */
package app.game.ui;

/**
 * 进度条改变监听
 */

public interface ProgressListener {
    void onProgressChanged(int count);
    void onProgressChangedWithFlag(int count, boolean isMe);
    void onStatusChanged(boolean isPause, int code);
}
