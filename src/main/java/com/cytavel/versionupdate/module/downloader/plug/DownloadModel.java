/*
 * Holds one download's source URL, target file path, byte counts, state code and progress. It
 * forwards observer registration and change or error notices to a private DataObservable. Setters
 * only store values, and observers hear nothing until notifyDataChange or notifyException is
 * called. A caller that changes several fields can therefore notify once at the end. check
 * compares the counted bytes with the file's real length on disk.
 */
package com.cytavel.versionupdate.module.downloader.plug;

import com.cytavel.versionupdate.module.downloader.plug.adapter.DataObservable;
import com.cytavel.versionupdate.module.downloader.plug.adapter.IModelObservable;
import com.cytavel.versionupdate.module.downloader.plug.adapter.IObserver;

import java.io.File;

/**
 * State of one resumable download: where from, where to (sdCardFile), how far, and the observers
 * told of each change.
 */
public class DownloadModel implements IModelObservable {

    /**
     * State codes stored in state. This class never moves between them itself, so callers set them
     * through setState.
     */
    public static final int STATE_IDLE = 0;
    public static final int STATE_DOWNLOADING = 1;
    public static final int STATE_PAUSED = 2;
    public static final int STATE_DONE = 3;
    public static final int STATE_FAILED = 4;

    /**
     * The strings start empty rather than null, so a getter returns null only after a setter has
     * stored one.
     */
    private String cacheId = "";
    private String downloadUrl = "";
    private String sdCardFile = "";
    private long totalLength;
    private long downloadLength;
    private int state = STATE_IDLE;
    /**
     * No range is enforced; the setter stores any int.
     */
    private int progress;

    private final DataObservable observable = new DataObservable();

    public String getCacheId() {
        return cacheId;
    }

    public void setCacheId(String cacheId) {
        this.cacheId = cacheId;
    }

    public String getDownloadUrl() {
        return downloadUrl;
    }

    public void setDownloadUrl(String downloadUrl) {
        this.downloadUrl = downloadUrl;
    }

    public String getSdCardFile() {
        return sdCardFile;
    }

    public void setSdCardFile(String sdCardFile) {
        this.sdCardFile = sdCardFile;
    }

    public long getTotalLength() {
        return totalLength;
    }

    public void setTotalLength(long totalLength) {
        this.totalLength = totalLength;
    }

    public long getDownloadLength() {
        return downloadLength;
    }

    public void setDownloadLength(long downloadLength) {
        this.downloadLength = downloadLength;
    }

    public int getState() {
        return state;
    }

    public void setState(int state) {
        this.state = state;
    }

    public int getProgress() {
        return progress;
    }

    public void setProgress(int progress) {
        this.progress = progress;
    }

    /** True when the whole file is down: every byte counted and on disk. */
    public boolean check() {
        // All three must hold: a positive total, a counted length equal to it, and a file of that
        // size. For example, totalLength 1000 with downloadLength 1000 but a 900-byte file gives
        // false. File.length() is 0 for a missing file, so a missing file fails whenever the total
        // is positive.
        return totalLength > 0 && downloadLength == totalLength
                && new File(sdCardFile).length() == totalLength;
    }

    @Override
    public void registerDataSetObserver(IObserver observer) {
        observable.registerObserver(observer);
    }

    @Override
    public void unregisterDataSetObserver(IObserver observer) {
        observable.unregisterObserver(observer);
    }

    @Override
    public void unregisterAll() {
        observable.unregisterAll();
    }

    @Override
    public void notifyDataChange() {
        observable.notifyChanged();
    }

    @Override
    public void notifyException(Exception e) {
        observable.notifyException(e);
    }
}
