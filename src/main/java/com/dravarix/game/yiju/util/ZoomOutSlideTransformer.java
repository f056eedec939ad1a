package com.dravarix.game.yiju.util;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.ViewPager;

/**
 * ViewPager 滑动效果
 */
public class ZoomOutSlideTransformer implements ViewPager.PageTransformer {

    @Override
    public void transformPage(@NonNull View page, float position) {
        if (position >= -1 || position <= 1) {
            // Modify the default slide transition to shrink the page as well
            final float height = page.getHeight();
            final float width = page.getWidth();
            // Pages shrink with distance from centre but never below 0.85. From |position| 0.15
            // onward the scale stays at 0.85.
            final float scale = Math.max(0.85f, 1 - Math.abs(position));

            // Margins left around the scaled page
            final float vertMargin = height * (1 - scale) / 2;
            final float horzMargin = width * (1 - scale) / 2;

            // Scale around the center of the page
            page.setPivotY(0.5f * height);
            page.setPivotX(0.5f * width);

            if (position < 0) {
                // Example: a 1080x1920 page at scale 0.85 gives horzMargin 81 and vertMargin 144.
                // It shifts 81 - 72 = 9 px toward the centre.
                page.setTranslationX(horzMargin - vertMargin / 2);
            } else {
                page.setTranslationX(-horzMargin + vertMargin / 2);
            }

            // Scale the page down (between 0.85 and 1)
            page.setScaleY(scale);
            page.setScaleX(scale);
        }

    }
}
