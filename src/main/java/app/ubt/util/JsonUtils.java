package app.ubt.util;

import j.a.a.m.w;

import org.codehaus.jackson.map.annotate.JsonSerialize;

public class JsonUtils {
    public static String toJson(Object o) {
        w jsonMapper = new w();
        jsonMapper.a(JsonSerialize.Inclusion.NON_NULL);
        try {
            return jsonMapper.a(o);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }
}
