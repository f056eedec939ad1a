package c.p.a.util;

import android.content.Context;

/**
 * Sizes of the pay web page.
 */
public final class AppConfig {
    private AppConfig() {
    }

    /**
     * The progress bar's width at 100 %: the screen width in pixels.
     */
    public static int getProgressWidth(Context context) {
        return context.getResources().getDisplayMetrics().widthPixels;
    }
}
