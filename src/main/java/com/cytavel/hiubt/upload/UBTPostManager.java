/*
 * Uploads buffered tracking logs to a server and ties upload timing to the app's process
 * lifecycle. The constructor registers an observer: each move to background calls uploadLogs, the
 * first move to foreground schedules one upload 20 seconds later unless an upload was already
 * requested, and every foreground entry records an app-start event. uploadLogs flushes the
 * LogWriter, opens a batch, encodes it and hands the bytes to the inner LogUploader, which posts
 * them with OkHttp and reports through UploadCallback. The uploading flag is shared: uploadLogs
 * checks it, and the uploader sets it on send and clears it when the request ends.
 */
package com.cytavel.hiubt.upload;

import android.content.Context;
import android.os.Handler;

import androidx.lifecycle.ProcessLifecycleOwner;

import app.logger.LogManager;
import app.ubt2.UbtLogHelper;
import app.ubt2.UbtManager;
import app.ubt.buffer.LogBatch;
import app.ubt.buffer.LogWriter;
import app.ubt.codec.DataRequestEncoder;
import app.ubt.session.AppSession;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

import java.io.IOException;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicBoolean;

import org.json.JSONObject;

/**
 * 埋点文件上传
 */

public class UBTPostManager {

    public LogUploader uploader;
    /**
     * Set by LogUploader.send and cleared when the request ends or the data is empty; while it is
     * true uploadLogs starts no new upload.
     */
    public AtomicBoolean uploading = new AtomicBoolean(false);  // 避免重复上传
    public Context context;
    public LogWriter logStore;
    /**
     * Cleared on the first ON_START so the delayed upload is scheduled only once per manager.
     */
    public boolean firstForeground = true;
    /**
     * Set to true by upload(); the delayed first-foreground task reads it and skips its own upload
     * if any upload was already requested.
     */
    public boolean uploadPending = false;
    /**
     * Passed to recordAppStart before being reset, so the start event reports whether the app was
     * in background just before this start.
     */
    public volatile boolean inBackground = false;

    /**
     * Registration errors are caught and printed, so the manager is still built with a working
     * uploader if the lifecycle hook fails.
     */
    public UBTPostManager(Context context, String url, LogWriter logStore) {
        this.context = context;
        uploader = new LogUploader(url);
        this.logStore = logStore;
        try {
            registerLifecycle();
        } catch (Throwable throwable) {
            throwable.printStackTrace();
        }
    }




    /**
     * Observes the process-wide lifecycle, so the hooks fire when the whole app, not a single
     * activity, moves between foreground and background.
     */
    public final void registerLifecycle() {
        //监听软件是否在后台
        ProcessLifecycleOwner.get().getLifecycle().addObserver(new AppLifecycleListener() {
            @Override
            public void onEnterBackground() {
                super.onEnterBackground();
                // Set before uploading so the next ON_START passes true to recordAppStart.
                inBackground = true;
                //app后台
                uploadLogs();
            }

            @Override
            public void onEnterForeground() {
                super.onEnterForeground();
                if (firstForeground) {
                    firstForeground = false;
                    //app进入前台
                    new Handler().postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            if(!uploadPending) {
                                uploadLogs();
                            }
                        }
                    }, 20 * 1000);
                }
                // 添加日志埋点
                UbtLogHelper.recordAppStart(
                        context,
                        AppSession.recordDailyStart(context),
                        inBackground
                );
                // Reset only after recordAppStart has read the old value.
                inBackground = false;
            }
        });
    }


    /**
     * 上传日志
     */
    public final void uploadLogs() {
        // Returns before flushing when tracking is disabled, leaving buffered logs in place.
        if(!UbtManager.getInstance().isEnabled()) return;
        // Flushing first writes records still held in memory before the batch is opened.
        logStore.flush();
        final LogBatch batch = logStore.openBatch(-1);
        // Only a positive type leads to an upload; the debug line reports it as the log count.
        int type = batch.type();
        // Skips sending when a request is still in flight, so two batches are never posted at once
        // from here.
        if (!isUploading() && type > 0) {
            //有日志需要上传
            byte[] data = DataRequestEncoder.encode(batch);
            if (UbtManager.getInstance().isDebug()) {
                LogManager.debug("UBTLog", "开始上传:日志数量" + type);
            }
            upload(data, new UploadCallback() {
                @Override
                public void onSuccess() {
                    if (UbtManager.getInstance().isDebug()) {
                        LogManager.debug("UBTDebug", "上传成功，删除chunk");
                    }
                    // Runs only after a confirmed success; the failure path leaves the batch
                    // untouched.
                    batch.count();
                }

                @Override
                public void onFailure(int code) {
                    if (UbtManager.getInstance().isDebug()) {
                        LogManager.debug("UBTDebug", "上传失败");
                    }
                }
            });
        }
    }

    public boolean isUploading() {
        return uploading.get();
    }


    /**
     * Marks that an upload was requested before sending, which cancels the pending
     * first-foreground upload.
     */
    public void upload(byte[] data, final UploadCallback callback) {
        uploadPending = true;
        uploader.send(data, callback);
    }


    /**
     * Results of real requests arrive on an OkHttp worker thread; for empty data onSuccess is
     * called synchronously on the caller's thread.
     */
    public interface UploadCallback {
        void onSuccess();

        void onFailure(int errorCode);
    }




    /**
     * Inner, not static, so it can set the outer manager's uploading flag.
     */
    public class LogUploader {
        public String url;
        public OkHttpClient client;

        public final MediaType mediaType = MediaType.parse("application/protobuf");

        public LogUploader(String url) {
            this.url = url;
        }

        /**
         * Sets uploading before anything else and clears it in each of the three outcomes below:
         * empty data, transport failure, or an HTTP response.
         */
        public void send(byte[] data, final UploadCallback callback) {
            uploading.set(true);
            //自动释放uploading
            if (data == null || data.length == 0) {
                callback.onSuccess();
                uploading.set(false);
                return;
            }
            Request.Builder request =
                    new Request.Builder()
                            .url(url)
                            .post(RequestBody.create(mediaType, data))
                            .header("connection", "keep-alive")
                            .header("Content-Type", "application/protobuf")
                            .header("Accept-Charset", "utf-8");
            // enqueue returns at once; the result comes back through the callback.
            getClient().newCall(request.build()).enqueue(new Callback() {
                @Override
                public void onFailure(Call call, IOException e) {
                    // Transport errors report -1001, apart from the parsed code or 0 that the
                    // response path reports.
                    callback.onFailure(-1001);
                    if (UbtManager.getInstance().isDebug()) {
                        LogManager.warn("UBTLog", "数据上传失败");
                        e.printStackTrace();
                    }
                    uploading.set(false);
                }

                @Override
                public void onResponse(Call call, Response response) {
                    // Example: HTTP 200 with body {"code":200} succeeds; HTTP 200 with
                    // {"code":500} calls onFailure(500); a missing code field or unparsable body
                    // gives 0; an HTTP 404 gives 0.
                    int code = 0;
                    boolean success = false;
                    // Success needs response.isSuccessful() and a JSON body whose "code" field is 200.
                    if (response.isSuccessful() && response.body() != null) {
                        try {
                            code = new JSONObject(response.body().string()).optInt("code");
                            success = code == 200;
                        } catch (Exception e) {
                            if (UbtManager.getInstance().isDebug()) {
                                LogManager.error("UBTLog", "ubt日志上传失败");
                                e.printStackTrace();
                            }
                            code = 0;
                            success = false;
                        }
                    } else if (response.body() != null) {
                        // Closes the body of a non-success response, whose content is never read;
                        // in the success branch string() reads and closes it.
                        response.body().close();
                    }
                    if (success) {
                        callback.onSuccess();
                    } else {
                        callback.onFailure(code);
                    }
                    uploading.set(false);
                }

            });
        }

        /**
         * Lazily builds one client with 10-second connect, read and write timeouts; synchronized
         * so concurrent first calls share one instance.
         */
        public final synchronized Call.Factory getClient() {
            if (client == null) {
                OkHttpClient.Builder builder = new OkHttpClient.Builder();
                builder.readTimeout(10, TimeUnit.SECONDS);
                builder.writeTimeout(10, TimeUnit.SECONDS);
                builder.connectTimeout(10, TimeUnit.SECONDS);
                client = builder.build();
            }
            return client;
        }
    }
}
