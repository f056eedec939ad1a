/*
 * Times how long each page, whether an activity or any other object, takes to come up, and keeps
 * one HBLayerInfo per page in layerInfos, keyed by object identity. There are two paths. In the
 * explicit one, recordPageStart sets customStartTime and recordPageEnd saves the time since then.
 * In the automatic one, createLayerInfo installs a WindowCallbackWrapper on an activity's window,
 * and the first focus change calls onFocusChanged, which saves the time since startTime only when
 * no custom start was recorded. init must run first, because the static onPageStart and onPageEnd
 * do nothing while instance is null.
 */
package page.monitor;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;
import android.view.Window;

import app.logger.LogManager;

import com.cytavel.apm.matrix.bean.HBLayerInfo;
import com.cytavel.apm.matrix.record.APMEventRecorder;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

public class PageLayerTracker extends ActivityLifecycleBase implements PageFocusListener {

    private static final String TAG = "ActivityAnalyzer";
    /**
     * Set only by init; until then the static entry points return without doing anything.
     */
    public static PageLayerTracker instance;

    /**
     * Holds one entry per tracked page. Entries leave it after an upload, when their activity is
     * destroyed, or through the removeTimedOut sweep.
     */
    public Map<PageKey, HBLayerInfo> layerInfos = new HashMap<>();
    /**
     * Holds the scene of the page whose window most recently reported its first focus change; it
     * stays null until that happens.
     */
    public static String currentScene;

    public static String getCurrentScene() {
        return currentScene;
    }

    public static void onPageEnd(Object page) {
        if (instance !=null){
            instance.recordPageEnd(page);
        }
    }

    public static void onPageStart(Object page) {
        if (instance !=null){
            instance.recordPageStart(page);
        }
    }

    public final void start(Application application) {
        LogManager.debug(TAG, "page load module start");
        // Registering here makes onActivityCreated and onActivityDestroyed fire for every activity
        // in the application.
        application.registerActivityLifecycleCallbacks(this);
    }

    /**
     * Ends an explicit measurement. Example: customStartTime 1000 and an end call at 1350 give
     * layerTime 350, which is saved, and the entry is removed, so a second end call stops at the
     * not-found check. When the elapsed time is zero or negative, the entry is kept and nothing is
     * saved.
     */
    public final void recordPageEnd(Object activity) {
        LogManager.debug(TAG, "call recordPageEndTime " + activity);
        if (activity == null) {
            return;
        }

        HBLayerInfo hbLayerInfo = findLayerInfo(activity);

        if (hbLayerInfo == null) {
            LogManager.debug(TAG, "hbLayerInfo not found, ignore record page end time");
            return;
        }

        LogManager.debug(TAG, activity + " getLayerInfoByActivity " + hbLayerInfo);

        // Without a prior recordPageStart there is no explicit start, and that page is left to the
        // automatic focus path.
        if (hbLayerInfo.customStartTime == null) {
            LogManager.debug(TAG, activity + " hbLayerInfo.customStartTime is null, ignore " + hbLayerInfo);
            return;
        }

        if (hbLayerInfo.alreadyUploadRecord) {
            LogManager.debug(TAG, activity + " already upload " + hbLayerInfo);
            return;
        }
        hbLayerInfo.layerTime = System.currentTimeMillis() - hbLayerInfo.customStartTime;
        if (hbLayerInfo.layerTime > 0) {
            LogManager.debug(TAG, "upload custom layer info " + activity + " " + hbLayerInfo);
            APMEventRecorder.getInstance().saveLayerInfo(hbLayerInfo);
            // Removing the entry after saving keeps the page from being uploaded twice.
            removeLayerInfo(activity);
        } else {
            LogManager.debug(TAG, activity + " time is negative, ignore " + hbLayerInfo);
        }
    }

    /**
     * Calling this again on the same page resets customStartTime and restarts the measurement.
     * Once customStartTime is set, onFocusChanged also skips its automatic upload for that page.
     */
    public final void recordPageStart(Object activity) {
        LogManager.debug(TAG, "call recordPageStartTime " + activity);
        if (activity == null) {
            LogManager.debug(TAG, "activity is null, ignore record page start time");
            return;
        }
        if (activity instanceof Activity) {
            LogManager.debug(TAG, activity + " is activity, check finish");
            Activity atv = (Activity) activity;
            // A finishing activity will never show, so no start is recorded for it.
            if (atv.isFinishing()) {
                LogManager.debug(TAG, "activity is finishing, ignore record page start time");
                return;
            }
            LogManager.debug(TAG, activity + " is activity, check finish end");
        }
        // This reuses the entry made in onActivityCreated when it exists, so the window is not
        // wrapped a second time.
        HBLayerInfo hbLayerInfo = createLayerInfo(activity);
        if (hbLayerInfo == null) {
            return;
        }
        hbLayerInfo.customStartTime = System.currentTimeMillis();
        LogManager.debug(TAG, "recordPageStartTime custom start time " + activity + " " + hbLayerInfo.customStartTime);
    }

    /**
     * The lookup uses identity keys, so only the very same object matches; if there is no entry,
     * nothing happens.
     */
    public final void removeLayerInfo(Object activity) {
        if (activity == null) {
            return;
        }
        HBLayerInfo remove = layerInfos.remove(new PageKey(activity));
        if (remove != null) {
            LogManager.debug(TAG, activity + " remove " + remove);
        }
    }

    @Override
    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
        LogManager.debug(TAG, "onActivityCreated " + activity);
        // The entry is created at creation time so that the window callback is wrapped before the
        // window first gains focus.
        createLayerInfo(activity);
    }

    @Override
    public void onActivityDestroyed(Activity activity) {
        LogManager.debug(TAG, "onActivityDestroyed " + activity);
        removeLayerInfo(activity);
        // The sweep drops entries whose timeout() reports true, such as pages that started but
        // never ended.
        removeTimedOut();
    }

    /**
     * Each call replaces instance and registers a new tracker with the application.
     */
    public static void init(Application application) {
        instance = new PageLayerTracker();
        instance.start(application);
    }

    /**
     * Returns the cached entry, or creates and caches one. It returns null only for null input.
     */
    public final HBLayerInfo createLayerInfo(Object object) {
        LogManager.debug(TAG, "call createActivityCache " + object);
        if (object == null) {
            return null;
        }
        PageKey activityKey = new PageKey(object);
        WindowCallbackWrapper windowCallback = null;
        HBLayerInfo hbLayerInfo = null;
        if (layerInfos.containsKey(activityKey)) {
            hbLayerInfo = layerInfos.get(activityKey);
            LogManager.debug(TAG, object + " is cached, return " + hbLayerInfo);
        } else {
            LogManager.debug(TAG, object + " not cached");
            if (object instanceof Activity) {
                // Wrap the window callback so the first focus change can be observed
                Activity atv = (Activity) object;
                // Only activities get a wrapper. Other objects therefore finish only through
                // recordPageEnd.
                Window.Callback originWindowCallback = atv.getWindow().getCallback();
                windowCallback = new WindowCallbackWrapper(object, originWindowCallback, this);
                // The wrapper forwards everything to the previous callback, so the window keeps
                // its normal behavior.
                atv.getWindow().setCallback(windowCallback);
                LogManager.debug(TAG, object + " make activity window callback");
            }
            hbLayerInfo = new HBLayerInfo(object, windowCallback,
                    object.getClass().getCanonicalName(),
                    System.currentTimeMillis());
            layerInfos.put(activityKey, hbLayerInfo);
            LogManager.debug(TAG, object + " put into cache");
        }
        return hbLayerInfo;
    }

    /**
     * Unlike createLayerInfo, this never creates an entry.
     */
    public final HBLayerInfo findLayerInfo(Object object) {
        if (object == null) {
            return null;
        }
        HBLayerInfo hbLayerInfo = layerInfos.get(new PageKey(object));
        return hbLayerInfo;
    }

    /**
     * Runs once per wrapper, on its first focus change, whether that change gains or loses focus.
     * Example: startTime 5000 and a focus change at 5600 save a layerTime of 600.
     */
    @Override
    public void onFocusChanged(boolean change, WindowCallbackWrapper windowCallbackWrapper) {
        HBLayerInfo hbLayerInfo = layerInfos.get(new PageKey(windowCallbackWrapper.getPage()));

        if (hbLayerInfo == null) {
            return;
        }

        // The scene is updated before the skip checks below, so it changes even when nothing gets
        // uploaded.
        currentScene = hbLayerInfo.scene;

        LogManager.debug(TAG, windowCallbackWrapper.getPage() + " getLayerInfoByActivity " + hbLayerInfo);

        if (hbLayerInfo.customStartTime != null) {
            LogManager.debug(TAG, windowCallbackWrapper.getPage() + " customStartTime is not null " + hbLayerInfo);
            return;
        }

        LogManager.debug(TAG, windowCallbackWrapper.getPage() + " customStartTime is null, auto upload " + hbLayerInfo);

        if (hbLayerInfo.alreadyUploadRecord) {
            LogManager.debug(TAG, windowCallbackWrapper.getPage() + " already upload " + hbLayerInfo);
            return;
        }

        hbLayerInfo.layerTime = System.currentTimeMillis() - hbLayerInfo.startTime;
        if (hbLayerInfo.layerTime > 0) {
            LogManager.debug(TAG, "auto upload layer info " + windowCallbackWrapper.getPage() + " " + hbLayerInfo);
            APMEventRecorder.getInstance().saveLayerInfo(hbLayerInfo);
            removeLayerInfo(windowCallbackWrapper.getPage());
        } else {
            LogManager.debug(TAG, windowCallbackWrapper.getPage() + " time is negative, ignore " + hbLayerInfo);
        }

    }

    public final void removeTimedOut() {
        // The explicit iterator's remove allows entries to be deleted during the walk without a
        // ConcurrentModificationException.
        Iterator<Map.Entry<PageKey, HBLayerInfo>> iterator = layerInfos.entrySet().iterator();
        while (iterator.hasNext()) {
            Map.Entry<PageKey, HBLayerInfo> next = iterator.next();
            if (next.getValue().timeout()) {
                iterator.remove();
                LogManager.debug(TAG, next.getKey().target + " not call end, remove " + next.getValue());
            }
        }
    }

    // Map key that compares pages by identity
    public static class PageKey {
        public Object target;

        public PageKey(Object object) {
            this.target = object;
        }

        @Override
        public boolean equals(Object o) {
            PageKey pageKey = (PageKey) o;
            return target == pageKey.target;
        }

        @Override
        public int hashCode() {
            // The same target always gives the same hash, which matches the identity test in
            // equals.
            return target.hashCode();
        }
    }

}
