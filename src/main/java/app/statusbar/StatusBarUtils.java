package app.statusbar;

import android.app.Activity;

import com.blankj.utilcode.util.BarUtils;

/**
 * Status-bar helper of the app screens, handing on to blankj BarUtils.
 */
public final class StatusBarUtils {

    private StatusBarUtils() {
    }

    /**
     * light = dark icons on a light bar.
     */
    public static void setLightStatusBar(Activity activity, boolean light) {
        BarUtils.setStatusBarLightMode(activity, light);
    }

    public static void setStatusBarColor(Activity activity, int color) {
        BarUtils.setStatusBarColor(activity, color);
    }
}
