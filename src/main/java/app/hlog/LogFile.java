/*
 * Points at one finished log file by path and byte size, and can delete it or read back its record
 * payloads by mapping it through MappedLogFile.
 */
package app.hlog;

import java.io.File;
import java.io.IOException;
import java.util.List;

import app.logger.LogManager;

public class LogFile {
    public String path;
    public int size;
    public LogFile(String path, int size) {
        this.path = path;
        this.size = size;
    }

    public void delete() {
        File file = new File(path);
        if (file.exists()) {
            file.delete();
        }
    }

    /**
     * Returns null, not an empty list, when the file is gone, cannot be mapped, or fails the
     * header check in isValid. The finally block closes the mapping in every case, and size sets
     * how many bytes are mapped.
     */
    public List<byte[]> read() {
        List<byte[]> records = null;

        File file = new File(path);
        if (file.exists()) {
            MappedLogFile mappedLogFile = null;
            try {
                mappedLogFile = new MappedLogFile(path, size);
                if (mappedLogFile.isValid()) {
                    records = mappedLogFile.readRecords();
                }
            } catch (IOException ex) {
                LogManager.warn("HLog", "Cannot create file");
            } finally {
                if (null != mappedLogFile) {
                    mappedLogFile.close();
                }
            }
        }

        return records;
    }
}
