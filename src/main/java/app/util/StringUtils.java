/*
 * Null-tolerant emptiness helpers for lists and strings.
 */
package app.util;

import android.text.TextUtils;

import java.util.List;

public class StringUtils {


    public static boolean isListEmpty(List list) {

        if (list == null) {
            return true;
        }

        return list.isEmpty();
    }

    public static String nullOrEmptyToEmpty(String text) {
        return defaultIfEmpty(text, "");
    }

    /**
     * Treats both null and "" as empty, via TextUtils.isEmpty.
     */
    public static String defaultIfEmpty(String text, String defaultText) {
        return TextUtils.isEmpty(text) ? defaultText : text;
    }

}
