package com.game.base.core.util;

import android.app.Activity;
import android.content.Context;
import android.os.Build;
import android.view.Surface;
import android.view.WindowInsets;
import android.view.WindowManager;

import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.BarUtils;

/**
 * Screen and system-bar sizes for the floating views, in pixels.
 */
public final class ScreenUtils {
    private ScreenUtils() {
    }

    public static int getStatusBarHeight(Context context) {
        return BarUtils.getStatusBarHeight();
    }

    public static int getNavBarHeight(Context context) {
        return BarUtils.getNavBarHeight();
    }

    /** the app's usable width (without a side navigation bar) */
    public static int getScreenWidth(Context context) {
        return com.blankj.utilcode.util.ScreenUtils.getAppScreenWidth();
    }

    public static int getScreenHeight(Context context) {
        return com.blankj.utilcode.util.ScreenUtils.getAppScreenHeight();
    }

    /** landscape turned the other way (rotation 270), so the navigation bar is on the left */
    public static boolean isLandscapeReversed() {
        WindowManager wm = (WindowManager) com.blankj.utilcode.util.Utils.getApp().getSystemService(Context.WINDOW_SERVICE);
        return wm.getDefaultDisplay().getRotation() == Surface.ROTATION_270;
    }

    /** the top screen's window has a display cutout */
    public static boolean hasNotch() {
        Activity activity = ActivityUtils.getTopActivity();
        if (activity == null || Build.VERSION.SDK_INT < Build.VERSION_CODES.P) {
            return false;
        }
        WindowInsets insets = activity.getWindow().getDecorView().getRootWindowInsets();
        return insets != null && insets.getDisplayCutout() != null;
    }
}
