/*
 * A magnet view that adds click detection and listener callbacks on top of FloatingMagnetView. It
 * inflates content into itself and, two seconds after being shown, schedules the edge hide. It
 * reports drag start and the end of a hide animation to a MagnetViewListener. A down followed by
 * an up within 150 ms counts as a click. onTouchEvent lets the parent move and snap the view
 * first, then records the timing.
 */
package com.dravarix.game.yiju.banner;

import android.content.Context;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;

public class CFloatingView extends FloatingMagnetView {

    private MagnetViewListener magnetListener;
    private long lastDownTime;
    public View contentView;

    public CFloatingView(@NonNull Context context) {
        // Passing null attributes goes through the parent's two-argument constructor, which sets
        // up the handler, the mover and the bounds.
        super(context, null);
    }

    /**
     * 创建悬浮窗内容布局
     *
     * @param context 上下文
     * @param resource 布局资源id
     * @return 填充后的根布局
     */
    public View inflateContent(@NonNull Context context, int resource) {
        // With this view as a non-null root, View.inflate attaches the layout here and returns the
        // root, so contentView is this view.
        View view = FrameLayout.inflate(context, resource, this);
        contentView = view;
        return view;
    }

    /**
     * 显示时回调，2秒后安排贴边隐藏
     */
    @Override
    public void onShow() {
        super.onShow();
        // Clearing every queued task and message on the shared handler stops earlier hides and
        // delayed calls from piling up across repeated onShow calls.
        handler.removeCallbacksAndMessages(null);
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                // scheduleHide waits another 3 seconds, so with hideEdge true the hide starts
                // about 5 seconds after onShow.
                scheduleHide();
            }
        }, 2000);
    }

    /**
     * 拖动开始（手势down）
     */
    @Override
    protected void onDragStart() {
        super.onDragStart();
        if (magnetListener != null) {
            magnetListener.onMagnetDown(this);
        }
    }


    /**
     * 贴边隐藏动画结束
     */
    @Override
    protected void onDragEnd() {
        super.onDragEnd();
        if (magnetListener != null) {
            magnetListener.onMagnetRelease(this);
        }
    }

    protected void notifyClick() {
        if (magnetListener != null) {
            magnetListener.onMagnetClick(this);
        }
    }

    /**
     * 按下到抬起不足150毫秒时视为点击
     */
    protected boolean isClickGesture() {
        // Measured from the last down: an up 120 ms later counts as a click, and one at 150 ms
        // does not.
        if (System.currentTimeMillis() - lastDownTime < 150) {
            return true;
        }
        return false;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // The parent handles drag and snap first; its return value is ignored.
        super.onTouchEvent(event);
        if (event != null) {
            switch (event.getAction()) {
                case MotionEvent.ACTION_DOWN:
                    lastDownTime = System.currentTimeMillis();
                    // Clearing the animation drops a finished fill-after hide translation, so the
                    // view shows again where it stands.
                    clearAnimation();
                    break;
                case MotionEvent.ACTION_MOVE:
                    break;
                case MotionEvent.ACTION_UP:
                    if (isClickGesture()) {
                        notifyClick();
                    }
                    break;
                default:
                    break;
            }
        }
        // Consuming every event keeps the following moves and the up coming to this view.
        return true;
    }

    /**
     * 设置magnet点击监听事件
     */
    public void setMagnetViewListener(MagnetViewListener magnetViewListener) {
        magnetListener = magnetViewListener;
    }

    /**
     * 悬浮窗内容点击事件
     */
    public interface FloatingClickListener {
        void onClicked(CFloatingView floatingView);
    }

    /**
     * 悬浮窗点击及拖动监听事件
     */
    public interface MagnetViewListener {
        void onMagnetClick(CFloatingView floatingView);

        void onMagnetRelease(CFloatingView floatingView);

        void onMagnetDown(CFloatingView floatingView);
    }
}
