/*
 * Converts between objects and JSON strings, using Jackson 1.x (org.codehaus) and one
 * fastjson-based serializer. Each Jackson method builds and configures a new ObjectMapper. On any
 * exception it logs under the tag JsonUtils and returns null, so a null result can mean empty
 * input, a null object or a failed conversion.
 */
package app.util

import android.text.TextUtils
import android.util.Log
import java.util.ArrayList
import org.codehaus.jackson.JsonParser
import org.codehaus.jackson.map.DeserializationConfig
import org.codehaus.jackson.map.ObjectMapper
import org.codehaus.jackson.map.annotate.JsonSerialize

object JsonUtils {

    fun toJson(obj: Any?): String? {
        if (obj == null) {
            return null
        }
        var json: String? = null
        val mapper = ObjectMapper()
        // Null-valued properties are omitted, so a field set to null produces no key at all in the
        // output.
        mapper.setSerializationInclusion(JsonSerialize.Inclusion.NON_NULL)
        mapper.configure(DeserializationConfig.Feature.FAIL_ON_UNKNOWN_PROPERTIES, false)
        try {
            json = mapper.writeValueAsString(obj)
        } catch (e: Exception) {
                Log.e("JsonUtils", "obj to json", e)
        }

        return json
    }

    fun toJsonByHelper(obj: Any?): String? {
        return com.alibaba.fastjson.JSON.toJSONString(obj)
    }

    fun <T> jsonToList(json: String?, clazz: Class<T>?): ArrayList<T>? {
        // TextUtils.isEmpty treats both null and a zero-length string as empty, so parsing is
        // skipped.
        if (TextUtils.isEmpty(json)) {
            return null
        }
        val mapper = ObjectMapper()
        mapper.setSerializationInclusion(JsonSerialize.Inclusion.NON_NULL)
        mapper.configure(DeserializationConfig.Feature.FAIL_ON_UNKNOWN_PROPERTIES, false)
        var list: ArrayList<T>? = null
        try {
            // Builds ArrayList-of-clazz as the target type, so elements come back as clazz
            // instances rather than generic maps.
            list = mapper.readValue<ArrayList<T>>(json, mapper.getTypeFactory().constructCollectionType(ArrayList::class.java, clazz)) as ArrayList<T>?
        } catch (e: Exception) {
                    Log.e("JsonUtils", "json to obj list", e)
        }

        return list
    }

    fun <T> jsonToObject(json: String?, clazz: Class<T>?): T? {
        if (TextUtils.isEmpty(json)) {
            return null
        }
        val mapper = ObjectMapper()
        mapper.setSerializationInclusion(JsonSerialize.Inclusion.NON_NULL)
        mapper.configure(DeserializationConfig.Feature.FAIL_ON_UNKNOWN_PROPERTIES, false)
        // An empty JSON string in an object-typed field reads as null, and unescaped control
        // characters inside strings are accepted instead of failing.
        mapper.configure(DeserializationConfig.Feature.ACCEPT_EMPTY_STRING_AS_NULL_OBJECT, true)
        mapper.configure(JsonParser.Feature.ALLOW_UNQUOTED_CONTROL_CHARS, true)
        var t: T? = null
        try {
            t = mapper.readValue(json, clazz)
        } catch (e: Exception) {
                    Log.e("JsonUtils", "json to obj", e)
        }

        return t
    }
}
