/*
 * Uploads stored log bundles once the device is on 3G, 4G or Wifi, and reports each run through
 * its own Callback. upload checks the network and marks a run in progress through isUploading,
 * then asks HLogs for the bundle files. Each bundle's records are decoded, packed into one
 * DataRequest and posted through APMPostManager, whose init must already have run. A
 * CountDownLatch holding one count per bundle makes the retrieval callback wait until every bundle
 * has been deleted, skipped or answered; only then is the flag cleared and onSuccess fired.
 */
package com.cytavel.apm.matrix.upload;

import android.app.Application;
import android.os.Handler;
import android.os.Looper;

import app.logger.LogManager;
import app.hlog.HLogs;
import app.hlog.LogFile;
import app.hlog.LogsRetrieveListener;

import com.google.protobuf.InvalidProtocolBufferException;
import com.cytavel.apm.matrix.util.NetworkUtil;
import com.cytavel.apm.proto.RootModel.DataRequest;
import com.cytavel.apm.proto.RootModel.LoggerModel;

import okhttp3.Call;
import okhttp3.Response;

import java.io.IOException;
import java.util.List;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.atomic.AtomicBoolean;

import org.json.JSONException;
import org.json.JSONObject;

public class HLogUploader {

    public static final String TAG = "HLogUploader";

    public Application app;
    public Handler handler;
    public String envTag;
    public String channelId;
    public String userGuid;
    public AtomicBoolean isUploading = new AtomicBoolean(false);

    public HLogUploader(Application app, String userGuid, String envTag, String channelId) {
        this.app = app;
        // Bound to the main looper, so work posted by uploadDelayed runs on the main thread.
        handler = new Handler(Looper.getMainLooper());
        this.envTag = envTag;
        this.channelId = channelId;
        this.userGuid = userGuid;
    }

    /**
     * delay is in milliseconds, as Handler.postDelayed takes it.
     */
    public void uploadDelayed(long delay, final Callback callback) {
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                upload(callback);
            }
        }, delay);
    }

    public void upload(final Callback callback) {
        if (!NetworkUtil.isNetworkConnected(app)) {
            if (callback != null) {
                callback.onError(new Throwable("network is disconnected"));
            }
            return;
        }
        String type = NetworkUtil.getNetWorkTypeString(app);
        LogManager.info(TAG, "->start upload, network type: " + type);
        // getNetWorkTypeString returns 3G, 4G and Wifi, and the case-insensitive compare lets them
        // pass, while wap, 2G and unknown are refused.
        if (!"3g".equalsIgnoreCase(type) && !"4g".equalsIgnoreCase(type) && !"wifi".equalsIgnoreCase(NetworkUtil.getNetWorkTypeString(app))) {
            if (callback != null) {
                callback.onError(new Throwable("slow mobile network do not upload log files"));
            }
            return;
        }
        // A call made while a run is in progress returns at once without calling callback.
        if (isUploading.get()) {
            return;
        }
        isUploading.getAndSet(true);
        HLogs.retrieveLogs(new LogsRetrieveListener() {
            @Override
            public void onLogsRetrieved(List<LogFile> hLogBundles) {
                int count = hLogBundles.size();
                if (count == 0) {
                    isUploading.getAndSet(false);
                    if (callback != null) {
                        callback.onSuccess();
                    }
                    return;
                }
                // Each bundle takes one of four paths below, and each path counts down once: an
                // empty read, no decodable record, a failed call, or a finished response.
                final CountDownLatch latch = new CountDownLatch(count);
                LogManager.info(TAG, "upload bundle size: " + count);
                for (int i = 0; i < count; i++) {
                    final LogFile bundle = hLogBundles.get(i);
                    List<byte[]> bytes = bundle.read();
                    if (bytes != null && bytes.size() != 0) {
                        DataRequest.Builder reqBuilder = DataRequest.newBuilder();
                        for (byte[] data : bytes) {
                            try {
                                // A record that fails to parse is logged and dropped; the rest of
                                // the bundle is still sent.
                                LoggerModel apmModel = LoggerModel.parseFrom(data);
                                reqBuilder.addData(apmModel);
                                LogManager.info(TAG, "decode apmmodel:\n" + apmModel);
                            } catch (InvalidProtocolBufferException e) {
                                e.printStackTrace();
                                LogManager.info(TAG, "decode apmmodel err:\n" + e.getMessage());
                            }
                        }
                        final DataRequest req = reqBuilder.build();
                        if (req.getDataCount() == 0) {
                            // No record decoded: uploadHlog would send nothing and never answer,
                            // so the bundle is handled as one with no readable records.
                            latch.countDown();
                            bundle.delete();
                            continue;
                        }
                        APMPostManager.uploadHlog(req.toByteArray(), new okhttp3.Callback() {
                            @Override
                            public void onFailure(Call call, IOException e) {
                                // On a transport failure the bundle file is kept, so the next run
                                // retries it.
                                latch.countDown();
                            }

                            @Override
                            public void onResponse(Call call, Response response) throws IOException {
                                try {
                                if (response != null && response.isSuccessful() && response.body() != null) {
                                    String respJson = response.body().string();
                                    // Starts at 500, so a body that is not JSON or lacks an
                                    // integer code leaves the bundle in place.
                                    int ret = 500;
                                    try {
                                        JSONObject obj = new JSONObject(respJson);
                                        ret = obj.getInt("code");
                                        LogManager.info(TAG, String.format("upload req: %s,\nresp: %s", call.request(), obj));
                                    } catch (JSONException e) {
                                        e.printStackTrace();
                                    }
                                    if (ret == 200) {
                                        LogManager.info(TAG, "upload log bundle success, delete bundle file, req:\n");
                                        for (LoggerModel loggerModel : req.getDataList()) {
                                            LogManager.info(TAG, "logger model: " + loggerModel);
                                        }
                                        // Deleted only when the HTTP status is successful and the
                                        // JSON code is 200; any other answer keeps the file for a
                                        // later run.
                                        bundle.delete();
                                    } else {
                                        LogManager.info(TAG, "upload log failed, req:\n" + req);
                                    }
                                }
                                } finally {
                                    // Runs even when reading the body throws, so the latch still
                                    // reaches zero and the response is released.
                                    if (response != null && response.body() != null) {
                                        response.body().close();
                                    }
                                    latch.countDown();
                                }
                            }
                        });
                    } else {
                        latch.countDown();
                        bundle.delete();
                    }
                }
                try {
                    // Blocks the thread that delivered onLogsRetrieved until all bundles are
                    // settled.
                    latch.await();
                } catch (InterruptedException e) {
                    e.printStackTrace();
                }
                LogManager.info(TAG, "<-upload log bundles done");
                // Reached even after an interrupt or failed uploads, so onSuccess means the run
                // ended, not that every bundle was sent.
                isUploading.getAndSet(false);
                if (callback != null) {
                    callback.onSuccess();
                }
            }
        });
    }

    /**
     * Called once per upload run, except when a run is already in progress.
     */
    public interface Callback {
        void onSuccess();
        void onError(Throwable t);
    }
}
