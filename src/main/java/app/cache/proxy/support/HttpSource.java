/*
 * The file name holds the state. A name ending in ".download" means partial and is opened
 * read-write, while any other name means complete and is opened read-only. Writes always append at
 * the end, reads seek to any offset, and available is the file length. complete closes the file,
 * strips the suffix by renaming, reopens it read-only and touches disk usage. Every method is
 * synchronized because the reader thread and request threads share one RandomAccessFile and its
 * file pointer.
 */
package app.cache.proxy.support;

import app.cache.proxy.ProxySource;

import com.danikula.videocache.ProxyCacheException;

import java.io.File;
import java.io.IOException;
import java.io.RandomAccessFile;

/**
 * The cache file of one url. It is written under a ".download" name and renamed to its final name
 * once the whole source is in it.
 */
public class HttpSource implements ProxySource {

    public static final String TEMP_POSTFIX = ".download";

    public final DiskUsage diskUsage;
    public File file;
    public RandomAccessFile dataFile;

    public HttpSource(File file, DiskUsage diskUsage) throws ProxyCacheException {
        this.diskUsage = diskUsage;
        try {
            File directory = file.getParentFile();
            if (!directory.exists() && !directory.mkdirs()) {
                throw new IOException("Can't create directory " + directory);
            }
            // An existing final file is taken as complete. Otherwise an existing ".download" file
            // is reopened with its bytes kept, so writing resumes at its end.
            boolean completed = file.exists();
            this.file = completed ? file : new File(directory, file.getName() + TEMP_POSTFIX);
            this.dataFile = new RandomAccessFile(this.file, completed ? "r" : "rw");
        } catch (IOException e) {
            throw new ProxyCacheException("Error using file " + file + " as disc cache", e);
        }
    }

    @Override
    public synchronized boolean isCached() {
        return !file.getName().endsWith(TEMP_POSTFIX);
    }

    @Override
    public synchronized long available() throws ProxyCacheException {
        try {
            return dataFile.length();
        } catch (IOException e) {
            throw new ProxyCacheException("Error reading length of file " + file, e);
        }
    }

    @Override
    public synchronized int readAt(byte[] buffer, long offset, int length) throws ProxyCacheException {
        try {
            dataFile.seek(offset);
            return dataFile.read(buffer, 0, length);
        } catch (IOException e) {
            throw new ProxyCacheException("Error reading " + length + " bytes at " + offset + " from " + file, e);
        }
    }

    @Override
    public synchronized void write(byte[] buffer, int length) throws ProxyCacheException {
        if (isCached()) {
            throw new ProxyCacheException("Error append cache: cache file " + file + " is completed!");
        }
        try {
            // Seeks to the end on every write because readAt moves the same shared file pointer.
            dataFile.seek(dataFile.length());
            dataFile.write(buffer, 0, length);
        } catch (IOException e) {
            throw new ProxyCacheException("Error writing " + length + " bytes to " + file, e);
        }
    }

    @Override
    public synchronized void close() throws ProxyCacheException {
        try {
            dataFile.close();
            // Disk usage is told on every close, including when a partial file is closed by
            // shutdown.
            diskUsage.touch(file);
        } catch (IOException e) {
            throw new ProxyCacheException("Error closing file " + file, e);
        }
    }

    @Override
    public synchronized void complete() throws ProxyCacheException {
        // Repeated calls return quietly once the file has been renamed.
        if (isCached()) {
            return;
        }
        close();
        String name = file.getName();
        // For example, "abc.mp4.download" becomes "abc.mp4".
        File completed = new File(file.getParentFile(), name.substring(0, name.length() - TEMP_POSTFIX.length()));
        if (!file.renameTo(completed)) {
            throw new ProxyCacheException("Error renaming file " + file + " to " + completed);
        }
        file = completed;
        try {
            dataFile = new RandomAccessFile(file, "r");
            diskUsage.touch(file);
        } catch (IOException e) {
            throw new ProxyCacheException("Error opening " + file + " as disc cache", e);
        }
    }
}
