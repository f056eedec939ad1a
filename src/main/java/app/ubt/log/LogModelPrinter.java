/*
 * Renders LoggerModel protobuf messages as readable map strings for debug logging.
 * printDataRequest parses an encoded DataRequest, as produced by DataRequestEncoder, and logs one
 * formatted line for each model it contains under the UBTLog_UPLOAD tag. format flattens the
 * model's fields, along with the TrackModel unpacked from its info field, into nested maps.
 */
package app.ubt.log;

import android.util.Log;

import com.google.protobuf.InvalidProtocolBufferException;
import com.cytavel.hiubt.proto.JYUbtPb;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import app.logger.LogManager;

public class LogModelPrinter {

    /**
     * The fields go into a HashMap, so the key order in the printed string is not fixed.
     */
    public static String format(JYUbtPb.LoggerModel loggerModel) {
        Map<String, Object> out = new HashMap<>();
        out.put("logerType", loggerModel.getLogerType());
        out.put("logid", loggerModel.getLogid());
        out.put("baseparams", loggerModel.getBaseparamsMap());
        // Seconds and nanos are joined with a dot and no padding, so 5 s with 30000000 ns prints
        // as 5.30000000, while 5 s with 3 ns prints as 5.3.
        out.put("timestamp", loggerModel.getTimestamp().getSeconds() + "." + loggerModel.getTimestamp().getNanos());
        // unpack info to TrackModel
        try {
            // unpack throws when the info field holds a different message type. In that case info
            // is left out, and the rest of the map is still returned.
            final JYUbtPb.TrackModel trackModel = loggerModel.getInfo().unpack(JYUbtPb.TrackModel.class);
            Map<String, Object> info = new HashMap<>();
            info.put("sessionId", trackModel.getSessionId());
            info.put("sequenceId", trackModel.getSequenceId());
            info.put("eventId", trackModel.getEventId());
            info.put("detailProperties", trackModel.getDetailPropertiesMap());
            info.put("businessInfo", trackModel.getBusinessInfoMap());
            info.put("extraProperties", trackModel.getExtraPropertiesMap());
            info.put("ptm", trackModel.getPtmMap());
            info.put("utm", trackModel.getUtmMap());
            out.put("info", info);
        } catch (InvalidProtocolBufferException ex) {
            Log.e("HiUBT", "loggerModel as String error , cause by" + ex.getMessage());
            ex.printStackTrace();
        }
        return out.toString();
    }

    public static void printDataRequest(byte[] encoded) {
        try {
            // A payload that is not a valid DataRequest only prints a stack trace and logs no
            // lines.
            JYUbtPb.DataRequest dataRequest = JYUbtPb.DataRequest.parseFrom(encoded);
            List<JYUbtPb.LoggerModel> loggerModels = dataRequest.getInfoList();
            for (int i = 0; i < loggerModels.size(); i++) {
                LogManager.debug("UBTLog_UPLOAD", format(loggerModels.get(i)));
            }
        } catch (InvalidProtocolBufferException ex) {
            ex.printStackTrace();
        }
    }
}
