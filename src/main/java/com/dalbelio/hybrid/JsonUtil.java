package com.dalbelio.hybrid;

import jsonlib.api.core.mapper.JsonMapper;
import jsonlib.api.core.type.TypeRef;

public class JsonUtil {

    /**
     * Parse errors are swallowed and give null, the same result as a JSON null.
     */
    public static <T> T fromJson(String json, Class<T> type) {
        T mConfigs = null;
        JsonMapper mapper = new JsonMapper();
        try {
            mConfigs = mapper.readValue(json, type);
        } catch (Exception e) {
        }
        return mConfigs;
    }

    /**
     * The cast is unchecked; a wrong T fails with ClassCastException at the caller.
     */
    public static <T> T fromJson(String json, TypeRef ref) {
        T mConfigs = null;
        JsonMapper mapper = new JsonMapper();
        try {
            mConfigs = (T) mapper.readValue(json, ref);
        } catch (Exception e) {
        }
        return mConfigs;
    }

    /**
     * Write errors are printed and give null.
     */
    public static String toJson(Object obj) {
        String result = null;
        JsonMapper mapper = new JsonMapper();
        try {
           result = mapper.writeValue(obj);
        }catch (Exception e){
            e.printStackTrace();
        }
        return result;
    }
}
