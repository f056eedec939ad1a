/*
 * Turns debug, event and exception records into UbtLogData and passes them on for storage or
 * upload. init fills a shared UBTGlobalInfo with app and device details once. Each record call
 * then builds a LogCondition from that info, the current time, network state and extra properties.
 * Normal records are saved on one background thread, which asks UBTPostScheduler to post once more
 * than 20 logs are stored; immediate records go straight to the scheduler. Log listeners hear
 * about each kept record and event listeners about each record call, both on the caller's thread.
 */
package com.talrelia.ckubt;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Build;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.talrelia.ckubt.database.DbUbtLogStorage;
import com.talrelia.ckubt.event.UBTBaseEvent;
import com.talrelia.ckubt.event.UBTDebug;
import com.talrelia.ckubt.event.UBTEvent;
import com.talrelia.ckubt.event.UBTException;
import com.talrelia.ckubt.model.EntityMata;
import com.talrelia.ckubt.model.LogCondition;
import com.talrelia.ckubt.model.UbtLogData;
import com.blankj.utilcode.util.AppUtils;
import com.blankj.utilcode.util.ScreenUtils;
import com.talrelia.ckubt.utils.DateTimeUtils;
import com.talrelia.ckubt.utils.NamedThreadFactory;
import com.talrelia.ckubt.utils.NetworkUtil;

import app.ubt.log.NetworkMonitor;
import app.ubt.util.NullChecks;
import app.util.DeviceUtils2;

import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

public final class UBTEventRecorder {
    private static final String TAG = "UBTEventRecorder";
    /**
     * Application context set by init; each record reads carrier and network type through it.
     */
    private Context context;
    /**
     * When false, innerRecordUbtEvent drops records and isAllowPost blocks posting, but event
     * listeners are still notified.
     */
    private boolean isTrackEnable = true;
    private boolean enableDebug = false;
    private UBTGlobalInfo ubtInfo;
    private UbtLogStorage logStorage;
    private UbtRecorderListener listener;
    private GlobalTrackDynamicProperties dynamicProperties;
    /**
     * Copy-on-write lists let listeners be added or removed while a notify loop is iterating,
     * without ConcurrentModificationException.
     */
    private List<UbtRecorderListener> eventRecorderListeners;
    private List<UbtLogListener> ubtLogListeners;

    /**
     * One thread with an unbounded queue, so saves run one at a time in submission order and are
     * not rejected for lack of capacity.
     */
    private static final ThreadPoolExecutor sSaveLogToDbExecutor
            = new ThreadPoolExecutor(1,
            1,
            5,
            TimeUnit.MINUTES,
            new LinkedBlockingQueue<Runnable>(),
            new NamedThreadFactory("UbtEventRecorderExecutor"));

    private UBTEventRecorder() {
        ubtInfo = new UBTGlobalInfo();
        eventRecorderListeners = new CopyOnWriteArrayList<>();
        ubtLogListeners = new CopyOnWriteArrayList<>();
        logStorage = new DbUbtLogStorage();
    }

    /**
     * The holder class loads on the first call, so the instance is created lazily and class
     * initialization makes it thread-safe.
     */
    public static UBTEventRecorder getInstance() {
        return SINGLETON.INSTANCE;
    }

    private static final class SINGLETON {
        private static final UBTEventRecorder INSTANCE = new UBTEventRecorder();
    }

    public void setGlobalTrackDynamicProperties(GlobalTrackDynamicProperties properties) {
        dynamicProperties = properties;
    }
    /**
     * 初始化UBTEventRecorder
     *
     * @param context context
     */
    public void init(Context context) {
        init(context, false);
    }

    /**
     * Record calls read the context and the version and device fields set here.
     */
    public void init(Context context, boolean isDebug) {
        Context ctx = NullChecks.requireNonNull(context, "ctx can not be null!");
        // Stores the application context, not the passed one, so the singleton does not hold an
        // Activity.
        this.context = ctx.getApplicationContext();
        this.enableDebug = isDebug;
        PackageInfo pi = null;
        try {
            PackageManager pm = context.getPackageManager();
            pi = pm.getPackageInfo(context.getPackageName(), 0);
        } catch (PackageManager.NameNotFoundException e) {
            // fall back to the unknown version below
        }
        // If the package lookup failed, pi stays null and a placeholder version string is stored.
        if (pi != null) {
            ubtInfo.setAppVersion(pi.versionName);
        } else {
            ubtInfo.setAppVersion("unKnow app version");
        }
        ubtInfo.setAppType(AppUtils.getAppName(context.getPackageName()));
        ubtInfo.setPlatform("Android");
        ubtInfo.setDeviceId(DeviceUtils2.getImei(this.context));
        ubtInfo.setDeviceModel(Build.MODEL);
        ubtInfo.setManufacturer(Build.BRAND);
        ubtInfo.setOs("Android");
        ubtInfo.setOsVersion(Build.VERSION.RELEASE);
        ubtInfo.setScreenHeight(ScreenUtils.getScreenHeight());
        ubtInfo.setScreenWidth(ScreenUtils.getScreenWidth());
    }

    public void addRecordListener(@NonNull UbtRecorderListener listener) {
        eventRecorderListeners.add(listener);
    }

    public void config(UBTGlobalInfoConfig config) {
        ubtInfo.setOtherConfig(config);
    }

    public UbtLogStorage getLogStorage() {
        return logStorage;
    }

    /**
     * The event becomes the metric and logMsg the message, and the condition collects session,
     * time, device, network and user fields. Extra properties are added in this order: global
     * config, then the dynamic provider's map when both the provider and its result are non-null,
     * then the per-call properties.
     */
    private UbtLogData createUbtLogData(@NonNull String event, @NonNull String logMsg, @Nullable String exception,
                                        Date logTime, @Nullable Map<String, ?> properties) {
        UbtLogData ubtLogData = new UbtLogData();
        EntityMata entityMata = new EntityMata();
        entityMata.setMetric(event);
        ubtLogData.setEntityMata(entityMata);
        ubtLogData.setMessage(logMsg);
        ubtLogData.setException(exception);
        LogCondition condition = new LogCondition();
        condition.setSsid(ubtInfo.getOtherConfig().getSsid());
        // Formatted to millisecond precision as year-month-day hour:minute:second.millis.
        condition.setLogTime(DateTimeUtils.getFormat(logTime, "yyyy-MM-dd HH:mm:ss.SSS"));
        condition.setAppVersion(ubtInfo.getAppVersion());
        condition.setIp(NetworkMonitor.getClientIp());
        condition.setDeviceId(ubtInfo.getDeviceId());
        condition.setManufacturer(ubtInfo.getManufacturer());
        condition.setDeviceModel(ubtInfo.getDeviceModel());
        condition.setOS(ubtInfo.getOs());
        condition.setOSVersion(ubtInfo.getOsVersion());
        condition.setScreenHeight(String.valueOf(ubtInfo.getScreenHeight()));
        condition.setScreenWidth(String.valueOf(ubtInfo.getScreenWidth()));
        condition.setCarrier(NetworkUtil.getProvidersName(context));
        condition.setNetwork(NetworkUtil.getNetWorkTypeString(context));
        condition.setUtmSource(ubtInfo.getOtherConfig().getUtmSource());
        condition.setAppType(ubtInfo.getAppType());
        condition.setPlatform(ubtInfo.getPlatform());
        condition.setUserGuid(ubtInfo.getOtherConfig().getUserGuid());
        condition.putAll(ubtInfo.getOtherConfig().getGlbConfig());
        //动态的全局属性
        if (dynamicProperties != null) {
            HashMap<String, String> dynamicTrackProperties = dynamicProperties.getDynamicTrackProperties();
            if (dynamicTrackProperties != null) {
                condition.putAll(dynamicTrackProperties);
            }
        }
        if (properties != null) {
            condition.putAll(properties);
        }
        ubtLogData.setCondition(condition);
        return ubtLogData;
    }

    public UBTGlobalInfoConfig getUBTGlobalInfoConfig() {
        if (ubtInfo != null) {
            return ubtInfo.getOtherConfig();
        }
        return null;
    }

    @Deprecated
    public void recordEvent(UBTEvent event, boolean immediately) {
        // true maps to IMMEDIATELY and false to NORMAL.
        recordEvent(event, immediately ? UploadStrategy.IMMEDIATELY : UploadStrategy.NORMAL);
    }

    /**
     * The entry is built on the caller's thread with the current time, so its log time is the call
     * time, not the save time. IMMEDIATELY posts directly through UBTPostScheduler, and any other
     * strategy queues a save on the background thread. Log listeners are notified right after
     * dispatch, so the save or post may not have finished yet.
     */
    private void innerRecordUbtEvent(UploadStrategy strategy, @NonNull String type, @NonNull String eventID,
                                     @NonNull String description, @Nullable String stackTrace, @Nullable Map<String, ?> properties) {
        if (!isTrackEnable) return;
        UbtLogData ubtLogData = createUbtLogData(eventID, description, stackTrace, new Date(), properties);
        if (strategy == UploadStrategy.IMMEDIATELY) {
            UBTPostScheduler.getInstance().postImmediately(type, ubtLogData);
        } else {
            sSaveLogToDbExecutor.submit(new SaveUbtLogDataTask(type, ubtLogData));
        }
        notifyAllUbtLogListener(type, ubtLogData);
    }

    /**
     * Always uses NORMAL. This is the only record path that passes a stack trace.
     */
    public void recordException(UBTException exception) {
        innerRecordUbtEvent(UploadStrategy.NORMAL, exception.getType(), exception.getEventID(), exception.getDescription(), exception.getStackTrace(), exception.getParams());
        notifyEventListener(exception);
    }

    public void recordEvent(UBTEvent event) {
        recordEvent(event, UploadStrategy.NORMAL);
    }

    public void recordDebug(UBTDebug debug) {
        innerRecordUbtEvent(UploadStrategy.NORMAL, debug.getType(), debug.getEventID(), debug.getDescription(), null, debug.getParams());
        notifyEventListener(debug);
    }

    public void recordEvent(UBTBaseEvent baseEvent, UploadStrategy strategy) {
        innerRecordUbtEvent(strategy, baseEvent.getType(), baseEvent.getEventID(), baseEvent.getDescription(), null, baseEvent.getParams());
        notifyEventListener(baseEvent);
    }

    private void notifyAllUbtLogListener(String type, UbtLogData ubtLogData) {
        for (UbtLogListener ubtLogListener : ubtLogListeners) {
            ubtLogListener.onUbtRecord(type, ubtLogData);
        }
    }

    /**
     * The deprecated single listener is notified before the listener list.
     */
    private void notifyEventListener(UBTBaseEvent baseEvent) {
        if (listener != null) {
            listener.onRecordEvent(baseEvent);
        }
        for (UbtRecorderListener eventRecorderListener : eventRecorderListeners) {
            eventRecorderListener.onRecordEvent(baseEvent);
        }
    }

    @Deprecated
    public void setRecordListener(@NonNull UbtRecorderListener listener) {
        this.listener = listener;
    }

    public boolean isTrackEnable() {
        return this.isTrackEnable;
    }

    public void setTrackEnable(boolean enable) {
        this.isTrackEnable = enable;
    }

    public boolean isDebug() {
        return this.enableDebug;
    }

    public void addUbtLogListener(@NonNull UbtLogListener listener) {
        ubtLogListeners.add(listener);
    }

    public void removeUbtLogListener(UbtLogListener listener) {
        ubtLogListeners.remove(listener);
    }

    /**
     * Runs on the save thread: it stores the entry, then triggers a bulk post if enough logs are
     * waiting.
     */
    private class SaveUbtLogDataTask implements Runnable {

        private String type;
        private UbtLogData ubtLogData;

        public SaveUbtLogDataTask(String type, UbtLogData data) {
            this.type = type;
            this.ubtLogData = data;
        }

        @Override
        public void run() {
            logStorage.save(type, ubtLogData);
            if (isAllowPost()) {
                UBTPostScheduler.getInstance().doPost();
            }
        }
    }

    /**
     * True only while tracking is on and more than 20 logs are stored: 20 stored gives false and
     * 21 gives true. UBTPostScheduler also checks it when connectivity changes.
     */
    boolean isAllowPost() {
        return isTrackEnable && logStorage.totalUbtLogCount() > 20;
    }
}
