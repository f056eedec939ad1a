/*
 * Serializes an object to JSON with the codehaus Jackson ObjectMapper, leaving out null fields. On
 * failure it prints the stack trace and returns null.
 */
package app.ubt.util;

import org.codehaus.jackson.map.ObjectMapper;

import org.codehaus.jackson.map.annotate.JsonSerialize;

public class JsonUtils {
    public static String toJson(Object o) {
        ObjectMapper jsonMapper = new ObjectMapper();
        jsonMapper.setSerializationInclusion(JsonSerialize.Inclusion.NON_NULL);
        try {
            return jsonMapper.writeValueAsString(o);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }
}
