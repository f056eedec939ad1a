/*
 * Frames one payload slice into a byte buffer when constructed: an 8-byte BOM marker, a 4-byte
 * header, a 4-byte length, then the payload bytes, so every record takes length + 16 bytes.
 */
package app.hlog;

import java.nio.ByteBuffer;

public class LogRecord {

    /**
     * Marker written before each record; readRecords stops at the first frame whose first 8 bytes
     * differ from it.
     */
    static final long BOM = -1518889748221104281L;

    public byte[] payload;
    public int offset;
    public int length;
    public int type;
    public int flags;
    public ByteBuffer buffer;

    public LogRecord(byte[] payload, int offset, int length) {
        this.payload = payload;
        this.offset = offset;
        this.length = length;
        this.flags = 0;
        this.type = 0;

        build();
    }

    /**
     * The constructor sets type and flags to 0, so the header is 0. Flags fill bits 0-1 and type
     * fills bits 2-3; for example, flags 1 and type 2 give 0x9.
     */
    private int header() {
        int h = 0;

        h = 0;
        h |= flags & 0x03;
        h |= ((type << 0x02) & 0x0c);

        return h;
    }

    public int totalLength() {
        return length + 16;
    }

    private void build() {
        buffer = ByteBuffer.allocate(length + 16);
        buffer.putLong(BOM);
        buffer.putInt(header());
        buffer.putInt(length);
        buffer.put(payload, offset, length);
    }

    /**
     * Returns the whole framed record, not just the caller's payload; the backing array is exactly
     * totalLength bytes long.
     */
    public byte[] getPayload() {
        return buffer.array();
    }
}
