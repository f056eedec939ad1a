/*
 * Collects the fields of one download through chained setters, each returning this builder, and
 * build hands the builder itself to a new DownloadTask.
 */
package app.download;

import android.content.Context;

import java.io.File;

/**
 * Describes one download (type 1 = APK into downloadDir/fileName) and builds its task. The task
 * is not started here.
 */
public class DownloadRequestBuilder {
    public int type;
    public String url;
    public File downloadDir;
    public String fileName;
    /**
     * Stored as given; the setters accept null and never check their input.
     */
    public DownloadListener2 listener;

    public DownloadRequestBuilder setType(int type) {
        this.type = type;
        return this;
    }

    public DownloadRequestBuilder setUrl(String url) {
        this.url = url;
        return this;
    }

    public DownloadRequestBuilder setDownloadDir(File downloadDir) {
        this.downloadDir = downloadDir;
        return this;
    }

    public DownloadRequestBuilder setFileName(String fileName) {
        this.fileName = fileName;
        return this;
    }

    public DownloadRequestBuilder setListener(DownloadListener2 listener) {
        this.listener = listener;
        return this;
    }

    public DownloadTask build(Context context) {
        // A fresh DownloadTask per call, each given this same builder.
        return new DownloadTask(context, this);
    }
}
