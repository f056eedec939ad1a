/*
 * Wraps one .hl file mapped read-write into memory: a 24-byte header followed by LogRecord frames
 * laid end to end. The header holds an 8-byte magic value and then ints at bytes 8, 12, 16 and 20,
 * where byte 16 holds the record count and byte 20 the number of data bytes written.
 * nextWriteOffset, append and readRecords all derive positions from those last two ints. Opening a
 * new path zero-fills it to the capacity and writes the header, while opening an existing path
 * maps it as it is; close unmaps and releases the file, and only its first call has any effect.
 */
package app.hlog;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.RandomAccessFile;
import java.lang.reflect.Method;
import java.nio.ByteBuffer;
import java.nio.MappedByteBuffer;
import java.nio.channels.FileChannel;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.Random;

import app.logger.LogManager;

public class MappedLogFile {

    /**
     * Every header position derives from this: the record count sits at HEADER_SIZE - 8 and the
     * data size at HEADER_SIZE - 4.
     */
    public static int HEADER_SIZE = 24;
    public static Random random = new Random();

    public String fileName;
    public int capacity;
    public RandomAccessFile randomAccessFile;
    public FileChannel channel;
    public MappedByteBuffer buffer;
    public boolean closed;

    public MappedLogFile(File dir, int capacity) throws IOException {

        // A name is the current time in milliseconds times 1000 plus a random value from 0 to 999,
        // written as 16 hex digits. For example, a clock value of 1 and a random value of 5 give
        // 1005, written 00000000000003ed.hl. While the name is taken, the time and random part are
        // drawn again.
        int ms = random.nextInt(1000);
        String fileName = String.format(Locale.getDefault(), "%s/%016x.hl", dir.getAbsolutePath(), 1000L * System.currentTimeMillis() + ms);
        while (new File(fileName).exists()) {
            ms = random.nextInt(1000);
            fileName = String.format(Locale.getDefault(), "%s/%016x.hl", dir.getAbsolutePath(), 1000L * System.currentTimeMillis() + ms);
        }
        open(fileName, capacity);
    }

    /**
     * Opens a given path; an existing file keeps its header untouched.
     */
    public MappedLogFile(String fileName, int capacity) throws IOException {
        open(fileName, capacity);
    }

    public String getFileName() {
        return fileName;
    }

    public int dataSize() {
        if (null == buffer) {
            return 0;
        } else {
            return buffer.getInt(HEADER_SIZE - Integer.SIZE/8);
        }
    }

    public int getCapacity() {
        return capacity;
    }

    public int nextWriteOffset() {
        int dataSize = dataSize();
        // Both branches give HEADER_SIZE + dataSize: 24 for a fresh file, and 24 + 32 = 56 after
        // one record with a 16-byte payload.
        if (dataSize == 0) {
            return HEADER_SIZE;
        } else {
            return HEADER_SIZE + dataSize;
        }
    }

    public int recordCount() {
        if (null == buffer) {
            return 0;
        } else {
            return buffer.getInt(HEADER_SIZE - Integer.SIZE/8 - Integer.SIZE/8);
        }
    }

    public int remaining() {
        if (null == buffer) {
            return 0;
        } else {
            // Uses the mapped buffer's size, which equals the capacity mapped in open.
            return buffer.capacity() - nextWriteOffset();
        }
    }

    /**
     * Skips silently when the file is closed. It writes the full frame at the next offset, then
     * increments the record count and adds the frame length to the data size. If the frame runs
     * past the mapped end, put throws BufferOverflowException before either counter changes. The
     * buffer is forced to storage after each record.
     */
    public void append(LogRecord record) {
        if (null == buffer) {
            return;
        }

        int offset = nextWriteOffset();
        if (offset < 0) {
            return;
        }

        byte[] data = record.getPayload();
        buffer.position(offset);
        buffer.put(data);

        int recordCountPos = HEADER_SIZE - Integer.SIZE/8 - Integer.SIZE/8;
        int recordCount = buffer.getInt(recordCountPos);
        buffer.putInt(recordCountPos, recordCount + 1);
        int dataSizePos = HEADER_SIZE - Integer.SIZE/8;
        int dataSize = buffer.getInt(dataSizePos);
        buffer.putInt(dataSizePos, dataSize + data.length);
        buffer.force();
    }

    /**
     * Reads up to recordCount frames starting right after the header and returns only their
     * payloads. At a wrong marker, or at a frame that would run past the mapping, it stops early
     * and keeps what it has read.
     */
    public List<byte[]> readRecords() {
        List<byte[]> records = new ArrayList<>();
        if (null == buffer) {
            return records;
        }

        int recordCount = recordCount();
        buffer.position(HEADER_SIZE);
        for (int i = 0; i < recordCount; i++) {
            if (buffer.remaining() < 16) {
                return records;
            }
            long bom = buffer.getLong();
            if (bom != LogRecord.BOM) {
                return records;
            }
            // The 4-byte record header is skipped and not used.
            buffer.getInt();
            int dataLength = buffer.getInt();
            if (buffer.remaining() < dataLength) {
                return records;
            }

            byte[] data = new byte[dataLength];
            buffer.get(data);
            records.add(data);
        }

        return records;
    }

    /**
     * Compares the first 8 bytes with the value initHeader writes, so a file whose header was
     * never written reads as invalid.
     */
    public boolean isValid() {
        if (null == buffer) {
            return false;
        } else {
            return buffer.getLong(0) == -1518842284537516185L;
        }
    }

    /**
     * Calls after the first return at once. The buffer is unmapped before the channel and file are
     * closed; an IOException is only logged, and any fields not yet cleared are left as they were.
     */
    public void close() {
        if (closed) {
            return;
        }
        closed = true;

        try {
            if (channel != null) {
                unmap();
                channel.close();
                channel = null;
            }
            if (randomAccessFile != null) {
                randomAccessFile.close();
                randomAccessFile = null;
            }
        } catch (IOException ex) {
            LogManager.warn("HLog", "Cannot close file");
        }
    }

    /**
     * Returns true only when this call created the file, which tells open to write a header; an
     * existing file is neither changed nor resized here.
     */
    private boolean createFile(final String filePath, int size) throws IOException {
        File file = new File(filePath);
        boolean exist = file.exists();

        if (!exist) {
            file.createNewFile();
            // fill the new file with zeros up to the given size
            FileOutputStream fileOutputStream = new FileOutputStream(file);
            try {
                ByteBuffer buf = ByteBuffer.allocate(size);
                FileChannel channel = fileOutputStream.getChannel();
                channel.write(buf);
            } finally {
                fileOutputStream.close();
            }
        }

        return !exist;
    }

    private void open(final String filePath, int size) throws IOException {
        boolean fileCreated = createFile(filePath, size);

        // Keeps only the part after the last slash, which is the form LogPool's filename filter
        // compares against.
        this.fileName = filePath.substring(filePath.lastIndexOf('/') + 1);
        this.capacity = size;
        randomAccessFile = new RandomAccessFile(filePath, "rw");
        try {
            channel = randomAccessFile.getChannel();
            // Maps the first size bytes. If mapping fails, the file handle is closed and the error
            // is rethrown, so no half-open object is used.
            buffer = channel.map(FileChannel.MapMode.READ_WRITE, 0, size);
        } catch (IOException | RuntimeException | Error ex) {
            randomAccessFile.close();
            randomAccessFile = null;
            channel = null;
            throw ex;
        }
        closed = false;

        // Only a file created here gets a fresh header, so reopening an existing file for reading
        // keeps its counters.
        if (fileCreated) {
            initHeader();
        }
    }

    private void initHeader() {
        if (null != buffer) {
            buffer.clear();
            buffer.putLong(-1518842284537516185L);
            buffer.putInt(1);
            buffer.putInt(0);
            buffer.putInt(0);
            buffer.putInt(0);
            buffer.force();
        }
    }

    /**
     * Calls the channel class's declared unmap method through reflection to release the mapping.
     * Any failure is only logged, and buffer is cleared either way, so later calls see a closed
     * file.
     */
    private void unmap() {
        if (null != buffer) {
            try {
                Method m = channel.getClass().getDeclaredMethod("unmap", MappedByteBuffer.class);
                if (m != null) {
                    m.setAccessible(true);
                    m.invoke(channel.getClass(), buffer);
                }
            } catch (Exception ex) {
                LogManager.warn("HLog", "Cannot invoke FileChannel::unmap()");
            }
            buffer = null;
        }
    }
}
