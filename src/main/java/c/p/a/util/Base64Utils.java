/*
 * Encodes a string's default-charset bytes as one-line URL-safe Base64 (using - and _, with
 * padding kept); null or empty input gives "".
 */
package c.p.a.util;

import android.text.TextUtils;
import android.util.Base64;

/**
 * URL安全的base64编码
 */
public class Base64Utils {
    
    public static String encodeBase64(String data) {
        if( TextUtils.isEmpty(data) ) {
            return "";
        }
        return Base64.encodeToString(data.getBytes(), Base64.NO_WRAP | Base64.URL_SAFE);
    }
}
