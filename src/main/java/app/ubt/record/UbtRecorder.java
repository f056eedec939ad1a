/*
 * Turns each recorded event into a protobuf LoggerModel, then either posts it at once or queues it
 * for one background thread that saves it to disk and uploads in batches. buildModel merges
 * session ids, the detail and business maps, the InfoProvider's device properties, global extras
 * and the utm and ptm maps. The real-time path writes a model to the store only when its own
 * upload fails. The queued path writes every model and, after each maxBatchSize writes, flushes,
 * encodes all stored records into one request and deletes those files once the upload succeeds.
 */
package app.ubt.record;

import android.content.Context;

import androidx.annotation.RestrictTo;

import app.logger.LogManager;
import app.ubt.buffer.LogBatch;
import app.ubt.buffer.LogWriter;
import app.ubt.codec.DataRequestEncoder;
import app.ubt.log.LogModelPrinter;
import app.ubt.log.MapUtil;
import app.ubt.log.NamedThreadFactory;
import app.ubt.session.AppSession;
import app.ubt2.ExtraPropertiesProvider;
import app.ubt2.InfoProvider;
import app.ubt2.LoggerModelListener;
import app.ubt2.UbtConfig;
import app.ubt2.UbtLogHelper;
import app.ubt2.UbtManager;

import com.google.protobuf.Any;
import com.google.protobuf.Timestamp;
import com.cytavel.hiubt.UBTExtraGlobalProperties;
import com.cytavel.hiubt.proto.JYUbtPb;
import com.cytavel.hiubt.upload.UBTPostManager;

import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

/**
 * <p>
 * Store core.
 */
@RestrictTo(RestrictTo.Scope.LIBRARY)
public class UbtRecorder {

    public Context context;

    public UbtConfig eventParams;
    public boolean debug;
    /**
     * Checked only in record; while false, events are dropped before a model is built.
     */
    public boolean enabled = true;
    public UBTPostManager postManager;
    public UBTExtraGlobalProperties globalProperties;


    /**
     * Disk store shared by both paths; init also passes it to UBTPostManager.
     */
    public LogWriter store;
    public int writeCount = 0;
    public int maxBatchSize = 10;
    /**
     * One thread with an unbounded queue, so WriteTasks run one after another in submission order
     * and queued store writes never interleave.
     */
    public static final ThreadPoolExecutor EXECUTOR = new ThreadPoolExecutor(1, 1, 5, TimeUnit.MINUTES,
            new LinkedBlockingQueue<Runnable>(), new NamedThreadFactory("HiUbtRecordExecutor"));
    public List<LoggerModelListener> listeners = new CopyOnWriteArrayList<>();
    public ExtraPropertiesProvider extraProvider;

    public boolean isDebug() {
        return debug;
    }

    public boolean isEnabled() {
        return enabled;
    }

    public UbtRecorder(UbtConfig config) {
        init(config);

    }

    /**
     * Runs AppSession's activation check and records an install event through the singleton when
     * it returns true, so the UbtManager instance must already be assigned.
     */
    public void checkAppActivation() {
        if (AppSession.activateApp(context)) {
            UbtLogHelper.recordAppInstall(context);
        }
    }


    public final void writeNow(final String category, final HashMap<String, String> source, final HashMap<String, String> detailProperties, final HashMap<String, String> extraProperties) {

        long start = System.currentTimeMillis();
        final JYUbtPb.LoggerModel model = buildModel(category, source, detailProperties, extraProperties, System.currentTimeMillis());
        long time1 = System.currentTimeMillis();
        LogManager.debug("UBTLog_PERFORMANCE", "构造loggerModel耗时" + (time1 - start));
        final byte[] bytes = model.toByteArray();

        LogManager.debug("UBTLog_PERFORMANCE", "转成字节耗时" + (System.currentTimeMillis() - time1));
        LogManager.debug("UBTLog", "写入日志==============>\n" + LogModelPrinter.format(model) + "\n                                                                 <================");
        notifyListeners(model);
        // Posts this single model; on success nothing is kept, and on failure its bytes go to the
        // disk store so a later batch upload can retry them.
        postManager.upload(bytes, new UBTPostManager.UploadCallback() {
            @Override
            public void onSuccess() {
            }

            @Override
            public void onFailure(int code) {
                store.write(bytes);
            }
        });


    }

    /**
     * Builds a new FileRecordStore, which initializes HLogRegistry with the context, before
     * creating the post manager that receives that store.
     */
    public final void init(UbtConfig config) {
        context = config.getContext();
        store = new FileRecordStore(config.getContext());
        this.eventParams = config;
        postManager = new UBTPostManager(context, config.getUploadUrl(), store);
        debug = config.isDebug();
    }

    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }

    public void record(String category, HashMap<String, String> source, HashMap<String, String> detailProperties, HashMap<String, String> extraProperties) {

        record(category, source, detailProperties, extraProperties, false);

    }

    /**
     * realTime true builds and posts on the caller's thread; otherwise the time is captured now,
     * so a queued model keeps its recording time.
     */
    public final void record(String category, HashMap<String, String> source, HashMap<String, String> detailProperties, HashMap<String, String> extraProperties, boolean realTime) {
        if (!enabled) return;
        if (realTime) {
            writeNow(category, source, detailProperties, extraProperties);
        } else {
            EXECUTOR.submit(new WriteTask(category, System.currentTimeMillis(), source, detailProperties, extraProperties));

        }

    }


    public final JYUbtPb.LoggerModel buildModel(String category, HashMap<String, String> source, HashMap<String, String> detailProperties, HashMap<String, String> extraProperties, long time) {

        long start = System.currentTimeMillis();
        // Session id first, then sequence id: if getSessionId starts a new session it resets the
        // counter, so the first event of a session gets sequence 1.
        JYUbtPb.TrackModel.Builder trackBuilder = JYUbtPb.TrackModel.newBuilder().setSessionId(SessionIds.INSTANCE.getSessionId()).
                setSequenceId(SessionIds.INSTANCE.nextSequenceId()).setEventId(category);
        if (detailProperties != null) {
            MapUtil.sanitizeMapBuilder(detailProperties);
        }
        trackBuilder.putAllDetailProperties(detailProperties == null ? Collections.<String, String>emptyMap() : detailProperties);
        if (extraProperties != null) {
            MapUtil.sanitizeMapBuilder(extraProperties);
        }
        trackBuilder.putAllBusinessInfo(extraProperties == null ? Collections.<String, String>emptyMap() : extraProperties);


        HashMap<String, String> properties;

        // Provider properties become the baseparams; without a provider, or when it returns a null
        // map, they start from an empty map.
        InfoProvider provider = eventParams.getProvider();
        if (provider != null) {
            properties = provider.getProperties();
            if (properties != null) {
                MapUtil.sanitizeMapBuilder(properties);
            } else {
                properties = new HashMap<>();
            }

        } else {
            properties = new HashMap<>();

        }
        // Entries from source overwrite provider entries that share a key.
        if (source != null && source.size() > 0) {
            properties.putAll(source);
        }
        // Global and provider extras go to the track model's extra properties, not to baseparams.
        HashMap<String, String> ext = mergeGlobalProperties();
        if (ext != null) {
            MapUtil.sanitizeMapBuilder(ext);
        }
        trackBuilder.putAllExtraProperties(ext == null ? Collections.<String, String>emptyMap() : ext);
        if (this.utm != null) {
            trackBuilder.putAllUtm(this.utm);
        }
        if (this.ptm != null) {
            trackBuilder.putAllPtm(this.ptm);
        }
        JYUbtPb.TrackModel trackModel = trackBuilder.build();


        // Milliseconds are split into protobuf seconds and nanos: time 5250 gives seconds 5 and
        // nanos 250 × 1,000,000 = 250000000.
        JYUbtPb.LoggerModel loggerModel = JYUbtPb.LoggerModel.newBuilder()
                .setLogerType("ubt").setTimestamp(
                        Timestamp.newBuilder()
                                .setSeconds(time / 1000)
                                .setNanos((int) ((time % 1000) * 1000000))
                                .build()
                ).setLogid(SessionIds.INSTANCE.newId())
                .setInfo(Any.pack(trackModel))
                .putAllBaseparams(properties)
                .build();
        long end = System.currentTimeMillis();
        // getInstance throws until UbtManager.init has assigned the instance, so buildModel needs
        // that done even when debug logging is off.
        if (UbtManager.getInstance().isDebug()) {
            LogManager.debug("UBTLog_PERFORMANCE", "构造loggerModel耗时" + (end - start));
        }
        return loggerModel;

    }

    /**
     * Listeners run on the building thread: the caller's for real-time events, the executor's for
     * queued ones.
     */
    public final void notifyListeners(JYUbtPb.LoggerModel model) {
        for (LoggerModelListener listener : listeners) {
            listener.onLoggerModel(model);
        }

    }

    /**
     * Returns null only when both sources are unset; otherwise it builds a new map with
     * extraProvider entries overriding global ones, e.g. global {a=1} and extras {a=2, b=3} give
     * {a=2, b=3}.
     */
    public final HashMap<String, String> mergeGlobalProperties() {
        if (globalProperties == null && extraProvider == null) {
            return null;
        }
        HashMap<String, String> merged;
        if (globalProperties != null) {
            merged = new HashMap<>(globalProperties);
        } else {
            merged = new HashMap<>();
        }
        if (extraProvider != null) {
            merged.putAll(extraProvider.getExtraProperties());
        }
        return merged;
    }


    public HashMap<String, String> utm;
    public HashMap<String, String> ptm;


    /**
     * Carries one queued event to the executor thread with the time captured in record.
     */
    public class WriteTask implements Runnable {
        public String category;
        public HashMap<String, String> source;
        public long timestamp;
        public HashMap<String, String> detailProperties;
        public HashMap<String, String> extraProperties;

        public WriteTask(String category, long timestamp, HashMap<String, String> source, HashMap<String, String> detailProperties, HashMap<String, String> extraProperties) {
            this.category = category;
            this.source = source;
            this.timestamp = timestamp;
            this.detailProperties = detailProperties;
            this.extraProperties = extraProperties;
        }

        @Override
        public void run() {
            JYUbtPb.LoggerModel model = buildModel(category, source, detailProperties, extraProperties, timestamp);
            final byte[] bytes = model.toByteArray();
            if (UbtManager.getInstance().isDebug()) {
                LogManager.debug("UBTLog", "写入日志==============>\n" + LogModelPrinter.format(model) + "\n                                                                 <================");
            }

            notifyListeners(model);

            // Every queued model is saved first, so it stays on disk until a batch upload succeeds
            // and deletes its file.
            store.write(bytes);
            writeCount++;
            // With maxBatchSize 10, every tenth queued write triggers an upload of everything
            // stored, including models left by earlier failures.
            if (writeCount >= maxBatchSize) {
                writeCount = 0;
                store.flush();
                final LogBatch batch = store.openBatch(-1);
                // For stored files this reads each one to count records; an empty pool gives the
                // shared empty batch, count 0, and no upload.
                final int count = batch.type();
                if (debug) {
                    LogManager.debug("UBTLog", "当前日志数量" + count);
                }
                final long start = System.currentTimeMillis();
                // While another upload runs the batch is skipped; its files stay on disk for a
                // later attempt.
                if (!postManager.isUploading()) {
                    if (count > 0) {

                        final byte[] requestBytes = DataRequestEncoder.encode(batch);
                        if (debug) {
                            LogManager.debug("UBTLog", "开始上传--》字节大小" + requestBytes.length);
                            LogModelPrinter.printDataRequest(requestBytes);
                        }
                        postManager.upload(requestBytes, new UBTPostManager.UploadCallback() {
                            @Override
                            public void onSuccess() {
                                if (debug) {
                                    LogManager.debug("UBTLog", "上传成功，删除chunk");
                                    LogManager.debug("UBTLog_PERFORMANCE", "上传日志api调用耗时" + (System.currentTimeMillis() - start));
                                }

                                // Deletes every file listed in this batch now that the server
                                // accepted it.
                                batch.count();
                            }

                            @Override
                            public void onFailure(int code) {
                                // writeCount was zeroed before the upload; a 429 zeroes it again,
                                // dropping writes counted meanwhile. After any failure the files
                                // stay and rejoin the next batch.
                                if (code == 429) {
                                    writeCount = 0;
                                }
                                if (debug) {
                                    LogManager.debug("UBTLog", "上传失败");
                                }
                            }


                        });
                    }

                }
            }
        }
    }
}
