package c.p.a.util;

import android.text.TextUtils;

import j.a.a.m.w;

import org.codehaus.jackson.JsonParser;
import org.codehaus.jackson.map.DeserializationConfig;
import org.codehaus.jackson.map.annotate.JsonSerialize;

public class JsonUtils {
    
    public static <T> T fromJson(String json, Class<T> cls) {
        if (TextUtils.isEmpty(json)) {
            return null;
        }
        T instance = null;
        w jsonMapper = new w();
        jsonMapper.a(JsonSerialize.Inclusion.NON_NULL);
        jsonMapper.a(DeserializationConfig.Feature.FAIL_ON_UNKNOWN_PROPERTIES, false);
        jsonMapper.a(DeserializationConfig.Feature.ACCEPT_EMPTY_STRING_AS_NULL_OBJECT, true);
        jsonMapper.a(JsonParser.Feature.ALLOW_UNQUOTED_CONTROL_CHARS, true);
        try {
            instance = (T) jsonMapper.a(json, cls);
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
        w jsonMapper = new w();
        jsonMapper.a(JsonSerialize.Inclusion.NON_NULL);
        jsonMapper.a(DeserializationConfig.Feature.FAIL_ON_UNKNOWN_PROPERTIES, false);
        
        try {
            json = jsonMapper.a(object);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return ( null == json ) ? null : json;
    }
}
