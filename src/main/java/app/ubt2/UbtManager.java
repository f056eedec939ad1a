/*
 * Process-wide entry point for tracking: init creates the single instance and its UbtRecorder.
 * Every track variant reduces an event or builder to a category with detail and extra maps, then
 * passes them to the recorder's queued path. getInstance throws until init has run, and a second
 * init throws as well. The alias methods below all forward to track.
 */
package app.ubt2;

import androidx.annotation.NonNull;
import androidx.annotation.WorkerThread;

import app.logger.LogManager;
import app.ubt.event2.UbtEventBuilder;
import app.ubt.record.UbtRecorder;

import com.cytavel.hiubt.event.BaseUbtEvent;

import java.util.HashMap;

/**
 *
 * use as application singleton
 */
public class UbtManager {

    public UbtRecorder core;

    public static UbtManager instance;

    /**
     * <p>
     * true:enable Record log
     * false:disable Record log ,also disable upload
     */
    public boolean isEnabled() {
        return core.isEnabled();
    }

    public void setEnabled(boolean enabled) {
        core.setEnabled(enabled);
    }

    /**
     * Creates the singleton; may only be called once.
     */
    @WorkerThread
    public static void init(UbtConfig config) {

        if (instance != null) throw new RuntimeException("HiUBT can only be  initialized once!");
        long start = System.currentTimeMillis();

        instance = new UbtManager(config);

        long time2 = System.currentTimeMillis();

        LogManager.info("initUbt cost", "HiUBT,init 11:" + (time2 - start));
        // Runs only after instance is assigned, since any install event it records reaches the
        // recorder through getInstance.
        instance.core.checkAppActivation();
        LogManager.info("initUbt cost", "HiUBT,init 99:" + (System.currentTimeMillis() - time2));

    }

    public UbtManager(UbtConfig args) {
        core = new UbtRecorder(args);
    }

    public static UbtManager getInstance() {
        if (instance == null) {
            throw new RuntimeException("HiUBT has not been initialized");
        }
        return instance;
    }

    public final boolean isDebug() {
        return core.isDebug();
    }


    public <T extends BaseUbtEvent> void track(T event) {
        // Source is null, so baseparams come only from the InfoProvider.
        record(event.getEventID(), null, event.getDetailProperties(), event.getBusinessInfo());
    }

    /**
     * A null builder is ignored; the category comes from getCategory, which UbtEventBuilder itself
     * fixes as "others".
     */
    public <T extends UbtEventBuilder> void track(T builder) {
        if (builder != null) {
            record(builder.getCategory(), null, builder.getDetailProperties(), builder.getExtraProperties());
        }
    }

    /** Other names callers use for track. */
    public void init(BaseUbtEvent event) {
        track(event);
    }

    public void sendEvent(BaseUbtEvent event) {
        track(event);
    }

    public void trackEvent(BaseUbtEvent event) {
        track(event);
    }

    public void report(BaseUbtEvent event) {
        track(event);
    }

    public void report(UbtEventBuilder builder) {
        track(builder);
    }

    public void a(BaseUbtEvent event) {
        track(event);
    }

    /**
     * Always the non-real-time path: events are built on the executor thread and saved to disk
     * before any upload.
     */
    public final void record(String category, HashMap<String, String> source, @NonNull HashMap<String, String> detailProperties, HashMap<String, String> extraProperties) {

        core.record(category, source, detailProperties, extraProperties);

    }



}
