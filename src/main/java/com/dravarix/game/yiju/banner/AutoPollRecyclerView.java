/*
 * A RecyclerView that scrolls itself sideways one pixel every 100 ms, pausing while a finger is
 * down. startPolling posts the shared PollRunnable, which reposts itself for as long as both flags
 * stay true. stopPolling clears polling and removes any queued run. A touch down pauses the loop.
 * An up, cancel or outside event restarts it, but only after startPolling has been called at least
 * once, because only startPolling sets resumeAfterTouch.
 */
package com.dravarix.game.yiju.banner;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import java.lang.ref.WeakReference;

public class AutoPollRecyclerView extends RecyclerView {
    /**
     * Holds this view only through a weak reference, so a queued run does not keep the view
     * reachable.
     */
    PollRunnable pollTask = new PollRunnable(this);
    private boolean polling;
    private boolean resumeAfterTouch;

    public AutoPollRecyclerView(Context paramContext, @Nullable AttributeSet paramAttributeSet) {
        super(paramContext, paramAttributeSet);
    }

    public boolean onTouchEvent(MotionEvent paramMotionEvent) {
        // These are raw action codes: 0 is ACTION_DOWN, 1 is ACTION_UP, 3 is ACTION_CANCEL and 4
        // is ACTION_OUTSIDE. Because getAction keeps the pointer-index bits, secondary-pointer
        // events fall to the default branch.
        switch (paramMotionEvent.getAction()) {
            default:
                return super.onTouchEvent(paramMotionEvent);
            case 3:
            case 4:
            case 1:
                if (this.resumeAfterTouch)
                    startPolling();
                return super.onTouchEvent(paramMotionEvent);
            // A down event leaves the switch and pauses scrolling while the user drags.
            case 0:
        }
        if (this.polling)
            stopPolling();
        return super.onTouchEvent(paramMotionEvent);
    }

    public void startPolling() {
        // Removing the queued task first means two self-reposting loops never run side by side.
        if (this.polling)
            stopPolling();
        this.resumeAfterTouch = true;
        this.polling = true;
        postDelayed(this.pollTask, 100L);
    }

    public void stopPolling() {
        this.polling = false;
        removeCallbacks(this.pollTask);
    }

    // Scrolls the view by one pixel every 100 ms while polling is active
    static class PollRunnable implements Runnable {
        private final WeakReference<AutoPollRecyclerView> viewRef;

        public PollRunnable(AutoPollRecyclerView paramAutoPollRecyclerView) {
            this.viewRef = new WeakReference<>(paramAutoPollRecyclerView);
        }

        public void run() {
            AutoPollRecyclerView localAutoPollRecyclerView = this.viewRef.get();
            // Both flags are checked, so after stopPolling a run that was already dequeued exits
            // without reposting.
            if ((localAutoPollRecyclerView != null) && (localAutoPollRecyclerView.polling) && (localAutoPollRecyclerView.resumeAfterTouch)) {
                localAutoPollRecyclerView.scrollBy(1, 0);
                localAutoPollRecyclerView.postDelayed(localAutoPollRecyclerView.pollTask, 100L);
            }
        }
    }
}
