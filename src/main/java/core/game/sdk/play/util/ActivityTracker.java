package core.game.sdk.play.util;

import android.app.Activity;

import java.util.ArrayList;
import java.util.List;

/**
 * The game screens that are alive, in the order they were created.
 */
public final class ActivityTracker {
    private static final List<Activity> activities = new ArrayList<>();

    private ActivityTracker() {
    }

    public static void register(Activity activity) {
        activities.add(activity);
    }

    public static void unregister(Activity activity) {
        activities.remove(activity);
    }
}
