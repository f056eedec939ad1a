package com.common.android.util;

import com.blankj.utilcode.util.ScreenUtils;

/**
 * The display's full physical size, navigation bar included.
 */
public final class DisplayUtils {
    private DisplayUtils() {
    }

    public static int getScreenWidth() {
        return ScreenUtils.getScreenWidth();
    }
}
