/*
 * Uploads stored analytics logs when the app goes to the background, and posts single records
 * directly. UbtManager.init registers this singleton as activity lifecycle callbacks, and
 * onActivityStopped then triggers requestFlush. requestFlush lets one flush run at a time, on the
 * worker thread or the current thread. flush makes sure UbtManager is started, then hands the
 * stored logs to UbtPoster. post sends one record and saves it back into the store if sending
 * fails.
 */
package app.ubt;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;
import android.os.Looper;

import com.blankj.utilcode.util.AppUtils;

import com.talrelia.ckubt.model.UbtLogData;

import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicBoolean;

class LifecycleUploader implements Application.ActivityLifecycleCallbacks {
    /**
     * With an unbounded LinkedBlockingQueue, ThreadPoolExecutor never grows past its core size of
     * 1, so queued jobs run one at a time.
     */
    private ThreadPoolExecutor executor;
    /**
     * Built once with the upload URL and store that UbtManager holds at that moment, so
     * setUploadUrl must run before this singleton is first created, which happens in
     * UbtManager.init.
     */
    private UbtPoster poster;
    /**
     * True while a flush is pending or running; it stops flushes from overlapping.
     */
    private AtomicBoolean uploading;


    private LifecycleUploader() {
        executor = new ThreadPoolExecutor(1, 2, 30, TimeUnit.MINUTES,
                new LinkedBlockingQueue<Runnable>());
        poster = new UbtPoster();
        uploading = new AtomicBoolean();
    }

    private static final class InstanceHolder {
        private static final LifecycleUploader INSTANCE = new LifecycleUploader();

        static LifecycleUploader getInstance() {
            return INSTANCE;
        }
    }

    static LifecycleUploader getInstance() {
        return InstanceHolder.getInstance();
    }

    @Override
    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
        // do nothing here
    }

    @Override
    public void onActivityStarted(Activity activity) {
        // do nothing here
    }

    @Override
    public void onActivityResumed(Activity activity) {
        // do nothing here
    }

    @Override
    public void onActivityPaused(Activity activity) {
        // do nothing here
    }

    @Override
    public void onActivityStopped(Activity activity) {
        if (!AppUtils.isAppForeground()) {//切换到后台
            // A flush is requested only when the app has no foreground activity left, not on every
            // activity stop.
            requestFlush();
        }
    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
        // do nothing here
    }

    @Override
    public void onActivityDestroyed(Activity activity) {
        //do nothing here
    }

    /**
     * 发送埋点上传请求
     */
    void requestFlush() {
        // Only the first caller gets through; later calls return at once until flush clears the
        // flag in its finally block.
        if (uploading.compareAndSet(false, true)) {

            Runnable job = new Runnable() {
                @Override
                public void run() {
                    flush();
                }
            };
            if (Thread.currentThread() == Looper.getMainLooper().getThread()) {//UI线程
                // The upload is kept off the UI thread; from any other thread it runs inline and
                // blocks the caller until it ends.
                executor.execute(job);
            } else {
                job.run();
            }
        }
    }

    /**
     * 发送埋点
     */
    private void flush() {
        try {
            // start sets up the database and device info only on its first call, so this is cheap
            // afterwards.
            UbtManager.getInstance().start();
            if (!UbtManager.getInstance().isInitialized()) {
                return;
            }

            uploading.set(true);
            poster.flushAll();
        } finally {
            // Cleared even when flushAll throws, so later flush requests are not locked out.
            uploading.set(false);
        }
    }

    void post(final String level, final UbtLogData data) {
        Runnable job = new Runnable() {
            @Override
            public void run() {
                boolean success = false;
                success = poster.post(level, data);
                // A record that cannot be sent right away is stored so a later flush can retry it.
                if (!success) {
                    UbtManager.getInstance()
                            .getQueue()
                            .saveLog(level, data);
                }
            }
        };
        if (Thread.currentThread() == Looper.getMainLooper().getThread()) {//UI线程
            executor.execute(job);
        } else {
            job.run();
        }
    }
}
