/*
 * Static entry point that wires APM monitoring into an Android app and forwards later reports to
 * it. initialize acts only in the main process and stores the config in the static apmConfig.
 * Unless all features are disabled, it then sets up the post manager, HLog and the global event
 * recorder, followed by the optional network, crash, native crash, trace, page-load and log-upload
 * features, in that order. The save and record methods check apmConfig and hand their data to the
 * APMEventRecorder singleton; before a config is stored, or when isAllDisable is set, they return
 * without recording. The page start and end methods forward straight to PageLayerTracker.
 */
package com.cytavel.apm.matrix;

import android.app.Activity;
import android.app.Application;
import android.os.Build;
import android.text.TextUtils;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.OnLifecycleEvent;
import androidx.lifecycle.ProcessLifecycleOwner;

import c.a0.b.c.c_2;
import c.a0.b.f.b_2;

import app.hlog.HLogRegistry;
import app.net.sign.NetCore;

import com.cytavel.apm.matrix.bean.APMGlobalInfoConfig;
import com.cytavel.apm.matrix.bean.LaunchInfo;
import com.cytavel.apm.matrix.config.APMConfig;
import com.cytavel.apm.matrix.config.MatrixDynamicConfig;
import com.cytavel.apm.matrix.crash.APMCrashHandler;
import com.cytavel.apm.matrix.crash.CatchException;
import com.cytavel.apm.matrix.listener.APMPluginListener;
import com.cytavel.apm.matrix.listener.ApmHttpCallListener;
import com.cytavel.apm.matrix.listener.ProbeEventListener;
import com.cytavel.apm.matrix.record.APMEventRecorder;
import com.cytavel.apm.matrix.upload.APMPostManager;
import com.cytavel.apm.matrix.upload.HLogUploader;
import com.cytavel.apm.matrix.util.APMFunction;
import com.cytavel.apm.nativemonitor.NativeCrashInfo;
import com.cytavel.apm.nativemonitor.NativeCrashMonitor;
import com.cytavel.apm.nativemonitor.NativeCrashMonitorCallback;
import com.cytavel.apm.nativemonitor.NativeCrashMonitorConfig;
import com.cytavel.apm.proto.Model;

import page.monitor.PageLayerTracker;

import java.util.HashMap;
import java.util.Map;

/**
 * apm服务入口，提供初始化api 以及其他api
 */
public class HuskyAPM {

    /**
     * Log tag passed to the logging call in startMatrixTrace.
     */
    public static final String TAG = "HuskyAPM";
    /**
     * Assigned by initialize in the main process, even when isAllDisable is true; it stays null in
     * other processes, and every save method returns early while it is null.
     */
    public static APMConfig apmConfig;

    /**
     * Delay of 5000 ms before the upload that the process ON_CREATE event schedules.
     */
    public static final int DURATION_UPLOAD_LOG_AFTER_APP_CREATE = 5 * 1000;

    /**
     * Cleared by the first ON_START after initLogUploader and never set back to true, so only that
     * first start is skipped.
     */
    public static boolean isAppFirstInto = true;

    /**
     * Null until initLogUploader creates it; the lifecycle callbacks registered there use it
     * directly.
     */
    public static HLogUploader logUploader;

    /**
     * Builds the global info (ssid, env tag, info provider) and passes it to the event recorder's
     * init; initialize calls this before installing any of the optional monitors.
     */
    public static void initAPMGlobal(Application application, APMConfig config) {
        APMGlobalInfoConfig globalConfig = new APMGlobalInfoConfig();

        String ssid = APMFunction.getSPString(application, "sp_app_ssid");
        // TextUtils.isEmpty treats both null and "" as missing, so either one triggers the lookup
        // with getAPMSsidString under the same key.
        if (TextUtils.isEmpty(ssid)) {
            ssid = APMFunction.getAPMSsidString(application, "sp_app_ssid");
        }
        globalConfig.setSsid(ssid)
            .setEnvTag(config.getEnvTag())
            .setInfoProvider(config.getInfoProvider());
        APMEventRecorder.getInstance().init(application, globalConfig);
    }

    public static void initCrashHandler() {
        // Replaces the process-wide default handler; this method does not save any handler that
        // was installed before.
        Thread.setDefaultUncaughtExceptionHandler(new APMCrashHandler());
    }

    public static void initHLog(Application application) {
        HLogRegistry.init(application);
    }

    public static void initLogUploader(Application application, APMConfig config) {
        // The uploader takes the user id and channel id from the info provider and the env tag
        // from the config, so the provider must be non-null here.
        logUploader = new HLogUploader(application, config.getInfoProvider().userId(), config.getEnvTag(),
            config.getInfoProvider().channelId());
        // Observes the whole-process lifecycle; an observer added after the process has reached
        // CREATED still gets ON_CREATE (and ON_START if the process has already started) when it
        // registers, because the lifecycle library replays missed events.
        ProcessLifecycleOwner.get().getLifecycle().addObserver(new LifecycleObserver() {


            @OnLifecycleEvent(Lifecycle.Event.ON_START)
            public void onAppStart() {
                // On launch, ON_CREATE schedules an upload in 5 s and the first ON_START is
                // skipped; each later ON_START, such as a return from background, uploads at once.
                if (isAppFirstInto) {
                    isAppFirstInto = false;
                    return;
                }
                logUploader.upload(null);
            }

            @OnLifecycleEvent(Lifecycle.Event.ON_CREATE)
            public void onAppCreate() {
                logUploader.uploadDelayed(DURATION_UPLOAD_LOG_AFTER_APP_CREATE, null);
            }
        });
    }

    public static void initMatrixTrace(Application application, APMConfig config) {
        // The trace starts only on API 19 (KITKAT) or later; on older devices this method does
        // nothing.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            startMatrixTrace(application, config);
        }
    }

    public static void initNativeCrashMonitor(Application application, NativeCrashMonitorConfig config) {
        NativeCrashMonitor.init(application, config);
        // Each caught native crash is stored through the event recorder, and the callback returns
        // true for every crash.
        NativeCrashMonitor.getInstance().addNativeCrashMonitorCallback(new NativeCrashMonitorCallback() {
            @Override
            public boolean onCrashCatch(NativeCrashInfo nativeCrashInfo) {
                APMEventRecorder.getInstance().saveNativeException(nativeCrashInfo);
                return true;
            }
        });

    }

    /**
     * Each call adds a new probe event listener and a new HTTP call listener to the shared NetCore
     * instance.
     */
    public static void initNetMonitor() {
        NetCore.instance.addEventListener(ProbeEventListener.create());
        NetCore.instance.addCallListener(ApmHttpCallListener.create());
    }

    /**
     * 初始化
     */
    public static void initialize(Application application, APMConfig config) {
        // In any process other than the main one the whole method is a no-op, and apmConfig stays
        // null there.
        if (APMFunction.isMainProcess(application)) {
            // The env tag is checked only in the main process; an empty or null tag throws
            // IllegalArgumentException before any state is set.
            if (TextUtils.isEmpty(config.getEnvTag())) {
                throw new IllegalArgumentException("APMConfig evnTag cannot been null");
            }
            // The config is stored before the all-disable check, so the save methods can read
            // isAllDisable and return early.
            apmConfig = config;

            // Runs only for the "pro" env tag, and runs even when all features are disabled.
            if ("pro".equals(config.getEnvTag())) {
                b_2.a(null);
            }

            // When everything is disabled, initialize stops after storing the config and the
            // pro-only call.
            if (config.isAllDisable()) {
                return;
            }

            // The post manager receives the config's OkHttp client and env tag before any monitor
            // is installed.
            APMPostManager.init(config.getOkHttpClient(), config.getEnvTag());

            initHLog(application);

            initAPMGlobal(application, config);

            if (config.isEnableNetwork()) {
                initNetMonitor();
            }
            if (config.isEnableCrash()) {
                initCrashHandler();
            }
            // Native crash monitoring is turned on by a non-null config object, not by a boolean
            // flag.
            if (config.nativeCrashConfig() != null) {
                initNativeCrashMonitor(application, config.nativeCrashConfig());
            }
            // Tracing has no on/off flag at this level; its FPS, startup and evil-method switches
            // are applied inside startMatrixTrace.
            initMatrixTrace(application, config);
            // Any Throwable from page tracking or uploader setup is printed and swallowed; if
            // PageLayerTracker.init throws, initLogUploader is skipped as well.
            try {
                if (config.isEnablePageLoad()) {
                    PageLayerTracker.init(application);
                }
                initLogUploader(application, config);
            } catch (Throwable t) {
                t.printStackTrace();
            }

        }

    }


    /**
     * 启动matrix trace
     */
    public static void startMatrixTrace(Application application, APMConfig config) {
        // Registers a plugin listener carrying the cold-startup flag and a single trace plugin
        // configured from the config, then fetches the plugin registered for the trace plugin
        // class and calls f() on it only when d() returns false.
        APMPluginListener pluginListener;
        c.a0.b.e.a_2 tracePlugin;
        MatrixDynamicConfig dynamicConfig;

        c.a0.b.a_2.b_2 builder = new c.a0.b.a_2.b_2(application);
        pluginListener = new APMPluginListener(application);
        pluginListener.setEnableColdStartup(config.isEnableColdStartup());
        builder.a(pluginListener);
        {
            dynamicConfig = new MatrixDynamicConfig();

            c.a0.b.e.b.a_2.b_2 traceBuilder = new c.a0.b.e.b.a_2.b_2();
            traceBuilder.a(dynamicConfig);
            traceBuilder.c(config.isEnableFps());
            traceBuilder.d(config.isEnableStartup());
            // The evil-method flag is passed to both a(boolean) and b(boolean) on the trace
            // builder.
            traceBuilder.a(config.isEnableEvilMethod());
            traceBuilder.b(config.isEnableEvilMethod());
            traceBuilder.a(config.getSplashActivity());
            // These two switches are set to false whatever the config holds.
            traceBuilder.e(false);
            traceBuilder.f(false);
            tracePlugin = new c.a0.b.e.a_2(traceBuilder.a());
            builder.a(tracePlugin);
        }
        c.a0.b.a_2.a(builder.a());


        c_2 listener = c.a0.b.a_2.b().a(c.a0.b.e.a_2.class);
        // The log line and the two calls below run only when d() is false.
        if (!listener.d()) {
            b_2.c(TAG, "plugin-trace start");
            c.a0.b.f.a_2.b();
            listener.f();
        }

    }


    /**
     * 页面加载完成时调用
     */
    public static void pageLoadFinishTime(Activity activity) {
        // The page start and end methods do not check apmConfig, so they reach PageLayerTracker
        // even when all features are disabled.
        PageLayerTracker.onPageEnd(activity);
    }

    /**
     * 页面加载完成时调用
     */
    public static void pageLoadFinishTime(Fragment fragment) {
        PageLayerTracker.onPageEnd(fragment);
    }

    /**
     * Activity页面的页面启动耗时依赖此方法
     */
    public static void pageLoadStartTime(Activity activity) {
        PageLayerTracker.onPageStart(activity);
    }

    /**
     * Fragment页面的页面启动耗时依赖此方法
     */
    public static void pageLoadStartTime(Fragment fragment) {
        PageLayerTracker.onPageStart(fragment);
    }

    /**
     * 上传业务性能日志
     */
    public static void saveCustomLog(String eventName) {
        // Delegates with a null map, so the three-argument version builds a map that holds only
        // eventName.
        saveCustomLog(eventName, null);
    }

    /**
     * 上传业务性能日志
     */
    public static void saveCustomLog(Map<String, String> map) {
        // Delegates with a null event name, so a non-null map is recorded as given and a null map
        // records nothing.
        saveCustomLog(null, map);
    }

    /**
     * 上传业务性能日志
     */
    public static void saveCustomLog(String eventName, Map<String, String> map) {
        if (apmConfig == null || apmConfig.isAllDisable()) {
            return;
        }
        // Example: eventName "pay" with a null map saves a new HashMap {eventName=pay}; an empty
        // eventName with a null map saves nothing.
        if (TextUtils.isEmpty(eventName)) {
            if (map != null) {
                APMEventRecorder.getInstance().saveCustomLog(map);
            }
        } else {
            if (map == null) {
                map = new HashMap<String, String>();
            }
            // When the caller passes a map, that same map is modified, and any existing eventName
            // entry is replaced.
            map.put("eventName", eventName);
            APMEventRecorder.getInstance().saveCustomLog(map);
        }
    }

    /**
     * 上传网络异常日志
     */
    public static void recordNetDiagnose(String url, String ip, String content) {
        if (apmConfig == null || apmConfig.isAllDisable()) {
            return;
        }
        APMEventRecorder.getInstance().saveNetDiagnose(url, ip, content);
    }

    /**
     * 上传堆栈日志
     */
    public static void saveCatchException(CatchException catchException) {
        if (apmConfig == null || apmConfig.isAllDisable()) {
            return;
        }
        APMEventRecorder.getInstance().saveCatchException(catchException);
    }

    /**
     * 手动上传启动耗时
     */
    public static void saveLaunchInfo(LaunchInfo info) {
        if (apmConfig == null || apmConfig.isAllDisable()) {
            return;
        }
        if (info == null) {
            return;
        }
        Model.StartupModel.Builder timeMetricBuilder = Model.StartupModel.newBuilder();
        // applicationBeginMillis, applicationEndMillis and launchEndMillis are unboxed here and
        // below, so they must be non-null.
        long launchTime = info.launchEndMillis - info.applicationBeginMillis;
        timeMetricBuilder.putTimeMetric("startupTotal", launchTime);
        // A null or non-positive first-activity end records 0; otherwise the offset from
        // application begin is recorded, clamped at 0.
        if (info.firstActivityEndMillis == null || info.firstActivityEndMillis <= 0) {
            timeMetricBuilder.putTimeMetric("startupFirstPage", 0);
        } else {
            timeMetricBuilder.putTimeMetric("startupFirstPage", Math.max(0, info.firstActivityEndMillis - info.applicationBeginMillis));
        }
        timeMetricBuilder.putTimeMetric("startupAppCreate", info.applicationEndMillis - info.applicationBeginMillis);
        // isWarmStartup is always 0 for these manual reports.
        timeMetricBuilder.putTimeMetric("isWarmStartup", 0);
        // Only totals strictly between 0 and 10 000 ms are saved; example: begin 1000 and end 3500
        // give 2500, which is saved, while 12000 or a negative total is dropped without notice.
        if (launchTime > 0 && launchTime < 10 * 1000) {
            APMEventRecorder.getInstance().saveManualLaunchInfo(timeMetricBuilder);
        }
    }
}
