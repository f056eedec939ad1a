/*
 * Converts between JSON and objects with Jackson 1, using a fresh ObjectMapper on each call.
 * Errors are printed and swallowed, so a null result may mean empty input, a null object or a
 * failed conversion.
 */
package c.p.a.util;

import android.text.TextUtils;

import org.codehaus.jackson.map.ObjectMapper;

import org.codehaus.jackson.JsonParser;
import org.codehaus.jackson.map.DeserializationConfig;
import org.codehaus.jackson.map.annotate.JsonSerialize;

public class JsonUtils {
    
    public static <T> T fromJson(String json, Class<T> cls) {
        if (TextUtils.isEmpty(json)) {
            return null;
        }
        T instance = null;
        ObjectMapper jsonMapper = new ObjectMapper();
        jsonMapper.setSerializationInclusion(JsonSerialize.Inclusion.NON_NULL);
        // Reading is lenient: unknown properties are ignored, an empty string for an object
        // becomes null, and raw control characters inside strings are accepted.
        jsonMapper.configure(DeserializationConfig.Feature.FAIL_ON_UNKNOWN_PROPERTIES, false);
        jsonMapper.configure(DeserializationConfig.Feature.ACCEPT_EMPTY_STRING_AS_NULL_OBJECT, true);
        jsonMapper.configure(JsonParser.Feature.ALLOW_UNQUOTED_CONTROL_CHARS, true);
        try {
            instance = jsonMapper.readValue(json, cls);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return instance;
    }
    
    public static String toJson(Object object) {
        if (object == null) {
            return null;
        }
        String json = null;
        ObjectMapper jsonMapper = new ObjectMapper();
        // Null fields are left out; for example, a bean with name null and id 3 writes {"id":3}.
        jsonMapper.setSerializationInclusion(JsonSerialize.Inclusion.NON_NULL);
        jsonMapper.configure(DeserializationConfig.Feature.FAIL_ON_UNKNOWN_PROPERTIES, false);
        
        try {
            json = jsonMapper.writeValueAsString(object);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return ( null == json ) ? null : json;
    }
}
