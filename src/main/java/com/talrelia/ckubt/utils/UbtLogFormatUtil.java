/*
 * Builds one upload record. It joins the type, the current timestamp, a numeric level and the JSON
 * of the log data with commas, then wraps that line as a one-element JSON array.
 */
package com.talrelia.ckubt.utils;

import com.talrelia.ckubt.model.UbtLogData;

import java.util.Collections;
import java.util.Date;

/**
 * UBT日志格式化工具类
 */
public class UbtLogFormatUtil {
    /**
     * 将单条日志转化成上传需要的日志格式
     * @return 上传的日志文本
     */
    public static String convertToUploadFormat(String logType,UbtLogData logData) {
        StringBuilder builder = new StringBuilder();
        builder.append(logType).append(",");

        builder.append(DateTimeUtils.getFormat(new Date(), "yyyy-MM-dd HH:mm:ss.SSS"))
                .append(",");
        // info maps to 3, while debug, error and any other type map to 2.
        int type = 2;
        if ("info".equals(logType)) {
            type = 3;
        } else if ("debug".equals(logType)) {
            type = 2;
        } else if ("error".equals(logType)) {
            type = 2;
        }
        builder.append(type).append(",");

        builder.append(
                JSONUtils.toJson(logData));

        // The whole comma-joined line becomes one JSON string inside the array, so quotes from the
        // embedded data JSON are escaped.
        return JSONUtils.toJson(Collections.singletonList(builder.toString()));
    }
}
