package app.statusbar;

import android.app.Activity;

import com.blankj.utilcode.util.BarUtils;

/**
 * Status bar colour and translucency of a screen, handing on to blankj BarUtils.
 */
public final class StatusBarUtils {
    private StatusBarUtils() {
    }

    /**
     * Lets the content draw under a transparent status bar; lightMode picks dark status bar icons.
     */
    public static void setTranslucent(Activity activity, boolean lightMode) {
        BarUtils.transparentStatusBar(activity);
        BarUtils.setStatusBarLightMode(activity, lightMode);
    }

    public static void setColor(Activity activity, int color) {
        BarUtils.setStatusBarColor(activity, color);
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
