/*
 * Converts between objects and JSON with Jackson, creating a fresh mapper per call and omitting
 * null fields when writing.
 */
package com.talrelia.ckubt.utils;

import org.codehaus.jackson.map.ObjectMapper;
import org.codehaus.jackson.map.annotate.JsonSerialize;

/**
 * JSON转换工具类.
 *
 */
public class JSONUtils {

    public static <T> T fromJson(String content, Class<T> valueType) {
        ObjectMapper mapper = new ObjectMapper();
        mapper.setSerializationInclusion(JsonSerialize.Inclusion.NON_NULL);
        try {
            return mapper.readValue(content, valueType);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    public static String toJson(Object x) {
        ObjectMapper mapper = new ObjectMapper();
        mapper.setSerializationInclusion(JsonSerialize.Inclusion.NON_NULL);
        try {
            return mapper.writeValueAsString(x);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }
}
