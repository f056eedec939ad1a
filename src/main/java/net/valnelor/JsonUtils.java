/*
 * Converts between objects and JSON using a fresh Jackson 1.x ObjectMapper on each call. Both
 * directions swallow errors: the exception is written to the Android log and null is returned.
 * Callers therefore cannot tell a failure apart from a null or empty input.
 */
package net.valnelor;

import android.text.TextUtils;
import android.util.Log;

import org.codehaus.jackson.map.ObjectMapper;

import org.codehaus.jackson.JsonParser;
import org.codehaus.jackson.map.DeserializationConfig;
import org.codehaus.jackson.map.annotate.JsonSerialize;

public class JsonUtils {
    /**
     * obj to json
     *
     * @param obj object
     * @return json
     */
    public static String toJson(Object obj) {
        if (obj == null) {
            // A null object gives null rather than the JSON text "null".
            return null;
        }

        String result = null;

        ObjectMapper jsonMapper = new ObjectMapper();
        // Null fields are left out of the output, so an object whose field is null gets no key for
        // that field.
        jsonMapper.setSerializationInclusion(JsonSerialize.Inclusion.NON_NULL);
        // 当反序列化JSON时，未知属性会引起的反序列化被打断，这里我们告诉它DO NOT FAIL，忽略掉
        jsonMapper.configure(DeserializationConfig.Feature.FAIL_ON_UNKNOWN_PROPERTIES, false);

        try {
            result = jsonMapper.writeValueAsString(obj);
        } catch (Exception e) {
            Log.e("JsonUtils", "obj to json", e);
        }

        return result;
    }

    /**
     * json to bean
     */
    public static <T> T fromJson(String json, Class<T> clazz) {
        if (TextUtils.isEmpty(json)) {
            // A null or empty string returns null without any parsing.
            return null;
        }

        Object value = null;

        ObjectMapper jsonMapper = new ObjectMapper();
        jsonMapper.setSerializationInclusion(JsonSerialize.Inclusion.NON_NULL);
        // 当反序列化JSON时，未知属性会引起的反序列化被打断，这里我们告诉它DO NOT FAIL，忽略掉
        jsonMapper.configure(DeserializationConfig.Feature.FAIL_ON_UNKNOWN_PROPERTIES, false);
        // 允许把空字符串解析为NULL对象
        jsonMapper.configure(DeserializationConfig.Feature.ACCEPT_EMPTY_STRING_AS_NULL_OBJECT, true);
        //允许json中含有没有转义的控制字符
        jsonMapper.configure(JsonParser.Feature.ALLOW_UNQUOTED_CONTROL_CHARS, true);

        try {
            value = jsonMapper.readValue(json, clazz);
        } catch (Exception e) {
            Log.e("JsonUtils", "json to obj", e);
        }

        // The cast cannot fail, because readValue returned an instance of clazz or value stayed
        // null.
        return (T) value;
    }
}
