/*
 * Downloads a file through the system DownloadManager into the public Downloads folder, tagged
 * with the Android package MIME type, and reports progress, success or failure to an optional
 * listener. run enqueues the request, starts a content observer on the downloads provider so that
 * each change triggers a progress query, and registers a completion receiver for that download id.
 * The receiver checks the final status, reports the result, starts an install request for a
 * successful file and unregisters itself. setDownloadUpdateListener must be called before run,
 * because the receiver keeps the listener it was given at that moment.
 */
package app.web;

import android.app.DownloadManager;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.database.ContentObserver;
import android.database.Cursor;
import android.net.Uri;
import android.os.Environment;
import android.os.Handler;
import android.text.TextUtils;

import app.command.ContextCommand;
import app.log.Logger;
import app.permission.Action;
import app.permission.Permissions;
import app.permission.install.InstallRequest;

import java.io.File;

public class DownloadFileCommandImpl extends ContextCommand implements DownloadFileCommand {
    /**
     * The id returned by enqueue; it stays 0 until run succeeds, and progress queries filter on
     * it.
     */
    public long downloadId;
    /**
     * Set in run; queryDownloadProgress uses it, so progress can only be queried after run.
     */
    public DownloadManager downloadManager;
    public DownloadProgressObserver progressObserver;
    public String title;
    public String description;
    public String fileName;
    public String url;
    /**
     * The progress query reads this field when it runs, but the completion receiver keeps its own
     * copy taken in run.
     */
    public DownloadUpdateListener updateListener;

    public DownloadFileCommandImpl(Context context, String title, String description, String fileName, String url) {
        super(context);
        this.title = title;
        this.description = description;
        this.fileName = fileName;
        this.url = url;
        // The no-argument Handler binds to the constructing thread's Looper, so the command must
        // be built on a thread that has one; observer callbacks run on that thread.
        progressObserver = new DownloadProgressObserver(new Handler());
    }


    /**
     * Turns each change in the observed downloads URI into a progress query for downloadId.
     */
    public class DownloadProgressObserver extends ContentObserver {


        public DownloadProgressObserver(Handler handler) {
            super(handler);
        }

        @Override
        public void onChange(boolean selfChange) {
            super.onChange(selfChange);
            queryDownloadProgress();
        }
    }

    /**
     * 注册观察者监听下载进度
     */
    public final void registerProgressObserver() {
        try {
            if (progressObserver != null) {
                // Descendants are observed too, so a change to any row under this URI fires
                // onChange.
                context.getContentResolver().registerContentObserver(Uri.parse("content://downloads/my_downloads"),
                        true, progressObserver);
            }
        } catch (Exception e) {
            // Registration errors are logged, not thrown.
            Logger.error("registerDownloadContentObserver error!", e);
        }
    }

    /**
     * 注销监听
     */
    public final void unregisterProgressObserver() {
        try {
            if (progressObserver != null) {
                context.getContentResolver().unregisterContentObserver(progressObserver);
            }
        } catch (Exception e) {
            Logger.error("unRegisterDownLoadContentObserver error!", e);
        }
    }

    /**
     * 下载文件
     */
    @Override
    public void run() {
        // An empty or null URL does nothing: no download and no callbacks.
        if (!TextUtils.isEmpty(url)) {
            downloadManager = (DownloadManager) context.getSystemService(Context.DOWNLOAD_SERVICE);
            DownloadManager.Request request = new DownloadManager.Request(Uri.parse(url));
            request.setMimeType("application/vnd.android.package-archive");
            // The file is saved under the given name in the public Downloads directory.
            request.setDestinationInExternalPublicDir(Environment.DIRECTORY_DOWNLOADS, fileName);
            request.setTitle(title);
            request.setDescription(description);
            // The system notification stays visible while the download runs and after it
            // completes.
            request.setNotificationVisibility(
                    DownloadManager.Request.VISIBILITY_VISIBLE_NOTIFY_COMPLETED);
            try {
                downloadId = downloadManager.enqueue(request); //key为唯一标识id
                registerProgressObserver();
                DownloadCompleteReceiver receiver = new DownloadCompleteReceiver(downloadId, updateListener); //动态注册广播接受系统广播
                // The permission argument limits which broadcasters can deliver to this receiver.
                context.registerReceiver(receiver,
                        new IntentFilter(DownloadManager.ACTION_DOWNLOAD_COMPLETE),
                        "android.permission.ACCESS_DOWNLOAD_MANAGER", null);
            } catch (Exception e) {
                // A failure to enqueue or register undoes the observer and reports the failure
                // once.
                Logger.errorWithTag("DownloadFileCommandImpl", "download file error", e);
                unregisterProgressObserver();
                if (updateListener != null) {
                    updateListener.onDownloadFailed();
                }
            }

        }
    }

    /**
     * Handles completion for one download id and unregisters itself after that download's
     * broadcast; broadcasts for other ids are ignored.
     */
    public static class DownloadCompleteReceiver extends BroadcastReceiver {
        public long downloadId;
        public DownloadUpdateListener listener;

        public DownloadCompleteReceiver(long id, DownloadUpdateListener listener) {
            this.downloadId = id;
            this.listener = listener;
        }

        @Override
        public void onReceive(Context context, Intent intent) {
            // -1 when the extra is missing.
            long completeDownLoadId = intent.getLongExtra(DownloadManager.EXTRA_DOWNLOAD_ID, -1);
            String action = intent.getAction();
            if (DownloadManager.ACTION_DOWNLOAD_COMPLETE.equals(action)) {
                handleDownloadComplete(context, completeDownLoadId);
            }
        }

        /**
         * 处理文件下载完成的逻辑
         */
        public final void handleDownloadComplete(Context context, Long completeDownLoadId) {
            // Completions of other downloads return before unregistering, so the receiver stays
            // registered until its own id arrives.
            if (downloadId != completeDownLoadId) return;
            DownloadManager downloadManager = (DownloadManager) context.getSystemService(Context.DOWNLOAD_SERVICE);
            DownloadManager.Query query = new DownloadManager.Query();
            query.setFilterById(completeDownLoadId);
            Cursor c = downloadManager.query(query);
            // A null cursor skips reporting but still unregisters below.
            if (c != null) {
                if (c.moveToFirst()) {
                    int status = c.getInt(c.getColumnIndex(DownloadManager.COLUMN_STATUS));
                    String filePath = c.getString(c.getColumnIndex(DownloadManager.COLUMN_LOCAL_URI));
                    // Non-final states report nothing; the receiver is still unregistered
                    // afterwards, so no later result for this id is delivered.
                    switch (status) {
                        case DownloadManager.STATUS_PAUSED:
                        case DownloadManager.STATUS_PENDING:
                        case DownloadManager.STATUS_RUNNING:
                            break;
                        case DownloadManager.STATUS_SUCCESSFUL:
                            // The local URI column holds a file URI; its path gives the downloaded
                            // file, which is reported and then handed to the installer.
                            String path = Uri.parse(filePath).getPath();
                            if (listener != null) {
                                listener.onDownloadSuccess(new File(path));
                            }
                            installApk(context, path);
                            break;
                        case DownloadManager.STATUS_FAILED:
                            if (listener != null) {
                                listener.onDownloadFailed();
                            }
                            break;
                    }
                } else {
                    if (listener != null) {
                        listener.onDownloadFailed();
                    }
                }
                c.close();
            }
            // Reached for the matching id only, so the receiver stops after handling its own
            // download.
            context.unregisterReceiver(this);

        }

        /**
         * Builds an install request for the downloaded file with an empty action callback and
         * starts it.
         */
        public final void installApk(Context context, String filePath) {
            File apkFile = new File(filePath);
            InstallRequest installRequest = Permissions.with(context).install();
            installRequest.file(apkFile);
            installRequest.setAction(new Action<File>() {
                @Override
                public void onAction(File file) {
                }
            });
            installRequest.start();
        }

    }

    public void setDownloadUpdateListener(DownloadUpdateListener listener) {
        this.updateListener = listener;
    }

    /**
     * 查询文件下载进度
     */
    public final void queryDownloadProgress() {
        // Reads the current row for downloadId and reports progress; the observer is unregistered
        // on a final status, at 100 percent, or when the row is gone.
        DownloadManager.Query query = new DownloadManager.Query().setFilterById(downloadId);
        Cursor cursor = null;
        try {
            cursor = downloadManager.query(query);
            if (cursor != null && cursor.moveToFirst()) {
                int status = cursor.getInt(cursor.getColumnIndexOrThrow(DownloadManager.COLUMN_STATUS));
                if (status == DownloadManager.STATUS_FAILED || status == DownloadManager.STATUS_SUCCESSFUL) {
                    unregisterProgressObserver();
                }
                int downloadedBytes = cursor.getInt(cursor.getColumnIndexOrThrow(DownloadManager.COLUMN_BYTES_DOWNLOADED_SO_FAR));
                int totalBytes = cursor.getInt(cursor.getColumnIndexOrThrow(DownloadManager.COLUMN_TOTAL_SIZE_BYTES));
                // Progress is reported only once the total size is known and positive, which also
                // avoids dividing by zero; e.g. 2,500,000 of 10,000,000 bytes gives 0.25 * 100 =
                // 25.
                if (downloadedBytes >= 0 && totalBytes > 0) {
                    int progress = (int) ((downloadedBytes / (float) totalBytes) * 100f);
                    if (updateListener != null) {
                        updateListener.onProgress(downloadedBytes, totalBytes, progress);
                    }
                    // Reaching 100 also stops observing, even before the status turns successful.
                    if (progress >= 100) {
                        unregisterProgressObserver();
                    }
                }
            } else {
                unregisterProgressObserver();
            }
        } catch (Exception e) {
            Logger.errorWithTag("DownloadFileCommandImpl", "queryDownloadProgress error", e);
        } finally {
            // The cursor is closed on every path, including after an exception.
            if (cursor != null) {
                cursor.close();
            }
        }
    }

    /**
     * onProgress gets the byte counts and a percentage from 0 to 100; onDownloadSuccess gets the
     * downloaded file; onDownloadFailed can come from run or from the completion receiver.
     */
    public interface DownloadUpdateListener {
        void onProgress(int downloadedBytes, int totalBytes, int progress);

        void onDownloadFailed();

        void onDownloadSuccess(File file);
    }
}
