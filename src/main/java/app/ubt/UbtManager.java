/*
 * Central entry point that turns analytics events into log records, stores or sends them, and
 * passes them on to uploaders and listeners. init records device and app facts and registers
 * LifecycleUploader. start runs on the first record, also sets up the database, and needs
 * setConfig to have been called. Info events go through enqueue, which moves main-thread calls
 * onto a single worker thread, while error and debug events are recorded on the caller's thread.
 * recordLog builds the record, saves it to the store, asks for a flush once more than 20 records
 * wait, then notifies record listeners.
 */
package app.ubt;

import android.app.Application;
import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Looper;
import android.util.Log;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import app.ubt.db.DbLogStorage;
import app.ubt.env.EnvironmentProvider;
import app.ubt.event.BaseEvent;
import app.ubt.event.DebugEvent;
import app.ubt.event.ErrorEvent;
import app.ubt.event.InfoEvent;
import app.ubt.util.DateUtils;
import app.util.DeviceUtil;
import app.util.DeviceUtils2;
import app.ubt.log.NetworkMonitor;

import com.blankj.utilcode.util.ScreenUtils;
import app.ubt.util.NamedThreadFactory;
import app.ubt.util.NetworkUtils;
import app.ubt.util.NullChecks;

import com.talrelia.ckubt.UploadStrategy;
import com.talrelia.ckubt.model.EntityMata;
import com.talrelia.ckubt.model.LogCondition;
import com.talrelia.ckubt.model.UbtLogData;

import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

/**
 * 埋点的门户管理模块，所有的埋点都由这个模块进行组装，分发
 */
public final class UbtManager {
    /**
     * One worker thread with an unbounded queue, so info events from the UI thread are recorded in
     * the order they were submitted.
     */
    private static final ThreadPoolExecutor executor = new ThreadPoolExecutor(1, 1,
            5L, TimeUnit.MINUTES,
            new LinkedBlockingQueue<Runnable>(),
            new NamedThreadFactory("UbtEventRecorderExecutor"));

    private EnvironmentProvider appConfig;
    /**
     * While false, recordLog drops every record and shouldFlush returns false.
     */
    private boolean enabled = true;
    private boolean debug = false;

    private DeviceInfo deviceInfo;

    private Initializer uploader;
    /**
     * Copy-on-write lists let dispatch and notifyRecordListeners iterate while other threads add
     * or remove entries.
     */
    private List<Initializer> uploaders;
    private List<RecordListener> recordListeners;
    private Context context;

    private LogStorage queue;
    private ExtraProvider extraProvider;
    private String uploadUrl;
    /**
     * Volatile so that recordLog and LifecycleUploader, running on other threads, see the value
     * set in start.
     */
    private volatile boolean initialized = false;

    private UbtManager() {
        deviceInfo = new DeviceInfo();
        uploaders = new CopyOnWriteArrayList<>();
        recordListeners = new CopyOnWriteArrayList<>();
        // Every normal-strategy record is saved here before upload.
        queue = new DbLogStorage();
    }

    private static final class InstanceHolder {
        private static final UbtManager INSTANCE = new UbtManager();

        static UbtManager getInstance() {
            return INSTANCE;
        }
    }

    public static UbtManager getInstance() {
        return InstanceHolder.getInstance();
    }

    public void setConfig(EnvironmentProvider appConfig) {
        this.appConfig = appConfig;
    }

    public void setUploadUrl(String uploadUrl) {
        this.uploadUrl = uploadUrl;
    }

    String getUploadUrl() {
        return uploadUrl;
    }

    LogStorage getQueue() {
        return queue;
    }

    boolean shouldFlush() {
        // A flush is requested only when the store holds more than 20 records: at 21 it fires, at
        // 20 it does not.
        return enabled && queue.count() > 20;
    }

    public boolean isDebug() {
        return debug;
    }

    boolean isInitialized() {
        return initialized;
    }

    public void init(Context context, boolean isDebug) {
        NullChecks.requireNonNull(context, "ctx can not be null!");
        // The application context is kept and later cast to Application to register lifecycle
        // callbacks.
        this.context = context.getApplicationContext();
        this.debug = isDebug;

        PackageInfo packageInfo = null;
        try {
            packageInfo = context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
        } catch (PackageManager.NameNotFoundException e) {
            //ignore
        }
        if (packageInfo != null) {
            deviceInfo.setAppVersion(packageInfo.versionName);
        } else {
            // Text used as the app version when the package lookup fails.
            deviceInfo.setAppVersion("unKnow app version");
        }
        deviceInfo.setChannel(DeviceUtils2.getChannel(context));
        deviceInfo.setOsName("Android");
        deviceInfo.setDeviceId(DeviceUtil.getDeviceId());
        deviceInfo.setModel(Build.MODEL);
        deviceInfo.setBrand(Build.BRAND);
        deviceInfo.setOsType("Android");
        deviceInfo.setOsVersion(Build.VERSION.RELEASE);
        // Screen height and width go into the session and event count fields; buildLogData reads
        // them back as the screen size.
        deviceInfo.setSessionCount(ScreenUtils.getScreenHeight());
        deviceInfo.setEventCount(ScreenUtils.getScreenWidth());
        ((Application) this.context).unregisterActivityLifecycleCallbacks(LifecycleUploader.getInstance());
        ((Application) this.context).registerActivityLifecycleCallbacks(LifecycleUploader.getInstance());
    }

    void submit(InfoEvent event) {
        // Goes through enqueue, so a call from the UI thread returns before the record is built.
        enqueue(event, UploadStrategy.NORMAL);
    }

    /**
     * 提交一个事件埋点
     *
     * @param event audit event
     */
    private void enqueue(final BaseEvent event, final UploadStrategy strategy) {
        Runnable job = new Runnable() {
            @Override
            public void run() {
                recordLog(strategy, event.getLevel(), event.getName(),
                        event.getId(), null, event.getParams());
                dispatch(event);
            }
        };
        // Only main-thread calls are moved to the worker; other threads record inline and see any
        // exception themselves.
        if (Thread.currentThread() == Looper.getMainLooper().getThread()) {//UI线程
            // A failure on the worker thread is logged, as no caller is left to see it.
            executor.execute(new Runnable() {
                @Override
                public void run() {
                    try {
                        job.run();
                    } catch (RuntimeException e) {
                        Log.e("UbtManager", "Cannot record event " + event.getName(), e);
                    }
                }
            });
        } else {
            job.run();
        }
    }

    /**
     * 发送事件给上传器
     *
     * @param event the event to record
     */
    private void dispatch(BaseEvent event) {
        // dispatch still runs when recordLog returned early because logging is disabled or not
        // initialised.
        if (uploader != null) {
            uploader.setCallback(event);
        }

        for (Initializer initializer : uploaders) {
            initializer.setCallback(event);
        }

    }

    private void notifyRecordListeners(String level, UbtLogData data) {
        for (RecordListener listener : recordListeners) {
            listener.onRecord(level, data);
        }
    }

    /**
     * 提交错误埋点
     *
     * @param event audit error
     */
    void submit(ErrorEvent event) {
        // Error events are recorded at once on the caller's thread, with the stack trace included.
        recordLog(UploadStrategy.NORMAL,
                event.getLevel(), event.getName(),
                event.getId(), event.getStackTrace(),
                event.getParams());
        dispatch(event);
    }

    void submit(DebugEvent event) {
        // Debug events are also recorded at once on the caller's thread, without a stack trace.
        recordLog(UploadStrategy.NORMAL,
                event.getLevel(), event.getName(),
                event.getId(), null,
                event.getParams());
        dispatch(event);
    }

    private void recordLog(UploadStrategy strategy,
                           @NonNull String level,
                           @NonNull String tag,
                           @NonNull String id,
                           @Nullable String stackTrace,
                           @Nullable Map<String, ?> params) {
        if (!enabled) {//埋点被禁用了
            return;
        }

        start();//开启数据库会话

        if (!initialized) {//初始化未完成
            return;
        }

        final UbtLogData logData = buildLogData(tag, id, stackTrace, new Date(), params);//构造埋点数据

        if (strategy == UploadStrategy.IMMEDIATELY) {//立即发送的策略
            // The record skips the store; LifecycleUploader.post saves it only if sending fails.
            LifecycleUploader.getInstance().post(level, logData);
        } else {//普通的
            queue.saveLog(level, logData);//入库

            if (shouldFlush()) {//检查库中的数据是否达到最小发送单位
                LifecycleUploader.getInstance().requestFlush();
            }
        }
        notifyRecordListeners(level, logData);//通知监听者们
    }

    //初始化DB
    synchronized void start() {
        if (!initialized) {
            initialized = true;
            DatabaseInitializer.getInstance().initDatabase(appConfig.getContext());
            // Runs init again with the configured context, which collects device info again and
            // registers the lifecycle callbacks again.
            UbtManager.getInstance().init(appConfig.getContext(), debug);
        }
    }

    private UbtLogData buildLogData(@NonNull String tag,
                                    @NonNull String id,
                                    @Nullable String stackTrace,
                                    Date date,
                                    @Nullable Map<String, ?> params) {
        final UbtLogData logData = new UbtLogData();
        final EntityMata mata = new EntityMata();
        mata.setTag(tag);
        logData.applyMata(mata);
        logData.noteMessage(id);
        logData.addStackTrace(stackTrace);//添加堆栈信息

        LogCondition logCondition = new LogCondition();
        logCondition.setSsid(deviceInfo.getExtraInfo().getSsid());
        // The timestamp is formatted with the pattern yyyy-MM-dd HH:mm:ss.SSS, down to
        // milliseconds.
        logCondition.setLogTime(DateUtils.format(date, "yyyy-MM-dd HH:mm:ss.SSS"));
        logCondition.setAppVersion(deviceInfo.getAppVersion());
        logCondition.setIp(NetworkMonitor.getClientIp());
        logCondition.setDeviceId(deviceInfo.getDeviceId());
        logCondition.setManufacturer(deviceInfo.getBrand());
        logCondition.setDeviceModel(deviceInfo.getModel());
        logCondition.setOs(deviceInfo.getOsType());
        logCondition.setOsVersion(deviceInfo.getOsVersion());
        // Screen height and width come from the session and event count fields that init filled.
        logCondition.setScreenHeight(String.valueOf(deviceInfo.getSessionCount()));
        logCondition.setScreenWidth(String.valueOf(deviceInfo.getEventCount()));
        logCondition.setCarrier(NetworkUtils.getOperatorName(context));
        logCondition.setNetwork(NetworkUtils.getNetworkName(context));
        logCondition.setUtmSource(deviceInfo.getExtraInfo().getUtmSource());
        logCondition.setAppType(deviceInfo.getChannel());
        logCondition.setPlatform(deviceInfo.getOsName());
        logCondition.setUserGuid(deviceInfo.getExtraInfo().getUserGuid());
        // Extras are added in a fixed order: device extras first, then the ExtraProvider's map if
        // a provider is set and the map is not null, then the event's params.
        logCondition.putAll(deviceInfo.getExtraInfo().getExtras());
        if (extraProvider != null) {
            HashMap<String, String > extras = extraProvider.getExtras();
            if (extras != null) {
                logCondition.putAll(extras);
            }
        }

        if (params != null) {
            logCondition.putAll(params);
        }

        logData.setLogCondition(logCondition);
        return logData;
    }


}
