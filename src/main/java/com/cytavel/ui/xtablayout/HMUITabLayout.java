/*
 * Extends the stock TabLayout so that its own selected-tab indicator is hidden (height 0) and a
 * separate AnimatedIndicator is drawn over the tabs instead. The constructor reads the indicator's
 * visibility, height, width and colour from XML attributes, and can also set a minimum tab width.
 * When the layout is set up with a ViewPager, it registers itself as that pager's page-change
 * listener. Each onPageScrolled call records the scroll state and picks a start tab and an end
 * tab. It then feeds their left, centre and right x positions to the indicator and seeks the
 * indicator's animation to a time in proportion to the page offset. onLayout creates a
 * SlidingIndicator the first time it runs and replays the last scroll, so the indicator follows
 * the current tab positions; onDraw paints the indicator after the tabs.
 */
package com.cytavel.ui.xtablayout;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.util.AttributeSet;
import android.widget.LinearLayout;

import androidx.annotation.ColorInt;
import androidx.annotation.Nullable;
import androidx.viewpager.widget.ViewPager;

import app.util.DensityUtils;
import com.uikit.core.tab.indicator.AnimatedIndicator;
import com.uikit.core.tab.indicator.SlidingIndicator;

import com.google.android.material.tabs.TabLayout;
import com.cytavel.ui.R;

import java.lang.reflect.Field;

public class HMUITabLayout extends TabLayout implements ViewPager.OnPageChangeListener {
    public AnimatedIndicator animatedIndicator;
    public boolean showIndicator;
    public int indicatorHeight;
    public int indicatorColor;
    /**
     * The constructor always overwrites this, with the attribute value or 20dp.
     */
    public int indicatorWidth = -1;
    public int scrollableTabMinWidth;

    /**
     * The first child of the TabLayout, cast to LinearLayout, whose children are the tab views;
     * every tab coordinate is read from its children.
     */
    public LinearLayout tabStrip;
    /**
     * The tab the indicator animates from; onPageScrolled keeps it equal to the scroll position or
     * one above it.
     */
    public int currentPosition;
    /**
     * The last scroll values from onPageScrolled, replayed by onLayout after each layout pass.
     */
    public float scrollOffset;
    public int scrollPosition;
    public int scrollOffsetPixels;

    public HMUITabLayout(Context context) {
        this(context, null);
    }

    public HMUITabLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public HMUITabLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // do not use super tab Strip indicator，using SlidingIndicator instead
        super.setSelectedTabIndicatorHeight(0);
        tabStrip = (LinearLayout) super.getChildAt(0);
        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.HMUITabLayout);
        showIndicator = typedArray.getBoolean(R.styleable.HMUITabLayout_hm_show_indicator, true);
        indicatorHeight = typedArray.getDimensionPixelOffset(R.styleable.HMUITabLayout_hm_indicatorHeight, DensityUtils.dpToPx(context, 3));
        indicatorWidth = typedArray.getDimensionPixelOffset(R.styleable.HMUITabLayout_hm_indicatorWidth, DensityUtils.dpToPx(context, 20));
        indicatorColor = typedArray.getColor(R.styleable.HMUITabLayout_hm_indicatorColor, 0xFF0B82F1);
        // A value of -1 means the attribute is absent, and TabLayout keeps its own minimum.
        scrollableTabMinWidth = typedArray.getDimensionPixelOffset(R.styleable.HMUITabLayout_hm_scrollable_tab_min_width, -1);
        typedArray.recycle();

        applyScrollableTabMinWidth();
    }

    @Override
    public void setupWithViewPager(@Nullable ViewPager viewPager) {
        setupWithViewPager(viewPager, true);
    }

    @Override
    public void setupWithViewPager(@Nullable ViewPager viewPager, boolean autoRefresh) {
        super.setupWithViewPager(viewPager, autoRefresh);
        if (viewPager == null) {
            return;
        }
        viewPager.removeOnPageChangeListener(this);
        viewPager.addOnPageChangeListener(this);
    }

    /**
     * Returns 0 when no tab exists at the position; e.g. a tab at x=100 with width 80 gives 140.
     */
    public float getTabCenterX(int position) {
        if (tabStrip.getChildAt(position) != null) {
            return tabStrip.getChildAt(position).getX() + tabStrip.getChildAt(position).getWidth() / 2;
        }
        return 0;
    }

    public float getTabLeftX(int position) {
        if (tabStrip.getChildAt(position) != null) {
            return tabStrip.getChildAt(position).getX();
        }
        return 0;
    }

    public float getTabRightX(int position) {
        if (tabStrip.getChildAt(position) != null) {
            return tabStrip.getChildAt(position).getX() + tabStrip.getChildAt(position).getWidth();
        }
        return 0;
    }

    public int getCurrentPosition() {
        return currentPosition;
    }

    public final void applyScrollableTabMinWidth() {
        // The private field is written by reflection; if the field is missing or inaccessible, the
        // stack trace is printed and the stock minimum stays.
        if (scrollableTabMinWidth != -1) {
            // sets TabLayout's private minimum tab width through reflection
            try {
                Field field = TabLayout.class.getDeclaredField("scrollableTabMinWidth");
                field.setAccessible(true);
                field.set(this, scrollableTabMinWidth);
            } catch (NoSuchFieldException e) {
                e.printStackTrace();
            } catch (IllegalAccessException e) {
                e.printStackTrace();
            }
        }
    }

    public final void initAnimatedIndicator() {
        setAnimatedIndicator(new SlidingIndicator(this, indicatorWidth));
    }

    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (animatedIndicator != null) {
            animatedIndicator.draw(canvas);
        }
    }

    @Override
    public void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        // The indicator is created only once tab positions exist, and only while it is null, so an
        // indicator set earlier through setAnimatedIndicator is kept; with showIndicator false
        // none is created.
        if (animatedIndicator == null && showIndicator) {
            initAnimatedIndicator();
        }
        // Re-runs the last scroll against the new tab positions; before any scroll, this is
        // position 0 at offset 0.
        onPageScrolled(scrollPosition, scrollOffset, scrollOffsetPixels);
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        scrollPosition = position;
        scrollOffset = positionOffset;
        scrollOffsetPixels = positionOffsetPixels;
        // keep currentPosition at position or position + 1
        if (position > currentPosition || position + 1 < currentPosition) {
            currentPosition = position;
        }
        if (position == currentPosition) {
            // On the last tab there is no next tab, so the end values fall back to the same tab
            // and the indicator stays put.
            int nextPos = position + 1;
            int curLeft = (int) getTabLeftX(currentPosition);
            int curCenterX = (int) getTabCenterX(currentPosition);
            int curRight = (int) getTabRightX(currentPosition);
            int nextLeft;
            int nextCenterX;
            int nextRight;
            if (tabStrip.getChildAt(nextPos) != null) {
                nextLeft = (int) getTabLeftX(nextPos);
                nextCenterX = (int) getTabCenterX(nextPos);
                nextRight = (int) getTabRightX(nextPos);
            } else {
                nextLeft = (int) getTabLeftX(position);
                nextCenterX = (int) getTabCenterX(position);
                nextRight = (int) getTabRightX(position);
            }
            if (animatedIndicator != null) {
                animatedIndicator.setIntValues(curLeft, nextLeft, curCenterX, nextCenterX, curRight, nextRight);
                // Seeks in proportion to the offset; e.g. a duration of 300 and an offset of 0.4
                // give a play time of 120.
                animatedIndicator.setCurrentPlayTime((long) ((int) animatedIndicator.getDuration() * positionOffset));
            }
        } else {
            int curLeft = (int) getTabLeftX(currentPosition);
            int curCenterX = (int) getTabCenterX(currentPosition);
            int curRight = (int) getTabRightX(currentPosition);
            int nextLeft = (int) getTabLeftX(position);
            int nextCenterX = (int) getTabCenterX(position);
            int nextRight = (int) getTabRightX(position);
            if (animatedIndicator != null) {
                animatedIndicator.setIntValues(curLeft, nextLeft, curCenterX, nextCenterX, curRight, nextRight);
                animatedIndicator.setCurrentPlayTime((long) ((int) animatedIndicator.getDuration() * (1 - positionOffset)));
            }
        }
        // An offset of 0 means the pager rests on a page, so that page becomes the start for the
        // next drag.
        if (positionOffset == 0) {
            currentPosition = position;
        }
    }

    @Override
    public void onPageSelected(int position) {

    }

    @Override
    public void onPageScrollStateChanged(int state) {

    }


    /**
     * Pushes the stored colour and height into the new indicator and requests a redraw.
     */
    public void setAnimatedIndicator(AnimatedIndicator animatedIndicator) {
        this.animatedIndicator = animatedIndicator;

        animatedIndicator.setIndicatorColor(indicatorColor);
        animatedIndicator.setIndicatorHeight(indicatorHeight);
        invalidate();
    }

    /**
     * The colour is stored even when no indicator exists yet, so an indicator created later by
     * setAnimatedIndicator picks it up.
     */
    @Override
    public void setSelectedTabIndicatorColor(@ColorInt int color) {
        // priority user setting
        indicatorColor = color;
        if (animatedIndicator != null) {
            animatedIndicator.setIndicatorColor(color);
            invalidate();
        }
    }

    /**
     * Does not call super, so the stock indicator stays at the 0 height that the constructor gave
     * it through super.
     */
    @Override
    public void setSelectedTabIndicatorHeight(int height) {
        // priority user setting
        indicatorHeight = height;
        if (animatedIndicator != null) {
            animatedIndicator.setIndicatorHeight(height);
            invalidate();
        }
    }
}
