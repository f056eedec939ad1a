/*
 * A floating view built on FloatingMagnetView that reports touch phases to a FloatingViewListener:
 * touch down goes to onFloatingAttached, onSettled to onFloatingDetached, and a quick tap to
 * onFloatingClick. onTouchEvent lets the superclass handle the event and records the down time. On
 * a release within 150 ms it dispatches the click and calls moveWithTouch. Each move start
 * restarts a two-second delay before scheduleHide.
 */
package com.dravarix.lib.dorbelix.floating;

import android.content.Context;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;

/**
 * 浮窗，支持磁性吸附
 */
public class CFloatingView extends FloatingMagnetView {

    public FloatingViewListener listener;
    public boolean moveLeft2;
    public boolean gift;
    public long lastDownTime;

    public CFloatingView(@NonNull Context context) {
        super(context, null);
    }

    /**
     * Inflating with this view as root attaches the layout and returns this view, not the inflated
     * child.
     */
    public View inflateContent(@NonNull Context context, int contentLayoutId) {
        return FrameLayout.inflate(context, contentLayoutId, this);
    }

    @Override
    public boolean isMoveLeft() {
        return moveLeft2;
    }

    @Override
    public void onMoveStart() {
        super.onMoveStart();
        // A null token clears every pending message and callback on the handler, so repeated drags
        // restart the delay instead of stacking hides.
        handler.removeCallbacksAndMessages(null);
        //2秒后执行
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                scheduleHide();
            }
        }, 2000);
    }

    @Override
    public void onTouchDown() {
        super.onTouchDown();
        if (listener != null) {
            listener.onFloatingAttached(CFloatingView.this);
        }
    }

    @Override
    public void onSettled() {
        super.onSettled();
        if (listener != null) {
            listener.onFloatingDetached(this);
        }
    }

    public void dispatchClick() {
        if (listener != null) {
            listener.onFloatingClick(this);
        }
    }

    public boolean isGift() {
        return gift;
    }

    /**
     * Measured from the last ACTION_DOWN: a down at 1000 ms and an up at 1120 ms gives 120, which
     * counts as a tap.
     */
    public boolean isQuickTap() {
        return (System.currentTimeMillis() - lastDownTime) < 150;
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        super.onTouchEvent(ev);
        if (ev != null) {
            switch (ev.getAction()) {
                case MotionEvent.ACTION_DOWN:
                    lastDownTime = System.currentTimeMillis();
                    clearAnimation(); //立刻复原位置
                    break;
                case MotionEvent.ACTION_UP:
                    if (isQuickTap()) {
                        dispatchClick();
                        moveWithTouch(ev, true, isGift(), isMoveLeft());
                    }
                    break;

            }
        }
        // Returning true claims the gesture, so the later move and up events keep arriving here.
        return true;
    }

    public void setGift(boolean gift) {
        this.gift = gift;
    }

    public void setMagnetViewListener(FloatingViewListener listener) {
        this.listener = listener;
    }

    @Override
    public void setMoveLeft(boolean moveLeftY) {
        this.moveLeft2 = moveLeftY;
    }

    public interface FloatingCallback {
        void onFloatingEvent(CFloatingView floating);
    }


    public interface FloatingViewListener {
        void onFloatingClick(CFloatingView magnetView);
        void onFloatingDetached(CFloatingView magnetView);
        void onFloatingAttached(CFloatingView magnetView);
    }

}
