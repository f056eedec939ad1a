/*
 * Builds one log line of type, timestamp, upload code and the data's JSON, joined by commas, and
 * returns it as a one-element JSON array of strings.
 */
package app.ubt.util;

import com.talrelia.ckubt.model.UbtLogData;

import java.util.Collections;
import java.util.Date;

public class LogFormatter {
    public static String format(String type, UbtLogData data) {
        StringBuilder sb = new StringBuilder();
        sb.append(type).append(",").append(DateUtils.format(new Date(), "yyyy-MM-dd HH:mm:ss.SSS")).append(",");
        // info gets 3; debug, error and any other type get 2. So format("info", d) gives a JSON
        // array holding "info,<timestamp>,3,<JSON of d>"; if d cannot be serialized, the text null
        // is appended instead.
        int serverUpload = 2;
        if ("info".equals(type)) {
            serverUpload = 3;
        } else if ("debug".equals(type)) {
            serverUpload = 2;
        } else if ("error".equals(type)) {
            serverUpload = 2;
        }
        sb.append(serverUpload).append(",");
        sb.append(JsonUtils.toJson(data));
        return JsonUtils.toJson(Collections.singletonList(sb.toString()));
    }
}
