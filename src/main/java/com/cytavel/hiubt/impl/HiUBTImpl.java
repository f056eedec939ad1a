/*
 * Builds tracking records as protobuf LoggerModel messages, stores them and uploads them. track
 * passes each event, with its call time, to a single-thread executor. There a LogWriteTask builds
 * the record, notifies listeners and appends its bytes to the chunk storage. Every flushThreshold
 * records it flushes the storage and uploads the packed stored chunks, deleting them only on
 * success. writeSync instead uploads one record at once and stores it only when that upload fails.
 * The constructor's applyConfig sets up the context, storage, params provider and post manager
 * that record building relies on, and the enabled flag gates all dispatching.
 */
package com.cytavel.hiubt.impl;

import android.content.Context;

import androidx.annotation.RestrictTo;

import com.google.protobuf.Any;
import com.google.protobuf.Timestamp;
import com.cytavel.android.component.logger.core.Logger;
import com.cytavel.hiubt.ExtraPropertiesProvider;
import com.cytavel.hiubt.LogListener;
import com.cytavel.hiubt.ParamsProvider;
import com.cytavel.hiubt.UBTBootstrap;
import com.cytavel.hiubt.UBTConfig;
import com.cytavel.hiubt.UBTExtraGlobalProperties;
import com.cytavel.hiubt.UBTGlobal;
import com.cytavel.hiubt.proto.JYUbtPb;
import com.cytavel.hiubt.state.UBTStateChecker;
import com.cytavel.hiubt.storage.LogChunkReader;
import com.cytavel.hiubt.storage.LogStorage;
import com.cytavel.hiubt.upload.UBTPostManager;
import com.cytavel.hiubt.upload.UploadPacker;
import com.cytavel.hiubt.utils.LogFormatter;
import com.cytavel.hiubt.utils.MapSanitizer;
import com.cytavel.hiubt.utils.NamedThreadFactory2;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

@RestrictTo(RestrictTo.Scope.LIBRARY)
public class HiUBTImpl {

    /**
     * One thread and an unbounded queue run tasks one at a time in submission order, which is why
     * LogWriteTask can update pendingCount and storage without locks. The field is static, so all
     * instances share that thread and its queue.
     */
    private final static ThreadPoolExecutor executor = new ThreadPoolExecutor(1, 1,
            5, TimeUnit.MINUTES,
            new LinkedBlockingQueue<Runnable>(),
            new NamedThreadFactory2("HiUbtRecordExecutor"));
    private LogStorage logStorage;
    private HashMap<String, String> utmParams;
    private HashMap<String, String> ptmParams;
    private Context context;
    private ParamsProvider paramsProvider;
    private ExtraPropertiesProvider extraProvider;
    private UBTExtraGlobalProperties extraProperties;
    private UBTPostManager postManager;
    private boolean debugMode;

    private boolean enabled = true;

    /**
     * Records stored since the last flush-and-upload pass; read and written only in
     * LogWriteTask.run on the executor thread.
     */
    private int pendingCount = 0;

    /**
     * With the default 10, the tenth stored record triggers a flush and an upload attempt, then
     * counting restarts from zero.
     */
    private int flushThreshold = 10;

    /**
     * Copy-on-write, so notifyListeners iterates over a snapshot that concurrent list changes
     * cannot disturb.
     */
    private List<LogListener> listeners = new CopyOnWriteArrayList<>();

    /**
     * Copies extraProperties, then lets entries from extraProvider overwrite equal keys. When
     * neither is set it returns null, which buildLoggerModel turns into an empty map.
     */
    private HashMap<String, String> buildGlobalProperties() {
        if (this.extraProperties == null && this.extraProvider == null)
            return null;
        HashMap<String, String> globalProperties = extraProperties != null ? new HashMap<>(extraProperties) : new HashMap<String, String>();
        globalProperties.putAll(extraProvider.provide());
        return globalProperties;
    }

    public HiUBTImpl(UBTConfig config) {
        applyConfig(config);
    }

    public boolean isEnabled() {
        return enabled;
    }

    /**
     * Runs the bootstrap only when UBTStateChecker accepts the context stored by applyConfig.
     */
    public void initSdk() {
        if(UBTStateChecker.check(context)) {
            UBTBootstrap.init(context);
        }
    }

    private void writeSync(String eventId, HashMap<String, String> detailProperties,
                           HashMap<String, String> businessInfo) {
        // These timestamps only feed the performance debug lines; the record's own time is read
        // separately when buildLoggerModel is called.
        long s = System.currentTimeMillis();
        JYUbtPb.LoggerModel loggerModel = buildLoggerModel(eventId, detailProperties, businessInfo, System.currentTimeMillis());
        long t = System.currentTimeMillis();
        Logger.debug("UBTLog_PERFORMANCE", "构造loggerModel耗时" + (t - s));
        final byte[] bytes = loggerModel.toByteArray();
        long ttt = System.currentTimeMillis();
        Logger.debug("UBTLog_PERFORMANCE", "转成字节耗时" + (ttt - t));
        Logger.debug("UBTLog", "写入日志==============>\n" + LogFormatter.format(loggerModel) + "\n                                                                 <================");
        // Listeners get the record before the upload starts, whatever its outcome.
        notifyListeners(loggerModel);
        // upload right away; the record is stored locally only when the upload fails
        postManager.upload(bytes, new UBTPostManager.UploadCallback() {
            @Override
            public void onFailure() {
                logStorage.write(bytes);
            }

            @Override
            public void onSuccess() {
            }
        });
    }

    private void applyConfig(UBTConfig config) {
        this.context = config.context();
        // Storage is created first because the post manager is given the same instance, so it
        // works on the store this class writes to.
        logStorage = new HLogStorageImpl(config.context());
        paramsProvider = config.paramsProvider();
        postManager = new UBTPostManager(
                this.context,
                config.uploadConfig(),
                logStorage
        );
        debugMode = config.isDebug();
    }

    public boolean isDebugMode() {
        return debugMode;
    }

    public void track(String eventId, HashMap<String, String> detailProperties, HashMap<String, String> businessInfo) {
        dispatch(eventId, detailProperties, businessInfo, false);
    }

    private void dispatch(String eventId, HashMap<String, String> detailProperties, HashMap<String, String> businessInfo, boolean sync) {
        if (!enabled)
            return;
        if (sync) {
            writeSync(eventId, detailProperties, businessInfo);
        } else {
            // The time is taken here, not when the task runs, so a record carries the moment track
            // was called even if the queue is backed up.
            executor.submit(new LogWriteTask(eventId, System.currentTimeMillis(), detailProperties, businessInfo));
        }
    }

    private JYUbtPb.LoggerModel buildLoggerModel(String eventId, HashMap<String, String> details, HashMap<String, String> businessInfos, long time) {

        long s = System.currentTimeMillis();

        JYUbtPb.TrackModel.Builder builder = JYUbtPb.TrackModel.newBuilder().setSessionId(SessionIds.INSTANCE.sessionId())
                .setSequenceId(SessionIds.INSTANCE.sequenceId())
                .setEventId(eventId);
        // detail is the same object as details, so any change sanitize makes to it in place
        // reaches both the builder and the caller's map. A null map becomes an empty one.
        Map<String, String> detail = details == null ? Collections.emptyMap() : details;
        if (details != null) {
            MapSanitizer.sanitize(details);
        }

        builder.putAllDetailProperties(detail);

        Map<String, String> businessInfo = businessInfos == null ? Collections.emptyMap() : businessInfos;
        if (businessInfos != null) {
            MapSanitizer.sanitize(businessInfos);
        }

        builder.putAllBusinessInfo(businessInfo);

        HashMap<String, String> globalProperties = buildGlobalProperties();
        Map<String, String> globals = globalProperties == null ? Collections.emptyMap() : globalProperties;

        if (globalProperties != null) {
            MapSanitizer.sanitize(globalProperties);
        }

        builder.putAllExtraProperties(globals);

        if (utmParams != null) {
            builder.putAllUtm(utmParams);
        }

        if (ptmParams != null) {
            builder.putAllPtm(ptmParams);
        }

        JYUbtPb.TrackModel trackModel = builder.build();

        // Milliseconds are split into whole seconds and leftover nanoseconds: time 12345 gives
        // seconds 12 and nanos 345 * 1_000_000 = 345000000.
        JYUbtPb.LoggerModel.Builder loggerBuilder = JYUbtPb.LoggerModel.newBuilder()
                .setLogerType("ubt")
                .setTimestamp(Timestamp.newBuilder()
                        .setSeconds(time / 1000)
                        .setNanos(((int)(time % 1000)) * 1_000_000)
                        .build())
                .setLogid(SessionIds.INSTANCE.logId())
                .setInfo(Any.pack(trackModel));

        // Base parameters are fetched from the configured provider for every record and sanitized
        // before being added.
        HashMap<String, String> hashMap = paramsProvider.baseParams();
        MapSanitizer.sanitize(hashMap);

        JYUbtPb.LoggerModel loggerModel = loggerBuilder
                .putAllBaseparams(hashMap)
                .build();

        long ee = System.currentTimeMillis();
        // Unlike writeSync's unconditional timing lines, this one is written only when the global
        // debug setting is on.
        if (UBTGlobal.settings().isDebug()) {
            Logger.debug("UBTLog_PERFORMANCE", "构造loggerModel耗时" + (ee - s));
        }
        return loggerModel;
    }

    private void notifyListeners(JYUbtPb.LoggerModel loggerModel) {
        for (LogListener listener : this.listeners) {
            listener.onLog(loggerModel);
        }
    }

    /**
     * Carries one event's inputs from track to the executor thread; the maps are held by reference
     * until run builds the record.
     */
    private class LogWriteTask implements Runnable {

        private String eventId;
        private long timestamp;
        private HashMap<String, String> detailProperties;
        private HashMap<String, String> businessInfo;

        public LogWriteTask(String eventId, long timestamp, HashMap<String, String> detailProperties, HashMap<String, String> businessInfo) {
            this.eventId = eventId;
            this.timestamp = timestamp;
            this.detailProperties = detailProperties;
            this.businessInfo = businessInfo;
        }

        @Override
        public void run() {
            JYUbtPb.LoggerModel loggerModel = buildLoggerModel(this.eventId, this.detailProperties, this.businessInfo, this.timestamp);
            byte[] bytes = loggerModel.toByteArray();
            if(UBTGlobal.settings().isDebug()) {
                Logger.debug("UBTLog", "写入日志==============>\n" + LogFormatter.format(loggerModel) + "\n                                                                 <================");
            }

            notifyListeners(loggerModel);
            logStorage.write(bytes);
            pendingCount++;
            // every flushThreshold records: flush storage and upload the stored chunks
            if (pendingCount >= flushThreshold) {
                // The counter is reset before the upload is tried, so a failed or skipped upload
                // does not make the next record retrigger at once. The next pass comes after
                // another flushThreshold records.
                pendingCount = 0;
                // Flush runs before the chunks are read, so buffered writes are pushed out before
                // the snapshot is taken.
                logStorage.flush();
                final LogChunkReader readChunk = logStorage.readChunks(-1);
                // Counted once here; the reader caches the value.
                final int logCounts = readChunk.getLogCounts();
                if(debugMode) {
                    Logger.debug("UBTLog", "当前日志数量" + logCounts);
                }
                final long start = System.currentTimeMillis();
                // Nothing is packed when an upload is already in flight or the storage holds no
                // records; the chunks are then left untouched.
                if (!postManager.isUploading() && logCounts > 0) {
                    byte[] data = UploadPacker.pack(readChunk);
                    if(debugMode) {
                        Logger.debug("UBTLog", "开始上传--》字节大小" + data.length);
                        LogFormatter.dump(data);
                    }

                    postManager.upload(data, new UBTPostManager.UploadCallback() {
                        @Override
                        public void onFailure() {
                            if(debugMode) {
                                Logger.debug("UBTLog", "上传失败");
                            }
                        }

                        @Override
                        public void onSuccess() {
                            if(debugMode) {
                                Logger.debug("UBTLog", "上传成功，删除chunk");
                                long end = System.currentTimeMillis();
                                Logger.debug("UBTLog_PERFORMANCE", "上传日志api调用耗时" + (end - start));
                            }

                            // Deletes the same chunks that were packed, as captured in readChunk.
                            // On failure no delete happens.
                            readChunk.delete();
                        }
                    });
                }
            }
        }
    }

    @Retention(RetentionPolicy.SOURCE)
    public @interface EVENT_LEVEL {
    }

}
