/*
 * Schedules uploads of stored logs through UBTPostManager on a background pool. init sets the
 * context and server URL, and start needs that context. start posts once. On its first call it
 * also listens for connectivity changes and activity stops, so uploads run when the network
 * changes or the app goes to the background. An atomic flag keeps at most one bulk post queued or
 * running, and immediate single posts bypass it.
 */
package com.talrelia.ckubt;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.os.Bundle;

import androidx.annotation.NonNull;

import com.talrelia.ckubt.model.UbtLogData;
import com.blankj.utilcode.util.AppUtils;
import com.talrelia.ckubt.utils.NetworkChangeListenUtil;

import app.ubt.util.NullChecks;

import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicBoolean;

public class UBTPostScheduler implements Application.ActivityLifecycleCallbacks {
    private static final String TAG = "UBTPostScheduler";
    private Context mContext;
    /**
     * Set by the first start call so the listeners are registered only once.
     */
    private volatile boolean started = false;
    private ThreadPoolExecutor postThreadPoolExecutor;
    private UBTPostManager postManager;
    private AtomicBoolean isPosting;

    private UBTPostScheduler() {
        // With an unbounded queue the pool never grows past its one core thread, so bulk and
        // immediate posts run one at a time in submission order.
        postThreadPoolExecutor = new ThreadPoolExecutor(1, 2, 30, TimeUnit.MINUTES, new LinkedBlockingQueue<Runnable>());
        postManager = new UBTPostManager();
        isPosting = new AtomicBoolean();
    }

    public static UBTPostScheduler getInstance() {
        return SINGLETON.INSTANCE;
    }

    private static final class SINGLETON {
        private static final UBTPostScheduler INSTANCE = new UBTPostScheduler();
    }

    /**
     * Resets the flag in finally so a failing upload does not block later doPost calls.
     */
    private void postData() {
        isPosting.set(true);
        try {
            postManager.postEventsToServer();
        } finally {
            isPosting.set(false);
        }
    }

    public void doPost() {
        // compareAndSet claims the flag before queuing, so a call made while a post is queued or
        // running is dropped, not queued again.
        if (isPosting.compareAndSet(false, true)) {
            postThreadPoolExecutor.execute(new Runnable() {
                @Override
                public void run() {
                    postData();
                }
            });
        }
    }

    /**
     * 初始化UBTPostScheduler
     *
     * @param postServerUrl postServerUrl
     * @param context       context
     */
    public void init(String postServerUrl, @NonNull Context context) {
        this.mContext = NullChecks.requireNonNull(context, "context can not be null")
                .getApplicationContext();
        postManager.setUbtServerUrl(postServerUrl);
    }

    @Override
    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
    }

    @Override
    public void onActivityStarted(Activity activity) {
    }

    @Override
    public void onActivityResumed(Activity activity) {
    }

    @Override
    public void onActivityPaused(Activity activity) {
    }

    @Override
    public void onActivityStopped(Activity activity) {
        // Flushes logs when an activity stops and the app has left the foreground.
        if (!AppUtils.isAppForeground()) {
            doPost();
        }
    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
    }

    @Override
    public void onActivityDestroyed(Activity activity) {
    }

    /**
     * Sends one entry. If the send fails, the entry is saved to storage so a later bulk post
     * retries it.
     */
    public void postImmediately(final String type, final UbtLogData ubtLogData) {
        postThreadPoolExecutor.execute(new Runnable() {
            @Override
            public void run() {
                boolean success = postManager.sendToServer(type, ubtLogData);
                if (!success) {
                    UBTEventRecorder.getInstance().getLogStorage().save(type, ubtLogData);
                }
            }
        });
    }

    /**
     * 开始工作
     */
    public void start() {
        //立即上传一次日志
        doPost();

        // start post only once.
        if (!started) {
            started = true;
            NetworkChangeListenUtil.listener(mContext, new NetworkChangeListenUtil.ConnectivityChangeListener() {
                @Override
                public void onConnectivityChange() {
                    if (UBTEventRecorder.getInstance().isAllowPost()) {
                        doPost();
                    }
                }
            });
            ((Application) mContext).registerActivityLifecycleCallbacks(this);
        }
    }
}
