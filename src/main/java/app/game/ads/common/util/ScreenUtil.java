/*
 * Gets the screen width, height and status bar height in pixels from blankj ScreenUtils and
 * BarUtils; the Context argument is not used.
 */
package app.game.ads.common.util;

import android.content.Context;

import com.blankj.utilcode.util.BarUtils;
import com.blankj.utilcode.util.ScreenUtils;

/**
 * Screen size in pixels and the status bar height.
 */
public class ScreenUtil {

    public static int getScreenWidth(Context context) {
        return ScreenUtils.getScreenWidth();
    }

    public static int getScreenHeight(Context context) {
        return ScreenUtils.getScreenHeight();
    }

    public static int getStatusBarHeight(Context context) {
        return BarUtils.getStatusBarHeight();
    }
}
