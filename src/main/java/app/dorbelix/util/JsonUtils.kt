/*
 * Serializes objects with fastjson and parses JSON with a Jackson 1.x ObjectMapper.
 */
package app.dorbelix.util

import android.text.TextUtils
import android.util.Log
import com.alibaba.fastjson.JSON
import org.codehaus.jackson.map.ObjectMapper
import org.codehaus.jackson.JsonParser
import org.codehaus.jackson.map.DeserializationConfig
import org.codehaus.jackson.map.annotate.JsonSerialize

object JsonUtils {


    fun toJson(obj:Any?):String{
   return JSON.toJSONString(obj)
   }

    /**
     * Null or empty input returns null. A new mapper is built on each call; it ignores unknown
     * properties, treats an empty string as a null object and allows unquoted control characters.
     * Parse failures are logged and give null.
     */
    fun<T> fromJson(json:String?,cls:Class<T>?):T?{
    if  (TextUtils.isEmpty(json)){
      return null
      }
    var obj:Any?=null
    val jsonMapper=ObjectMapper().apply {
           setSerializationInclusion(JsonSerialize.Inclusion.NON_NULL)
           configure(  DeserializationConfig.Feature.FAIL_ON_UNKNOWN_PROPERTIES, false);
           configure( DeserializationConfig.Feature.ACCEPT_EMPTY_STRING_AS_NULL_OBJECT, true);
           configure(JsonParser.Feature.ALLOW_UNQUOTED_CONTROL_CHARS, true);
     }
        try {
            obj=jsonMapper.readValue(json,cls)
        }
        catch (e:Exception) {
          Log.e("JsonUtils","json to obj",e)
        }
       // The cast is unchecked, so a type mismatch surfaces only where the caller uses the result.
       return obj as T?

   }
   }
