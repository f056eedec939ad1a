/*
 * The TabLayout sets the from and to centres with setIntValues, then moves the shared
 * ValueAnimator by calling setCurrentPlayTime. Each update stores the animated centre and
 * schedules a redraw, and draw paints the bar around that stored centre. Only the centre values
 * are used, so the bar keeps its width while it moves.
 */
package com.uikit.core.tab.indicator;

import android.animation.ValueAnimator;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.view.animation.LinearInterpolator;

import androidx.core.view.ViewCompat;

import com.google.android.material.tabs.TabLayout;

/**
 * A rounded bar of fixed width at the bottom of the TabLayout, centred under a tab; between two
 * tabs its centre follows the animation's play time.
 */
public class SlidingIndicator implements AnimatedIndicator, ValueAnimator.AnimatorUpdateListener {
    /**
     * 300 ms, which getDuration reports back to the caller.
     */
    private static final long DURATION = 300;

    private final TabLayout tabLayout;
    private final int indicatorWidth;
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF rect = new RectF();
    private final ValueAnimator animator = new ValueAnimator();
    private int indicatorHeight;
    /**
     * Last centre the animator produced; it is 0 until the first update, so the bar is centred at
     * x 0 before any animation runs.
     */
    private int centerX;

    public SlidingIndicator(TabLayout tabLayout, int indicatorWidth) {
        this.tabLayout = tabLayout;
        this.indicatorWidth = indicatorWidth;
        animator.setDuration(DURATION);
        // Linear timing keeps the centre proportional to play time: with centres 100 and 400, play
        // time 150 of 300 gives 250.
        animator.setInterpolator(new LinearInterpolator());
        animator.addUpdateListener(this);
    }

    @Override
    public void onAnimationUpdate(ValueAnimator animation) {
        // The animator only gets int values, so the animated value is an Integer and the cast
        // holds.
        centerX = (int) animation.getAnimatedValue();
        // Schedules the redraw for the next frame instead of drawing inside this callback.
        ViewCompat.postInvalidateOnAnimation(tabLayout);
    }

    @Override
    public void draw(Canvas canvas) {
        int bottom = tabLayout.getHeight();
        // Example: width 40, centre 250, height 6 and view height 100 give a rect from x 230 to
        // 270 and y 94 to 100.
        rect.set(centerX - indicatorWidth / 2f, bottom - indicatorHeight, centerX + indicatorWidth / 2f, bottom);
        // A corner radius of half the height makes both ends fully round.
        canvas.drawRoundRect(rect, indicatorHeight / 2f, indicatorHeight / 2f, paint);
    }

    @Override
    public void setIntValues(int startLeft, int endLeft, int startCenterX, int endCenterX, int startRight, int endRight) {
        // The edges are accepted for the interface and ignored; only the centres are animated.
        animator.setIntValues(startCenterX, endCenterX);
    }

    @Override
    public void setCurrentPlayTime(long playTime) {
        animator.setCurrentPlayTime(playTime);
    }

    @Override
    public long getDuration() {
        return animator.getDuration();
    }

    @Override
    public void setIndicatorColor(int color) {
        paint.setColor(color);
    }

    @Override
    public void setIndicatorHeight(int height) {
        indicatorHeight = height;
    }
}
