/*
 * Turns monitoring observations into serialized protobuf LoggerModel bytes and writes them through
 * HLogs. Each public save method builds a payload message from its input. build wraps that payload
 * with a type string, a timestamp, a random id and the base parameters. The two crash kinds go to
 * the high-priority writer and every other kind goes to the medium one. One shared instance
 * exists, and init stores the application and global config that baseParams reads for every
 * record.
 */
package com.cytavel.apm.matrix.record;

import android.app.Application;
import android.os.Build;

import app.hlog.HLogs;

import com.cytavel.apm.matrix.bean.APMGlobalInfoConfig;
import com.cytavel.apm.matrix.bean.HBLayerInfo;
import com.cytavel.apm.matrix.bean.NetMonitorBean;
import com.cytavel.apm.matrix.crash.APMException;
import com.cytavel.apm.matrix.crash.CatchException;
import com.cytavel.apm.matrix.provide.InfoProvider;
import com.cytavel.apm.matrix.util.APMFunction;
import com.cytavel.apm.nativemonitor.NativeCrashInfo;
import com.cytavel.apm.proto.Model;
import com.cytavel.apm.proto.RootModel;
import com.google.protobuf.Any;
import com.google.protobuf.Message;
import com.google.protobuf.Timestamp;

import org.json.JSONObject;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;
import java.util.UUID;

/**
 * Turns each APM observation into a LoggerModel (type, time, id, base params, payload) and writes
 * it to the HLog pools that HLogUploader sends: crashes to the high-priority pool, the rest to the
 * medium one.
 */
public class APMEventRecorder {

    /**
     * Created eagerly; getInstance always returns this same object.
     */
    private static final APMEventRecorder INSTANCE = new APMEventRecorder();

    /**
     * Both fields stay null until init. baseParams checks each one, so records saved before init
     * are still written but lack appVersion and the config-derived parameters.
     */
    private Application application;
    private APMGlobalInfoConfig globalConfig;

    public static APMEventRecorder getInstance() {
        return INSTANCE;
    }

    public void init(Application application, APMGlobalInfoConfig config) {
        this.application = application;
        this.globalConfig = config;
    }

    /**
     * The exception is first turned into a string map by APMFunction.obj2Map, then into an
     * EventModel whose null keys and values are dropped.
     */
    public void saveException(APMException exception) {
        HLogs.writeHighPriority(build("crash", event(APMFunction.obj2Map(exception))));
    }

    public void saveNativeException(NativeCrashInfo info) {
        HLogs.writeHighPriority(build("nativeCrash", event(APMFunction.obj2Map(info))));
    }

    /**
     * A cold start is recorded only when cold-startup recording is on.
     */
    public void saveStartup(JSONObject startup, boolean cold) {
        // Cold starts always pass. A warm start is recorded only when the JSON sets
        // is_warm_start_up to true, and optBoolean gives false when the key is missing, so
        // cold=false with no such key returns without writing.
        if (!cold && !startup.optBoolean("is_warm_start_up")) {
            return;
        }
        Model.StartupModel.Builder builder = Model.StartupModel.newBuilder();
        // Only numbers and booleans become time metrics. Numbers are truncated to long (12.9
        // becomes 12), booleans become 1 or 0, and strings, nested objects and JSON nulls are
        // dropped.
        Iterator<String> keys = startup.keys();
        while (keys.hasNext()) {
            String key = keys.next();
            Object value = startup.opt(key);
            if (value instanceof Number) {
                builder.putTimeMetric(key, ((Number) value).longValue());
            } else if (value instanceof Boolean) {
                builder.putTimeMetric(key, (Boolean) value ? 1 : 0);
            }
        }
        saveMedium("startup", builder.build());
    }

    /**
     * The caller fills the builder, and the result is recorded under the same "startup" type as
     * saveStartup.
     */
    public void saveManualLaunchInfo(Model.StartupModel.Builder builder) {
        saveMedium("startup", builder.build());
    }

    public void saveFPS(String scene, Double fps, String date) {
        Map<String, String> fields = new HashMap<>();
        fields.put("scene", scene);
        // String.valueOf turns a null fps into the text "null", which is kept, while a null scene
        // or date is dropped by event.
        fields.put("fps", String.valueOf(fps));
        fields.put("date", date);
        saveMedium("fps", event(fields));
    }

    public void saveEvilMethod(JSONObject evilMethod) {
        saveMedium("evilMethod", event(evilMethod));
    }

    public void saveHBNet(NetMonitorBean bean) {
        saveMedium("net", event(APMFunction.obj2Map(bean)));
    }

    public void saveLayerInfo(HBLayerInfo info) {
        Map<String, String> fields = new HashMap<>();
        fields.put("scene", info.scene);
        fields.put("layerTime", String.valueOf(info.layerTime));
        saveMedium("pageLoad", event(fields));
    }

    public void saveCustomLog(Map<String, String> map) {
        saveMedium("custom", event(map));
    }

    public void saveNetDiagnose(String url, String ip, String content) {
        Map<String, String> fields = new HashMap<>();
        fields.put("url", url);
        fields.put("ip", ip);
        fields.put("content", content);
        saveMedium("netDiagnose", event(fields));
    }

    public void saveCatchException(CatchException exception) {
        saveMedium("catchException", event(APMFunction.obj2Map(exception)));
    }

    private void saveMedium(String type, Message payload) {
        HLogs.writeMediumPriority(build(type, payload));
    }

    /**
     * Null keys or values are skipped because protobuf putFields throws on null. An empty map
     * yields an EventModel with no fields.
     */
    private static Model.EventModel event(Map<String, String> fields) {
        Model.EventModel.Builder builder = Model.EventModel.newBuilder();
        for (Map.Entry<String, String> entry : fields.entrySet()) {
            if (entry.getKey() != null && entry.getValue() != null) {
                builder.putFields(entry.getKey(), entry.getValue());
            }
        }
        return builder.build();
    }

    /**
     * Every value is made text with String.valueOf, so nested objects become their JSON text and
     * JSONObject.NULL becomes "null"; no value here is null, so event keeps every key.
     */
    private static Model.EventModel event(JSONObject json) {
        Map<String, String> fields = new HashMap<>();
        Iterator<String> keys = json.keys();
        while (keys.hasNext()) {
            String key = keys.next();
            fields.put(key, String.valueOf(json.opt(key)));
        }
        return event(fields);
    }

    /**
     * Splits epoch milliseconds into Timestamp seconds and nanos: 5123 ms gives seconds 5 and
     * nanos 123 * 1000000 = 123000000. Any.pack records the payload's message type, and each
     * record gets a fresh random UUID as its id.
     */
    private byte[] build(String type, Message payload) {
        long time = System.currentTimeMillis();
        return RootModel.LoggerModel.newBuilder()
                .setLogerType(type)
                .setTimestamp(Timestamp.newBuilder()
                        .setSeconds(time / 1000)
                        .setNanos((int) ((time % 1000) * 1000000))
                        .build())
                .setLogid(UUID.randomUUID().toString())
                .setInfo(Any.pack(payload))
                .putAllBaseparams(baseParams())
                .build()
                .toByteArray();
    }

    /**
     * Built anew for every record, so a changed user or channel from the provider shows up in the
     * next record. platform, deviceModel and osVersion are always put.
     */
    private Map<String, String> baseParams() {
        Map<String, String> params = new HashMap<>();
        params.put("platform", "Android");
        params.put("deviceModel", Build.MODEL);
        params.put("osVersion", Build.VERSION.RELEASE);
        if (application != null) {
            params.put("appVersion", APMFunction.getAppVersion(application));
        }
        if (globalConfig != null) {
            putIfSet(params, "ssid", globalConfig.getSsid());
            putIfSet(params, "envTag", globalConfig.getEnvTag());
            InfoProvider provider = globalConfig.getInfoProvider();
            if (provider != null) {
                putIfSet(params, "userId", provider.userId());
                putIfSet(params, "channelId", provider.channelId());
            }
        }
        return params;
    }

    /**
     * Null values are left out, since the protobuf map would reject them.
     */
    private static void putIfSet(Map<String, String> params, String key, String value) {
        if (value != null) {
            params.put(key, value);
        }
    }
}
