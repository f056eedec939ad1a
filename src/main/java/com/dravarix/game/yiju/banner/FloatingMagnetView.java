/*
 * A draggable view that follows the finger, glides to the nearer side edge on release, and later
 * slides half of itself off that edge. Touch down records the origin and bounds, stops any glide
 * and cancels pending hides. Moves set the position directly, and up starts MoveAnimator, which
 * eases toward the target on the main looper and calls scheduleHide on arrival. The hide runs
 * through handler messages 0 (left) and 1 (right), each starting a translate animation whose end
 * calls onDragEnd. Subclasses hook in through onShow, onDragStart, onDragEnd and onReset.
 */
package com.dravarix.game.yiju.banner;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.animation.Animation;
import android.view.animation.AnimationSet;
import android.view.animation.TranslateAnimation;
import android.widget.FrameLayout;

/**
 * 悬浮磁力按钮
 *
 */
public class FloatingMagnetView extends FrameLayout {

    /**
     * 移动管理器
     */
    protected MoveAnimator mover;

    /**
     * When false, moves leave the view in place, but down and up still run, so a release still
     * snaps it to the edge.
     */
    boolean movable = true;

    /**
     * When false, scheduleHide posts nothing and the view stays fully on screen.
     */
    boolean hideEdge = true;

    /**
     * The view's x at the down event, read with getX so it matches the setX used while dragging.
     */
    private float startX;

    private float startY;

    /**
     * Raw screen coordinates of the down event; each move is offset from these.
     */
    private float downRawX, downRawY;

    /**
     * Rightmost x, equal to the screen width minus this view's width; updateBounds refreshes it.
     */
    protected int maxX;

    /**
     * The screen height, used as the lower limit in moveWithTouch.
     */
    private int maxY;

    public FloatingMagnetView(Context context) {
        this(context, null);
    }

    public FloatingMagnetView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public FloatingMagnetView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // 创建后未被使用
        new Runnable() {
            @Override
            public void run() {
                Message msg = handler.obtainMessage();
                msg.what = 2;
                handler.sendMessage(msg);
            }
        };
        new Runnable() {
            @Override
            public void run() {
                Message msg = handler.obtainMessage();
                msg.what = 3;
                handler.sendMessage(msg);
            }
        };
        // init runs here, after super, so the handler exists before any touch or onShow.
        init();
    }

    private void moveWithTouch(MotionEvent event) {
        // For example, a view at x=100, a down at rawX 300 and a move to rawX 350 give x 150.
        float moveX = startX + event.getRawX() - downRawX;
        float moveY = startY + event.getRawY() - downRawY;
        // y is held between 0 and maxY minus twice the height: a 1920 screen and a 100 px view
        // give at most 1720. x is not clamped, so the view can be dragged partly off either side
        // until it snaps.
        moveY = moveY < 0 ? 0 : moveY;
        moveY = moveY > (maxY - getHeight() * 2) ? (maxY - getHeight() * 2) : moveY;
        setX(moveX);
        setY(moveY);
    }

    private void saveTouchOrigin(MotionEvent event) {
        startX = getX();
        startY = getY();
        downRawX = event.getRawX();
        downRawY = event.getRawY();
    }

    protected Handler handler;
    /**
     * Each hide task only sends a message, so both the delayed post and the animation go through
     * this handler, and cancelHide's removeCallbacksAndMessages drops either.
     */
    protected Runnable leftHideTask = new Runnable() {
        @Override
        public void run() {
            Message msg = handler.obtainMessage();
            msg.what = 0;
            handler.sendMessage(msg);
        }
    };
    protected Runnable rightHideTask = new Runnable() {
        @Override
        public void run() {
            Message msg = handler.obtainMessage();
            msg.what = 1;
            handler.sendMessage(msg);
        }
    };
    private void init() {
        // Bound to the main looper so the hide animations start on the UI thread.
        handler = new Handler(Looper.getMainLooper()) {
            @Override
            public void handleMessage(Message msg) {
                switch (msg.what) {
                    case 0:
                        // Built once and reused. fillAfter keeps the view shifted after the 250 ms
                        // slide ends.
                        if (leftHideAnim == null) {
                            leftHideAnim = new AnimationSet(true);
                            leftHideAnim.setDuration(250);
                            // Slides left by half of the view's own width, with no vertical
                            // change.
                            leftHideAnim.addAnimation(new TranslateAnimation(
                                    Animation.RELATIVE_TO_SELF, 0.0f,
                                    Animation.RELATIVE_TO_SELF, -0.5f,
                                    Animation.ABSOLUTE, 0.0f,
                                    Animation.ABSOLUTE, 0.0f));

                            leftHideAnim.setFillAfter(true);
                        }
                        startAnimation(leftHideAnim);
                        leftHideAnim.setAnimationListener(leftHideListener);
                        break;
                    case 1:
                        if (rightHideAnim == null) {
                            rightHideAnim = new AnimationSet(true);
                            rightHideAnim.setDuration(250);
                            rightHideAnim.addAnimation(new TranslateAnimation(
                                    Animation.RELATIVE_TO_SELF, 0.0f,
                                    Animation.RELATIVE_TO_SELF, 0.5f,
                                    Animation.ABSOLUTE, 0.0f,
                                    Animation.ABSOLUTE, 0.0f));

                            rightHideAnim.setFillAfter(true);
                        }
                        startAnimation(rightHideAnim);
                        rightHideAnim.setAnimationListener(rightHideListener);
                        break;
                }
            }
        };
        mover = new MoveAnimator();
        ScreenUtils.getStatusBarHeight(getContext());
        // Before layout getWidth() is 0, so the updateBounds call below sets maxX to the full
        // screen width; each down event recomputes it with the real width.
        setClickable(true);
        //调整坐标系
        updateBounds();
    }

    private void cancelHide() {
        // Removes every queued task and message on this handler, including both hide tasks and
        // anything a subclass has posted.
        handler.removeCallbacksAndMessages(null);
    }

    private void moveBy(float dx, float dy) {
        setX(getX() + dx);
        setY(getY() + dy);
    }

    public void snapToEdge() {
        // Keeps a 13 px margin: the left side targets x=13 and the right side targets maxX-13,
        // while y stays unchanged.
        float destX = isOnLeftSide() ? 13 : maxX - 13;
        mover.moveTo(destX, getY());
    }

    /**
     * 判断是否View靠近屏幕左侧
     */
    protected boolean isOnLeftSide() {
        // For example, maxX 980 gives a middle of 490, so x=400 counts as the left side.
        int middle = maxX / 2;
        if (getX() < middle) {
            return true;
        }
        return false;
    }

    protected void scheduleHide() {
        // The side is fixed when the hide is scheduled, and the slide runs toward that side 3
        // seconds later.
        if (hideEdge) {
            if (isOnLeftSide()) {
                handler.postDelayed(leftHideTask, 3000);
            } else {
                handler.postDelayed(rightHideTask, 3000);
            }
        }
    }

    protected void updateBounds() {
        int screenWidth = ScreenUtils.getScreenWidth(getContext());
        maxX = screenWidth - getWidth();
        maxY = ScreenUtils.getScreenHeight(getContext());
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (event == null) {
            return false;
        }
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                // The origin is saved and the bounds refreshed before the glide and pending hides
                // are stopped. Only then does onDragStart run, so neither fights the new drag.
                saveTouchOrigin(event);
                //调整坐标系
                updateBounds();
                //取消动画坐标矫正
                mover.stopMove();
                //取消隐藏
                cancelHide();
                onDragStart();
                break;
            case MotionEvent.ACTION_MOVE:
                if (movable) {
                    moveWithTouch(event);
                }
                break;
            case MotionEvent.ACTION_UP:
                // Every up snaps the view, including taps and drags made while movable is false.
                snapToEdge();
                break;
            default:
                break;
        }
        // Returning true for every non-null event keeps the whole gesture coming to this view.
        return true;
    }

    public void onShow() {
    }

    protected void onDragStart() {
    }

    protected void onDragEnd() {
    }

    public void onReset() {
    }

    public void setIsHideEdge(boolean hideEdge) {
        this.hideEdge = hideEdge;
    }

    public void setIsMovable(boolean movable) {
        this.movable = movable;
    }

    /**
     * 平滑过渡到目的地
     */
    protected class MoveAnimator implements Runnable {

        /**
         * This handler is separate from the outer one, so cancelHide does not stop a glide; only
         * stopMove does.
         */
        private Handler handler = new Handler(Looper.getMainLooper());

        private float destinationX;

        private float destinationY;

        private long startingTime;

        @Override
        public void run() {
            // Stops once the view is no longer under an attached root; the glide then ends without
            // scheduling a hide.
            if (getRootView() == null || getRootView().getParent() == null) {
                return;
            }
            // Progress runs from 0 to 1 over 400 ms, and each step covers that fraction of the
            // remaining distance, so the glide eases out. At progress 0.5 and 200 px away, the
            // view moves 100 px. At 1 it lands exactly on the target.
            float progress = Math.min(1, (System.currentTimeMillis() - startingTime) / 400f);
            float deltaX = (destinationX - getX()) * progress;
            float deltaY = (destinationY - getY()) * progress;
            moveBy(deltaX, deltaY);
            if (progress < 1) {
                // Reposts at once, so the glide steps on every pass of the main queue.
                handler.post(this);
            } else {
                // Arriving at the edge starts the delayed half-off hide.
                scheduleHide();
            }
        }

        void moveTo(float x, float y) {
            destinationX = x;
            destinationY = y;
            // Resetting the start time makes progress begin again from 0 for the new target.
            startingTime = System.currentTimeMillis();
            handler.post(this);
        }

        private void stopMove() {
            handler.removeCallbacks(this);
        }

    }

    /**
     * Each hide animation is built on its first use and then kept for reuse.
     */
    protected AnimationSet leftHideAnim;
    protected AnimationSet rightHideAnim;

    protected Animation.AnimationListener leftHideListener = new Animation.AnimationListener() {
        @Override
        public void onAnimationStart(Animation animation) {

        }

        @Override
        public void onAnimationEnd(Animation animation) {
            // Either hide ending calls onDragEnd, which CFloatingView turns into onMagnetRelease.
            onDragEnd();
        }

        @Override
        public void onAnimationRepeat(Animation animation) {

        }
    };

    protected Animation.AnimationListener rightHideListener = new Animation.AnimationListener() {
        @Override
        public void onAnimationStart(Animation animation) {

        }

        @Override
        public void onAnimationEnd(Animation animation) {
            onDragEnd();
        }

        @Override
        public void onAnimationRepeat(Animation animation) {

        }
    };
}
