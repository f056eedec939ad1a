package com.uikit.core.tab.indicator;

import android.graphics.Canvas;

/**
 * A tab indicator a TabLayout draws itself and moves between two tabs by animation play time.
 */
public interface AnimatedIndicator {

    void draw(Canvas canvas);

    /**
     * The left, centre and right x of the tab it moves from and of the tab it moves to.
     */
    void setIntValues(int startLeft, int endLeft, int startCenterX, int endCenterX, int startRight, int endRight);

    void setCurrentPlayTime(long playTime);

    long getDuration();

    void setIndicatorColor(int color);

    void setIndicatorHeight(int height);
}
