/*
 * Turns a LogBatch into one serialized protobuf DataRequest by parsing each raw record as a
 * LoggerModel message and adding it to the request's info list.
 */
package app.ubt.codec;

import com.google.protobuf.InvalidProtocolBufferException;
import com.cytavel.hiubt.proto.JYUbtPb;

import java.util.List;

import app.ubt.buffer.LogBatch;

public class DataRequestEncoder {

    /**
     * encode log records to bytes
     */
    public static byte[] encode(LogBatch batch) {
        List<byte[]> records = batch.records();
        JYUbtPb.DataRequest.Builder dataRequest = JYUbtPb.DataRequest.newBuilder();
        // Records that fail to parse are skipped, so the output keeps the valid records in batch
        // order; an empty or fully invalid batch still yields an encoded request with no entries.
        for (int i = 0; i < records.size(); i++) {
            try {
                JYUbtPb.LoggerModel loggerModel = JYUbtPb.LoggerModel.parseFrom(records.get(i));
                dataRequest.addInfo(loggerModel);
            } catch (InvalidProtocolBufferException ex) {
                // DROP log items
                ex.printStackTrace();
            }
        }
        return dataRequest.build().toByteArray();
    }
}
