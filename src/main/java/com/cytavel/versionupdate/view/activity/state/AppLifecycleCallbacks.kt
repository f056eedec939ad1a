/*
 * Keeps the AppState singleton current from activity lifecycle events. Each resume records the
 * activity's class name as the top activity. A count of started activities sets the background
 * flag.
 */
package com.cytavel.versionupdate.view.activity.state

import android.app.Activity
import android.app.Application
import android.os.Bundle

/**
 * Keeps AppState current: the resumed activity's class name (the form setCanShowUpdateAct takes)
 * and whether the app is in the background.
 */
class AppLifecycleCallbacks : Application.ActivityLifecycleCallbacks {
    private var started = 0

    override fun onActivityResumed(activity: Activity) {
        AppState.getInstance().topActivity = activity.javaClass.name
    }

    override fun onActivityStarted(activity: Activity) {
        started++
        AppState.getInstance().isBackGround = false
    }

    override fun onActivityStopped(activity: Activity) {
        started--
        if (started <= 0) {
            // Clamped at 0 so that a stop without a matching start cannot leave the count
            // negative. A negative count would hold back the background flag on later stops.
            started = 0
            AppState.getInstance().isBackGround = true
        }
    }

    override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {
    }

    override fun onActivityPaused(activity: Activity) {
    }

    override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {
    }

    override fun onActivityDestroyed(activity: Activity) {
    }
}
