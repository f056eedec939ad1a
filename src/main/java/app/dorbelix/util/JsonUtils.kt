package app.dorbelix.util

import android.text.TextUtils
import android.util.Log
import c.a.a.a_2
import j.a.a.m.w
import org.codehaus.jackson.JsonParser
import org.codehaus.jackson.map.DeserializationConfig
import org.codehaus.jackson.map.annotate.JsonSerialize

object JsonUtils {


    fun toJson(obj:Any?):String{
   return a_2.b(obj)
   }

    fun<T> fromJson(json:String?,cls:Class<T>?):T?{
    if  (TextUtils.isEmpty(json)){
      return null
      }
    var obj:Any?=null
    val jsonMapper=w().apply {
           a(JsonSerialize.Inclusion.NON_NULL)
           a(  DeserializationConfig.Feature.FAIL_ON_UNKNOWN_PROPERTIES, false);
           a( DeserializationConfig.Feature.ACCEPT_EMPTY_STRING_AS_NULL_OBJECT, true);
           a(JsonParser.Feature.ALLOW_UNQUOTED_CONTROL_CHARS, true);
     }
        try {
            obj=jsonMapper.a(json,cls)
        }
        catch (e:Exception) {
          Log.e("JsonUtils","json to obj",e)
        }
       return obj as T?

   }
   }
