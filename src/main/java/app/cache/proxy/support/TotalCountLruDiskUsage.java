/*
 * Each touch stamps the file with the current time, then sorts every file in its directory oldest
 * first and deletes files until at most maxCount remain. Partial ".download" files are counted and
 * may be deleted like any other file.
 */
package app.cache.proxy.support;

import java.io.File;
import java.util.Arrays;
import java.util.Comparator;

/**
 * Keeps at most maxCount files in the cache directory, deleting the least recently used first.
 */
public class TotalCountLruDiskUsage implements DiskUsage {

    private final int maxCount;

    public TotalCountLruDiskUsage(int maxCount) {
        if (maxCount <= 0) {
            throw new IllegalArgumentException("Max count must be positive number!");
        }
        this.maxCount = maxCount;
    }

    @Override
    public synchronized void touch(File file) {
        if (file.exists()) {
            file.setLastModified(System.currentTimeMillis());
        }
        File[] files = file.getParentFile() == null ? null : file.getParentFile().listFiles();
        if (files == null) {
            return;
        }
        Arrays.sort(files, Comparator.comparingLong(File::lastModified));
        int count = files.length;
        for (File old : files) {
            // For example, maxCount 3 with 5 files deletes the two oldest. A failed delete does
            // not lower the count, so the next older file is tried.
            if (count <= maxCount) {
                break;
            }
            // The file just touched is never deleted, even if its time stamp failed and it sorts
            // first.
            if (!old.equals(file) && old.delete()) {
                count--;
            }
        }
    }
}
