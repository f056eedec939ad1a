/*
 * Stores encoded events in the "ubtLog" pool of HLogRegistry and hands the stored files back as
 * one batch for upload. write appends bytes, flush closes the current file, and openBatch wraps
 * the listed files in a RecordBatch or returns the shared empty batch for a null or empty list.
 * RecordBatch.type counts records across all files and caches the total, records concatenates each
 * file's entries in list order, and count deletes every file.
 */
package app.ubt.record;

import android.content.Context;

import app.hlog.HLogRegistry;
import app.hlog.LogFile;
import app.ubt.buffer.LogBatch;
import app.ubt.buffer.LogWriter;

import java.util.ArrayList;
import java.util.List;

public class FileRecordStore implements LogWriter {


    public FileRecordStore(Context context) {
        HLogRegistry.init(context);
    }


    @Override
    public void write(byte[] data) {

        HLogRegistry.getPool("ubtLog").write(data, 0, data.length);


    }

    @Override
    public void flush() {
        HLogRegistry.getPool("ubtLog").closeCurrent();

    }

    /**
     * max is not consulted; every listed file joins the batch.
     */
    @Override
    public LogBatch openBatch(int max) {

        List<LogFile> list = HLogRegistry.getPool("ubtLog").listLogFiles();


        return (list != null && list.size() > 0) ? new RecordBatch(list) : EmptyRecordBatch.INSTANCE;
    }

    /**
     * 日志批次
     */
    public static class RecordBatch implements LogBatch {
        public List<LogFile> records;
        /**
         * -1 means not yet counted; later type calls reuse the first total even if the files
         * change.
         */
        public int size = -1;

        public RecordBatch(List<LogFile> list) {
            this.records = list;
        }


        @Override
        public boolean count() {

            for (int i = 0; i < records.size(); i++) {

                records.get(i).delete();
            }
            return true;
        }

        @Override
        public int type() {

            if (size == -1) {
                int count = 0;
                for (int i = 0; i < records.size(); i++) {
                    LogFile logFile = records.get(i);
                    List<byte[]> bytes = logFile.read();
                    count += bytes == null ? 0 : bytes.size();
                }
                size = count;
            }
            return size;
        }

        @Override
        public List<byte[]> records() {
            List<byte[]> raws = new ArrayList<>();

            for (int i = 0; i < records.size(); i++) {
                List<byte[]> bytes = records.get(i).read();
                if (bytes != null) {
                    raws.addAll(bytes);
                }
            }
            return raws;

        }
    }
}
