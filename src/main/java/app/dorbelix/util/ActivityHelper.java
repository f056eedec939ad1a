package app.dorbelix.util;

import android.app.Activity;

/**
 * First step of a dorbelix screen's onCreate. The screens need no shared set-up here; their
 * window and status bar are set by each screen itself.
 */
public final class ActivityHelper {
    private ActivityHelper() {
    }

    public static void setup(Activity activity) {
    }
}
