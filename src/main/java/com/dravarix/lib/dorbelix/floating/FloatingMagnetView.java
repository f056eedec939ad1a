/*
 * A draggable floating view that follows the finger within screen bounds and, after a release at
 * the left edge, waits three seconds and then slides partly off that edge. onTouchEvent records
 * start positions on ACTION_DOWN and cancels any glide and any pending hide, drags through
 * moveWithTouch while movable is true, and calls scheduleHideLeft on ACTION_UP. handler turns the
 * delayed hide runnables into animation messages, and both animation listeners call the onSettled
 * hook. MagnetMover eases the view to a target over 400 ms and then schedules a hide for the
 * nearer side.
 */
package com.dravarix.lib.dorbelix.floating;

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

import app.dorbelix.util.MediaUtils;
import com.game.base.core.util.ScreenUtils;

/**
 * 浮窗view
 */

public class FloatingMagnetView extends FrameLayout {
    public MagnetMover mover;
    public float originalX;   // 手指按下去那一刻的窗口所在位置
    public float originalY;

    public float downRawX;    // 手指按下去那一刻屏幕位置
    public float downRawY;

    public int maxX;  // 最大宽度 一般指屏幕宽度
    public int maxY;  // 最大高度 一般指屏幕高度

    // 贴边隐藏的延迟时间，单位毫秒
    protected final long DELAY_MILLIS = 3000;
    /**
     * When false, ACTION_MOVE is ignored, but down and up handling still run.
     */
    public boolean movable = true;
    /**
     * Selects portrait bounds in moveWithTouch; landscape lets x pass the right edge by half the
     * view width.
     */
    public boolean verticalScreen = true;
    /**
     * When false, every drag pins x to 0, so the view slides only vertically along the left edge.
     */
    public boolean moveLeft = false;
    public boolean hideEdge = true;
    /**
     * Assigned in the instance initializer below; the runnables read this field only when they
     * run, so they can be declared before it.
     */
    public Handler handler;

    public FloatingMagnetView(Context context) {
        this(context,null);
    }

    public FloatingMagnetView(Context context, AttributeSet attrs) {
        this(context, attrs,0);
    }

    public FloatingMagnetView(final Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView();
    }

    {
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
    }

    /**
     * The posted runnable and the message it sends both live on handler, so cancelHide clears
     * either stage.
     */
    public Runnable hideLeftRunnable = new Runnable() {
        @Override
        public void run() {
            Message msg = handler.obtainMessage();
            msg.what = 0;
            handler.sendMessage(msg);
        }
    };

    public Runnable hideRightRunnable = new Runnable() {
        @Override
        public void run() {
            Message msg = handler.obtainMessage();
            msg.what = 1;
            handler.sendMessage(msg);
        }
    };

    {
        // Message 0 slides the view 15 dp left, but only when it is shorter than 200 px; message 1
        // slides it half its own width right. Each AnimationSet is built once, and setFillAfter
        // keeps the shifted drawing while getX stays unchanged.
        handler = new Handler(Looper.getMainLooper()){
            @Override
            public void handleMessage(Message msg) {
                switch (msg.what){
                    case 0:
                        // Views 200 px or taller never hide on the left.
                        if(getHeight() < 200){
                            if(leftAnim == null){
                                leftAnim = new AnimationSet(true);
                                leftAnim.setDuration(250);
                                leftAnim.addAnimation(new TranslateAnimation(Animation.RELATIVE_TO_SELF,0f,Animation.ABSOLUTE,-MediaUtils.dpToPx(getContext(),15),
                                        Animation.ABSOLUTE,0, Animation.ABSOLUTE,0));
                                leftAnim.setFillAfter(true);
                            }
                            startAnimation(leftAnim);
                            leftAnim.setAnimationListener(leftEndListener);
                        }
                        break;
                    case 1:
                        if(rightAnim == null){
                            rightAnim = new AnimationSet(true);
                            rightAnim.setDuration(250);
                            rightAnim.addAnimation(new TranslateAnimation(Animation.RELATIVE_TO_SELF,0f,Animation.RELATIVE_TO_SELF,0.5f,
                                    Animation.ABSOLUTE,0, Animation.ABSOLUTE,0));
                            rightAnim.setFillAfter(true);
                        }
                        startAnimation(rightAnim);
                        rightAnim.setAnimationListener(rightEndListener);
                        break;
                }
            }
        };
    }

    /**
     * Runs from the constructor after all field initializers and instance blocks, so handler and
     * the listeners already exist; the bounds set here are refreshed on every ACTION_DOWN.
     */
    public final void initView(){
        mover = new MagnetMover();
        ScreenUtils.getStatusBarHeight(getContext());
        setClickable(true);
        updateBounds();
    }

    public AnimationSet leftAnim;
    public AnimationSet rightAnim;
    @Override
    public boolean onTouchEvent(MotionEvent motionEvent) {
        if (motionEvent == null) {
            return false;
        }
        switch (motionEvent.getAction()) {
            case MotionEvent.ACTION_DOWN: {
                recordTouchDown(motionEvent);
                updateBounds();
                mover.cancelMove(mover);
                // A touch within the 3 s delay removes the pending hide, so the view stays in
                // place.
                cancelHide();
                onTouchDown();
                break;
            }
            case MotionEvent.ACTION_MOVE: {
                if (movable) {
                    // pointMode and iosMode are false here, so the enlarged height reservation in
                    // moveWithTouch never applies to drags.
                    moveWithTouch(motionEvent, false ,false,isMoveLeft());
                }
                break;
            }
            case MotionEvent.ACTION_UP: {
                 // Only a release with x at the left edge schedules a hide; no glide is started
                 // here.
                 scheduleHideLeft();
                break;
            }
            default:
                break;
        }
        return true;
    }

    /**
     * Adds the finger's raw offset to the position recorded at ACTION_DOWN and clamps it. In
     * pointMode, a view shorter than 200 px that is not freely movable reserves 6.3 times its
     * height below itself (7.3 in iosMode): with height 100 and maxY 2000, y stops at 1370.
     */
    public void moveWithTouch(MotionEvent event, boolean pointMode, boolean iosMode,boolean moveLeft) {
        if (verticalScreen) {
            float moveX = originalX + event.getRawX() - downRawX;
            if (moveX < 0) {
                moveX = 0;
            }
            // Portrait keeps the whole view on screen, with x in [0, maxX].
            if (moveX > maxX) {
                moveX = maxX;
            }

            if(moveLeft){
                setX(moveX);
            }else{
                setX(0);
            }


            float moveY = originalY + event.getRawY() - downRawY;
            if (moveY < 0) {
                moveY = 0;
            }
            float viewHeight = getHeight();

            if(pointMode){
                if(getHeight() < 200 && !moveLeft){
                    if(iosMode){
                        viewHeight *= 7.3;
                    }else{
                        viewHeight *= 6.3;
                    }
                }
            }
            if (moveY > maxY - viewHeight) {
                moveY = maxY - viewHeight;
            }
            setY(moveY);
        } else {
            float moveX = originalX + event.getRawX() - downRawX;
            if (moveX < 0) {
                moveX = 0;
            }
            // Landscape lets half the view pass the right edge; getWidth() / 2 is integer
            // division.
            if (moveX > ScreenUtils.getScreenWidth(getContext()) - getWidth() /2) {
                moveX = ScreenUtils.getScreenWidth(getContext()) - getWidth() / 2;
            }
            if(moveLeft){
                setX(moveX);
            }else{
                setX(0);
            }
            float moveY = originalY + event.getRawY() - downRawY;
            if (moveY < 0) {
                moveY = 0;
            }
            float viewHeight = getHeight();

            if(pointMode){
                if(getHeight() < 200 && !moveLeft){
                    if(iosMode){
                        viewHeight *= 7.3;
                    }else{
                        viewHeight *= 6.3;
                    }
                }
            }
            if (moveY > maxY - viewHeight) {
                moveY = maxY - viewHeight;
            }

            // Second floor on y: when the reserved height exceeds maxY, maxY - viewHeight is
            // negative and would push the view above the screen.
            if (moveY < 0) {
                moveY = 0;
            }
            setY(moveY);
        }
    }

    public boolean isOnLeft() {
        int middle = maxX / 2;
        return getX() < middle;
    }

    public boolean isMoveLeft() {
        return moveLeft;
    }

    public void setIsHideEdge(boolean isHideEdge){
        this.hideEdge = isHideEdge;
    }

    public void setIsMovable(boolean isMovable){
        this.movable = isMovable;
    }

    public void setMoveLeft(boolean isMovable){
        this.moveLeft = isMovable;
    }

    public void setVerticalScreen(boolean isVertical){
        this.verticalScreen = isVertical;
    }

    public void updateBounds() {
        maxX = ScreenUtils.getScreenWidth(getContext()) - getWidth();
        // Whole screen height with no status bar subtracted, so the y bound reaches the screen
        // bottom.
        maxY = ScreenUtils.getScreenHeight(getContext());
    }

    public final void recordTouchDown(MotionEvent e) {
        originalX = getX();
        originalY = getY();
        downRawX = e.getRawX();
        downRawY = e.getRawY();
    }

    public void scheduleHideLeft() {
        if(!hideEdge){
            return;
        }
        // Any x below 0.1 counts as docked at the left edge, which holds whenever moveLeft is
        // false because drags pin x to 0.
        if(getX() < 0.1){
            handler.postDelayed(hideLeftRunnable,DELAY_MILLIS);
        }
    }

    /**
     * Called when MagnetMover finishes; picks the left or right hide runnable by isOnLeft.
     */
    public void scheduleHide() {
        if(!hideEdge){
            return;
        }
        if(isOnLeft()){
            handler.postDelayed(hideLeftRunnable,DELAY_MILLIS);
        }else{
            handler.postDelayed(hideRightRunnable,DELAY_MILLIS);
        }
    }

    public final void cancelHide() {
        // The null token removes every callback and message on handler, including both hide
        // runnables.
        handler.removeCallbacksAndMessages(null);
    }

    public Animation.AnimationListener leftEndListener = new Animation.AnimationListener() {
        @Override
        public void onAnimationStart(Animation animation) {

        }

        @Override
        public void onAnimationEnd(Animation animation) {
            onSettled();
        }

        @Override
        public void onAnimationRepeat(Animation animation) {

        }
    };

    public Animation.AnimationListener rightEndListener = new Animation.AnimationListener() {
        @Override
        public void onAnimationStart(Animation animation) {

        }

        @Override
        public void onAnimationEnd(Animation animation) {
            onSettled();
        }

        @Override
        public void onAnimationRepeat(Animation animation) {

        }
    };

    /**
     * Empty hook run when either hide animation ends; subclasses override it, as they can
     * onTouchDown, which ACTION_DOWN calls.
     */
    public void onSettled(){}

    public void onTouchDown() {

    }
    public void onMoveStart() {

    }

    public void onMoveEnd() {

    }

/**
 * Each run moves the view by progress (elapsed time over 400 ms, capped at 1) times the remaining
 * distance, so it eases out and lands on targetX, targetY; it re-posts itself on the main looper
 * until then and finally calls scheduleHide.
 */
public class MagnetMover implements Runnable {
    public float targetX;
    public float targetY;
    public long startTime;
    public Handler handler = new Handler(Looper.getMainLooper());

    @Override
    public void run() {
        if (getRootView() == null || getRootView().getParent() == null) {
            // 如果view已经不在WindowManager上，就什么都不做了
            return;
        }
        float progress = Math.min(1f, (System.currentTimeMillis() - startTime) / 400f);
        float deltaX = (targetX - getX()) * progress;
        float deltaY = (targetY - getY()) * progress;
        moveViewBy(FloatingMagnetView.this, deltaX, deltaY);
        if (progress < 1f) {
            handler.post(this);
        } else {
            scheduleHide();
        }
    }

    public final void stop() {
        handler.removeCallbacks(this);
    }

    public void cancelMove(MagnetMover mover) {
        mover.stop();
    }
}

    public static void moveViewBy(FloatingMagnetView view, float deltaX, float deltaY) {
        view.moveBy(deltaX, deltaY);
    }

    /**
     * Moves the real x and y properties, unlike the hide animations, which only shift the drawing.
     */
    public final void moveBy(float deltaX, float deltaY) {
        setX(getX() + deltaX);
        setY(getY() + deltaY);
    }
}
