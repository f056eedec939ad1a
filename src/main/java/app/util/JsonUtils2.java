/*
 * Converts between objects and JSON with Jackson 1, building a new ObjectMapper on each call. Each
 * method returns null both for empty input and for a failed conversion, logging the exception, so
 * callers cannot tell the two apart.
 */
package app.util;

import android.text.TextUtils;
import android.util.Log;

import org.codehaus.jackson.map.ObjectMapper;

import java.util.ArrayList;

import org.codehaus.jackson.JsonParser;
import org.codehaus.jackson.map.DeserializationConfig;
import org.codehaus.jackson.map.annotate.JsonSerialize;

public class JsonUtils2 {

    /**
     * A null object gives null, and fields holding null are left out of the output.
     */
    public static String toJson(Object object) {

        if (object == null) {
            return null;
        }

        ObjectMapper mapper = new ObjectMapper();
        mapper.setSerializationInclusion(JsonSerialize.Inclusion.NON_NULL);
        mapper.configure(DeserializationConfig.Feature.FAIL_ON_UNKNOWN_PROPERTIES, false);

        String jsonString = null;

        try {
            jsonString = mapper.writeValueAsString(object);
        } catch (Exception ex) {
            Log.e("JsonUtils", "obj to json", ex);
        }

        return jsonString;
    }

    public static <T> T fromJson(String json, Class<T> tClass) {
        if (TextUtils.isEmpty(json)) {
            return null;
        }

        T obj = null;
        ObjectMapper mapper = new ObjectMapper();
        mapper.setSerializationInclusion(JsonSerialize.Inclusion.NON_NULL);
        // Unknown JSON properties are ignored rather than failing, so extra fields in the input do
        // not break parsing.
        mapper.configure(DeserializationConfig.Feature.FAIL_ON_UNKNOWN_PROPERTIES, false);
        // An empty string where an object is expected becomes null instead of an error.
        mapper.configure(DeserializationConfig.Feature.ACCEPT_EMPTY_STRING_AS_NULL_OBJECT, true);
        // Raw control characters inside strings, such as an unescaped newline, are accepted.
        mapper.configure(JsonParser.Feature.ALLOW_UNQUOTED_CONTROL_CHARS, true);

        try {

            obj = mapper.readValue(json, tClass);
        } catch (Exception ex) {
           Log.e("JsonUtils", "json to obj", ex);
        }


        return obj;
    }

    public static <T> ArrayList<T> fromJsonList(String json, Class<T> tClass) {
        if (TextUtils.isEmpty(json)) {
            return null;
        }

        ArrayList<T> obj = null;
        ObjectMapper mapper = new ObjectMapper();
        mapper.setSerializationInclusion(JsonSerialize.Inclusion.NON_NULL);
        mapper.configure(DeserializationConfig.Feature.FAIL_ON_UNKNOWN_PROPERTIES, false);

        try {
            // The parametric type makes Jackson build T elements; with a plain ArrayList class,
            // the elements would come back as maps.
            obj = (ArrayList<T>) mapper.readValue(json,
                    mapper.getTypeFactory().constructParametricType(ArrayList.class, new Class[]{tClass}));

        } catch (Exception ex) {
           Log.e("JsonUtils", "json to obj list", ex);
        }

        return obj;
    }


}
