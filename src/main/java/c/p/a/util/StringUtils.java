/*
 * Null-safe helpers built on TextUtils.isEmpty, which treats null and "" alike: nullToEmpty(null)
 * gives "", and defaultIfEmpty("", "x") gives "x".
 */
package c.p.a.util;

import android.text.TextUtils;

import java.util.List;

public class StringUtils {
    public static boolean isStringNotEmpty(String content){
        return !TextUtils.isEmpty(content);
    }
    public static String nullToEmpty(String content){
        return defaultIfEmpty(content, "");
    }
    public static boolean isStringEmpty(final String cs) {
        return TextUtils.isEmpty(cs);
    }
    
    public static String defaultIfEmpty(final String str, final String defaultStr) {
        return isStringEmpty(str) ? defaultStr : str;
    }
    
    /** 是否为空 */
    public static boolean isListEmpty(List list) {
        // A null list and a list with no elements both count as empty.
        return list == null || list.isEmpty();
    }
    
    public static boolean isListNotEmpty(List list){
        return !isListEmpty(list);
    }
}
