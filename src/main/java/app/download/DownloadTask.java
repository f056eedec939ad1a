/*
 * Downloads a file over HTTP to local storage by two separate paths that share the url, file,
 * saveDir, fileName and context fields. The builder-based path runs runApkDownload on a thread
 * made by start(). It resumes from the existing file length with a Range header, checks the
 * volatile paused and cancelled flags between buffer reads, and posts every listener callback to
 * the main thread through mainHandler. The other path runs as an AsyncTask: doInBackground calls
 * download(), which appends to the file through ProgressFile, and onPostExecute passes the saved
 * file to a DownloadWorker. A cancelled or completed builder task removes itself from the
 * ApkDownloadManager task map, keyed by URL string.
 */
package app.download;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.content.Context;
import android.os.Build;
import android.os.AsyncTask;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;
import android.util.Log;

import androidx.core.app.NotificationCompat;

import app.download.storage.LocalGameRepository;
import app.util.ApkDownloadManager;

import com.dravarix.game.yiju.net.GameInfo;

import java.io.BufferedInputStream;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;
import java.io.RandomAccessFile;
import java.net.HttpURLConnection;
import java.net.MalformedURLException;
import java.net.URL;
import java.net.URLConnection;
import java.util.StringTokenizer;

public class DownloadTask extends AsyncTask<Void, Integer, Long> {
    public URL url;
    /**
     * Running byte count that ProgressFile.write adds to on the AsyncTask path; the builder path
     * keeps its progress in a local variable instead.
     */
    public long downloaded = 0L;
    public String fileName = "";
    public String saveDir;
    public Context context;//应用程序句柄
    public DownloadWorker.DownloadListener2 listener;

    /**
     * Target file, saveDir joined with fileName; both paths read its current length to decide
     * where writing resumes.
     */
    public File file;

    /**
     * APK download (type 1, built by DownloadRequestBuilder): runs on its own thread, can be
     * paused and resumed (resume continues from the bytes already in the file), and reports to
     * apkListener on the main thread.
     */
    public int type;
    public String urlString;
    public DownloadListener2 apkListener;
    /**
     * Both flags are volatile because they are set on the caller's thread and read by the worker
     * thread inside the copy loop.
     */
    public volatile boolean paused;
    public volatile boolean cancelled;
    /**
     * Thread running runApkDownload; start() checks isAlive() on it so that one download runs at a
     * time, and cancel() uses it to decide who cleans up.
     */
    public volatile Thread worker;
    /**
     * Full file size: bytes already on disk plus the response Content-Length, or -1 when the
     * server sends no length; it stays 0 until a response arrives.
     */
    public long totalBytes;
    public GameInfo gameInfo;
    public final Handler mainHandler = new Handler(Looper.getMainLooper());

    /**
     * A malformed URL leaves url null, so runApkDownload later fails inside its try and reports
     * through onError and onFailed.
     */
    public DownloadTask(Context context, DownloadRequestBuilder request) {
        this.context = context;
        this.type = request.type;
        this.urlString = request.url;
        this.apkListener = request.listener;
        this.saveDir = request.downloadDir.getAbsolutePath();
        this.fileName = request.fileName;
        request.downloadDir.mkdirs();
        this.file = new File(request.downloadDir, request.fileName);
        try {
            this.url = new URL(request.url);
        } catch (MalformedURLException e) {
            e.printStackTrace();
        }
    }

    /** Starts (or continues) the download unless it is already running. */
    public synchronized void start() {
        // A live thread means a download is in progress; returning here keeps two threads from
        // writing the same file.
        if (worker != null && worker.isAlive()) {
            return;
        }
        // Both flags are cleared before the thread starts, so a paused task continues and the loop
        // does not stop at once.
        paused = false;
        cancelled = false;
        worker = new Thread(this::runApkDownload, "apk-download");
        worker.start();
    }

    public void pause() {
        // Only raises the flag: the worker leaves the loop after its next read, drops that buffer
        // unwritten and keeps the partial file, so a later start() continues from the file length.
        paused = true;
    }

    public void resume() {
        start();
    }

    /** Stops the download for good: the partial file is deleted and the task forgotten. */
    public void cancel() {
        cancelled = true;
        Thread running = worker;
        // A live worker sees the flag in its loop and does the deletion and callbacks itself; with
        // no live thread nobody else would, so they run here.
        if (running == null || !running.isAlive()) {
            file.delete();
            forget();
            post(() -> {
                apkListener.onStop();
                apkListener.onCancel();
                apkListener.onCancelled();
            });
        }
    }

    /** The download has finished and been handled: the manager drops this task. */
    public void complete() {
        forget();
    }

    public void onFinished() {
        complete();
    }

    public void release() {
        complete();
    }

    /**
     * Drops this task from the manager's map, which is keyed by the URL string.
     */
    private void forget() {
        ApkDownloadManager.getInstance().tasks.remove(urlString);
    }

    /** Records the game so the download manager screen can list it. */
    public void setGameInfo(String name, String note, String icon, GameInfo gameInfo) {
        this.gameInfo = gameInfo;
        // totalBytes is saved as known at call time, so a call before the first response stores 0.
        LocalGameRepository.getInstance(context).saveGame(urlString, name, note, icon, gameInfo, totalBytes);
    }

    public void bindInfo(String name, String note, String icon, GameInfo gameInfo) {
        setGameInfo(name, note, icon, gameInfo);
    }

    /** Records the game as setGameInfo does and shows a "downloading" notification for it. */
    public void showNotification(String name, String note, String icon, GameInfo gameInfo) {
        setGameInfo(name, note, icon, gameInfo);
        NotificationManager manager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        // Android O and later need a channel before notifying; creating one that already exists
        // changes nothing.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            manager.createNotificationChannel(new NotificationChannel("apk_download", "下载", NotificationManager.IMPORTANCE_LOW));
        }
        // The URL's hash is the notification id, so calling again for the same URL replaces the
        // notification instead of adding another.
        manager.notify(urlString.hashCode(), new NotificationCompat.Builder(context, "apk_download")
                .setSmallIcon(android.R.drawable.stat_sys_download)
                .setContentTitle(name)
                .setContentText(note)
                .build());
    }

    /** Reports that this download could not be started, through the task's listener. */
    public void showFailed() {
        post(() -> {
            apkListener.onError("");
            apkListener.onFailed("");
        });
    }

    /**
     * Every listener call in this class goes through here, so nothing is posted when the task has
     * no listener.
     */
    private void post(Runnable r) {
        if (apkListener != null) {
            mainHandler.post(r);
        }
    }

    public final void runApkDownload() {
        HttpURLConnection connection = null;
        try {
            // Bytes on disk from an earlier run; a non-zero count asks the server only for the
            // rest.
            long existing = file.exists() ? file.length() : 0;
            connection = (HttpURLConnection) url.openConnection();
            if (existing > 0) {
                connection.addRequestProperty("Range", "bytes=" + existing + "-");
            }
            int code = connection.getResponseCode();
            // No size or start callbacks are posted here; control falls through to the completion
            // branch below.
            if (code == 416 && existing > 0) {
                // the file already holds every byte
                totalBytes = existing;
            } else if (code / 100 != 2) {
                throw new IOException("HTTP " + code);
            } else {
                // A 2xx reply other than 206 carries the whole file, so writing restarts at offset
                // 0.
                if (code != HttpURLConnection.HTTP_PARTIAL) {
                    existing = 0;
                }
                long length = connection.getContentLengthLong();
                // Example: 4,000 bytes on disk and a Content-Length of 6,000 give totalBytes
                // 10,000.
                totalBytes = length < 0 ? -1 : existing + length;
                final long total = totalBytes;
                post(() -> {
                    apkListener.onTotalSize(total);
                    apkListener.onStart(total);
                });
                try (InputStream in = new BufferedInputStream(connection.getInputStream());
                     RandomAccessFile out = new RandomAccessFile(file, "rw")) {
                    // Truncating to existing removes any bytes past the resume point (all of them
                    // after a full reply) before seeking there.
                    out.setLength(existing);
                    out.seek(existing);
                    byte[] buf = new byte[8 * 1024];
                    long done = existing;
                    long started = SystemClock.elapsedRealtime();
                    long lastPost = 0;
                    int n;
                    while ((n = in.read(buf)) != -1) {
                        // The flags are checked after a read and before writing it, so a stop
                        // never leaves half a buffer in the file.
                        if (paused || cancelled) {
                            break;
                        }
                        out.write(buf, 0, n);
                        done += n;
                        long now = SystemClock.elapsedRealtime();
                        // Posts at most every 300 ms, plus once when done reaches totalBytes so
                        // the final value is sent; lastPost starting at 0 makes the first chunk
                        // post at once.
                        if (now - lastPost >= 300 || done == totalBytes) {
                            lastPost = now;
                            final long current = done;
                            // percent stays 0 when the size is unknown (total -1).
                            final float percent = total > 0 ? current * 100f / total : 0f;
                            // Speed counts only this run's bytes: 512,000 new bytes in 2,000 ms
                            // gives 256,000 bytes per second; max(1, …) avoids dividing by zero on
                            // an immediate first chunk.
                            final float speed = (current - existing) * 1000f / Math.max(1, now - started);
                            post(() -> apkListener.onProgress(current, percent, speed));
                        }
                    }
                }
            }
            // Cancellation takes precedence when both flags are set, and only this branch deletes
            // the file.
            if (cancelled) {
                file.delete();
                forget();
                post(() -> {
                    apkListener.onStop();
                    apkListener.onCancel();
                    apkListener.onCancelled();
                });
            } else if (paused) {
                post(() -> {
                    apkListener.onPause();
                    apkListener.onPaused();
                    apkListener.onComplete();
                });
            } else {
                final String path = file.getAbsolutePath();
                post(() -> {
                    apkListener.onComplete(path);
                    apkListener.onCompleted(path);
                    apkListener.onSuccess(path);
                    apkListener.onInstalled(path);
                });
            }
        } catch (Exception e) {
            e.printStackTrace();
            // valueOf turns a null message into the text "null" rather than passing null to the
            // listener.
            final String message = String.valueOf(e.getMessage());
            post(() -> {
                apkListener.onError(message);
                apkListener.onFailed(message);
            });
        } finally {
            // Runs on success, pause, cancel and error alike, so the connection is released on
            // every exit.
            if (connection != null) {
                connection.disconnect();
            }
        }
    }

    /**
     * fileName is the last '/'-separated part of the URL and buildFile creates the directory; a
     * malformed URL throws before saveDir is set, leaving file null.
     */
    public DownloadTask(String url, String out, Context context, DownloadWorker.DownloadListener2 listener) {
        if (context != null) {
            this.context = context;
        }

        try {
            this.listener = listener;
            this.url = new URL(url);

            saveDir = out;
            fileName = extractFileName(url);

            file = buildFile(saveDir, fileName);

        } catch (MalformedURLException e) {
            e.printStackTrace();
        }
    }

    /**
     * Creates the directory and any parents when absent; any exception is swallowed.
     */
    public void ensureDirectory(String destDirectory) {
        try {
            final File f = new File(destDirectory);

            if (!f.exists()) {
                boolean mkdirRes = f.mkdirs();
            }
        } catch (final Exception e) {

        }
    }

    public final String extractFileName(String url) {
        StringTokenizer st = new StringTokenizer(url, "/");

        while (st.hasMoreTokens()) {
            url = st.nextToken();
        }

        return url;
    }


    public File buildFile(String dir, String name) {
        File src = null;
        ensureDirectory(dir);

        try {
            src = new File(dir, name);
        } catch (Exception e) {
            e.printStackTrace();
        }

        return src;
    }

    @Override
    public void onPreExecute() {

    }

    @Override
    public Long doInBackground(Void... params) {
        return download();
    }


    @Override
    public void onPostExecute(Long result) {

        // A cancelled AsyncTask does not hand its file on to DownloadWorker.
        if (isCancelled()) return;

        // Rebuilds the saved file's path from saveDir and fileName for the worker.
        DownloadWorker downloadWorker = new DownloadWorker(saveDir + "/" + fileName, saveDir, context, true, listener);
        downloadWorker.execute();
    }

    @Override
    public void onProgressUpdate(Integer... values) {
    }

    public final long download() {
        URLConnection connection = null;
        int bytesCopied = 0;

        try {
            connection = url.openConnection();

            // A non-empty file asks only for the bytes after its current end.
            if (file.length() > 0) {
                connection.addRequestProperty("Range", "bytes=" + (file.length()) + "-");
            }

            // Length of this response, so for a ranged reply it is the remaining count, compared
            // below with the bytes this call copied.
            int length = connection.getContentLength();

            ProgressFile out = new ProgressFile(file);
            if (connection.getHeaderField("Content-Range") == null) {
                // the server sent the whole file, not the rest that was asked for
                out.setLength(0);
            }
            // copyStream appends at out.length(), which is 0 after the truncation above and the
            // old size otherwise.
            bytesCopied = copyStream(connection.getInputStream(), out);

            // A length of -1 means the server gave none, so no comparison is made.
            if (bytesCopied != length && length != -1) {
                Log.e("DownLoaderTask", "Download incomplete bytesCopied=" + bytesCopied + ", length" + length);
            }

        } catch (IOException e) {
            e.printStackTrace();
        }

        return bytesCopied;

    }

    /**
     * Closes both streams before returning, even after a read or write error, and returns the
     * number of bytes written before any error.
     */
    public final int copyStream(InputStream in, RandomAccessFile out) {
        final int BUFF_SIZE = 8 * 1024;
        byte[] buf = new byte[BUFF_SIZE];
        BufferedInputStream bin = new BufferedInputStream(in, BUFF_SIZE);

        int totalCount = 0;

        try {
            // Writing always starts at the current end, which is how a partial file gets extended.
            out.seek(out.length());

            while (true) {
                int count = bin.read(buf, 0, BUFF_SIZE);
                if (count == -1)
                    break;

                out.write(buf, 0, count);
                totalCount += count;
            }
        } catch (IOException e) {
            e.printStackTrace();
        } finally {
            try {
                out.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
            try {
                bin.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }

        return totalCount;
    }

    /**
     * Every write adds its byte count to downloaded and calls publishProgress; onProgressUpdate in
     * this class does nothing with it.
     */
    public final class ProgressFile extends RandomAccessFile {

        public ProgressFile(File file) throws FileNotFoundException {
            super(file, "rw");
        }

        @Override
        public void write(byte[] buffer, int offset, int count) throws IOException {
            super.write(buffer, offset, count);

            downloaded += count;

            publishProgress();
        }

    }

}
