/*
 * Converts between JSON text and objects with Jackson's ObjectMapper, creating a new mapper on
 * each call.
 */
package com.dalbelio.hybrid;

import org.codehaus.jackson.map.ObjectMapper;
import org.codehaus.jackson.type.TypeReference;

public class JsonUtil {

    public static <T> T fromJson(String json, Class<T> type) {
        T mConfigs = null;
        ObjectMapper mapper = new ObjectMapper();
        // Any exception from reading yields null, the same result as a JSON null input.
        try {
            mConfigs = mapper.readValue(json, type);
        } catch (Exception e) {
        }
        return mConfigs;
    }

    public static <T> T fromJson(String json, TypeReference<?> ref) {
        T mConfigs = null;
        ObjectMapper mapper = new ObjectMapper();
        try {
            mConfigs = (T) mapper.readValue(json, ref);
        } catch (Exception e) {
        }
        return mConfigs;
    }

    public static String toJson(Object obj) {
        String result = null;
        ObjectMapper mapper = new ObjectMapper();
        // A serialisation failure prints its stack trace and returns null instead of throwing.
        try {
           result = mapper.writeValueAsString(obj);
        }catch (Exception e){
            e.printStackTrace();
        }
        return result;
    }
}
