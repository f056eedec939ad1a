/*
 * Manages one directory of .hl log files for a pool id. write frames each entry as a LogRecord and
 * appends it to the open MappedLogFile; when the record does not fit, it closes that file and
 * starts a new one sized for the record. The open file is held in currentWriter and guarded by the
 * pool's monitor, and listLogFiles skips it through logFileFilter, so listings show only files no
 * longer being written. closeCurrent ends the open file, so the next write starts a new one and
 * the old file becomes listable.
 */
package app.hlog;

import java.io.File;
import java.io.FilenameFilter;
import java.io.IOException;
import java.nio.BufferOverflowException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Comparator;
import java.util.List;
import java.util.Locale;

import app.logger.LogManager;

public class LogPool {

    public String poolId;
    public File poolDir;
    public MappedLogFile currentWriter;

    /**
     * Accepts names ending in .hl except the one currentWriter holds. The writer is read under the
     * pool lock, which is the same lock write and closeCurrent take.
     */
    public FilenameFilter logFileFilter = new FilenameFilter() {
        @Override
        public boolean accept(File dir, String name) {
            MappedLogFile writer;
            synchronized (LogPool.this) {
                writer = getWriter(LogPool.this);
            }
            return name.endsWith(".hl") && (null == writer || !name.equals(writer.getFileName()));
        }
    };

    public LogPool(String poolId) {
        if (null == poolId || poolId.isEmpty()) {
            throw new IllegalArgumentException("The logger ID is NULL.");
        }

        this.poolId = poolId;
        this.poolDir = new File(HLogRegistry.getWorkDir() + File.separator + this.poolId);
        if (!this.poolDir.exists()) {
            if (!this.poolDir.mkdirs()) {
                throw new RuntimeException(
                        String.format(
                                "Failed to create the log pool (pool id = \"%s\", pool path = \"%s\").",
                                this.poolId,
                                this.poolDir.getAbsolutePath())
                );
            }
        }

        // No file is opened here; the first write creates one.
        this.currentWriter = null;
    }

    public static MappedLogFile getWriter(LogPool pool) {
        return pool.currentWriter;
    }

    public List<LogFile> listLogFiles() {
        File[] files = poolDir.listFiles(logFileFilter);

        List<LogFile> results = new ArrayList<>();
        if (null != files) {
            // MappedLogFile names its files with fixed-width 16-digit hex numbers, so sorting
            // those names as strings orders them by the number they encode, and so by creation
            // time.
            Arrays.sort(files, new Comparator<File>() {
                @Override
                public int compare(File o1, File o2) {
                    return o1.getName().compareTo(o2.getName());
                }
            });

            for (File file : files) {
                // Existence is checked again because a file can vanish between the listing and
                // this loop. Zero-length files are skipped, and the length is narrowed to int.
                if (file.exists() && file.length() > 0) {
                    results.add(new LogFile(file.getAbsolutePath(), (int)file.length()));
                }
            }
        }
        return results;
    }

    public synchronized void write(byte[] bytes, int offset, int length) {
        LogRecord record = new LogRecord(bytes, offset, length);
        // Fit test: in a 4096-byte file whose header records 100 data bytes, the next offset is 24
        // + 100 = 124, so a record of up to 4096 - 124 = 3972 total bytes is appended in place.
        if (null != currentWriter && (currentWriter.nextWriteOffset() + record.totalLength() <= currentWriter.getCapacity())) {
            try {
                currentWriter.append(record);
            } catch (BufferOverflowException ex) {
                LogManager.warn(
                        "HLog",
                        String.format(
                                Locale.getDefault(),
                                "BufferOverflow : remaining = %d, remaining bytes = %d",
                                currentWriter.getCapacity() - currentWriter.nextWriteOffset(),
                                currentWriter.remaining()));
                LogManager.warn(
                        "HLog",
                        String.format(
                                Locale.getDefault(),
                                "BufferOverflow : writing = %d, writing bytes = %d",
                                record.totalLength(),
                                record.getPayload().length));
            }
        } else {
            // Closing first unmaps and releases the old file, which also makes it visible to
            // listLogFiles because it is no longer currentWriter.
            if (currentWriter != null) {
                currentWriter.close();
                currentWriter = null;
            }

            try {
                // A new file is at least 4096 bytes, or larger if needed to hold the header plus
                // this one record: a 10000-byte payload gives 24 + 10016 = 10040 bytes.
                currentWriter = new MappedLogFile(poolDir, Math.max(MappedLogFile.HEADER_SIZE + record.totalLength(), 4 * 1024));
                currentWriter.append(record);
            } catch (IOException ex) {
                LogManager.warn("HLog", "Cannot create/write file");
            } catch (BufferOverflowException ex) {
                LogManager.warn(
                        "HLog",
                        String.format(
                                Locale.getDefault(),
                                "BufferOverflow : remaining = %d, remaining bytes = %d",
                                currentWriter.getCapacity() - currentWriter.nextWriteOffset(),
                                currentWriter.remaining()));
                LogManager.warn(
                        "HLog",
                        String.format(
                                Locale.getDefault(),
                                "BufferOverflow : writing = %d, writing bytes = %d",
                                record.totalLength(),
                                record.getPayload().length));
            }
        }
    }

    /**
     * Does nothing when no file is open or the open file holds no records, so an empty file stays
     * in use for later writes.
     */
    public synchronized void closeCurrent() {
        if (null != currentWriter && currentWriter.recordCount() > 0) {
            currentWriter.close();
            currentWriter = null;
        }
    }
}
