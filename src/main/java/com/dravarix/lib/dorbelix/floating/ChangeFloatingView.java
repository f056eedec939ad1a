/*
 * A draggable floating button that follows the finger. When a drag ends it either docks at a fixed
 * top-right spot or glides to the nearer side edge, and after two seconds at the edge it slides
 * half of itself off-screen; releasing it while half-hidden slides it back out. onTouchEvent
 * drives everything: ACTION_DOWN records start positions and cancels any pending glide or hide,
 * ACTION_MOVE calls moveWithTouch, and ACTION_UP picks resetPosition or animateToEdge and reports
 * taps on the more and close buttons through ClickCallback. EdgeMover steps the glide on the main
 * looper and then posts a hide message to handler, whose animation listeners flip the shared
 * animating flag and restore the button icon.
 */
package com.dravarix.lib.dorbelix.floating;

import android.content.Context;
import android.graphics.Rect;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.util.AttributeSet;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationSet;
import android.view.animation.TranslateAnimation;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.common.android.util.DisplayUtils;

import app.dorbelix.util.MediaUtils;
import com.game.base.core.util.ScreenUtils;

import com.dravarix.lib.dorbelix.R;

/**
 * 浮窗view
 */

public class ChangeFloatingView extends FrameLayout {
    /**
     * Glide driver, cancelled on every ACTION_DOWN so a drag never competes with an unfinished
     * glide.
     */
    public EdgeMover edgeMover;

    /**
     * Last value passed to setTaskType; the end-of-animation listeners pass it back in to restore
     * the button icon after a hide or after the close icon was shown.
     */
    public int taskType;

    public float originalX;   // 手指按下去那一刻的窗口所在位置

    public float originalY;

    public float downRawX;    // 手指按下去那一刻屏幕位置

    public float downRawY;

    /**
     * Recomputed by updateBounds as screen width minus view width, the largest left x that keeps
     * the view fully on screen; before the first layout the width is 0, so it starts as the whole
     * screen width.
     */
    public int maxX;  // 最大宽度 一般指屏幕宽度

    /**
     * Screen height minus status bar height; moveWithTouch subtracts the view height from it to
     * bound y.
     */
    public int maxY;  // 最大高度 一般指屏幕高度

    // 动画是否播放过
    public boolean animating = false;

    /**
     * When false, EdgeMover never schedules the slide-off messages and hideToEdge does nothing.
     */
    public boolean hideEdge = true;

    /**
     * Set by setVerticalScreen as the inverse of its argument; selects the landscape bounds and
     * edge targets.
     */
    public boolean horizontal;

    public int navBarHeight;

    /**
     * Time of the last ACTION_DOWN; isClick compares the release time against it.
     */
    public long lastTouchTime;

    public int statusBarHeight;

    /**
     * Main-thread handler that runs the edge animations by message code: 0 and 1 slide the view
     * half its own width off the left or right edge, and 5 and 6 slide it back in from the left or
     * right. Each AnimationSet is built on first use and reused; setFillAfter keeps the shifted
     * drawing after the animation ends, because a view animation moves only the drawing, not getX.
     */
    public Handler handler = new Handler(Looper.getMainLooper()){
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case 0:
                    // Drops any further queued message with the same code, so only the current one
                    // runs.
                    handler.removeMessages(0);
                    if(leftAnim == null){
                        leftAnim = new AnimationSet(true);
                        leftAnim.setDuration(250);
                        // Goes from 0 to -0.5 of the view's own width with no vertical change,
                        // leaving half the button beyond the left edge.
                        leftAnim.addAnimation(new TranslateAnimation(Animation.RELATIVE_TO_SELF,0f,Animation.RELATIVE_TO_SELF,-0.5f,
                                Animation.ABSOLUTE,0, Animation.ABSOLUTE,0));
                        leftAnim.setFillAfter(true);
                        leftAnim.willChangeTransformationMatrix();
                    }
                    startAnimation(leftAnim);
                    leftAnim.setAnimationListener(leftEndListener);
                    break;
                case 1:
                    handler.removeMessages(1);
                    if(rightAnim == null){
                        rightAnim = new AnimationSet(true);
                        rightAnim.setDuration(250);
                        rightAnim.addAnimation(new TranslateAnimation(Animation.RELATIVE_TO_SELF,0f,Animation.RELATIVE_TO_SELF,0.5f,
                                Animation.ABSOLUTE,0, Animation.ABSOLUTE,0));
                        rightAnim.setFillAfter(true);
                    }
                    startAnimation(rightAnim);
                    // Unlike the left hide, finishing the right hide swaps the more button to the
                    // close icon.
                    rightAnim.setAnimationListener(closeIconListener);
                    break;
                case 5:
                    handler.removeMessages(5);
                    if(leftRevealAnim == null){
                        leftRevealAnim = new AnimationSet(true);
                        leftRevealAnim.setDuration(250);
                        // Starts from the half-hidden offset and returns to 0, undoing message 0's
                        // shift.
                        leftRevealAnim.addAnimation(new TranslateAnimation(Animation.RELATIVE_TO_SELF,-0.5f,Animation.RELATIVE_TO_SELF,0f,
                                Animation.ABSOLUTE,0, Animation.ABSOLUTE,0));
                        leftRevealAnim.setFillAfter(true);
                    }
                    startAnimation(leftRevealAnim);
                    leftRevealAnim.setAnimationListener(edgeEndListener);
                    break;
                case 6:
                    handler.removeMessages(6);
                    if(rightRevealAnim == null){
                        rightRevealAnim = new AnimationSet(true);
                        rightRevealAnim.setDuration(250);
                        rightRevealAnim.addAnimation(new TranslateAnimation(Animation.RELATIVE_TO_SELF,0.5f,Animation.RELATIVE_TO_SELF,0f,
                                Animation.ABSOLUTE,0, Animation.ABSOLUTE,0));
                        rightRevealAnim.setFillAfter(true);
                    }
                    startAnimation(rightRevealAnim);
                    // A new listener is attached on every message 6; it restores the task icon and
                    // clears animating, like edgeEndListener but without calling onEdgeSettled.
                    rightRevealAnim.setAnimationListener(new Animation.AnimationListener() {
                        @Override
                        public void onAnimationStart(Animation animation) {

                        }

                        @Override
                        public void onAnimationEnd(Animation animation) {
                            setTaskType(taskType);
                            animating = false;
                        }

                        @Override
                        public void onAnimationRepeat(Animation animation) {

                        }
                    });
            }
        }
    };

    public AnimationSet leftAnim;

    public AnimationSet rightAnim;

    public AnimationSet leftRevealAnim;

    public AnimationSet rightRevealAnim;

    public ImageView moreButton;

    public ImageView closeButton;

    public ClickCallback clickCallback;

    public ChangeFloatingView(Context context) {
        this(context,null);
    }

    public ChangeFloatingView(Context context, AttributeSet attrs) {
        this(context, attrs,0);
    }

    public ChangeFloatingView(final Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView();
    }

    /**
     * Inflates the layout into this view and caches the two buttons that onTouchEvent hit-tests;
     * the bar heights are read only here, while bounds are refreshed on each ACTION_DOWN.
     */
    public void initView(){
        LayoutInflater inflater = LayoutInflater.from(getContext());
        View view = inflater.inflate(R.layout.game_float_image, this, true);
        moreButton = view.findViewById(R.id.float_more);
        closeButton = view.findViewById(R.id.float_close);
        ImageView pointView = view.findViewById(R.id.float_point);

        edgeMover = new EdgeMover();
        statusBarHeight = ScreenUtils.getStatusBarHeight(getContext());
        setClickable(true);
        // Must follow reading statusBarHeight, which updateBounds subtracts from the screen
        // height.
        updateBounds();
        navBarHeight = ScreenUtils.getNavBarHeight(getContext());
    }

    @Override
    public boolean onTouchEvent(MotionEvent motionEvent) {
        if (motionEvent == null) {
            return false;
        }
        switch (motionEvent.getAction()) {
            case MotionEvent.ACTION_DOWN: {
                lastTouchTime = System.currentTimeMillis();
                recordTouchDown(motionEvent);
                updateBounds();
                if (handler != null) {
                    // Clears every pending hide or reveal message, so a two-second hide scheduled
                    // by the last glide cannot fire mid-drag.
                    handler.removeCallbacksAndMessages(null);
                }
                edgeMover.cancelMove(edgeMover);
                break;
            }
            case MotionEvent.ACTION_MOVE: {
                // animating is true while the view sits half off-screen after a hide, so drags are
                // ignored until a release reveals it.
                if (animating){ return true;}
                moveWithTouch(motionEvent);
                break;
            }
            case MotionEvent.ACTION_UP: {
                // Releasing a half-hidden view posts the reveal message instead of docking or
                // reporting a click.
                if (animating){
                    hideToEdge();
                    return true;
                }
                // The raw screen coordinates of the release point, not the view position, decide
                // whether to dock at the fixed top-right spot.
                boolean isInToutchArea = isInTouchArea((int) motionEvent.getRawX(), (int) motionEvent.getRawY());
                if(isInToutchArea){
                    resetPosition();
                }else{
                    animateToEdge();
                }

                // Click handling runs after the position update, so a quick tap still triggers the
                // glide; a press under 150 ms on a button's screen rectangle counts as a tap, and
                // both callbacks fire if the point lies in both rectangles.
                if (clickCallback != null && isClick()) {
                    if (isPointInView(moreButton, (int) motionEvent.getRawX(), (int) motionEvent.getRawY())) {
                        clickCallback.onMoreClick();
                    }
                    if (isPointInView(closeButton, (int) motionEvent.getRawX(), (int) motionEvent.getRawY())) {

                        clickCallback.onCloseClick();
                    }
                }
                break;
            }
            default:
                break;
        }
        return true;
    }

    public final boolean isClick() {
        // Measured from ACTION_DOWN only, with no distance check, so a fast 149 ms drag also
        // counts as a click.
        return System.currentTimeMillis() - lastTouchTime < 150L;
    }

    /**
     * Hit-test in screen coordinates using the measured size; all four edges are inclusive, so a
     * point on the right or bottom border still counts.
     */
    public final boolean isPointInView(View view, int x, int y) {
        int[] location = new int[2];
        view.getLocationOnScreen(location);
        int left = location[0];
        int top = location[1];
        int right = left + view.getMeasuredWidth();
        int bottom = top + view.getMeasuredHeight();
        if (y >= top && y <= bottom && x >= left && x <= right) {
            return true;
        }
        return false;
    }

    public final boolean isInTouchArea(int x, int y){
        Rect rect = new Rect();
        // The area starts 64 dp left of maxX at the top of the screen and reaches past maxX by 137
        // dp (landscape) or 206 dp (portrait) and down 132 dp or 172 dp, covering the top-right
        // corner where resetPosition docks the view.
        rect.left = maxX - MediaUtils.dpToPx(getContext(),64);
        rect.top = 0;
        if(horizontal){
            rect.right = maxX + MediaUtils.dpToPx(getContext(),137);
            rect.bottom = MediaUtils.dpToPx(getContext(),132);
        }else{
            rect.right = maxX + MediaUtils.dpToPx(getContext(),206);
            rect.bottom = MediaUtils.dpToPx(getContext(),172);
        }

        return rect.contains(x,y);
    }

    /**
     * Comparing the left x with half of maxX is the same as comparing the view's centre with the
     * screen centre. Example: screen 1080 and width 200 give maxX 880 and middle 440, so x 400 is
     * left and x 450 is right.
     */
    public boolean isOnLeft() {
        int middle = maxX / 2;
        return getX() < middle;
    }

    /**
     * The hide animation leaves getX unchanged, so the side test still matches the side the view
     * was hidden on and picks reveal message 5 or 6 accordingly.
     */
    public final void hideToEdge(){
        if(!hideEdge){
            return;
        }
        if(isOnLeft()){
            handler.sendEmptyMessage(5);
        }else{
            handler.sendEmptyMessage(6);
        }
    }

    /**
     * Only type 1 shows the task icon; any other value shows the default more icon.
     */
    public void setTaskType(int taskType){
        this.taskType = taskType;
        if(taskType == 1){
            moreButton.setImageResource(R.drawable.task_bike_icon);
        }else{
            moreButton.setImageResource(R.drawable.float_more_icon);
        }
    }

    /**
     * Called at init and on every ACTION_DOWN, so a rotation or size change is picked up before
     * the next drag.
     */
    public void updateBounds() {
        maxX = ScreenUtils.getScreenWidth(getContext()) - getWidth();
        maxY = ScreenUtils.getScreenHeight(getContext()) - statusBarHeight;
    }

    /**
     * Landscape dock x, 32 dp left of the right limit, shifted right by the nav bar or status bar
     * height when the display width is at least maxX plus the view width plus that height. When
     * the measured width equals the laid-out width, maxX plus it is the ScreenUtils width, so
     * these tests compare the two width sources; in reverse landscape no nav-bar shift is added.
     */
    private int getLocPos(){
        int x;
        if(DisplayUtils.getScreenWidth() >= maxX + getMeasuredWidth() + navBarHeight){
            if(ScreenUtils.isLandscapeReversed()){
                x = maxX - MediaUtils.dpToPx(getContext(),32);
            }else{
                x = maxX + navBarHeight - MediaUtils.dpToPx(getContext(),32);
            }
        }else if(DisplayUtils.getScreenWidth() >= maxX + getMeasuredWidth() + statusBarHeight){
            x = maxX + statusBarHeight - MediaUtils.dpToPx(getContext(),32);
        }else{
            x= maxX - MediaUtils.dpToPx(getContext(),32);
        }
        return x;
    }

    /**
     * Docks the view 35 dp from the top near the right edge; called when a drag is released inside
     * isInTouchArea.
     */
    public void resetPosition(){
        int x;
        if(horizontal){
            x = getLocPos();
        }else{
            x = maxX - MediaUtils.dpToPx(getContext(),32);
        }
        int y = MediaUtils.dpToPx(getContext(),35);
        setX(x);
        setY(y);
    }

    /**
     * After the left hide, animating becomes true so the next release reveals the view, and the
     * onEdgeSettled hook runs.
     */
    public Animation.AnimationListener leftEndListener = new Animation.AnimationListener() {
        @Override
        public void onAnimationStart(Animation animation) {

        }

        @Override
        public void onAnimationEnd(Animation animation) {
            onEdgeSettled();
            setTaskType(taskType);
            animating = true;
            Log.e("floatview","anima x:"+getX());

        }

        @Override
        public void onAnimationRepeat(Animation animation) {

        }
    };

    /**
     * After the right hide the more button shows the close icon while the view is half-hidden; a
     * later reveal restores the task icon through setTaskType.
     */
    public Animation.AnimationListener closeIconListener = new Animation.AnimationListener() {
        @Override
        public void onAnimationStart(Animation animation) {

        }

        @Override
        public void onAnimationEnd(Animation animation) {
            moreButton.setImageResource(R.drawable.float_close_icon);
            animating = true;
        }

        @Override
        public void onAnimationRepeat(Animation animation) {

        }
    };

    /**
     * Used for the left reveal (message 5): the view is fully visible again, so animating is
     * cleared and drags resume.
     */
    public Animation.AnimationListener edgeEndListener = new Animation.AnimationListener() {
        @Override
        public void onAnimationStart(Animation animation) {

        }

        @Override
        public void onAnimationEnd(Animation animation) {
            onEdgeSettled();
            setTaskType(taskType);
            animating = false;
        }

        @Override
        public void onAnimationRepeat(Animation animation) {

        }
    };

    /**
     * Stores where the view and the finger were at ACTION_DOWN; moveWithTouch adds the finger's
     * raw offset to the stored view position, so the view keeps the same grip point.
     */
    public final void recordTouchDown(MotionEvent e) {
        originalX = getX();
        originalY = getY();
        downRawX = e.getRawX();
        downRawY = e.getRawY();
        Log.e("floatview","mOriginalX:"+originalX);
        Log.e("floatview","mOriginalRawX:"+downRawX);
    }

    public void setClickCallback(ClickCallback clickCallback) {
        this.clickCallback = clickCallback;
    }

    public void setIsHideEdge(boolean isHideEdge){
        this.hideEdge = isHideEdge;
    }

    public void setVerticalScreen(boolean isVertical){
        this.horizontal = !isVertical;
    }

    /**
     * Receives taps on the more and close buttons; set through setClickCallback, and taps are
     * ignored while it is null.
     */
    public interface ClickCallback {
        void onMoreClick();
        void onCloseClick();
    }

    /**
     * Landscape glide target x: 13 px from the left, or 13 px short of a right limit that grows by
     * the nav bar or status bar height under the same width tests as getLocPos. With a notch, that
     * right limit instead adds 9 dp and subtracts the nav bar height. The 13 px left target is
     * under EdgeMover's 14 px test, so a left glide schedules a hide.
     */
    private float getLocMoveDistance(){

        float pos = 0;
        if(DisplayUtils.getScreenWidth() >= maxX + getMeasuredWidth() + navBarHeight){
            if(ScreenUtils.isLandscapeReversed()){
                if(isOnLeft()){
                    pos = 13;
                }else{
                    pos = maxX - 13;
                }
            }else{
                if(isOnLeft()){
                    pos = 13;
                }else{
                    pos = maxX + navBarHeight - 13;
                }
            }
        }else if(DisplayUtils.getScreenWidth() >= maxX + getMeasuredWidth() + statusBarHeight){
            if(isOnLeft()){
                pos = 13;
            }else{
                if(ScreenUtils.hasNotch()){
                    pos = maxX + statusBarHeight + MediaUtils.dpToPx(getContext(),9) - navBarHeight - 13;
                }else{
                    pos = maxX + statusBarHeight - 13;
                }
            }
        }else{
            if(isOnLeft()){
                pos = 13;
            }else{
                pos = maxX - 13;
            }
        }
        return pos;
    }


    /**
     * Keeps the current y, so only x changes. In portrait the target is 13 px from whichever edge
     * is nearer, e.g. maxX 880 on the right gives 867.
     */
    public final void animateToEdge() {
        boolean onLeft = isOnLeft();
        if(horizontal){
            edgeMover.start(getLocMoveDistance(), getY());
        }else{
            float targetX = 13;
            if (!onLeft) {
                targetX = maxX - 13;
            }
            edgeMover.start(targetX, getY());
        }

    }

    /**
     * Moves the view toward a target one main-looper step at a time: start sets the target and
     * start time, each run covers a fraction of the remaining distance, and stop removes the
     * pending step.
     */
    public class EdgeMover implements Runnable {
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
            // progress is elapsed time over 400 ms, capped at 1, and each step covers that
            // fraction of what remains, so the motion eases out and lands on the target at 400 ms.
            // Example: gliding from x 0 to 400, a step at 100 ms moves 100 (x 100) and one at 200
            // ms moves half of 300 (x 250).
            float progress = Math.min(1f, (System.currentTimeMillis() - startTime) / 400f);
            float deltaX = (targetX - getX()) * progress;
            float deltaY = (targetY - getY()) * progress;
            Log.e("floatview","deltaX:"+deltaX);
            Log.e("floatview","progress:"+progress);
            moveViewBy(ChangeFloatingView.this, deltaX, deltaY);
            if (progress < 1f) {
                // Re-posts itself until progress reaches 1; with no frame timing, the step count
                // depends on how busy the main looper is.
                handler.post(this);
            } else if (hideEdge) {
                if(horizontal){
                    // 14 leaves a 1 px margin above the 13 px left target; in landscape only the
                    // left side hides.
                    if(getX() < 14){
                        ChangeFloatingView.this.handler.sendEmptyMessageDelayed(0,2000);
                    }
                }else{
                    if(getX() < 14){
                        ChangeFloatingView.this.handler.sendEmptyMessageDelayed(0,2000);
                    }else if(getX() > maxX - 13 - 2){
                        ChangeFloatingView.this.handler.sendEmptyMessageDelayed(1,2000);
                    }
                }

            }
        }

        public void start(float targetX, float targetY) {
            this.targetX = targetX;
            this.targetY = targetY;
            this.startTime = System.currentTimeMillis();
            handler.post(this);
        }

        public final void stop() {
            handler.removeCallbacks(this);
        }

        /**
         * Stops whichever mover is passed in; onTouchEvent passes edgeMover itself.
         */
        public void cancelMove(EdgeMover edgeMover) {
            edgeMover.stop();
        }
    }

    /**
     * x follows the finger unclamped, so a drag can carry the view partly off-screen; y stays in
     * [0, maxY - height], and in landscape the bottom bound gains half the nav bar height, using
     * integer division (a 125 px bar adds 62).
     */
    public final void moveWithTouch(MotionEvent event) {
        float moveX = originalX + event.getRawX() - downRawX;
        Log.e("floatview","move x:"+moveX);

        setX(moveX);
        float moveY = originalY + event.getRawY() - downRawY;
        if (moveY < 0) {
            moveY = 0;
        }
        float viewHeight = getHeight();
        if(horizontal){
            if (moveY > maxY + navBarHeight / 2 - viewHeight) {
                moveY = maxY + navBarHeight / 2 - viewHeight;
            }
        }else{
            if (moveY > maxY - viewHeight) {
                moveY = maxY - viewHeight;
            }
        }

        setY(moveY);
    }

    /**
     * Empty hook called after the left hide and the left reveal finish; subclasses override it.
     */
    public void onEdgeSettled(){}

    public static void moveViewBy(ChangeFloatingView view, float deltaX, float deltaY) {
        view.moveBy(deltaX, deltaY);
    }

    /**
     * Changes the real x and y properties, so unlike the slide animations it moves the position
     * that getX reports.
     */
    public final void moveBy(float deltaX, float deltaY) {
        setX(getX() + deltaX);
        setY(getY() + deltaY);
    }
}
